package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Activity stores this by name, so renaming a constant breaks existing STATUS values. Reordering
 * the constants is safe.
 */
@CanInvoke
public enum ActivityStatus {
    /** used for working tasks only - final state */
    COMMITTED,
    /** used for work tasks - user has performed an action */
    FINISHED,
    /** used for working tasks - work task has never been picked by user and it's creation date has become to old */
    TIMEOUT,
    /** used for working tasks - flow has taken another path, user is no longer performer */
    CANCELED,
    /** used for work tasks - some exception occurd during processing */
    FAILED,
    /** used for flow activities - flow has started but not yet finished */
    RUNNING,
    /** used for flow activities - flow abnormally ended */
    INTERRUPTED,
    UNCOMMITTED,
    /** used for work task */
    ARCHIVED;
}
