/*
 * A JPA entity holding three switches. Each starts as FALSE on a newly built object, so a switch
 * that was never set reads as off rather than null.
 */
package com.belvodex.ipb.crm.configuration;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * The CRM settings kept in the database: which optional parts of the customer model (divisions, business entities, employment) are switched on.
 */
@Entity
@CanInvoke
@CanExtend
public class CrmConfigurationObject extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A row loaded from the database replaces this default with the stored value, so a null column
     * gives null. The setters also accept null, so callers should allow for it.
     */
    private Boolean divisionsEnabled = Boolean.FALSE;

    private Boolean businessEntityEnabled = Boolean.FALSE;

    private Boolean employmentEnabled = Boolean.FALSE;

    public Boolean getDivisionsEnabled() {
        return divisionsEnabled;
    }

    public void setDivisionsEnabled(Boolean divisionsEnabled) {
        this.divisionsEnabled = divisionsEnabled;
    }

    public Boolean getBusinessEntityEnabled() {
        return businessEntityEnabled;
    }

    public void setBusinessEntityEnabled(Boolean businessEntityEnabled) {
        this.businessEntityEnabled = businessEntityEnabled;
    }

    public Boolean getEmploymentEnabled() {
        return employmentEnabled;
    }

    public void setEmploymentEnabled(Boolean employmentEnabled) {
        this.employmentEnabled = employmentEnabled;
    }
}
