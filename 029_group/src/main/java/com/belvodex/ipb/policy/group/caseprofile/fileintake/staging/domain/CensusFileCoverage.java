/*
 * A persistent entity for a coverage line of a staged census file record; it declares no fields
 * beyond those of BaseEntity.
 */
package com.belvodex.ipb.policy.group.caseprofile.fileintake.staging.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * A coverage of a census file record.
 */
@Entity
@CanInvoke
@CanExtend
public class CensusFileCoverage extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
