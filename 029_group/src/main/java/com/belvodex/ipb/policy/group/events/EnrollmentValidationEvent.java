package com.belvodex.ipb.policy.group.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.events.ProductFactoryEvent;

/**
 * Event that carries the entity whose enrollment validation rules are invoked. It has no payload
 * besides the source.
 */
@CanInvoke
public class EnrollmentValidationEvent extends ProductFactoryEvent {

    private static final long serialVersionUID = 5071765046891952994L;

    /**
     * @param source The entity on which the invoking of the rules occurs (cannot be null).
     */
    public EnrollmentValidationEvent(IEntityInfo source) {
        super(source);
    }
}
