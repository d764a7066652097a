package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;

import java.util.List;

/**
 * Provides Business Definition infos for a given Business Object.
 * 
 * @param <COMPONENT_INFO> Business Object
 * @param <BD_INFO> Business Definition info
 */
@Internal
public interface BusinessDefinitionInfoProviderService<COMPONENT_INFO extends ComponentInfo, BD_INFO> {

    /**
     * Returns the Business Definition infos for given Business Object.
     *
     * @param businessObjectInfo business object
     * @param product - product the Business Object belongs to
     * @return infos for given Business Object
     */
    List<BD_INFO> getInfo(COMPONENT_INFO businessObjectInfo, PolicyProductAware product);

}
