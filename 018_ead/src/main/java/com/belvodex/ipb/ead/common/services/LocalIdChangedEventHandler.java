/*
 * Declares a Spring ApplicationEvent handler whose supports check decides which events it should
 * handle.
 */
package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.context.ApplicationEvent;

@Internal
public interface LocalIdChangedEventHandler {
    void handle(ApplicationEvent applicationEvent);
    boolean supports(ApplicationEvent applicationEvent);

}
