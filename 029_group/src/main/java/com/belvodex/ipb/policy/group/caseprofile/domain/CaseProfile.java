package com.belvodex.ipb.policy.group.caseprofile.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Entity;

/**
 * The case of a group sponsor: its classification groups and what is known of its participants.
 */
@Entity
@CanInvoke
@CanExtend
public class CaseProfile extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;
}
