/*
 * Holds the mutable state shared by premium movement calculation: a fixed pair of current and
 * previous policy transactions, plus slots that callers repoint as they walk risk items and
 * coverages. For each of policy, risk item and coverage there is a current value, a previous value
 * and a "being processed" value. Flags mark removal and no-premium-change cases, and a nested map
 * collects removal amounts. Only getPolicyAssociatedWithCurrentMovement derives anything; every
 * other member is a plain accessor.
 */
package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.Coverage;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.domain.PremiumMovementCause;
import com.belvodex.ipb.policy.domain.PremiumMovementType;
import com.belvodex.ipb.policy.domain.RiskItem;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CanInvoke
public class MovementCalculationContext {

    /**
     * These two are assigned only in the constructor and have no setters, so they stay fixed for
     * the life of the context.
     */
    private PolicySummary currentTransaction;
    private PolicySummary previousTransaction;

    private PolicySummary policyBeingProcessed; //contains current processed movement, it may equal to current or previous transaction
    private PremiumMovementType movementType;
    private PremiumMovementCause cause;

    /**
     * The risk item and coverage slots below start null and are filled by callers through the
     * setters as processing moves on.
     */
    private RiskItem currentRiskItem;
    private RiskItem previousRiskItem;
    private RiskItem riskItemBeingProcessed; // current or previous

    private Coverage currentCoverage;
    private Coverage previousCoverage;

    private Coverage coverageBeingProcessed;

    // tells if we deal with risk item or asset setup/removal
    private boolean removal;
    // tells if we have to apply any movement or not.
    private boolean noPremiumChangeTx;
    // contains all amounts for removal for every asset in every risk item
    private Map<String, Map<String, BigDecimal>> removalAmounts;

    //contains all backed off versions for current process OOSE
    private List<PolicySummary> backedOffVersions;

    /**
     * The transactions may be null if the caller passes null. Every other slot starts null or
     * false until a setter runs. Only removalAmounts is created here.
     */
    public MovementCalculationContext(PolicySummary currentTransaction, PolicySummary previousTransaction) {
        this.currentTransaction = currentTransaction;
        this.previousTransaction = previousTransaction;
        removalAmounts = new HashMap<>();
    }

    /**
     * Returns the live map rather than a copy, and there is no setter, so callers add removal
     * amounts by writing into it directly. It starts empty, and its outer and inner maps are both
     * keyed by strings.
     */
    public Map<String, Map<String, BigDecimal>> getRemovalAmounts() {
        return removalAmounts;
    }

    public PolicySummary getPolicyBeingProcessed() {
        return policyBeingProcessed;
    }

    public void setPolicyBeingProcessed(PolicySummary policyBeingProcessed) {
        this.policyBeingProcessed = policyBeingProcessed;
    }

    public PremiumMovementType getMovementType() {
        return movementType;
    }

    public void setMovementType(PremiumMovementType movementType) {
        this.movementType = movementType;
    }

    public PremiumMovementCause getCause() {
        return cause;
    }

    public void setCause(PremiumMovementCause cause) {
        this.cause = cause;
    }

    public RiskItem getCurrentRiskItem() {
        return currentRiskItem;
    }

    public void setCurrentRiskItem(RiskItem currentRiskItem) {
        this.currentRiskItem = currentRiskItem;
    }

    public RiskItem getPreviousRiskItem() {
        return previousRiskItem;
    }

    public void setPreviousRiskItem(RiskItem previousRiskItem) {
        this.previousRiskItem = previousRiskItem;
    }

    public RiskItem getRiskItemBeingProcessed() {
        return riskItemBeingProcessed;
    }

    public void setRiskItemBeingProcessed(RiskItem riskItemBeingProcessed) {
        this.riskItemBeingProcessed = riskItemBeingProcessed;
    }

    public Coverage getCurrentCoverage() {
        return currentCoverage;
    }

    public void setCurrentCoverage(Coverage currentCoverage) {
        this.currentCoverage = currentCoverage;
    }

    public Coverage getPreviousCoverage() {
        return previousCoverage;
    }

    public void setPreviousCoverage(Coverage previousCoverage) {
        this.previousCoverage = previousCoverage;
    }

    public Coverage getCoverageBeingProcessed() {
        return coverageBeingProcessed;
    }

    public void setCoverageBeingProcessed(Coverage coverageBeingProcessed) {
        this.coverageBeingProcessed = coverageBeingProcessed;
    }

    public boolean isRemoval() {
        return removal;
    }

    public void setRemoval(boolean removal) {
        this.removal = removal;
    }

    public boolean isNoPremiumChangeTx() {
        return noPremiumChangeTx;
    }

    public void setNoPremiumChangeTx(boolean noPremiumChangeTx) {
        this.noPremiumChangeTx = noPremiumChangeTx;
    }

    public PolicySummary getCurrentTransaction() {
        return currentTransaction;
    }

    public PolicySummary getPreviousTransaction() {
        return previousTransaction;
    }

    /**
     * Picks the policy that a movement belongs to. If the cause's transaction type equals
     * cancellation, it returns the fixed previous transaction; otherwise it returns
     * policyBeingProcessed. Cause must be set first, or getCause() returns null and the call
     * throws NullPointerException. A null transaction type fails the equals check and falls
     * through to policyBeingProcessed.
     */
    public PolicySummary getPolicyAssociatedWithCurrentMovement() {
        return PolicyTransactionType.cancellation.equals(getCause().getTransactionType()) ? getPreviousTransaction() : getPolicyBeingProcessed();
    }

    /**
     * Stays null until setBackedOffVersions is called, because the constructor leaves it unset.
     */
    public List<PolicySummary> getBackedOffVersions() {
        return backedOffVersions;
    }

    public void setBackedOffVersions(List<PolicySummary> backedOffVersions) {
        this.backedOffVersions = backedOffVersions;
    }
}
