package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyBundleQuoteRef;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * This class represents a <i>GroupPolicyBundleQuoteRef</i> object.<br>
 * It extends the <i>PolicyBundleQuoteRef</i> class by adding one extra
 * assumptions attribute for the quote in the bundle.
 */
@Internal
@Entity
public class GroupPolicyBundleQuoteRef extends PolicyBundleQuoteRef {

	private static final long serialVersionUID = -2663741047875609424L;
	/**
	 * At most 255 characters fit the column.
	 */
	@Column(length = 255)
	private String assumptions;

	/**
	 * No-argument constructor for JPA. It leaves assumptions null.
	 */
	public GroupPolicyBundleQuoteRef() { }

	/**
	 * The quote number and date are handled by PolicyBundleQuoteRef. Only assumptions is stored
	 * here.
	 */
	public GroupPolicyBundleQuoteRef(String quoteNumber, Date addedToBundleDate, String assumptions) {
		super(quoteNumber, addedToBundleDate);
		this.assumptions = assumptions;
	}

	public String getAssumptions() {
		return assumptions;
	}

	public void setAssumptions(String assumptions) {
		this.assumptions = assumptions;
	}

}
