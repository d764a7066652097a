package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * The policy term may be limited to less than a year.
 */
@CanInvoke
public enum PolicyTermType {
	/**
	 * Declaration order fixes ordinal() and compareTo() ordering.
	 */
	monthly, annual, shortTerm, notRestricted
}
