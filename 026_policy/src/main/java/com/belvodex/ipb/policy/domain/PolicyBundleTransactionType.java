/*
 * Kinds of bundle transaction, stored by name in PolicyBundleTransaction.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum PolicyBundleTransactionType {

	quoteAddition, quoteRemoval
}
