/*
 * Declares one boolean check over a master policy at a given effective date, with implementations
 * supplying the rule behind the yes-or-no answer.
 */
package com.belvodex.ipb.policy.group.domain.services.validation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

import java.util.Date;

@CanExtend
@CanInvoke
public interface PolicyCopyValidationService {

	boolean hasCaseProfileWithAllClassGroups(MasterPolicy policy, Date effective);
}
