/*
 * Stores a student's id and student status as one persisted revision row.
 */
package com.belvodex.ipb.crm.domain.audit.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.audit.BaseEntityRevision;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of the student participation of a customer.
 */
@Entity
@CanInvoke
@CanExtend
public class SchoolDetailsRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    /**
     * Student id of up to 50 characters and status of up to 20. Both are plain strings, so no
     * value list is enforced here.
     */
    @Column(length = 50)
    private String studentId;

    @Column(length = 20)
    private String studentStatus;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }
}
