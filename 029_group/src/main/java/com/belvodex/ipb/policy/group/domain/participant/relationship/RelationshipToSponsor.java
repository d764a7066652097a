package com.belvodex.ipb.policy.group.domain.participant.relationship;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * How a participant is related to the group's sponsor (employment, membership or study); participant
 * classifications decide eligibility from it. All kinds share one table, told apart by the discriminator column.
 */
@Entity
@DiscriminatorColumn
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public abstract class RelationshipToSponsor extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;
}
