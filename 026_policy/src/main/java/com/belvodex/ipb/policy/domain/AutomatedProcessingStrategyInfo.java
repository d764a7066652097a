/*
 * Presents an AutomatedProcessingStrategy through the flat
 * AutomatedProcessingStrategyConfiguration view. Each getter reads from the wrapped strategy or
 * its automated processing rule, and the day getters find the matching stage by type. The day
 * values come back signed by each stage's run type. The few setters write straight into the same
 * strategy, so reads and writes share that one object. A strategy must be set, by constructor or
 * setStrategy, before any other call, because every accessor dereferences it.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Internal
public class AutomatedProcessingStrategyInfo implements AutomatedProcessingStrategyConfiguration {
    /**
     * The single shared state; the no-argument constructor leaves it null until setStrategy is
     * called.
     */
    private AutomatedProcessingStrategy strategy;

    public AutomatedProcessingStrategyInfo() {
    }

    public AutomatedProcessingStrategyInfo(AutomatedProcessingStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public Integer getInitDaysBeforeExp() {
        return getDaysBeforeExp(AutomatedProcessingStageType.init);
    }

    @Override
    public Integer getRateDaysBeforeExp() {
        return getDaysBeforeExp(AutomatedProcessingStageType.rate);
    }

    @Override
    public Integer getOfferDaysBeforeExp() {
        return getDaysBeforeExp(AutomatedProcessingStageType.offerIssue);
    }

    @Override
    public Integer getIssueDaysBeforeExp() {
        return getOfferDaysBeforeExp();//the same in current configuration
    }

    /**
     * Stores the days raw in the offerIssue stage, which the offer and issue getters also read;
     * the run type is left as it is, so the sign those getters report still depends on it.
     */
    public void setIssueDaysBeforeExp(int days) {
        strategy.getAutomatedProcessingRule().findStageByType(AutomatedProcessingStageType.offerIssue).setDaysFromBasisDate(days);
    }

    @Override
    public Integer getRulesExecDaysBeforeExp() {
        return getDaysBeforeExp(AutomatedProcessingStageType.reportsServices);
    }

    @Override
    public Boolean getRatePolicyInd() {
        return strategy.getAutomatedProcessingRule().getRatePolicyInd();
    }

    @Override
    public Boolean getGenerateOfferInd() {
        // Compares the enum constant rather than a flag, so the indicator is true only for the
        // offer proposal type.
        return strategy.getProposalType().equals(AutomatedProcessingProposalType.offer);
    }

    /**
     * False maps to the issue proposal type, so this setter only ever produces offer or issue.
     */
    public void setGenerateOfferInd(boolean offer) {
        if (offer)
            strategy.setProposalType(AutomatedProcessingProposalType.offer);
        else
            strategy.setProposalType(AutomatedProcessingProposalType.issue);
    }

    @Override
    public Boolean getGenerateDocsInd() {
        return strategy.getAutomatedProcessingRule().getGenerateDocsInd();
    }

    @Override
    public Boolean getGenerateTasksInd() {
        return strategy.getAutomatedProcessingRule().getGenerateTasksInd();
    }

    @Override
    public Boolean getDueDaysToBillingDueDateInd() {
        // True only when the rule's time basis is billingDueDate; any other basis gives false.
        return strategy.getAutomatedProcessingRule().getBasedBasis().equals(AutomatedProcessingStrategyTimeBasedBasis.billingDueDate);
    }

    @Override
    public Integer getDaysAllowedForRenewalLapse() {
        return strategy.getAutomatedProcessingRule().getDaysAllowedForRenewalLapse();
    }

    @Override
    public String getPolicyForm() {
        // Takes the first element in the collection's iteration order and casts it; an element of
        // another type would throw ClassCastException. An absent or empty collection yields null.
        if (strategy.getPolicyForms()!=null && strategy.getPolicyForms().size()>0)
            return AutomatedProcessingStrategyPolicyForm.class.cast(strategy.getPolicyForms().toArray()[0]).getPolicyFormCd();
        return null;
    }

    @Override
    public String getUnderwriterCd() {
        if (strategy.getUwCompanies()!=null && strategy.getUwCompanies().size()>0)
            return String.class.cast(strategy.getUwCompanies().toArray()[0]);
        return null;
    }

    @Override
    public String getRiskStateCd() {
        if (strategy.getRiskStates()!=null && !strategy.getRiskStates().isEmpty())
            return String.class.cast(strategy.getRiskStates().toArray()[0]);
        return null;
    }

    /**
     * Replaces the whole risk-state set with a one-element set, so any earlier states are dropped
     * and getRiskStateCd then returns this code.
     */
    public void setRiskStateCd(String riskStateCd) {
        Set<String> riskStates = new HashSet<>();
        riskStates.add(riskStateCd);
        strategy.setRiskStates(riskStates);
    }

    @Override
    public String getProductCd() {
        if (strategy.getProducts()!=null && !strategy.getProducts().isEmpty())
            return String.class.cast(strategy.getProducts().toArray()[0]);
        return null;
    }

    public void setProductCd(String productCd) {
        Set<String> products = new HashSet<>();
        products.add(productCd);
        strategy.setProducts(products);
    }

    @Override
    public String getBillingType() {
        return strategy.getBillingType();
    }

    @Override
    public List<String> getActionsBefore(AutomatedProcessingStageType stageType) {
        AutomatedProcessingStage stage = strategy.getAutomatedProcessingRule().findStageByType(stageType);
        return generateActionsList(stage);
    }

    /**
     * Maps each action to its name in list order; a null action list gives a new empty list rather
     * than null, so callers can iterate without checks.
     */
    private List<String> generateActionsList(AutomatedProcessingStage stage) {
        List<AutomatedProcessingStageAction> actions = stage.getActionsAfter();
        List<String> actionsStr = new ArrayList<>();
        if (actions != null) {
            for (AutomatedProcessingStageAction action : actions) {
                actionsStr.add(action.getName());
            }
            return actionsStr;
        }
        return actionsStr;
    }

    @Override
    public List<String> getActionsAfter(AutomatedProcessingStageType stageType) {
        AutomatedProcessingStage stage = strategy.getAutomatedProcessingRule().findStageByType(stageType);
        return generateActionsList(stage);
    }

    public AutomatedProcessingStrategy getStrategy() {
        return strategy;
    }

    public void setStrategy(AutomatedProcessingStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Prior-running stages count as positive days before expiry, and every other run type is
     * negated. For example, 30 days with runPrior gives 30, and 30 days with another run type
     * gives -30. A stage with no day count reports 0.
     */
    private Integer getDaysBeforeExp(AutomatedProcessingStageType stageType) {
        AutomatedProcessingStage stage = strategy.getAutomatedProcessingRule().findStageByType(stageType);
        Integer daysFromBasisDate = stage.getDaysFromBasisDate();
        if (daysFromBasisDate != null) {
            return AutomatedProcessingStrategyActionRunType.runPrior.equals(stage.getRunType()) ? daysFromBasisDate : -daysFromBasisDate;
        } else {
            return 0;
        }
    }
}
