package com.belvodex.ipb.policy.group.caseprofile.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Entity;

/**
 * A part of a classification group that is rated on its own.
 */
@Entity
@CanInvoke
@CanExtend
public class ClassificationSubgroup extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;
}
