package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyEntity;

import javax.persistence.Entity;

/**
 * The master policy of a group case: the policy the sponsor holds, whose detail (a MasterPolicyDetail) defines the group coverages and billing.
 */
@Entity
@CanInvoke
@CanExtend
public class MasterPolicy extends PolicyEntity {

    private static final long serialVersionUID = 1L;
}
