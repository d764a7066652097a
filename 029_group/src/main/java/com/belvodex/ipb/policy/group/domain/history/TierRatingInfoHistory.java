/*
 * Entity for a tier-level rate history row, holding a required 36-character reference to a tier
 * rating info record, an optional tier code, and the rate columns it inherits from its superclass.
 */
package com.belvodex.ipb.policy.group.domain.history;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.annotation.Nonnull;
import javax.persistence.Column;
import javax.persistence.Entity;

import org.springframework.util.Assert;

// Observable members and change notification are woven in by PropertySupportAspect
@Entity
@CanInvoke
public class TierRatingInfoHistory extends RateInfoHistory implements Observable {

	@Column(length = 36, nullable = false)
	private final String refTierRatingInfoOid;

	@Column(length = 20)
	private String tier;

	/**
	 * Constructor for the persistence layer; it leaves the final reference null.
	 */
	protected TierRatingInfoHistory() {
		this.refTierRatingInfoOid = null;
	}

	public TierRatingInfoHistory(@Nonnull String refTierRatingInfoOid) {
		// Rejects null, and the final field means the reference cannot change after construction.
		Assert.notNull(refTierRatingInfoOid, "refTierRatingInfoOid can not be null");
		this.refTierRatingInfoOid = refTierRatingInfoOid;
	}

	public String getRefTierRatingInfoOid() {
		return refTierRatingInfoOid;
	}

	public String getTier() {
		return tier;
	}

	public void setTier(String tier) {
		this.tier = tier;
	}

}
