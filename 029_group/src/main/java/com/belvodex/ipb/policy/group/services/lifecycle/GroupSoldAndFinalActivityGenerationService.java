/*
 * Declares one void generateActivity operation on a MasterPolicy, with the same signature as the
 * method in GroupCommissionLifeCycleService.
 */
package com.belvodex.ipb.policy.group.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
@CanExtend
public interface GroupSoldAndFinalActivityGenerationService {
    void generateActivity(MasterPolicy masterPolicy);
}
