/*
 * Stores the employee id and job title of a participant's employment as one persisted revision
 * row, a subset of the fields EmploymentDetails holds.
 */
package com.belvodex.ipb.crm.domain.audit.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.audit.BaseEntityRevision;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of the employment participation of a customer.
 */
@Entity
@CanInvoke
@CanExtend
public class EmploymentDetailsRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    /**
     * Employee id of up to 50 characters, the same width EmploymentDetails uses for its employee
     * id.
     */
    @Column(length = 50)
    private String employeeId;

    @Column(length = 255)
    private String jobTitle;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }
}
