/*
 * A persistable history record of a classification subgroup's rating info: it holds a required,
 * unchangeable reference to the source rating info, an optional subgroup OID, and an ordered list
 * of tier rating histories. The tier histories are loaded eagerly and saved and deleted together
 * with this record.
 */
package com.belvodex.ipb.policy.group.domain.history;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;

import org.springframework.util.Assert;

@Entity(name = "ClassSubgroupRatingInfoHistory")
@CanInvoke
public class ClassificationSubgroupRatingInfoHistory extends RateInfoHistory implements Observable {

	private static final String FK_NAME = "ClassSubGroupRateInfoHist_ID";

	@Column(name = "refClassSubgroupRatingInfoOid", nullable = false, length = 36)
	private final String refClassificationSubgroupRatingInfoOid;
	@Column(length = 36)
	private String classificationSubgroupOid;

	/**
	 * With orphanRemoval, a tier dropped from this list is deleted on flush. The seqIdx column
	 * stores each tier's position, so list order survives reload.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@OrderColumn(name = "seqIdx")
	private List<TierRatingInfoHistory> tierRatingInfoHistories = new ArrayList<>();

	/**
	 * Used only by the persistence provider, which fills the final reference from the database.
	 */
	protected ClassificationSubgroupRatingInfoHistory() {
		super();
		refClassificationSubgroupRatingInfoOid = null;
	}

	public ClassificationSubgroupRatingInfoHistory(@Nonnull String refClassificationSubgroupRatingInfoOid) {
		super();
		// A null reference fails here with IllegalArgumentException, matching the non-null column.
		Assert.notNull(refClassificationSubgroupRatingInfoOid, "refClassificationSubgroupRatingInfoOid can not be null");
		this.refClassificationSubgroupRatingInfoOid = refClassificationSubgroupRatingInfoOid;
	}

	public String getRefClassificationSubgroupRatingInfoOid() {
		return refClassificationSubgroupRatingInfoOid;
	}

	public String getClassificationSubgroupOid() {
		return classificationSubgroupOid;
	}

	public void setClassificationSubgroupOid(String classificationSubgroupOid) {
		this.classificationSubgroupOid = classificationSubgroupOid;
	}

	/**
	 * Returns the managed list itself, so callers add or remove tiers through it.
	 */
	public List<TierRatingInfoHistory> getTierRatingInfoHistories() {
		return tierRatingInfoHistories;
	}
}
