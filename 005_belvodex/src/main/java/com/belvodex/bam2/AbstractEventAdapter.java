/*
 * Lets an event adapter hold a dispatcher: setDispatcher stores the reference and getDispatcher
 * returns it, or null if none has been set.
 */
package com.belvodex.bam2;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public abstract class AbstractEventAdapter implements EventAdapter {
    private EventDispatcher dispatcher;

    @Override
    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public void setDispatcher(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
