/*
 * Base for activity definitions whose activities are persisted; its constructor turns on the
 * durable flag.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public abstract class DurableActivityDefinition extends AbstractActivityDefinition {

    protected DurableActivityDefinition() {
        setDurable(true);
    }
}
