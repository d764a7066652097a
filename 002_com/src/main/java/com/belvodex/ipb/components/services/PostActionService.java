/*
 * Declares one void step that receives a component info, the name of the invoked action, and a
 * component typed as plain Object.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * Defines requirements to post action implementation
 */
@Internal
public interface PostActionService {

    void postProcess(ComponentInfo componentInfo, String invokedAction, Object component);

}
