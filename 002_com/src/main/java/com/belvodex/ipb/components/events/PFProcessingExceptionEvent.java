/*
 * Spring application event whose source is a PFProcessingExceptionEventSource, so listeners
 * receive a processing exception together with the data gather context it arose in.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.events.dto.PFProcessingExceptionEventSource;

import org.springframework.context.ApplicationEvent;

@CanInvoke
public class PFProcessingExceptionEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    public PFProcessingExceptionEvent(PFProcessingExceptionEventSource source) {
        super(source);
    }
}
