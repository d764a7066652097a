/*
 * Contract for sending an event object to a replaceable list of EventProcessor instances.
 */
package com.belvodex.bam2;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
@CanExtend
public interface EventDispatcher {
    void dispatch(Object event);

    void setProcessors(List<EventProcessor> processors);

    List<EventProcessor> getProcessors();
}
