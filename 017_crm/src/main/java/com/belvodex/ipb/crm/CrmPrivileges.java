/*
 * Collects the privilege names for customer, account, claim, lead import, communications, history
 * and pending update operations as string constants, so every check compares against one shared
 * spelling. The class has no behaviour, and each constant's value is the exact privilege name to
 * test against.
 */
package com.belvodex.ipb.crm;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class CrmPrivileges {
    public static final String CUSTOMER_INQUIRY = "Customer Inquiry";
    public static final String CUSTOMER_UPDATE = "Customer Update";
    /**
     * The value's wording differs from the constant's name, so checks must use the constant rather
     * than a string built from the name.
     */
    public static final String CUSTOMER_CREATE = "Create Lead (Customer)";
    public static final String CUSTOMER_DELETE = "Customer Delete";
    public static final String CREATE_CLAIM_WO_POLICY = "Claim Create Claim Without Policy";
    public static final String ACCOUNT_DOCGEN = "Account DocGen";
    public static final String CUSTOMER_DOCGEN = "Customer DocGen";
    public static final String ADD_BUNDLE = "Bundle Create";
    public static final String LEAD_IMPORT_CREATE = "Lead Import: Create";
    public static final String LEAD_IMPORT_VIEW = "Lead Import: View";
    public static final String COMMUNICATIONS_VIEW  = "Communications: View";
    public static final String COMMUNICATIONS_CREATE = "Communications: Create";
    public static final String COMMUNICATIONS_UPDATE = "Communications: Update";
    public static final String COMMUNICATIONS_DELETE = "Communications: Delete";
    public static final String COMMUNICATIONS_THREAD = "Communications: Thread";
    public static final String HISTORY_VIEW = "History: View";
    public static final String PENDING_UPDATE_ADD = "Pending Update: Add";
    public static final String PENDING_UPDATE_REMOVE = "Pending Update: Remove";
    public static final String CUSTOMER_CORE_FEATURES = "CustomerCore Features";
}
