package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 * Supplies the confirmation text for removing an instance. The text is derived from the component
 * configuration, the owning entity and the instance being removed.
 */
@CanExtend
@CanInvoke
public interface DataObjectManagerRemovalMessageProvider {


    /**
     * For target component config and assigned instance allows to derive the confirmation message (any).
     * 
     * @param componentCfg
     * @param entityInfo
     * @param valueInfo 
     * @return
     */
    String retrieveMessage(ComponentConfiguration componentCfg, IEntityInfo entityInfo, ComponentInfo valueInfo);

}
