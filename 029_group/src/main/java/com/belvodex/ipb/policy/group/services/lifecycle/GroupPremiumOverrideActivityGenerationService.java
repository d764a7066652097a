/*
 * Declares a single void operation that takes a MasterPolicy plus two plain strings, passed in the
 * order buisinessTerritory, then sicCode.
 */
package com.belvodex.ipb.policy.group.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
@CanExtend
public interface GroupPremiumOverrideActivityGenerationService {

    void generateActivity(MasterPolicy masterPolicy, String buisinessTerritory, String sicCode);

}
