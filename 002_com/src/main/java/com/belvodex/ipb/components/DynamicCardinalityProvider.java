package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.List;

/**
 * Components implementing this interface provide dynamic cardinality at runtime
 *
 */
@CanExtend
@CanInvoke
public interface DynamicCardinalityProvider {

    /**
     * Resolve dynamic cardinality at runtime
     *
     * @param refName Configuration reference name of the target component
     * @param parent Parent runtime instance
     * @param currentRuntimeInstances Current runtime instances for the passed configuration reference name
     * @return Cardinality that is calculated for this reference name during runtime
     */
    Cardinality resolveCardinality(String refName, ComponentInfo parent, List<ComponentInfo> currentRuntimeInstances);


    /**
     * This method is invoked on product design time to search for the minimum and maximum cardinality boundaries
     * that can be obtained with {@link DynamicCardinalityProvider#resolveCardinality(String, ComponentInfo, List)}
     *
     * @param compositeRefName Composite reference name of the configuration to resolve cardinality range for
     * @return Cardinality range that is available for this reference name
     */
    Cardinality resolveCardinalityRange(String compositeRefName);
}
