/*
 * Fans one event out to a list of processors that is injected through setProcessors.
 */
package com.belvodex.bam2;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
@CanExtend
public class DefaultEventDispatcher implements EventDispatcher {

    private List<EventProcessor> processors;

    @Override
    public void dispatch(Object event) {
        // Each processor gets the same event in list order. An exception from one processor stops
        // the rest. Before setProcessors is called the list is null, so dispatching then throws a
        // NullPointerException.
        for (EventProcessor p : processors) {
            p.process(event);
        }

    }

    @Override
    public List<EventProcessor> getProcessors() {
        return processors;
    }

    @Override
    public void setProcessors(List<EventProcessor> processors) {
        this.processors = processors;
    }
}
