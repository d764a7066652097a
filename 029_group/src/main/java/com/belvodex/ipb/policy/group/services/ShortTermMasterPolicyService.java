/*
 * Declares one boolean check of whether a MasterPolicy counts as short term.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
public interface ShortTermMasterPolicyService {

    boolean isShortTermPolicy(MasterPolicy masterPolicy);
}
