package com.belvodex.ipb.policy.group.caseprofile.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Entity;

/**
 * A class of the case's participants that coverages are offered to.
 */
@Entity
@CanInvoke
@CanExtend
public class ClassificationGroup extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;
}
