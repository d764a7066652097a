/*
 * Persistent business-customer lead that tracks its current status and the one before it.
 * updateLeadStatus is the checked transition that records history, while setStatus overwrites the
 * current value directly and leaves previousLeadStatus as it was.
 */
package com.belvodex.ipb.crm.domain.lead;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.BusinessCustomer;

import javax.annotation.Nullable;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@Entity
@DiscriminatorValue("BUSINESS_LEAD")
@CanInvoke
@CanExtend
public class BusinessLead extends BusinessCustomer implements Lead {

    /**
     * Stored by enum constant name, so renaming a LeadStatus constant leaves existing rows
     * unreadable; IndividualLead maps the same column names.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "status", length = 50)
    private LeadStatus leadStatus;
    @Enumerated(EnumType.STRING)
    @Column(name = "previousLeadStatus", length = 50)
    private LeadStatus previousLeadStatus;

    @Override
    public LeadStatus getStatus() {
        return leadStatus;
    }

    @Override
    public void updateLeadStatus(LeadStatus leadStatus) {
        // Uses reference equality, which is correct for enums; null to null also counts as
        // unchanged and throws.
        if (this.leadStatus == leadStatus) {
            throw new IllegalArgumentException("Can not change status to [" + leadStatus + "]. Lead is already in this status");
        }
        // Record history before overwriting, so QUALIFIED then updateLeadStatus(CUSTOMER) gives
        // previous QUALIFIED and current CUSTOMER.
        this.previousLeadStatus = this.leadStatus;
        this.leadStatus = leadStatus;
    }

    @Override
    @Nullable
    public LeadStatus getPreviousStatus() {
        return previousLeadStatus;
    }

    // Property change notification is woven in by PropertySupportAspect.
    @Override
    public void setStatus(final LeadStatus status) {
        this.leadStatus = status;
    }
}
