/*
 * Lets an event expose the component instance it concerns, apart from the event's source.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;

@CanInvoke
@CanExtend
public interface ComponentInstanceEvent {
    ComponentInfo getComponentInstance();
}
