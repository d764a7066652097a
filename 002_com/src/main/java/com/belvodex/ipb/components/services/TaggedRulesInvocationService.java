package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.dto.ComponentInfoValidationDTO;
import com.belvodex.ipb.components.rules.config.ValidationConfiguration;

/**
 * Service for validating component instances by particular tag
 */
@CanInvoke
public interface TaggedRulesInvocationService {

    /**
     * Invokes validation rules for component whose root element is {@param rootComponent} without parent component containing invoked validation rule
     * @param rootComponent - root component instance which will be validated
     * @param tag - tag assigned to particular rules for a component
     */
    ResultStatus validateComponentInstanceByTagName(ComponentInfoValidationDTO rootComponent, String tag);


	/**
	 * Overload of the two-argument form that also takes a ValidationConfiguration. The argument
	 * named string sits where the other overload takes the tag.
	 */
	ResultStatus validateComponentInstanceByTagName(ComponentInfoValidationDTO rootComponentDTO, String string,
			ValidationConfiguration validationConfiguration);
}
