/*
 * Persists the master (group) policy's own data as a JPA entity built on PolicyDetail: its
 * coverage definitions, its billing details with their billing groups, a price definition, a
 * commission detail, an override type and a census file id. Most lookups run Guava filters or
 * searches over these lists. Filters return lazy views, and single-item searches return the first
 * match or null. Billing-group queries first choose one billing detail by revision flag, status
 * and a date that falls within its term, then filter that detail's groups. Self-administered group
 * coverages are read from the inherited risk items, each cast to Group.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.policy.domain.CorporationInfoEntity;
import com.belvodex.ipb.policy.domain.GeneralPartyInfoEntity;
import com.belvodex.ipb.policy.domain.InsuredPrincipalEntity;
import com.belvodex.ipb.policy.domain.PolicyDetail;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Transient;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;
import org.springframework.util.Assert;

@Entity
@CanExtend
@CanInvoke
public class MasterPolicyDetail extends PolicyDetail {

	private static final long serialVersionUID = -5916394474880089583L;

	/**
	 * Ordered child list keyed by POLICYDETAIL_ID, with its position kept in seqIdx. Because
	 * orphanRemoval is on, dropping a definition from this list deletes its row on flush, and it
	 * is loaded eagerly with the policy.
	 */
	@OneToMany(cascade = {CascadeType.ALL}, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "POLICYDETAIL_ID")
	@ForeignKey(name = "FK_MasterPolDet_CoverDef")
	@IndexColumn(name = "seqIdx")
	private List<GroupCoverageDefinition> coverageDefinitions = new ArrayList<>();

	/**
	 * Not persisted; it holds only what setBillingGroups last stored. The persisted billing groups
	 * live under billingDetails.
	 */
	@Deprecated
	@Transient
	private List<BillingGroup> billingGroups = new ArrayList<>();

	/**
	 * Cascade is declared through both the JPA and the Hibernate annotations, so saving or
	 * deleting the detail also saves or deletes its price definition.
	 */
	@OneToOne(cascade = { CascadeType.ALL })
	@JoinColumn
	@Cascade({ org.hibernate.annotations.CascadeType.ALL })
	private GroupPriceDefinition groupPriceDefinition;

	/**
	 * Stored as the enum constant's name, so each constant name must fit in the 20-character
	 * column.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private OverrideType overrideType;

	/**
	 * Transient, so it is never written to the database and is null after a load until it is set.
	 */
	@Transient
	private String initialOverrideType;

	/**
	 * With orphanRemoval, replacing or nulling this reference deletes the previous commission row
	 * on flush.
	 */
	@OneToOne(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "commissionDetail_id")
	private CommissionDetail commissionDetail;

	/**
	 * Plain id column rather than a mapped association, so no census entity is loaded or cascaded
	 * from here.
	 */
	@Column(name = "censusFile_ID")
	private Long censusFileId;

	/**
	 * Mapped like coverageDefinitions: an ordered list by seqIdx, eagerly loaded, and children
	 * removed from the list are deleted.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "POLICYDETAIL_ID")
	@ForeignKey(name = "FK_PolDetail_BillingDetail")
	@IndexColumn(name = "seqIdx")
	private List<BillingDetail> billingDetails = new ArrayList<>();

	@Deprecated
	public List<BillingGroup> getBillingGroups() {
		return billingGroups;
	}

	/**
	 * Keeps the details accepted by the caller's predicate, sorts them latest effective date
	 * first, and keeps those whose term contains searchDate. It then takes the first. For example,
	 * with matching details effective on the 1st of January and the 1st of July whose terms both
	 * contain the 1st of August, the July detail wins. Returns a new empty list when no detail
	 * qualifies.
	 */
	private List<BillingGroup> getBillingGroupsForCurrentBillingDetail(final Date searchDate,
			Predicate<BillingDetail> currentBillingDetail) {
		Comparator<BillingDetail> billingDetailByEffectiveDateReversedOrder = Comparator
				.comparing((BillingDetail bd) -> bd.getBillingGroupTerm().getEffective()).reversed();
		Predicate<BillingDetail> searchDateInTerm = bd -> {
			Term billingGroupTerm = bd.getBillingGroupTerm();
			return DateUtils.isDateBetween(searchDate, billingGroupTerm.getEffective(),
					billingGroupTerm.getExpiration());
		};
		Optional<BillingDetail> billingDetail = billingDetails.stream().filter(currentBillingDetail)
				.sorted(billingDetailByEffectiveDateReversedOrder).filter(searchDateInTerm).findFirst();
		if (billingDetail.isPresent()) {
			return billingDetail.get().getBillingGroups();
		}
		return new ArrayList<>();
	}

	@Deprecated
	public void setBillingGroups(List<BillingGroup> billingGroups) {
		this.billingGroups = billingGroups;
	}

	public List<GroupCoverageDefinition> getCoverageDefinitions() {
		return coverageDefinitions;
	}

	public void setCoverageDefinitions(List<GroupCoverageDefinition> coverageDefinitions) {
		this.coverageDefinitions = coverageDefinitions;
	}

	// looks at the current pre-issued or issued billing detail
	@SuppressWarnings("deprecation")
	@Deprecated
	public Iterable<BillingGroup> getSelfAdministeredBillingGroups(Date searchDate) {
		// A null current-revision flag counts as not current, and only the PRE_ISSUE or ISSUED
		// statuses qualify.
		Predicate<BillingDetail> currentPreIssuedBillingDetail = bd -> {
			String bdStatus = bd.getBillingGroupStatus();

			if (Boolean.TRUE.equals(bd.getCurrentRevisionInd())
					&& ("PRE_ISSUE".equals(bdStatus) || "ISSUED".equals(bdStatus))) {
				return true;
			}
			return false;
		};
		// Lazy view that keeps groups whose selfAdministeredOnly is TRUE; a null flag is excluded.
		return Iterables.filter(getBillingGroupsForCurrentBillingDetail(searchDate, currentPreIssuedBillingDetail),
				new com.google.common.base.Predicate<BillingGroup>() {
					@Override
					public boolean apply(BillingGroup input) {
						return Boolean.TRUE.equals(input.getSelfAdministeredOnly());
					}
				});
	}

	// looks only at the current issued billing detail
	@SuppressWarnings("deprecation")
	@Deprecated
	public Iterable<BillingGroup> getNonSelfAdministeredBillingGroups(Date searchDate) {
		// Stricter than the self-administered query: only an ISSUED current revision counts here,
		// so a PRE_ISSUE detail yields no groups.
		Predicate<BillingDetail> currentIssuedBillingDetail = bd -> Boolean.TRUE
				.equals(bd.getCurrentRevisionInd()) && "ISSUED".equals(bd.getBillingGroupStatus());
		// Uses FALSE.equals, so a group with a null flag appears in neither this result nor the
		// self-administered one.
		return Iterables.filter(getBillingGroupsForCurrentBillingDetail(searchDate, currentIssuedBillingDetail),
				new com.google.common.base.Predicate<BillingGroup>() {
					@Override
					public boolean apply(BillingGroup input) {
						return Boolean.FALSE.equals(input.getSelfAdministeredOnly());
					}
				});
	}

	/**
	 * As with billing groups, a definition whose selfAdministered is null is left out of both this
	 * view and the self-administered view.
	 */
	public Iterable<GroupCoverageDefinition> getNonSelfAdministeredCoverageDefinitions() {
		return Iterables.filter(coverageDefinitions, new com.google.common.base.Predicate<GroupCoverageDefinition>() {
			@Override
			public boolean apply(GroupCoverageDefinition coverage) {
				return Boolean.FALSE.equals(coverage.getSelfAdministered());				
			}
		});
	}

	public Iterable<GroupCoverageDefinition> getSelfAdministeredCoverageDefinitions() {
		return Iterables.filter(coverageDefinitions, new com.google.common.base.Predicate<GroupCoverageDefinition>() {
			@Override
			public boolean apply(GroupCoverageDefinition coverage) {
				return Boolean.TRUE.equals(coverage.getSelfAdministered());
			}
		});
	}

	/**
	 * coverageCd must not be null. The filter is lazy, so a null fails with NullPointerException
	 * when the result is iterated, not when this method is called.
	 */
	public Iterable<SelfAdminGroupCoverage> getSelfAdminGroupCoverages(final String coverageCd) {
		Iterable<SelfAdminGroupCoverage> allCoverages = getSelfAdminGroupCoverages();

		return Iterables.filter(allCoverages, new com.google.common.base.Predicate<SelfAdminGroupCoverage>() {
			@Override
			public boolean apply(SelfAdminGroupCoverage input) {
				return coverageCd.equals(input.getCoverageCd());
			}
		});
	}

	/**
	 * planCd is compared null-safely against the package code, so a null planCd matches coverages
	 * that have no package code. coverageCd must still be non-null.
	 */
	public Iterable<SelfAdminGroupCoverage> getSelfAdminGroupCoverages(final String planCd, final String coverageCd) {
		Iterable<SelfAdminGroupCoverage> allCoverages = getSelfAdminGroupCoverages();

		return Iterables.filter(allCoverages, new com.google.common.base.Predicate<SelfAdminGroupCoverage>() {
			@Override
			public boolean apply(SelfAdminGroupCoverage input) {
				if (coverageCd.equals(input.getCoverageCd()) && StringUtils.equals(planCd, input.getPackageCd())) {
					return true;
				}
				return false;
			}
		});
	}

	// The risk items of a master policy are its groups, their coverages self-administered group coverages.
	@SuppressWarnings("unchecked")
	public Iterable<SelfAdminGroupCoverage> getSelfAdminGroupCoverages() {
		// Flattens the coverages of every risk item into one lazy iterable. The unchecked casts
		// assume each risk item is a Group and each coverage a SelfAdminGroupCoverage, and a
		// mismatch fails with ClassCastException only during iteration.
		return Iterables.concat(
				Iterables.transform((List<Group>) (List<?>) getRiskItems(), new Function<Group, Iterable<SelfAdminGroupCoverage>>() {
					@Override
					public Iterable<SelfAdminGroupCoverage> apply(Group input) {
						return (List<SelfAdminGroupCoverage>) (List<?>) input.getCoverages();
					}
				}));
	}

	@Deprecated
	public GroupCoverageDefinition findGroupCoverageDefinition(final String coverageCd, final boolean selfAdmin) {
		// Returns the first definition with this coverage code whose selfAdministered equals
		// selfAdmin, or null. Definitions with a null flag never match.
		return Iterables.tryFind(getCoverageDefinitions(),
				new com.google.common.base.Predicate<GroupCoverageDefinition>() {
					@Override
					public boolean apply(GroupCoverageDefinition input) {
						if (input.getSelfAdministered() != null && input.getSelfAdministered().equals(selfAdmin)
								&& input.getCoverageCd().equals(coverageCd)) {
							return true;
						}
						return false;
					}
				}).orNull();
	}

	@Deprecated
	public GroupCoverageDefinition findGroupCoverageDefinition(final String coverageCd) {
		// Assert.notNull throws IllegalArgumentException for a null code. Otherwise it returns the
		// first definition with that code regardless of self-administration, or null.
		Assert.notNull(coverageCd, "coverageCd should not be null");
		return Iterables.tryFind(getCoverageDefinitions(),
				new com.google.common.base.Predicate<GroupCoverageDefinition>() {
					@Override
					public boolean apply(GroupCoverageDefinition input) {
						return coverageCd.equals(input.getCoverageCd());
					}
				}).orNull();
	}

	/**
	 * Same match as the single-result lookup, but returns every definition with the code as a lazy
	 * view, which is empty when none match.
	 */
	public Iterable<GroupCoverageDefinition> findGroupCoverageDefinitions(final String coverageCd) {
		Assert.notNull(coverageCd, "coverageCd should not be null");
		return Iterables.filter(getCoverageDefinitions(),
				new com.google.common.base.Predicate<GroupCoverageDefinition>() {
					@Override
					public boolean apply(GroupCoverageDefinition input) {
						return coverageCd.equals(input.getCoverageCd());
					}
				});
	}

	/**
	 * Both codes are compared null-safely, so null arguments match definitions whose fields are
	 * also null. Returns the first match or null.
	 */
	public GroupCoverageDefinition findGroupCoverageDefinition(final String planCd, final String coverageCd) {
		return Iterables.tryFind(getCoverageDefinitions(),
				new com.google.common.base.Predicate<GroupCoverageDefinition>() {
					@Override
					public boolean apply(GroupCoverageDefinition input) {
						if (StringUtils.equals(coverageCd, input.getCoverageCd())
								&& StringUtils.equals(planCd, input.getPackageCd())) {
							return true;
						}
						return false;
					}
				}).orNull();
	}

	public GroupCoverageDefinition findGroupCoverageDefinition(final String coverageCd, final boolean selfAdmin,
			final String planCd) {
		// Only the first plan-and-coverage match is checked. If its selfAdministered differs from
		// selfAdmin, the result is null even when a later definition in the list would match.
		GroupCoverageDefinition groupCoverageDefinition = findGroupCoverageDefinition(planCd, coverageCd);
		if (groupCoverageDefinition != null && groupCoverageDefinition.getSelfAdministered() != null
				&& groupCoverageDefinition.getSelfAdministered().equals(selfAdmin)) {
			return groupCoverageDefinition;
		} else {
			return null;
		}
	}

	/**
	 * Scans billing details in list order and stops at the first detail that holds a group with
	 * this id. Returns null when no detail does, including when there are no billing details at
	 * all.
	 */
	public BillingGroup findBillingGroup(final Long billingGroupId) {
		Assert.notNull(billingGroupId, "billingGroupId should not be null");
		BillingGroup bg = null;
		for (final BillingDetail bd : getBillingDetails()) {
			bg = Iterables.tryFind(bd.getBillingGroups(), new com.google.common.base.Predicate<BillingGroup>() {
				@Override
				public boolean apply(BillingGroup input) {
					return billingGroupId.equals(input.getId());
				}
			}).orNull();
			if (bg != null) {
				break;
			}
		}
		return bg;
	}
	
	/**
	 * Concatenates, lazily, the classification relationships of every coverage definition in list
	 * order, so a later change to the lists shows in later iterations.
	 */
	public Iterable<ClassificationGroupCoverageRelationship> retrieveAllClassGroupCoverageRelationships() {
		return Iterables
				.concat(Iterables.transform(getCoverageDefinitions(),
						new Function<GroupCoverageDefinition, Iterable<ClassificationGroupCoverageRelationship>>() {

							@Override
							public Iterable<ClassificationGroupCoverageRelationship> apply(
									GroupCoverageDefinition input) {
								return input.getClassificationGroupCoverageRelationships();
							}
						}));
	}

	/**
	 * Returns the first relationship that owns a subgroup rating info with this id, or null. The
	 * id must be non-null or Assert throws IllegalArgumentException.
	 */
	public ClassificationGroupCoverageRelationship findClassificationGroupCoverageRelationship(
			final Long subgroupRatingInfoId) {
		Assert.notNull(subgroupRatingInfoId, "subgroupRatingInfoId should not be null");
		return Iterables.tryFind(retrieveAllClassGroupCoverageRelationships(),
				new com.google.common.base.Predicate<ClassificationGroupCoverageRelationship>() {

					@Override
					public boolean apply(ClassificationGroupCoverageRelationship input) {
						for (ClassificationSubgroupRatingInfo ratingInfo : input.getClassificationSubgroupRatingInfos()) {
							if (subgroupRatingInfoId.equals(ratingInfo.getId())) {
								return true;
							}
						}
						return false;
					}
				}).orNull();
	}

	/**
	 * Same search as the id-based overload, but it matches rating infos on their oid string.
	 */
	public ClassificationGroupCoverageRelationship findClassificationGroupCoverageRelationship(
			final String subgroupRatingInfoOid) {
		Assert.notNull(subgroupRatingInfoOid, "subgroupRatingInfoOid should not be null");
		return Iterables.tryFind(retrieveAllClassGroupCoverageRelationships(),
				new com.google.common.base.Predicate<ClassificationGroupCoverageRelationship>() {

					@Override
					public boolean apply(ClassificationGroupCoverageRelationship input) {
						for (ClassificationSubgroupRatingInfo ratingInfo : input.getClassificationSubgroupRatingInfos()) {
							if (subgroupRatingInfoOid.equals(ratingInfo.getOid())) {
								return true;
							}
						}
						return false;
					}
				}).orNull();
	}

	/**
	 * Collects each relationship's group oid together with all its subgroup oids; the HashSet
	 * drops oids shared between relationships.
	 */
	public Set<String> findAllClassificationGroupAndSubGroupOids() {
		Set<String> oids = Sets.newHashSet();
		for (ClassificationGroupCoverageRelationship classGroupRelation : retrieveAllClassGroupCoverageRelationships()) {
			oids.add(classGroupRelation.getClassificationGroupOid());
			oids.addAll(classGroupRelation.getClassificationSubgroupOids());
		}
		return oids;
	}

	/**
	 * Casts the main insured to InsuredPrincipalEntity, which throws ClassCastException for any
	 * other type. Assert.isInstanceOf then throws IllegalArgumentException unless the insured info
	 * is a CorporationInfoEntity, including when it is null.
	 */
	public String getMainInsuredDisplayValue() {
		GeneralPartyInfoEntity insuredInfo = ((InsuredPrincipalEntity) getMainInsured()).getInsuredInfo();
		Assert.isInstanceOf(CorporationInfoEntity.class, insuredInfo, "insuredInfo is not CorporationInfoEntity");
		CorporationInfoEntity corporationInfoEntity = (CorporationInfoEntity) insuredInfo;
		return corporationInfoEntity.getLegalBusinessEntityName();
	}

	public GroupPriceDefinition getGroupPriceDefinition() {
		return groupPriceDefinition;
	}

	public void setGroupPriceDefinition(GroupPriceDefinition groupPriceDefinition) {
		this.groupPriceDefinition = groupPriceDefinition;
	}

	public OverrideType getOverrideType() {
		return overrideType;
	}

	public void setOverrideType(OverrideType overrideType) {
		this.overrideType = overrideType;
	}

	public String getInitialOverrideType() {
		return initialOverrideType;
	}

	public void setInitialOverrideType(String initialOverrideType) {
		this.initialOverrideType = initialOverrideType;
	}

	public CommissionDetail getCommissionDetail() {
		return commissionDetail;
	}

	public void setCommissionDetail(CommissionDetail commissionDetail) {
		this.commissionDetail = commissionDetail;
	}

	public Long getCensusFileId() {
		return censusFileId;
	}

	public void setCensusFileId(Long censusFileId) {
		this.censusFileId = censusFileId;
	}

	/**
	 * Returns the mapped list itself, so callers that add or remove entries change what is
	 * persisted and what the billing-group lookups see.
	 */
	public List<BillingDetail> getBillingDetails() {
		return billingDetails;
	}

	public void setBillingDetails(List<BillingDetail> billingDetails) {
		this.billingDetails = billingDetails;
	}
}
