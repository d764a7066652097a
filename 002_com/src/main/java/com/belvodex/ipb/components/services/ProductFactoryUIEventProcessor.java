package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.UIEvent;

/**
 * Service which accept events from the UI and invoke adequate business logic defined inside services implementing this interface
 */
@Internal
public interface ProductFactoryUIEventProcessor {

    /**
     * Handles event from UI invoked with underlying DataGatherContext
     *
     * @param uiEvent event to be handled
     * @param dataGatherContext current DataGatherContext
     */
    void handleEvent(UIEvent uiEvent, DataGatherContext dataGatherContext);
}
