/*
 * Stores a link between two billing groups by their numeric ids, one group as sponsor and one as
 * member.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

@Entity
@CanInvoke
public class BillingGroupDependency extends BaseEntity implements Observable {

	private static final long serialVersionUID = 3221593424931494560L;

	/**
	 * These hold ids rather than object references, so reaching either group needs a separate
	 * lookup.
	 */
	private Long sponsorBillingGroupId;
	private Long memberBillingGroupId;

	public Long getSponsorBillingGroupId() {
		return sponsorBillingGroupId;
	}

	public void setSponsorBillingGroupId(Long sponsorBillingGroupId) {
		this.sponsorBillingGroupId = sponsorBillingGroupId;
	}

	public Long getMemberBillingGroupId() {
		return memberBillingGroupId;
	}

	public void setMemberBillingGroupId(Long memberBillingGroupId) {
		this.memberBillingGroupId = memberBillingGroupId;
	}
}
