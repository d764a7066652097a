/*
 * Mutable holder of eight criteria filled through setters, with value equality over all of them:
 * two contexts are equal when every field matches, a null matching only a null, and hashCode mixes
 * the same eight fields so that equal contexts hash alike.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.AutomatedProcessingStrategyType;
import com.belvodex.ipb.policy.domain.RenewalType;
import com.google.common.base.Objects;

import java.util.Date;

@Internal
public class AutomatedProcessingRequestContext {

    private String productCd;
    private AutomatedProcessingStrategyType type;
    /**
     * Date is mutable, and its equality uses the exact millisecond value, so two dates on the same
     * day but at different times do not match.
     */
    private Date date;
    private String lobCd;
    private String riskStateCd;
    private String underwriterCd;
    private String policyFormCd;
    private RenewalType renewalType;

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public AutomatedProcessingStrategyType getType() {
        return type;
    }

    public void setType(AutomatedProcessingStrategyType type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getLobCd() {
        return lobCd;
    }

    public void setLobCd(String lobCd) {
        this.lobCd = lobCd;
    }

    public String getRiskStateCd() {
        return riskStateCd;
    }

    public void setRiskStateCd(String riskStateCd) {
        this.riskStateCd = riskStateCd;
    }

    public String getUnderwriterCd() {
        return underwriterCd;
    }

    public void setUnderwriterCd(String underwriterCd) {
        this.underwriterCd = underwriterCd;
    }

    public String getPolicyFormCd() {
        return policyFormCd;
    }

    public void setPolicyFormCd(String policyFormCd) {
        this.policyFormCd = policyFormCd;
    }

    public RenewalType getRenewalType() {
        return renewalType;
    }

    public void setRenewalType(RenewalType renewalType) {
        this.renewalType = renewalType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AutomatedProcessingRequestContext)) {
            return false;
        } else {
            AutomatedProcessingRequestContext other = (AutomatedProcessingRequestContext) obj;
            // Guava Objects.equal is null-safe, so unset fields compare equal to each other
            // instead of throwing.
            if (Objects.equal(productCd, other.productCd)
                    && Objects.equal(lobCd, other.lobCd)
                    && Objects.equal(riskStateCd, other.riskStateCd)
                    && Objects.equal(underwriterCd, other.underwriterCd)
                    && Objects.equal(policyFormCd, other.policyFormCd)
                    && Objects.equal(date, other.date)
                    && Objects.equal(renewalType, other.renewalType)
                    && Objects.equal(type, other.type)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Changing any field after the object is put in a hash set or used as a map key changes
        // this value, and the entry can then no longer be found.
        return Objects.hashCode(productCd, type, date, lobCd, riskStateCd, underwriterCd, policyFormCd, renewalType);
    }
}
