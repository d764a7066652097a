/*
 * A persistent entity for one participant's row of an enrollment census; it declares no fields of
 * its own beyond those of BaseEntity.
 */
package com.belvodex.ipb.policy.group.caseprofile.enrollment.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * One participant's record of an enrollment census.
 */
@Entity
@CanInvoke
@CanExtend
public class EnrollmentCensusRecord extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
