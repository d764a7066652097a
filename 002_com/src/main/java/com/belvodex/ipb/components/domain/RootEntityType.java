/*
 * Models a two-level hierarchy of root entity types. The two constants built without a parent are
 * the tops, and every other constant names one of them as its parent. getChildren and
 * getRootInstances both scan values() and filter on the parent field, so a new constant shows up
 * in their results as soon as it is declared with or without a parent.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>Enumeration of root entity types.</p>
 */
@CanInvoke
public enum RootEntityType {
	/** Parent Entity for any Policy Entity */
	policyParent,
	
	/** Parent Entity for any Claims Entity */
	claimsParent,
	
	policy(policyParent),
	riskItem(policyParent),
	certificate(policyParent),
	masterPolicy(policyParent),
	claimsSummaryInfo(claimsParent),
	claimsFinancial(claimsParent),
	subrogationSummaryInfo(claimsParent),
	claimsEvaluation(claimsParent),
	claimsPayment(claimsParent);
	
	private RootEntityType parent = null;

	private RootEntityType() {
	}

	private RootEntityType(RootEntityType parent) {
		this.parent = parent;
	}

	public RootEntityType getParent() {
		return parent;
	}

	/**
	 * Builds a new HashSet on each call by a linear scan of all constants. For a leaf such as
	 * policy the set is empty; for policyParent it holds policy, riskItem, certificate and
	 * masterPolicy.
	 */
	public Set<RootEntityType> getChildren() {
		Set<RootEntityType> result = new HashSet<RootEntityType>();
		RootEntityType[] values = values();
		if (values != null && values.length > 0) {
			for (RootEntityType type : values) {
				if (type.parent != null && type.parent.equals(this)) {
					result.add(type);
				}
			}
		}
		return result;
	}	
	
	public static Set<RootEntityType> getRootInstances() {
		Set<RootEntityType> result = new HashSet<RootEntityType>();
		RootEntityType[] values = values();
		if (values != null && values.length > 0) {
			for (RootEntityType type : values) {
				if (type.parent == null) {
					result.add(type);
				}
			}
		}
		return result;
	}	
}
