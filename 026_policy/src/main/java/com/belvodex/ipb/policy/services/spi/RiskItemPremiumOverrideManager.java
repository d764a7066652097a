/*
 * Narrows the generic premium override contract to risk items. The context carries the risk item
 * as its entity, together with a policy. The override info is a cloneable holder for an override
 * reason code.
 */
package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.RiskItem;

@CanExtend
@SPI
public interface RiskItemPremiumOverrideManager
        extends PremiumOverrideManager<RiskItem, RiskItemPremiumOverrideManager.RiskItemPremiumOverrideInfo, RiskItemPremiumOverrideManager.RiskItemPremiumOverrideContext> {

@CanInvoke
    class RiskItemPremiumOverrideContext extends PremiumOverrideManager.PremiumOverrideContext<RiskItem> {

        /**
         * Travels next to the inherited risk item entity, so implementations get both from one
         * context object.
         */
        private PolicySummary policy;

        public PolicySummary getPolicy() {
            return policy;
        }

        public void setPolicy(PolicySummary policy) {
            this.policy = policy;
        }

    }

@CanInvoke
    @CanExtend
    class RiskItemPremiumOverrideInfo implements Cloneable {

        private String overrideReasonCd;

        /**
         * Shallow copy through Object.clone. Since the only field is a String, the copy shares
         * that immutable value.
         */
        @Override
        public RiskItemPremiumOverrideInfo clone() {
            try {
                return (RiskItemPremiumOverrideInfo) super.clone();
            } catch (CloneNotSupportedException ex) {
                // Not reached in practice, because the class implements Cloneable and so do its
                // subclasses.
                return null;
            }
        }

        public void setOverrideReasonCd(String overrideReasonCd) {
            this.overrideReasonCd = overrideReasonCd;
        }

        public String getOverrideReasonCd() {
            return overrideReasonCd;
        }
    }

}
