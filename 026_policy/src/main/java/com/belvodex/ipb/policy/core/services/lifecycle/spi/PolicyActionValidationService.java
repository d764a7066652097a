package com.belvodex.ipb.policy.core.services.lifecycle.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

/**
 * @exigen.service.desc Service provides possibility to validate policy before some business actions.
 * @exigen.service.interface
 * @exigen.service.scopes {environment.dev, environment.prod}
 */
@SPI
@CanExtend
@CanInvoke
public interface PolicyActionValidationService {

    /**
     * Checks the policy and its transaction info before a business action. The outcome is returned
     * as a ResultStatus, since no checked exception is declared.
     */
    public ResultStatus validate(PolicySummary policy, PolicyTxInfo policyTxInfo);

}
