/*
 * Defines string constants that name privileges for policy transactions, quote actions, plan and
 * short-rate setup, security-admin screens and premium capping. The class only carries values and
 * cannot be instantiated. Any code that uses these constants works with the exact text of each
 * value, not the field name, so changing a value changes which privilege that code refers to.
 */
package com.belvodex.ipb.policy;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Class to define a constant values for a Policy Transaction Types
 */
@Internal
public final class PolicyPrivileges {

    public static final String POLICY_ISSUE = "Policy Issue";
    public static final String POLICY_CANCEL = "Policy Cancellation";
    public static final String POLICY_RENEW = "Policy Renewal";
    /**
     * POLICY_ENDORSE holds the same text as POLICY_UPDATE, so code using either constant refers to
     * the same privilege; changing only one of them would make them refer to different privileges.
     */
    public static final String POLICY_ENDORSE = "Policy Update";
    public static final String POLICY_RETRO = "Retro Endorsement";
    public static final String POLICY_ENDORSE_CTE = "Policy Endorse CTE";
    public static final String POLICY_ENDORSE_OOSE = "Policy Endorse OOSE";
    public static final String POLICY_REINSTATE = "Policy Reinstatement";
    public static final String POLICY_INQUIRY = "Policy Inquiry";
    public static final String POLICY_RENEW_INQUIRY = "Policy Renewal Inquiry";
    /**
     * Unlike most values here, this one and the two short-rate cancellation values use
     * colon-separated segments; keep the exact separators, since the value is only ever the
     * literal text.
     */
    public static final String POLICY_RENEW_VIEW = "Policy:Renewal:View";
    public static final String POLICY_PREMIUM_OVERRIDE = "Policy Premium Override";
    public static final String POLICY_UPDATE = "Policy Update";
    public static final String NON_PREMIUM_BEARING_ENDORSEMENT = "Non-Premium Bearing Endorsement";
    public static final String QUOTE_UPDATE = "Quote Update";
    public static final String QUOTE_BIND = "Quote Bind";
    public static final String QUOTE_COPY = "Quote Copy From Quote";
    public static final String QUOTE_PROPOSE = "Quote Generate Proposal";
    public static final String QUOTE_CREATE_VERSION = "Quote Create Version";
    public static final String POLICY_COPY = "Copy From Policy";
    public static final String POLICY_SHORTRATE_CANCELLATION_INQUIRY = "Policy:Short Rate Cancellation Setup:Inquiry";
    public static final String POLICY_SHORTRATE_CANCELLATION_UPDATE = "Policy:Short Rate Cancellation Setup:Update";
    public static final String MORATORIUM_OVERRIDE = "Moratorium Override";
    public static final String POLICY_PLAN_INQUIRY = "Policy Plan Configuration Inquiry";
    public static final String POLICY_PLAN_UPDATE = "Policy Plan Configuration Update";
    public static final String AUTOMATED_PROCESSING_STRATEGY_INQUIRE = "SecurityAdmin Automated Processing Inquiry";
    public static final String AUTOMATED_PROCESSING_STRATEGY_UPDATE = "SecurityAdmin Automated Processing Update";
    public static final String AUTOMATED_PROCESSING_STRATEGY_ACCESS = "SecurityAdmin Automated Processing Tab Access";
    /**
     * The two reinstatement-with-lapse values and the two renewal-with-lapse values below are
     * distinct strings from POLICY_REINSTATE and POLICY_RENEW, so each names a separate privilege.
     */
    public static final String POLICY_REINSTATEMENT_LAPSE_CREATE = "Policy Reinstatement With Lapse";
    public static final String POLICY_REINSTATEMENT_LAPSE_CHANGE = "Policy Reinstatement With Lapse Change";
    public static final String POLICY_RENEWAL_LAPSE_CREATE = "Policy Renewal With Lapse";
    public static final String POLICY_RENEWAL_LAPSE_CHANGE = "Policy Renewal With Lapse Change";
    public static final String POLICY_RESCIND_CANCELLATION = "Policy Rescind Cancellation";
    public static final String ENDORSEMENT_FORM_RELATIONSHIPS_INQUIRY = "SecurityAdmin Endorsement Form Relationships Inquiry";
    public static final String ENDORSEMENT_FORM_RELATIONSHIPS_UPDATE = "SecurityAdmin Endorsement Form Relationships Update";
    /**
     * Joining two literals is folded at compile time, so this is still a constant whose single
     * value is "SecurityAdmin Endorsement Form Relationship Management Tab Access"; note the
     * singular "Relationship", unlike the inquiry and update values above.
     */
    public static final String ENDORSEMENT_FORM_RELATIONSHIPS_TAB_ACCESS = "SecurityAdmin Endorsement Form Relationship" +
            " Management Tab Access";
    public static final String VIEW_PREMIUM_CAPPING = "View Premium Capping information";
    public static final String OVERRIDE_PREMIUM_CAPPING = "Perform Premium Capping Override";
    //utility class holds only constants
    private PolicyPrivileges() {
    }

}
