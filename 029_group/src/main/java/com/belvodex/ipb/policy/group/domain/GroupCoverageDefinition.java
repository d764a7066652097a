/*
 * A JPA entity defining one coverage a master policy offers. It holds the coverage, plan and
 * parent coverage codes, a self-administered flag, the benefit type, the sponsor's payment mode,
 * the set of member payment modes and the participants' contribution percentage. It also owns a
 * funding structure and the ordered links to the classification groups that take the coverage.
 * Every association is loaded eagerly and cascades all operations. So loading a definition also
 * loads its funding structure, its group links and, through those links, their benefit structures
 * and subgroup ratings.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.hibernate.annotations.IndexColumn;

/**
 * A coverage (of a plan) a master policy offers: how it is funded and paid, and the classification groups that
 * take it.
 */
@Entity
@CanInvoke
@CanExtend
public class GroupCoverageDefinition extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 20)
    private String coverageCd;

    @Column(length = 50)
    private String packageCd;

    /**
     * Holds a coverage code, not a reference, so the parent coverage is matched by code only;
     * nothing here links it to another definition.
     */
    @Column(length = 20)
    private String parentCoverageCd;

    private Boolean selfAdministered;

    /**
     * Stored as the constant's name, up to 30 characters, so renaming a BenefitType constant stops
     * saved rows from being read back.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 30)
    private BenefitType benefitType;

    @Column(length = 20)
    private String sponsorPaymentMode;

    /**
     * Kept in the separate table GroupCovDef_MemberPayModes, one row per mode. Because it is a
     * set, each mode appears at most once and the modes have no order.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "GroupCovDef_MemberPayModes", joinColumns = @JoinColumn(name = "groupCoverageDefinition_id"))
    @Column(name = "paymentMode", length = 20)
    private Set<String> memberPaymentModes = new HashSet<String>();

    /**
     * Holds two decimal places, like the percentage on each classification group link. This entity
     * does not decide which of the two applies.
     */
    @Column(precision = 19, scale = 2)
    private BigDecimal participantContributionPct;

    /**
     * Owned one to one: because of orphanRemoval, replacing the structure with a new one deletes
     * the old one.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "groupFundingStructure_id")
    private GroupFundingStructure groupFundingStructure;

    /**
     * Each link row carries groupCoverageDefinition_id and its list position in seqIdx. Dropping a
     * link from the list deletes it, and through the cascade also its benefit structure and
     * subgroup ratings.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "groupCoverageDefinition_id")
    @IndexColumn(name = "seqIdx")
    private List<ClassificationGroupCoverageRelationship> classificationGroupCoverageRelationships = new ArrayList<ClassificationGroupCoverageRelationship>();

    public String getCoverageCd() {
        return coverageCd;
    }

    public void setCoverageCd(String coverageCd) {
        this.coverageCd = coverageCd;
    }

    public String getPackageCd() {
        return packageCd;
    }

    public void setPackageCd(String packageCd) {
        this.packageCd = packageCd;
    }

    public String getParentCoverageCd() {
        return parentCoverageCd;
    }

    public void setParentCoverageCd(String parentCoverageCd) {
        this.parentCoverageCd = parentCoverageCd;
    }

    public Boolean getSelfAdministered() {
        return selfAdministered;
    }

    public void setSelfAdministered(Boolean selfAdministered) {
        this.selfAdministered = selfAdministered;
    }

    public BenefitType getBenefitType() {
        return benefitType;
    }

    public void setBenefitType(BenefitType benefitType) {
        this.benefitType = benefitType;
    }

    public String getSponsorPaymentMode() {
        return sponsorPaymentMode;
    }

    public void setSponsorPaymentMode(String sponsorPaymentMode) {
        this.sponsorPaymentMode = sponsorPaymentMode;
    }

    public Set<String> getMemberPaymentModes() {
        return memberPaymentModes;
    }

    public void setMemberPaymentModes(Set<String> memberPaymentModes) {
        this.memberPaymentModes = memberPaymentModes;
    }

    public BigDecimal getParticipantContributionPct() {
        return participantContributionPct;
    }

    public void setParticipantContributionPct(BigDecimal participantContributionPct) {
        this.participantContributionPct = participantContributionPct;
    }

    public GroupFundingStructure getGroupFundingStructure() {
        return groupFundingStructure;
    }

    public void setGroupFundingStructure(GroupFundingStructure groupFundingStructure) {
        this.groupFundingStructure = groupFundingStructure;
    }

    public List<ClassificationGroupCoverageRelationship> getClassificationGroupCoverageRelationships() {
        return classificationGroupCoverageRelationships;
    }

    public void setClassificationGroupCoverageRelationships(
            List<ClassificationGroupCoverageRelationship> classificationGroupCoverageRelationships) {
        this.classificationGroupCoverageRelationships = classificationGroupCoverageRelationships;
    }
}
