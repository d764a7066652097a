/*
 * A persisted coverage that owns an ordered list of SubGroupCoverage rows, which are loaded
 * eagerly and saved or deleted with it through the Coverage_ID join column.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

@Entity
@CanInvoke
@CanExtend
public class SelfAdminGroupCoverage extends BillingGroupAwareCoverage {

	private static final long serialVersionUID = 3168511991593202603L;

	/**
	 * Orphan removal deletes any sub-group row dropped from this list, and the seqIdx column
	 * stores each element's list position so the order survives reloading.
	 */
	@OneToMany(cascade = javax.persistence.CascadeType.ALL, fetch = javax.persistence.FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "Coverage_ID")
    @ForeignKey(name = "FK_SelfAdminGrpCov_SubGroupCov")
    @IndexColumn(name = "seqIdx")
	private List<SubGroupCoverage> subGroupCoverages = new ArrayList<SubGroupCoverage>();

	/**
	 * Kept for frameworks that need a no-argument constructor; application code passes a coverage
	 * code instead.
	 */
	@Deprecated
	public SelfAdminGroupCoverage() {
		super();
	}

	public SelfAdminGroupCoverage(String coverageCd) {
		super(coverageCd);
	}

	public List<SubGroupCoverage> getSubGroupCoverages() {
		return subGroupCoverages;
	}

	public void setSubGroupCoverages(List<SubGroupCoverage> subGroupCoverages) {
		this.subGroupCoverages = subGroupCoverages;
	}
}
