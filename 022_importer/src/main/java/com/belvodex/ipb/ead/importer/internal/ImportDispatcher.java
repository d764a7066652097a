/*
 * Routes one DTO to the ImportAction its module supplies, calling create for new records and
 * update for existing ones.
 */
package com.belvodex.ipb.ead.importer.internal;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.ImportAction;

@Internal
public class ImportDispatcher {
    ServiceLocator locator;

    public ServiceLocator getLocator() {
        return locator;
    }

    public void setLocator(ServiceLocator locator) {
        this.locator = locator;
    }

    public <T extends IConfigurationDTO> void dispatch(T dto, boolean create){
        ImportAction<T> action  = locator.getSaveService(dto);
        // When no action supports the DTO the call returns normally, which ImportFacade counts as
        // a successful save.
        if (null != action){
            if (create){
                action.create(dto);
            }else{
                action.update(dto);
            }
        }
    }
}
