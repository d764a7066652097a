/*
 * Holds the override state of one coverage premium: codes, factor and delta bounds, an override
 * info object and a validation outcome, and can copy itself. clone shares the immutable strings
 * and BigDecimals, clones the info object and rebuilds the validation result message by message,
 * so adding messages to the copy leaves the original's result unchanged.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.policy.services.spi.CoveragePremiumOverrideManager;

import java.io.Serializable;
import java.math.BigDecimal;

@CanInvoke
public class CoveragePremiumOverrideStateInfo implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private String coverageCd;
    private String coverageDisplayValue;

    /**
     * Lower and upper limits are held as given; nothing here checks that the lower one is below
     * the upper one.
     */
    private BigDecimal factorLowerBound;
    private BigDecimal factorUpperBound;
    private BigDecimal deltaLowerBound;
    private BigDecimal deltaUpperBound;

    private CoveragePremiumOverrideManager.CoveragePremiumOverrideInfo info;

    private ResultStatus validationResult;

    @Override
    public CoveragePremiumOverrideStateInfo clone() {
        try {
            // Object.clone gives a field-by-field copy first; the next steps replace the two
            // fields that must not be shared.
            CoveragePremiumOverrideStateInfo clone = (CoveragePremiumOverrideStateInfo)super.clone();
            // A null info stays null in the copy.
            clone.setInfo(info != null ? info.clone() : null);
            // With no validation result the copy keeps the null from the field copy.
            if (validationResult != null) {
                clone.setValidationResult(new ResultStatus());
                for (Message originalMessage : getValidationResult().getMessageList()) {
                    // Only the code, text and severity of each message are carried into a fresh
                    // message made by ResultStatus.createMessage.
                    clone.getValidationResult().addMessage(
                            ResultStatus.createMessage(originalMessage.getCode(),
                                                       originalMessage.getMessage(),
                                                       originalMessage.getSeverity()));
                }
            }
            return clone;
        } catch (CloneNotSupportedException exception) {
            // Cannot happen in practice, because the class implements Cloneable and extends
            // Object, so callers never see null from here.
            return null;
        }
    }

    public String getCoverageCd() {
        return coverageCd;
    }

    public void setCoverageCd(String coverageCd) {
        this.coverageCd = coverageCd;
    }

    public String getCoverageDisplayValue() {
        return coverageDisplayValue;
    }

    public void setCoverageDisplayValue(String coverageDisplayValue) {
        this.coverageDisplayValue = coverageDisplayValue;
    }

    public void setFactorLowerBound(BigDecimal factorLowerBound) {
        this.factorLowerBound = factorLowerBound;
    }

    public void setFactorUpperBound(BigDecimal factorUpperBound) {
        this.factorUpperBound = factorUpperBound;
    }

    public BigDecimal getFactorLowerBound() {
        return factorLowerBound;
    }

    public BigDecimal getFactorUpperBound() {
        return factorUpperBound;
    }

    public BigDecimal getDeltaLowerBound() {
        return deltaLowerBound;
    }

    public void setDeltaLowerBound(BigDecimal minFlatAmount) {
        this.deltaLowerBound = minFlatAmount;
    }

    public BigDecimal getDeltaUpperBound() {
        return deltaUpperBound;
    }

    public void setDeltaUpperBound(BigDecimal deltaUpperBound) {
        this.deltaUpperBound = deltaUpperBound;
    }

    public CoveragePremiumOverrideManager.CoveragePremiumOverrideInfo getInfo() {
        return info;
    }

    public void setInfo(CoveragePremiumOverrideManager.CoveragePremiumOverrideInfo info) {
        this.info = info;
    }

    public ResultStatus getValidationResult() {
        return validationResult;
    }

    public void setValidationResult(ResultStatus validationResult) {
        this.validationResult = validationResult;
    }
}
