package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * How the premium of a group coverage is funded between sponsor and participants.
 */
@Entity
@CanInvoke
@CanExtend
public class GroupFundingStructure extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
