/*
 * Mutable holder that pairs a ResultStatus with a RuleSet so one object can carry both; it is
 * either filled in one step by the two-argument constructor or built empty and filled through the
 * setters.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.RuleSet;

@Internal
public class ResultStatusRuleSetWrapper {

    private ResultStatus  resultStatus;

    private RuleSet ruleSet;

    /**
     * Leaves both fields null until the setters run.
     */
    public ResultStatusRuleSetWrapper() {
    }

    public ResultStatusRuleSetWrapper(ResultStatus resultStatus, RuleSet ruleSet) {
        super();
        this.resultStatus = resultStatus;
        this.ruleSet = ruleSet;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    public RuleSet getRuleSet() {
        return ruleSet;
    }

    public void setRuleSet(RuleSet ruleSet) {
        this.ruleSet = ruleSet;
    }
}
