package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Entity;

/**
 * The part of a self-administered coverage that one classification subgroup takes.
 */
@Entity
@CanInvoke
@CanExtend
public class SubGroupCoverage extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;
}
