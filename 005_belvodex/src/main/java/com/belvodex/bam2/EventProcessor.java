/*
 * Callback contract: receives each dispatched event as a plain Object.
 */
package com.belvodex.bam2;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface EventProcessor {
    void process(Object object);
}
