/*
 * Declares sixteen entity kinds; ordinal() follows declaration order, so inserting a constant
 * shifts the ordinals of those after it.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum EntityType {
    quote,
    policy,
    endorsement,
    renewal,
    cancellation,
    reinstatement,
    producerChange,
    retro,
    addFromCancel,
    removeCancelNotice,
    cancelNotice,
    masterPolicy,
    claim, //claims entity
    subrogation,
    evaluation,
    payment
}
