package com.belvodex.ipb.policy.group.domain.benefit.options;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * The benefit amounts a group coverage offers (a fixed amount, a salary multiple or percentage, tiers ...). All
 * kinds share one table, told apart by the discriminator column.
 */
@Entity
@DiscriminatorColumn
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public abstract class BenefitAmountOptions extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;
}
