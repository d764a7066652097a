package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;

/**
 * Root component object should implement this interface in order to be potentially used by Product Factory
 *
 */
@CanInvoke
@CanExtend
public interface RootComponent {

    /**
     * Updates entity configuration info for root component
     *
     * @param configurationInfo - new entity configuration
     * @param parent - root component
     */
    void setEntityConfigurationInfo(EntityConfigurationInfo configurationInfo, ComponentInfo parent);

    /**
     * Retrieves entity configuration info from the root component
     *
     * @param parent - root component
     * @return entity configuration info of the root component
     */
    EntityConfigurationInfo getEntityConfigurationInfo(ComponentInfo parent);

}
