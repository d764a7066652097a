/*
 * JSF validator that tests a String value against a configured regex. When nothing in the value
 * matches, it adds an "error" style class to the component and throws the configured message;
 * non-String values, including null, pass. StateHolder lets the pattern and message survive
 * view-state saving, and saveState and restoreState must keep the same array order.
 */
package com.belvodex.ipb.jsf.validator;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

/**
 * Validator class for particular component, checks the value regarding to the
 * specified regexpPattern attribute. If validation fail, then error message displayed
 */
@CanInvoke
public class RegexValidator implements Validator, StateHolder {

    private String regexpPatern;
    private String message;

    public RegexValidator() {
    }

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        if (value instanceof String) {
            Pattern pattern = Pattern.compile(regexpPatern);
            Matcher m = pattern.matcher((String)value);
            // find() accepts a match anywhere in the value, so a pattern needs ^ and $ anchors to
            // require the whole string.
            if (m.find() == false) {
                String currentStyle = (String) component.getAttributes().get("styleClass");
                if (currentStyle == null) {
                    currentStyle = "";
                }
                // Prevents the class from being appended again on repeated failures; the test is a
                // substring check over the whole styleClass value.
                if (!currentStyle.contains("error")) {
                    currentStyle += " error";
                    component.getAttributes().put("styleClass", currentStyle);
                }
                throw new ValidatorException(new FacesMessage(message));
            }
        }
    }

    public String getRegexpPatern() {
        return regexpPatern;
    }

    public void setRegexpPatern(String regexpPatern) {
        this.regexpPatern = regexpPatern;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public Object saveState(FacesContext context) {
        Object[] values = new Object[2];
        values[0] = regexpPatern;
        values[1] = message;
        return (values);
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        regexpPatern = (String) values[0];
        message = (String) values[1];
    }

    @Override
    public boolean isTransient() {
        // Always false, so JSF saves this validator's state; setTransient ignores its argument.
        return false;
    }

    @Override
    public void setTransient(boolean newTransientValue) {
    }
}
