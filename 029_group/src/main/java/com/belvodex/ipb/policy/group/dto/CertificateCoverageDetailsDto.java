/*
 * Flattens one coverage for a certificate by combining a group coverage definition with an
 * optional classification group relationship and the subgroup descriptor. The definition supplies
 * the coverage and package codes, funding structure, benefit type and payment modes. When a
 * relationship is present, it can override the contribution percentage and adds the class-level
 * benefit structure, the customization flag and the subgroup rating information. Everything is
 * resolved once in the constructor, and only getters follow.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.BenefitStructure;
import com.belvodex.ipb.policy.group.domain.BenefitType;
import com.belvodex.ipb.policy.group.domain.ClassificationGroupCoverageRelationship;
import com.belvodex.ipb.policy.group.domain.ClassificationSubgroupRatingInfo;
import com.belvodex.ipb.policy.group.domain.GroupCoverageDefinition;
import com.belvodex.ipb.policy.group.domain.GroupFundingStructure;

import java.math.BigDecimal;
import java.util.Set;

@CanInvoke
public class CertificateCoverageDetailsDto {

	private final BenefitStructure benefitStructure;
	private final BenefitStructure classGroupBenefitStructure;
	private final Boolean customizeCoverageInd;
	private final GroupFundingStructure groupFundingStructure;
	private final BenefitType benefitType;
	private final CertificateCoverageClassificationGroupDto classificationGroupDto;
	private final String sponsorPaymentMode;
	private final String coverageCd;
	private final Set<String> memberPaymentModes;
	private final BigDecimal participantContributionPct;
	private final String packageCd;
	private final String parentCoverageCd;
	/**
	 * Left non-final because it is assigned only when a relationship is given; otherwise it stays
	 * null.
	 */
	private ClassificationSubgroupRatingInfo classificationSubgroupRatingInfo;

	/**
	 * groupCoverageDefinition must not be null, and when relationship is non-null
	 * classificationGroupDto must not be null either, since both are dereferenced here.
	 */
	public CertificateCoverageDetailsDto(GroupCoverageDefinition groupCoverageDefinition, BenefitStructure benefitStructure,
			ClassificationGroupCoverageRelationship relationship, CertificateCoverageClassificationGroupDto classificationGroupDto) {
		groupFundingStructure = groupCoverageDefinition.getGroupFundingStructure();
		this.benefitStructure = benefitStructure;
		this.benefitType = groupCoverageDefinition.getBenefitType();
		this.classificationGroupDto = classificationGroupDto;
		this.sponsorPaymentMode = groupCoverageDefinition.getSponsorPaymentMode();
		this.coverageCd = groupCoverageDefinition.getCoverageCd();
		this.memberPaymentModes = groupCoverageDefinition.getMemberPaymentModes();
		this.packageCd = groupCoverageDefinition.getPackageCd();
		this.parentCoverageCd = groupCoverageDefinition.getParentCoverageCd();
		// The relationship's percentage wins only when both the relationship and its percentage
		// are non-null. A relationship with 25 gives 25, while no relationship, or one with a null
		// percentage, falls back to the definition's value, for example 50.
		if (relationship != null && relationship.getParticipantContributionPct() != null) {
			participantContributionPct = relationship.getParticipantContributionPct();
		} else {
			participantContributionPct = groupCoverageDefinition.getParticipantContributionPct();
		}
		if (relationship != null) {			
			classificationSubgroupRatingInfo = relationship
					.findClassificationSubgroupRatingInfo(classificationGroupDto.getClassificationSubgroupOid());
			classGroupBenefitStructure = relationship.getBenefitStructure();
			customizeCoverageInd = relationship.getCustomizeCoverage();
		} else {
			classGroupBenefitStructure = null;
			customizeCoverageInd = null;
		}
	}

	public String getCoverageCd() {
		return coverageCd;
	}

	public BenefitType getBenefitType() {
		return benefitType;
	}

	public BenefitStructure getBenefitStructure() {
		return benefitStructure;
	}

	public BenefitStructure getClassGroupBenefitStructure() {
		return classGroupBenefitStructure;
	}

	public GroupFundingStructure getGroupFundingStructure() {
		return groupFundingStructure;
	}

	public String getSponsorPaymentMode() {
		return sponsorPaymentMode;
	}

	public Set<String> getMemberPaymentModes() {
		return memberPaymentModes;
	}

	public BigDecimal getParticipantContributionPct() {
		return participantContributionPct;
	}

	public CertificateCoverageClassificationGroupDto getClassificationGroupDto() {
		return classificationGroupDto;
	}

	public ClassificationSubgroupRatingInfo getClassificationSubgroupRatingInfo() {
		return classificationSubgroupRatingInfo;
	}

	public String getPackageCd() {
		return packageCd;
	}
	
	public String getParentCoverageCd() {
		return parentCoverageCd;
	}

	/**
	 * Returns a Boolean that is null when no relationship was given, so callers that unbox it must
	 * check for null first.
	 */
	public Boolean isCustomizeCoverageInd() {
		return customizeCoverageInd;
	}
}
