/*
 * Contract for a component that is wired to an EventDispatcher through a getter and setter pair.
 */
package com.belvodex.bam2;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface EventAdapter {
    void setDispatcher(EventDispatcher dispatcher);

    EventDispatcher getDispatcher();
}
