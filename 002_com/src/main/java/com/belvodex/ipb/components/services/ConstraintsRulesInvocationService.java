package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.dto.ComponentInfoValidationDTO;
import com.belvodex.ipb.components.rules.config.ValidationConfiguration;

/**
 * Runs constraint rules for an action. The two-argument overload takes no ValidationConfiguration,
 * so pass one to control how validation runs. Success and failure both come back as messages in
 * the returned ResultStatus.
 */
@CanInvoke
public interface ConstraintsRulesInvocationService {

    /**
     * Validate the component info for given action.
     * @param validationDto DTO containing context variable for validation
     * @param actionCode code of the action
     * @return result status with messages whether the validation was successfull or not
     */
    ResultStatus validateConstraintsForAction(ComponentInfoValidationDTO validationDto, String actionCode);

    /**
     * Validate the component info for given action.
     * 
     * @param validationDto DTO containing context variable for validation
     * @param actionCode code of the action
     * @param validationConfiguration configuration of the validation
     * @return result status with messages whether the validation was successfull or not
     */    
    ResultStatus validateConstraintsForAction(ComponentInfoValidationDTO validationDto, String actionCode,
            ValidationConfiguration validationConfiguration);
}
