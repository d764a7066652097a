package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.template.selector.Selector;

import java.util.Collection;

/**
 * Service to work with component selectors.
 */
@CanInvoke
public interface SelectorService {

    /**
     * Resolve selector to component configuration collection.
     * @param entityConfiguration Entity object.
     * @param selector Selector that specifies collection of components.
     * @return Actual collection of components corresponded to provided selector.
     */
    Collection<ComponentConfiguration> resolveComponentConfigurations(EntityConfiguration entityConfiguration, Selector selector);
}
