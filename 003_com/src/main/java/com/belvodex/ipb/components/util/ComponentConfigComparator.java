/*
 * Sorts component configurations by looking each one up in a component repository and comparing,
 * in turn, the component type, the depth of the configuration in its connection chain and the
 * component name. Depth is found by following connection reference names through the list of
 * configurations given at construction, so that list must hold every configuration a compared one
 * may be connected to. Each comparison of two named configurations queries the repository twice.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import org.springframework.util.StringUtils;

/**
 * Class for comparing ComponentConfiguration among themselves. Order is ordered by Type, then Level,
 * then Component Name
 * 
 */
@Internal
public class ComponentConfigComparator implements Comparator<ComponentConfiguration>, Serializable {

    private static final long serialVersionUID = 1L;
    private ComponentRepository componentRepository;
    private ComponentTypeComparator comparator;
    private List<ComponentConfiguration> configs;

    public ComponentConfigComparator(ComponentRepository componentRepository,
            List<ComponentConfiguration> configs) {
        this.componentRepository = componentRepository;
        this.configs = configs;
        comparator = new ComponentTypeComparator();
    }

    /**
     * Compare two ComponentConfiguration objects. Order is ordered by Type, then Level, then
     * Component Name.
     * 
     * @see Comparator#compare(Object, Object)
     */
    @Override
    public int compare(ComponentConfiguration o1, ComponentConfiguration o2) {
        // Two null-or-nameless sides are equal. If only one side is null or nameless, the
        // null-or-nameless side sorts first.
        if ((o1 == null || o1.getComponentName() == null)
                && (o2 == null || o2.getComponentName() == null)) {
            return 0;
        }
        if ((o1 != null) && (o1.getComponentName() != null)) {
            if ((o2 != null) && (o2.getComponentName() != null)) {
                Component c1 = componentRepository.getComponent(
                        o1.getComponentName(),
                        o1.getComponentVersion());
                Component c2 = componentRepository.getComponent(
                        o2.getComponentName(),
                        o2.getComponentVersion());
                // A configuration whose component the repository cannot find sorts before one that
                // resolves, and two unresolved ones are equal.
                if (c1 == null && c2 == null) {
                    return 0;
                } else if (c1 == null) {
                    return -1;
                } else if (c2 == null) {
                    return 1;
                }
                // Type decides first, and level and then name are consulted only on a tie.
                int compareValue = comparator.compare(c1.getComponentType(), c2.getComponentType());
                if (compareValue == 0) {
                    // An unresolved connection level sorts before a resolved one.
                    Integer l1 = getComponentLevel(o1);
                    Integer l2 = getComponentLevel(o2);
                    // Example: two configurations of the same type, where one has no connection
                    // (level 0) and the other is connected to it (level 1), give -1 for the first.
                    compareValue = (l1 == null) ? (l2 == null ? 0 : -1)
                            : (l2 == null ? 1 : l1.compareTo(l2));
                }
                if (compareValue == 0) {
                    if (c1.getComponentName() == null && c2.getComponentName() == null) {
                        return 0;
                    } else if (c1.getComponentName() == null) {
                        return -1;
                    } else if (c2.getComponentName() == null) {
                        return 1;
                    }
                    // Names come from the resolved components, not from the configurations, and
                    // compare in String order.
                    compareValue = c1.getComponentName().compareTo(c2.getComponentName());
                }
                return compareValue;
            }
            return 1;
        }
        return -1;
    }

    /**
     * Level is 0 for a configuration whose connection reference has no text (null, empty or
     * whitespace only). Otherwise it is one more than the level of the first configuration in the
     * list whose reference name matches. Example: unconnected A is 0, B connected to A is 1, C
     * connected to B is 2. If no configuration matches at some step of the chain, the result is
     * null.
     */
    private Integer getComponentLevel(ComponentConfiguration component) {
        if (!StringUtils.hasText(component.getConnectionReferenceName())) {
            return Integer.valueOf(0);
        }
        for (ComponentConfiguration compCfg : configs) {
            if (component.getConnectionReferenceName().equals(compCfg.getReferenceName())) {
                Integer parentLevel = getComponentLevel(compCfg);
                return parentLevel == null ? null : Integer.valueOf(parentLevel.intValue() + 1);
            }
        }
        return null;
    }
}
