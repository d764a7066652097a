/*
 * Spring application event whose source object is the RenewalContext, so getRenewalContext only
 * casts getSource back. The ApplicationEvent superclass rejects a null source.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.dto.RenewalContext;

import org.springframework.context.ApplicationEvent;

@Event
@CanInvoke
public class RenewalDeclinedEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    public RenewalDeclinedEvent(RenewalContext source) {
        super(source);
    }

    public RenewalContext getRenewalContext() {
        return (RenewalContext) super.getSource();
    }
}
