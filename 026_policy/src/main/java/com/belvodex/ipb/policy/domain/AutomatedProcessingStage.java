/*
 * One stage of a rule, stored as a JPA entity and owned by the rule's stage list. It holds the
 * type that the rule's findStageByType matches, its day offset from the basis date, its run type
 * and an ordered list of actions it owns.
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
 * One stage of an automated processing rule: when it runs (days before or after the basis date) and the actions run
 * after it.
 */
@Entity
public class AutomatedProcessingStage extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as the constant's name in up to 20 characters.
     * AutomatedProcessingRule.findStageByType compares this field by identity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private AutomatedProcessingStageType stageType;

    /**
     * Nullable; the code sets no range or sign on it.
     */
    private Integer daysFromBasisDate;

    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private AutomatedProcessingStrategyActionRunType runType;

    /**
     * Action rows hold stage_id and their place in seqIdx, which keeps their order across reloads.
     * They load with the stage and cascade with it, and an action dropped from the list is
     * deleted.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "stage_id")
    @OrderColumn(name = "seqIdx")
    private List<AutomatedProcessingStageAction> actionsAfter = new ArrayList<AutomatedProcessingStageAction>();

    public AutomatedProcessingStageType getStageType() {
        return stageType;
    }

    public void setStageType(AutomatedProcessingStageType stageType) {
        this.stageType = stageType;
    }

    public Integer getDaysFromBasisDate() {
        return daysFromBasisDate;
    }

    public void setDaysFromBasisDate(Integer daysFromBasisDate) {
        this.daysFromBasisDate = daysFromBasisDate;
    }

    public AutomatedProcessingStrategyActionRunType getRunType() {
        return runType;
    }

    public void setRunType(AutomatedProcessingStrategyActionRunType runType) {
        this.runType = runType;
    }

    public List<AutomatedProcessingStageAction> getActionsAfter() {
        return actionsAfter;
    }

    public void setActionsAfter(List<AutomatedProcessingStageAction> actionsAfter) {
        this.actionsAfter = actionsAfter;
    }
}
