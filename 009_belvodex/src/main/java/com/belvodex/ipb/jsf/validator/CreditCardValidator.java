/*
 * JSF validator built on Commons Validator's card-number check. A String or Integer value has its
 * spaces and hyphens stripped and is passed to isValid; any other non-null type fails outright,
 * and null passes. The error text comes from a bundle named after the runtime class, so a subclass
 * needs a bundle under its own name.
 */
package com.belvodex.ipb.jsf.validator;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.FacesValidator;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

@FacesValidator(value = "com.belvodex.ipb.jsf.validator.CreditCardValidator")
@CanInvoke
@CanExtend
public class CreditCardValidator extends org.apache.commons.validator.CreditCardValidator implements Validator {
    private static final String NOT_VALID_CREDIT_CARD = "NOT_VALID_CREDIT_CARD";

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        if (value != null && (!(value instanceof String || value instanceof Integer) || !this.isValid(value.toString().replace(" ", "").replace("-", "")))) {
            throw new ValidatorException(new FacesMessage(ResourceBundle.getBundle(this.getClass().getName()).getString(NOT_VALID_CREDIT_CARD)));
        }
    }

}
