/*
 * Holds one automated processing rule as a JPA entity: the basis its stages are timed from, three
 * on/off flags, a renewal lapse day count and an ordered list of stages it owns. The stages are
 * stored with their position and are persisted and removed with the rule. findStageByType looks a
 * stage up by its type.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;

/**
 * The rule of an automated processing strategy: the date its stages are timed from, what it does (rate, generate
 * documents and tasks) and its stages.
 */
@Entity
public class AutomatedProcessingRule extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as the constant's name in up to 30 characters, so renaming a constant breaks reading
     * rows that hold the old name.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 30)
    private AutomatedProcessingStrategyTimeBasedBasis basedBasis;

    /**
     * The flags are Boolean objects and are null when unset; unboxing a null one to boolean throws
     * NullPointerException.
     */
    private Boolean ratePolicyInd;

    private Boolean generateDocsInd;

    private Boolean generateTasksInd;

    private Integer daysAllowedForRenewalLapse;

    /**
     * Each stage row holds rule_id and its list position in seqIdx, so the order survives a
     * reload. Stages load and cascade with the rule, and a stage taken out of the list is deleted.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "rule_id")
    @OrderColumn(name = "seqIdx")
    private List<AutomatedProcessingStage> stages = new ArrayList<AutomatedProcessingStage>();

    /** The stage of the given type, or null when the rule has none. */
    public AutomatedProcessingStage findStageByType(AutomatedProcessingStageType stageType) {
        // Scans in list order and returns the first hit, so when two stages share a type the later
        // one is never found. A null type matches a stage whose type is unset.
        for (AutomatedProcessingStage stage : stages) {
            if (stage.getStageType() == stageType) {
                return stage;
            }
        }
        return null;
    }

    public AutomatedProcessingStrategyTimeBasedBasis getBasedBasis() {
        return basedBasis;
    }

    public void setBasedBasis(AutomatedProcessingStrategyTimeBasedBasis basedBasis) {
        this.basedBasis = basedBasis;
    }

    public Boolean getRatePolicyInd() {
        return ratePolicyInd;
    }

    public void setRatePolicyInd(Boolean ratePolicyInd) {
        this.ratePolicyInd = ratePolicyInd;
    }

    public Boolean getGenerateDocsInd() {
        return generateDocsInd;
    }

    public void setGenerateDocsInd(Boolean generateDocsInd) {
        this.generateDocsInd = generateDocsInd;
    }

    public Boolean getGenerateTasksInd() {
        return generateTasksInd;
    }

    public void setGenerateTasksInd(Boolean generateTasksInd) {
        this.generateTasksInd = generateTasksInd;
    }

    public Integer getDaysAllowedForRenewalLapse() {
        return daysAllowedForRenewalLapse;
    }

    public void setDaysAllowedForRenewalLapse(Integer daysAllowedForRenewalLapse) {
        this.daysAllowedForRenewalLapse = daysAllowedForRenewalLapse;
    }

    public List<AutomatedProcessingStage> getStages() {
        return stages;
    }

    public void setStages(List<AutomatedProcessingStage> stages) {
        this.stages = stages;
    }
}
