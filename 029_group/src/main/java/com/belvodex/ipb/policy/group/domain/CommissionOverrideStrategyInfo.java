package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * A commission strategy that overrides the one the product gives.
 */
@Entity
@CanInvoke
@CanExtend
public class CommissionOverrideStrategyInfo extends CommissionStrategyInfo {

    private static final long serialVersionUID = 1L;
}
