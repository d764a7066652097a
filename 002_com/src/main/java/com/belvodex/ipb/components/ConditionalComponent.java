package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * Implementation of this component allows custom conditional initialization logic
 *
 */
@CanExtend
public interface ConditionalComponent {

    /**
     * Some components may have initialization condition evaluated based on property specified by
     * {@link com.belvodex.ipb.product.builder.ComponentContainer#ConfigurableAttribute} configurable attribute,
     * but some components may need other logic to determine if initialization will happen.
     * If component does not have initialization condition evaluated based
     * {@link com.belvodex.ipb.product.builder.ComponentContainer#ConfigurableAttribute} property, then engine will evaluate
     * {@link com.belvodex.ipb.components.ConditionalComponent#evaluateInitializationCondition(
     * com.belvodex.ipb.components.domain.ComponentConfiguration, com.belvodex.ipb.components.domain.ComponentInfo, com.belvodex.ipb.components.domain.ComponentInfo)}
     * @param componentConfiguration component configuration
     * @param parentInstance parent runtime dependency instance or root runtime instance
     * @param runtimeInstance runtime
     * @return initialization condition evaluation result
     */
    Boolean evaluateInitializationCondition(ComponentConfiguration componentConfiguration,
            ComponentInfo parentInstance, ComponentInfo runtimeInstance);
}
