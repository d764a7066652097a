package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.UIEvent;

/**
 * ProductFactory UIEventHandler - enables execution of custom logic before ProductFactoryUIEventProcessor is called. Execution of custom logic is performed only when particular event occurred.
 */
@Internal
public interface ProductFactoryUIEventHandler {
    /**
     * Process specific event transmitted by {@link UIEvent}
     *
     * @param event Event being processed by this handle
     * @param dataGatherContext Context the event occurred in
     */
    void processEvent(UIEvent event, DataGatherContext dataGatherContext);
}
