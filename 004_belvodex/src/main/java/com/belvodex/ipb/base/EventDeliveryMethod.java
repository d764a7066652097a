package com.belvodex.ipb.base;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * How an {@link EventListenerConfiguration} listener receives its events: at once on the
 * publishing thread, or on another thread once the publishing transaction has committed.
 */
@CanInvoke
public enum EventDeliveryMethod {
    sync, asyncOnTxCommit
}
