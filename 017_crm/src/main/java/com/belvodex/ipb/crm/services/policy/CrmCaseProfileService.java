/*
 * Contract that returns case profile DTOs for one customer, chosen by customer number.
 */
package com.belvodex.ipb.crm.services.policy;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dto.CaseProfileDTO;

import java.util.List;

import javax.validation.constraints.NotNull;

@CanExtend
@CanInvoke
public interface CrmCaseProfileService {

    /**
     * The customer number carries a Bean Validation not-null constraint.
     */
    List<CaseProfileDTO> getCaseProfiles(@NotNull String customerNumber);
}
