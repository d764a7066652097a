package com.belvodex.ipb.policy.group.caseprofile.fileintake.staging.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * One participant's record of a census file taken in.
 */
@Entity
@CanInvoke
@CanExtend
public class CensusFileRecord extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
