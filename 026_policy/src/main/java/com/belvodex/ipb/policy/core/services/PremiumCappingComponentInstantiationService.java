/*
 * Contract that instantiates a premium-capping component from its component info and an operation
 * configuration, returning nothing.
 */
package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;

@CanInvoke
public interface PremiumCappingComponentInstantiationService {

    void instantiate(ComponentInfo componentInfo, ComponentConfiguration operationConfig);

}
