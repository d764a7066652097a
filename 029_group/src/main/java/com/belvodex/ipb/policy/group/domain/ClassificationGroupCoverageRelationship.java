/*
 * Links one classification group, referred to by its 36-character oid, to a group coverage. It
 * carries the participants' contribution percentage, a customize flag, an owned benefit structure
 * and the ordered ratings of the group's subgroups. Both lookup methods walk the rating list as it
 * stands. One collects the subgroup oids in list order; the other returns the first rating for a
 * given oid. So a subgroup listed twice shows only once in the oid set, and the lookup gives its
 * earlier rating.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.IndexColumn;

/**
 * A classification group of the case that takes a group coverage, with the rating of each of its subgroups.
 */
@Entity
@CanInvoke
@CanExtend
public class ClassificationGroupCoverageRelationship extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This is a plain oid string, not a mapped association, so the classification group is not
     * loaded with this entity.
     */
    @Column(length = 36)
    private String classificationGroupOid;

    /**
     * Stored with up to 19 digits, 2 of them after the point, for example 12.50.
     */
    @Column(precision = 19, scale = 2)
    private BigDecimal participantContributionPct;

    private Boolean customizeCoverage;

    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "benefitStructure_id")
    private BenefitStructure benefitStructure;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "classGroupCovRelationship_id")
    @IndexColumn(name = "seqIdx")
    private List<ClassificationSubgroupRatingInfo> classificationSubgroupRatingInfos = new ArrayList<ClassificationSubgroupRatingInfo>();

    public String getClassificationGroupOid() {
        return classificationGroupOid;
    }

    public void setClassificationGroupOid(String classificationGroupOid) {
        this.classificationGroupOid = classificationGroupOid;
    }

    public BigDecimal getParticipantContributionPct() {
        return participantContributionPct;
    }

    public void setParticipantContributionPct(BigDecimal participantContributionPct) {
        this.participantContributionPct = participantContributionPct;
    }

    public Boolean getCustomizeCoverage() {
        return customizeCoverage;
    }

    public void setCustomizeCoverage(Boolean customizeCoverage) {
        this.customizeCoverage = customizeCoverage;
    }

    public BenefitStructure getBenefitStructure() {
        return benefitStructure;
    }

    public void setBenefitStructure(BenefitStructure benefitStructure) {
        this.benefitStructure = benefitStructure;
    }

    public List<ClassificationSubgroupRatingInfo> getClassificationSubgroupRatingInfos() {
        return classificationSubgroupRatingInfos;
    }

    public void setClassificationSubgroupRatingInfos(List<ClassificationSubgroupRatingInfo> classificationSubgroupRatingInfos) {
        this.classificationSubgroupRatingInfos = classificationSubgroupRatingInfos;
    }

    /**
     * The subgroups rated here, in rating order.
     */
    public Set<String> getClassificationSubgroupOids() {
        // A LinkedHashSet keeps the list order and drops repeats: ratings for A, B, A give the set
        // [A, B]. A rating with a null oid adds null to the set.
        Set<String> oids = new LinkedHashSet<String>();
        for (ClassificationSubgroupRatingInfo ratingInfo : classificationSubgroupRatingInfos) {
            oids.add(ratingInfo.getClassificationSubgroupOid());
        }
        return oids;
    }

    /**
     * The rating of the subgroup, null when it is not rated here.
     */
    public ClassificationSubgroupRatingInfo findClassificationSubgroupRatingInfo(String classificationSubgroupOid) {
        for (ClassificationSubgroupRatingInfo ratingInfo : classificationSubgroupRatingInfos) {
            // StringUtils.equals is null-safe, so a null argument matches the first rating whose
            // oid is also null instead of throwing.
            if (StringUtils.equals(classificationSubgroupOid, ratingInfo.getClassificationSubgroupOid())) {
                return ratingInfo;
            }
        }
        return null;
    }
}
