/*
 * Lead lifecycle states plus predefined groupings that callers use to select leads by status.
 */
package com.belvodex.ipb.crm.domain.lead;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public enum LeadStatus {

    UNQUALIFIED, IN_QUALIFICATION, INVALID, QUALIFIED, CUSTOMER;


    /**
     * A new lead starts as QUALIFIED, not UNQUALIFIED.
     */
    public static final LeadStatus DEFAULT_INITIAL_STATUS = QUALIFIED;

    /**
     * Leaves out INVALID and CUSTOMER, so converted and rejected leads are not active.
     */
    public static final LeadStatus[] ACTIVE_STATUSES = new LeadStatus[]{UNQUALIFIED, IN_QUALIFICATION, QUALIFIED};

    public static final LeadStatus[] TARGET_CHARACTERISTICS_STATUSES = new LeadStatus[]{CUSTOMER, UNQUALIFIED, IN_QUALIFICATION, QUALIFIED};

    /**
     * Holds the same four members as TARGET_CHARACTERISTICS_STATUSES in a different order; only
     * INVALID is excluded.
     */
    public static final LeadStatus[] VALID_STATUSES = new LeadStatus[]{UNQUALIFIED, IN_QUALIFICATION, QUALIFIED, CUSTOMER};

}
