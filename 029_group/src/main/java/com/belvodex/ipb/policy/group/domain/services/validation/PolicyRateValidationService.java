/*
 * Declares three boolean checks, each taking only a master policy. Implementations supply the
 * rules, and callers receive a yes-or-no answer with no detail on why a check failed.
 */
package com.belvodex.ipb.policy.group.domain.services.validation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
@CanExtend
public interface PolicyRateValidationService {

	boolean isCoverageDefinitionAndClassificationGroupAssigned(MasterPolicy policy);

	boolean isCoverageDefinitionAndClassificationGroupAssignmentValid(MasterPolicy policy);

    boolean isCaseProfileActiveForPolicyTerm(MasterPolicy policy);
}
