/*
 * Template base for JSF validators whose checks can be switched off. validate asks
 * ConditionalValidationUtil whether the ":skipValidation" trigger applies to the current context,
 * and returns without checking if it does; otherwise it delegates to the subclass's doValidate.
 */
package com.belvodex.ipb.jsf.validator;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.ConditionalValidationUtil;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

@CanInvoke
@CanExtend
public abstract class SkippableValidator implements Validator {
    private static final String SKIP_VALIDATION_TRIGGER = ":skipValidation";


    @Override
    public void validate(FacesContext context, UIComponent component, Object input) throws ValidatorException {
        if (ConditionalValidationUtil.skipValidation(context, SKIP_VALIDATION_TRIGGER)) {
            return; //quit validation
        }
        doValidate(context, component, input);
    }

    protected abstract void doValidate(FacesContext context, UIComponent component, Object input) throws ValidatorException;

}
