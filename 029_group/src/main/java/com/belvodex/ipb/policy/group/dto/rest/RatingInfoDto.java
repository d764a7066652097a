/*
 * Holds estimated participant count, estimated volume and rate for a classification subgroup,
 * named and identified by oid. tierRatings nests further RatingInfoDto entries, each of which can
 * carry its own tier label. Nothing links the fields, so a rate is stored with no check against
 * count or volume.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

import java.math.BigDecimal;
import java.util.List;

@Internal
public class RatingInfoDto {

    private Integer estimatedParticipantCount;

    private BigDecimal estimatedVolume;

    private BigDecimal rate;

    private String classificationSubgroupName;

    private String classificationSubgroupOid;

    /**
     * Entries are of this same type and may nest again; code that walks them should treat a null
     * list as having no tiers.
     */
    private List<RatingInfoDto> tierRatings;

    /**
     * The tier is a free-form string; no set of allowed values is enforced here.
     */
    private String tier;

    public Integer getEstimatedParticipantCount() {
        return estimatedParticipantCount;
    }

    public void setEstimatedParticipantCount(Integer estimatedParticipantCount) {
        this.estimatedParticipantCount = estimatedParticipantCount;
    }

    public BigDecimal getEstimatedVolume() {
        return estimatedVolume;
    }

    public void setEstimatedVolume(BigDecimal estimatedVolume) {
        this.estimatedVolume = estimatedVolume;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public String getClassificationSubgroupName() {
        return classificationSubgroupName;
    }

    public void setClassificationSubgroupName(String classificationSubgroupName) {
        this.classificationSubgroupName = classificationSubgroupName;
    }

    public String getClassificationSubgroupOid() {
        return classificationSubgroupOid;
    }

    public void setClassificationSubgroupOid(String classificationSubgroupOid) {
        this.classificationSubgroupOid = classificationSubgroupOid;
    }

    public List<RatingInfoDto> getTierRatings() {
        return tierRatings;
    }

    public void setTierRatings(List<RatingInfoDto> tierRatings) {
        this.tierRatings = tierRatings;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }
}
