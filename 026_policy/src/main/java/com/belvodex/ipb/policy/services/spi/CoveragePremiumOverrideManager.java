/*
 * Fixes the generic PremiumOverrideManager contract to Coverage, with the nested info and context
 * classes as its type arguments. The context adds override state, the policy summary and the risk
 * item to PremiumOverrideContext, and the info class holds a factor and a delta. Both are plain
 * holders whose fields stay null until set.
 */
package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.domain.Coverage;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.RiskItem;
import com.belvodex.ipb.policy.dto.CoveragePremiumOverrideStateInfo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Entry point for premium override of coverage
 *
 */
@CanExtend
@SPI
public interface CoveragePremiumOverrideManager extends
        PremiumOverrideManager<Coverage, CoveragePremiumOverrideManager.CoveragePremiumOverrideInfo, CoveragePremiumOverrideManager.CoveragePremiumOverrideContext>{

    /**
     * Nested in an interface, so it is implicitly public and static and needs no enclosing manager
     * instance to be created.
     */
    @CanInvoke
    public class CoveragePremiumOverrideContext extends PremiumOverrideContext<Coverage> {
        private CoveragePremiumOverrideStateInfo coveragePremiumOverrideInfo;
        private PolicySummary policy;
        private RiskItem riskItem;

        public CoveragePremiumOverrideStateInfo getCoveragePremiumOverrideInfo() {
            return coveragePremiumOverrideInfo;
        }

        public void setCoveragePremiumOverrideInfo(CoveragePremiumOverrideStateInfo coveragePremiumOverrideInfo) {
            this.coveragePremiumOverrideInfo = coveragePremiumOverrideInfo;
        }

        public PolicySummary getPolicy() {
            return policy;
        }

        public void setPolicy(PolicySummary policy) {
            this.policy = policy;
        }

        public RiskItem getRiskItem() {
            return riskItem;
        }

        public void setRiskItem(RiskItem riskItem) {
            this.riskItem = riskItem;
        }
    }

    @CanInvoke
    @CanExtend
    public class CoveragePremiumOverrideInfo implements Cloneable, Serializable {

        private static final long serialVersionUID = 1L;

        private BigDecimal factor;
        private BigDecimal delta;

        /**
         * Shallow copy through Object.clone: the copy shares the factor and delta objects, but
         * BigDecimal is immutable and each setter replaces a field on one instance only, so the
         * copies stay independent. Because the class implements Cloneable, super.clone does not
         * throw here and null is not returned.
         */
        @Override
        public CoveragePremiumOverrideInfo clone() {
            CoveragePremiumOverrideInfo cloned;
            try {
                cloned = (CoveragePremiumOverrideInfo) super.clone();
            } catch (CloneNotSupportedException ignored) {
                cloned = null;
            }
            return cloned;
        }

        public BigDecimal getFactor() {
            return factor;
        }

        public void setFactor(BigDecimal factor) {
            this.factor = factor;
        }

        public BigDecimal getDelta() {
            return delta;
        }

        public void setDelta(BigDecimal delta) {
            this.delta = delta;
        }

    }
}
