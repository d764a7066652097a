/*
 * Single-method contract for publishing an event; subinterfaces bind T to concrete event types.
 */
package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface PolicyEventPublisher<T> {

    void publishEvent(T event);

}
