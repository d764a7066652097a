package com.belvodex.ipb.policy.group.domain.benefit.selection;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * What a participant chose among the benefit amounts of a coverage. All kinds share one table, told apart by the
 * discriminator column.
 */
@Entity
@DiscriminatorColumn
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public abstract class BenefitSelection extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;
}
