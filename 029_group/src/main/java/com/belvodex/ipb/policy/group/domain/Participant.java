package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Entity;

/**
 * A person covered in a participant group of a certificate.
 */
@Entity
@CanInvoke
@CanExtend
public class Participant extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;
}
