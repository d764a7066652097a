/*
 * Base for activity definitions that are not persisted. Its constructor clears the durable flag,
 * and its activities can be created but never updated from earlier steps.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.text.MessageFormat;
import java.util.List;

@CanExtend
public abstract class TransactionActivityDefinition extends AbstractActivityDefinition {
    
    protected TransactionActivityDefinition() {
        setDurable(false);
    }
    
    /**
     * Always throws, with the activity name in the message. For a definition named Payment the
     * message is "Activity Payment is transaction and cannot be updated".
     */
    @Override
    public List<Activity> update(List<Activity> activities, Object... context ) {
        throw new UnsupportedOperationException(MessageFormat.format("Activity {0} is transaction and cannot be updated", getActivityName()));
    }
}
