/*
 * Lists six kinds of quick note as constants, one per business area.
 */
package com.belvodex.ipb.bam.notes.ui;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum QuickNoteType {

    ACCOUNT_QUICKNOTE,
    CUSTOMER_QUICKNOTE,
    POLICY_QUICKNOTE,
    BILLING_QUICKNOTE,
    REPORT_QUICKNOTE,
    QUOTE_QUICKNOTE,

}
