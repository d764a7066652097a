package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Enumeration of possible policy statuses
 */
@CanInvoke
public enum PolicyStatus {
    // --- Quote statuses -----------------------------------------------

    initiated,

    /**
     * Status of not applied TRAN data.
     */
    dataGather,

    pended,

    /**
     * Status of quote that was not proposed before. Rating engine was performed at least once.
     */
    rated,

    /**
     * Rating engine was performed and OSPI generated at least once.
     */
    proposed,

    bound,

    acceptedContract,

    companyDeclined,

    customerDeclined,

    quoteExpired,

    // --- Policy statuses ---------------------------------------------------------

    issued(false, false),

    cancelled(false, false),

    /**
     * inForce, expired and inForcePending are the only time-based statuses.
     */
    inForce(true, false),

    expired(true, false),

    /**
     * A policy lifecycle state represents a time period after it was "expired" and before its new version is bound
     * manually/automatically. Previous states: inForce
     */
    inForcePending(true, false),

    /**
     * A quote lifecycle state that indicates that changes are pending and
     * it is not allowed to rate quote, but it is allowed to do other operations with quote.
     */
    pendingCompletion(false, false),

    quoteSuspended
    ;

    private final boolean timeBased;

    private final boolean pendingTxApplicable;

	/**
	 * Constants declared without arguments use this constructor, so every quote status and
	 * quoteSuspended is not time-based but is pending-transaction applicable. Policy statuses pass
	 * both flags explicitly.
	 */
	private PolicyStatus() {
		this(false, true);
	}

    private PolicyStatus(boolean timeBased, boolean pendingTxApplicable) {
        this.timeBased = timeBased;
        this.pendingTxApplicable = pendingTxApplicable;
    }

	/**
	 * Returns the constant name, so renaming a constant changes this value.
	 */
	public String getName() {
		return name();
	}

    public boolean isTimeBased() {
        return timeBased;
    }

    public boolean isPendingTxApplicable() {
        return pendingTxApplicable;
    }
}
