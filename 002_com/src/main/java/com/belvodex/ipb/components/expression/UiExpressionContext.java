/*
 * The three values are set once in the constructor and only read through getters, since the class
 * has no setters. The inquiry indicator is a Boolean, so it may be null as well as true or false.
 */
package com.belvodex.ipb.components.expression;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Holds the values of 'workspaceName', 'actionCd', and 'inquiryIndicator' for expression evaluation.
 */
@Internal
public class UiExpressionContext {

    private String workspaceName;
    private String actionCd;
    private Boolean inquiryIndicator;

    public UiExpressionContext(String workspaceName, String actionCd, Boolean inquiryIndicator) {
        this.actionCd = actionCd;
        this.workspaceName = workspaceName;
        this.inquiryIndicator = inquiryIndicator;
    }

    public String getWorkspaceName() {
        return workspaceName;
    }

    public String getActionCd() {
        return actionCd;
    }

    public Boolean getInquiryIndicator() {
        return inquiryIndicator;
    }
}
