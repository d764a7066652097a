/*
 * Carries one premium summary for a coverage and plan: contribution type, participant count,
 * volume, annual premium and a list of per-payor breakdowns. It is a plain mutable bean: every
 * field starts as null and each setter stores its argument as given, with no checks or copying.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.group.domain.ContributionType;

import java.math.BigDecimal;
import java.util.List;

@Internal
public class MasterPremiumSummaryDto {

    private String coverageCd;

    private String planCd;

    private ContributionType contributionType;

    /**
     * Held as BigDecimal, unlike the Integer estimatedParticipantCount in RatingInfoDto, so
     * copying a count between the two types needs a conversion.
     */
    private BigDecimal numberOfParticipants;

    private BigDecimal volume;

    private BigDecimal annualPremium;

    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * getByPayor.
     */
    private List<MasterPremiumSummaryAggregatedByPayorDto> byPayor;

    public List<MasterPremiumSummaryAggregatedByPayorDto> getByPayor() { return byPayor; }

    public void setByPayor(List<MasterPremiumSummaryAggregatedByPayorDto> byPayor) {
        this.byPayor = byPayor;
    }

    public String getCoverageCd() {
        return coverageCd;
    }

    public void setCoverageCd(String coverageCd) {
        this.coverageCd = coverageCd;
    }

    public String getPlanCd() {
        return planCd;
    }

    public void setPlanCd(String planCd) {
        this.planCd = planCd;
    }

    public ContributionType getContributionType() {
        return contributionType;
    }

    public void setContributionType(ContributionType contributionType) {
        this.contributionType = contributionType;
    }

    public BigDecimal getNumberOfParticipants() {
        return numberOfParticipants;
    }

    public void setNumberOfParticipants(BigDecimal numberOfParticipants) {
        this.numberOfParticipants = numberOfParticipants;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public BigDecimal getAnnualPremium() {
        return annualPremium;
    }

    public void setAnnualPremium(BigDecimal annualPremium) {
        this.annualPremium = annualPremium;
    }
}
