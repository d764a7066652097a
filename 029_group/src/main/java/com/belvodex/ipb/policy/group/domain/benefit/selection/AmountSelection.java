package com.belvodex.ipb.policy.group.domain.benefit.selection;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * A selection of one benefit amount (for the member, a spouse or a child).
 */
@Entity
@CanInvoke
@CanExtend
public abstract class AmountSelection extends BenefitSelection {

    private static final long serialVersionUID = 1L;
}
