package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

/**
 * Results come back as a ResultStatus, the same type BusinessRuleFieldValidator uses for its
 * checks.
 */
@Internal
public interface DecisionTableValidator {

    /**
     * Validates decision table binding according to validation rules
     *
     * @param binding - the table binding to validate
     * @param rootConfiguration - root configuration
     * @return Returns validations results
     */
    public ResultStatus validate(DecisionTableBinding binding, EntityConfiguration rootConfiguration);
}
