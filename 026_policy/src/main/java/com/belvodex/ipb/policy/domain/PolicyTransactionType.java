/*
 * Enumerates policy transaction types, each with an optional English description and an indicator
 * flag set through a chain of constructors that all end in the two-argument one. Static
 * collections group the constants into quote, policy, versionable, commission-bearing, indicator
 * and non-comparable categories. getDescription asks a resource bundle keyed by the constant name,
 * passing the built-in description as well.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Policy transaction types.
 */
@CanInvoke
public enum PolicyTransactionType {
	quote("New Business"),

	policy("Policy"),

	endorsement("Endorsement"),

	renewal("Renewal"),
	
	cancellation("Cancellation"),
	
	reinstatement("Reinstatement"),
	
	/**
	 * Retroactive transaction.
	 */
	retro("Retroendorsement"),
	
	/**
	 * Uses the no-argument constructor, so the description is null and the type is not an
	 * indicator; it still belongs to the quote and versionable groups.
	 */
	addFromCancel,
	
	/**
	 * Allows to change broker in policy summary
	 */
	changeBroker,
	
	// --- indicator transactions ---- 
	
	dnrFlag(true),
	removeDnrFlag(true),
	manRenewFlag(true),
	removeManRenewFlag(true),
	cancelNotice("Cancel Notice", true),
	removeCancelNotice(true),
	/**
	 * Although listed among indicator transactions, this constant takes the no-argument
	 * constructor, so isIndicatorTransactionType returns false and it is absent from
	 * INDICATOR_TRANSACTION_TYPES.
	 */
	pendingRenewalRegeneration,
	expired(true),
	/**
	 * The flag is true, yet premiumAudit is not in INDICATOR_TRANSACTION_TYPES, so the flag and
	 * the list can give different answers for it.
	 */
	premiumAudit(true),
	addPremiumWaiver("Add Premium Waiver", true),
	removePremiumWaiver("Remove Premium Waiver", true);

	private static final String MESSAGE = "com/belvodex/ipb/policy/domain/PolicyTransactionType";

	private String description;

	private final boolean isIndicatorTransactionType;

	/**
	 * The sets come from a HashSet, so their iteration order is not defined, while the lists below
	 * keep the order written; all of them reject modification.
	 */
	public static final Set<PolicyTransactionType> QUOTE_TRANSACTION_TYPES = Collections
	.unmodifiableSet(new HashSet<PolicyTransactionType>(Arrays.asList(quote, addFromCancel)));
	
	public static final Set<PolicyTransactionType> POLICY_TRANSACTION_TYPES = Collections.
	unmodifiableSet(new HashSet<PolicyTransactionType>(Arrays.asList(policy, endorsement, 
			renewal, cancellation, reinstatement, retro, changeBroker)));
	
	public static final List<PolicyTransactionType> VERSIONABLE_TRANSACTION_TYPES = Collections.unmodifiableList(
			Arrays.asList(quote, addFromCancel, endorsement, renewal));

	public static final List<PolicyTransactionType> COMMISSION_PREMIUM_BEARING_TRANSACTION_TYPES = Collections.unmodifiableList(
			Arrays.asList(quote, endorsement, renewal, cancellation, reinstatement));

	public static final List<PolicyTransactionType> INDICATOR_TRANSACTION_TYPES = Collections.unmodifiableList(
			Arrays.asList(dnrFlag, removeDnrFlag, manRenewFlag, removeManRenewFlag, cancelNotice, removeCancelNotice, expired, addPremiumWaiver, removePremiumWaiver));

	public static final List<PolicyTransactionType> NON_COMPARABLE_TRANSACTION_TYPES = Collections.unmodifiableList(
			Arrays.asList(reinstatement, cancellation, changeBroker, retro));
		
	/**
	 * Delegates to the two-argument constructor with a null description and false, e.g. for
	 * changeBroker.
	 */
	private PolicyTransactionType() {
		this(null, false);
	}
	
	private PolicyTransactionType(String description) {
		this(description, false);
	}
	
	private PolicyTransactionType(boolean isIndicatorTransactionType) {
		this(null, isIndicatorTransactionType);
	}
	
	private PolicyTransactionType(String description, boolean isIndicatorTransactionType) {
		this.description = description;
		this.isIndicatorTransactionType = isIndicatorTransactionType;
	}
	
	public String getDescription() {
		// The constant name is the bundle key; the stored description, which may be null, is
		// passed as the third argument.
		return ResourceBundleUtils.getString(MESSAGE, getName(), description);
	}
	
	public boolean isIndicatorTransactionType() {
		return isIndicatorTransactionType;
	}

	public String getName() {
		return name();
	}
}
