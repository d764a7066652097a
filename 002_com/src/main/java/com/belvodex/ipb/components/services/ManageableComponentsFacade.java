package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;

@CanInvoke
public interface ManageableComponentsFacade {
    
    /**
     * Initializes managed properties in componentInfo according to given EntityConfig.
     *   + ComponentInfo.View -> componentinfoview 
     *   + ComponentInfo.Name -> componentinfoname
     * @return ComponentInfo
     */
    @Deprecated
    ComponentInfo initializeManageableComponents(ComponentInfo componentInfo, EntityConfiguration configuration);

    /**
     * Deprecated, like the two-argument ComponentInfo overload. The non-deprecated overloads take
     * IEntityInfo. database is a boxed Boolean, so null can be passed.
     */
    @Deprecated
    ComponentInfo initializeManageableComponents(ComponentInfo componentInfo, EntityConfiguration configuration, Boolean database);
    
    /**
     * Initializes managed properties in componentInfo according to given EntityConfig. and resolves ipb components instances
     *   + ComponentInfo.View -> componentinfoview 
     *   + ComponentInfo.Name -> componentinfoname
     * @return IEntityInfo
     */
    IEntityInfo initializeManageableComponents(IEntityInfo componentInfo, EntityConfiguration configuration);

    /**
     * Adds the boxed Boolean database flag to the two-argument IEntityInfo form. A Boolean
     * parameter accepts null.
     */
    IEntityInfo initializeManageableComponents(IEntityInfo componentInfo, EntityConfiguration configuration, Boolean database);
}
