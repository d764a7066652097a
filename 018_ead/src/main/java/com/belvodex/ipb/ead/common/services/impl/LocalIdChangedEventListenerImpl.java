/*
 * Forwards every Spring application event to each injected LocalIdChangedEventHandler that says it
 * supports the event, in list order. Dispatch stops if it has been switched off through
 * setEnabled. The flag starts true and governs all handlers together.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.common.services.LocalIdChangedEventHandler;
import com.belvodex.ipb.ead.common.services.LocalIdChangedEventListener;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

@Internal
public class LocalIdChangedEventListenerImpl implements ApplicationListener, LocalIdChangedEventListener {

    @Autowired
    List<LocalIdChangedEventHandler> handlers;

    /**
     * The flag is read again for each handler, so a handler that disables the listener stops the
     * rest of the current dispatch.
     */
    private boolean    enabled = true;

    @Override
    @SuppressWarnings("unchecked")
    public void onApplicationEvent(ApplicationEvent applicationEvent) {
        // With no handlers injected, whether the list is null or empty, every event is ignored.
        if(CollectionUtils.isEmpty(handlers)){
            return;
        }
        for(LocalIdChangedEventHandler handler:handlers){
            if(isEnabled() && handler.supports(applicationEvent)){
                handler.handle(applicationEvent);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;

    }
}
