package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.policy.domain.dto.Dimension;

/**
 * Provides logics that explains how to reference components from
 *         different policy forms.
 */
@CanExtend
@CanInvoke
public interface DimensionService {

    /**
     * A method that returns Dimension of components. Dimension consists of two
     * parts: a horizontal part and a vertical part. Various combinations of
     * horizontal and vertical definition explain allowed scenarios to reference
     * components from a different policy form. If in a group of scenarios part
     * doesn't exist the policy form can be omitted or null. Otherwise only one
     * policy form allowed to point out components. For instance if referenced
     * policy form is allowed to have only one enumerated component it makes
     * sense to avoid explicit describing of it. <BR>
     * Example 1: A scenario to reference "Location Component" from
     * "Location Component" has only horizontal part. Since
     * "Location Component" is a cardinality component that allows multiple
     * instances. <BR>
     * Calling dimensionService.resolveDimension(locationComponentInfo,
     * locationComponentInfo) will return Dimension
     * 
     * <pre>
     * {@code
     * Dimension:
     *                  | Location Component type
     *     ____________ | _______________________
     *     horizontal   |     Location Component 
     *     _____________|
     *     vertical     | 
     * }
     * </pre>
     * 
     * <BR>
     * Example 2: A scenario to reference "Enumerated Building Component" from
     * "Enumerated Location Component" has only vertical part. Calling
     * dimensionService.resolveDimension(enumerationLocationComponentInfo,
     * enumeratedBuildingComponentInfo) will return Dimension
     * 
     * <pre>
     * {@code
     * Dimension:
     *                  | Enumeration Location Component type
     *     ____________ | ___________________________________
     *     horizontal   | 
     *     _____________|
     *     vertical     | enumeratedBuildingComponent
     * }
     * </pre>
     * 
     * <BR>
     * Example 3: A scenario to reference "Enumerated Building Component" from
     * "Location Component" has both horizontal and vertical parts. Since
     * "Enumerated Building Component" is placed in some "Enumerated Location
     * Component" and there are exist instances of "Enumerated Location
     * Component" then all instances of "Enumerated Location Component" could be
     * referenced as vertical part only in context of "Location Component".
     * Calling dimensionService.resolveDimension(locationComponentInfo,
     * enumeratedBuildingComponentInfo) will return Dimension
     * 
     * <pre>
     * {@code
     * Dimension:
     *                  | Location Component type
     *     ____________ | _______________________
     *     horizontal   |     Location Component 
     *     _____________|
     *     vertical     | enumeratedBuildingComponent
     * }
     * </pre>
     * 
     * <BR>
     * Example 4: A scenario to reference from "Location" from "Location
     * Description Component". Calling dimensionService.resolveDimension(null,
     * locationComponentInfo) will return Dimension
     * 
     * <pre>
     * {@code
     * Dimension:
     *                  | Location Component type
     *     ____________ | _______________________
     *     horizontal   |     Location Component 
     *     _____________|
     *     vertical     | 
     * }
     * </pre>
     * 
     * <p>
     * If a dimension between source and target exists, that dimension object is returned; if no dimension could be provided null is expected
     * </p>
     * 
     * @param referencingComponentInfo
     *            source {@link com.belvodex.ipb.components.domain.ComponentInfo}
     * @param referredComponentInfo
     *            target {@link com.belvodex.ipb.components.domain.ComponentInfo}
     * 
     * @return resolved {@link com.belvodex.ipb.policy.domain.dto.Dimension} object, if any, otherwise null
     */
    Dimension resolveDimension(ComponentInfo referencingComponentInfo, ComponentInfo referredComponentInfo);
}
