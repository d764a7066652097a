/*
 * JPA entity for one rate history entry: a required rate type, an optional case profile id, an
 * ordered list of coverage definition history rows it owns, and embedded access tracking data. The
 * children load eagerly with this row and are saved and removed along with it, so callers change
 * the list returned by the getter rather than replacing it.
 */
package com.belvodex.ipb.policy.group.domain.history;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;

import org.springframework.util.Assert;

// Observable members and change notification are woven in by PropertySupportAspect
@Entity
@CanExtend
@DiscriminatorColumn(length = 64)
@CanInvoke
public class RateHistoryDetails extends BaseEntity implements AccessTrackInfoAware, Observable {

	/**
	 * Name of the foreign key column in the child table that points back to this row, used by the
	 * join mapping below.
	 */
	private static final String FK_NAME = "rateHistoryDetails_ID";

	@Column(length = 20, nullable = false)
	private final String rateType;

	private Long caseProfileId;

	/**
	 * One-to-many mapped through a column in the child table; seqIdx stores each element's list
	 * position, and removing an element deletes its row because of orphanRemoval.
	 */
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
	@JoinColumn(name = FK_NAME)
	@OrderColumn(name = "seqIdx")
	private List<GroupCoverageDefinitionHistory> groupCoverageDefinitionHistories;

	@Embedded
	private AccessTrackInfo accessTrackInfo;

	/**
	 * No-argument constructor for the persistence layer; it leaves the final rateType null even
	 * though the column is non-null.
	 */
	protected RateHistoryDetails() {
		groupCoverageDefinitionHistories = new ArrayList<>();
		accessTrackInfo = new AccessTrackInfo();
		this.rateType = null;
	}

	public RateHistoryDetails(@Nonnull String rateType) {
		groupCoverageDefinitionHistories = new ArrayList<>();
		accessTrackInfo = new AccessTrackInfo();
		// Spring's Assert throws IllegalArgumentException on null before the final field is
		// assigned.
		Assert.notNull(rateType, "rateType can not be null");
		this.rateType = rateType;
	}

	public String getRateType() {
		return rateType;
	}

	public Long getCaseProfileId() {
		return caseProfileId;
	}

	public void setCaseProfileId(Long caseProfileId) {
		this.caseProfileId = caseProfileId;
	}

	/**
	 * Returns the managed list itself, so adds and removes made through it are what gets
	 * persisted.
	 */
	public List<GroupCoverageDefinitionHistory> getGroupCoverageDefinitionHistories() {
		return groupCoverageDefinitionHistories;
	}

	@Override
	public AccessTrackInfo getAccessTrackInfo() {
		return accessTrackInfo;
	}
}
