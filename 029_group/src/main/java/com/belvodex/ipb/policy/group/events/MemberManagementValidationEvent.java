package com.belvodex.ipb.policy.group.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.events.ProductFactoryEvent;

/**
 * Event that carries the entity whose member management validation rules are invoked. It has no
 * payload besides the source.
 */
@CanInvoke
public class MemberManagementValidationEvent extends ProductFactoryEvent {

    private static final long serialVersionUID = 7601530588807063791L;

    /**
     * @param source The entity on which the invoking of the rules occurs (cannot be null).
     */
    public MemberManagementValidationEvent(IEntityInfo source) {
        super(source);
    }
}
