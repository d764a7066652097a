package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Service must not be invoked directly. This service's implementation intends to be invoked through automated processing framework only.<br>
 * AutomatedProcessingByUidAction - automated processing action that uses policy uids.
 */
@CanExtend
@CanInvoke
public interface AutomatedProcessingByUidAction extends AutomatedProcessingAction {

    /**
     * The same action, addressed by policy uids instead of policy objects. Uids are primitives, so
     * they cannot be null.
     */
    void perform(long policyUid, long otherPolicyUid);
}
