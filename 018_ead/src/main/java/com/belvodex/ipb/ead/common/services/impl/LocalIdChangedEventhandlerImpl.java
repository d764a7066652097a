/*
 * Reacts to local-id-changed events by passing the event's old id, new id and schema name to the
 * virtual-column maintenance service. supports accepts only LocalIdChangedEvent instances. handle
 * casts without checking, so it depends on being called only after supports returned true, as the
 * listener does.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.common.services.GeneralVirtualColumnMaintenanceService;
import com.belvodex.ipb.ead.common.services.LocalIdChangedEvent;
import com.belvodex.ipb.ead.common.services.LocalIdChangedEventHandler;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationEvent;

@Internal
public class LocalIdChangedEventhandlerImpl implements LocalIdChangedEventHandler {


    GeneralVirtualColumnMaintenanceService service;


    @Override
    public void handle(ApplicationEvent applicationEvent) {
        // Any other event type reaching here would throw ClassCastException.
        LocalIdChangedEvent event = (LocalIdChangedEvent)applicationEvent;
        getService().maintainLocalId(event.getOldId(),event.getNewId(),event.getSchemaName());
    }

    @Override
    public boolean supports(ApplicationEvent applicationEvent) {
        return applicationEvent instanceof LocalIdChangedEvent;
    }

    public GeneralVirtualColumnMaintenanceService getService() {
        return service;
    }

    @Required
    public void setService(GeneralVirtualColumnMaintenanceService service) {
        this.service = service;
    }
}
