package com.belvodex.ipb.jsf.validator;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.FacesValidator;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * Validator for email field
 **/
@FacesValidator(value = "emailValidator")
@CanInvoke
@CanExtend
public class EmailValidator extends ConfigurableValidator<Email, String> implements Validator {

    /**
     * The whole pattern is optional, so an empty string matches; the final label must be 2 to 4
     * letters.
     */
    private static final String DEFAULT_EMAIL_PATTERN_REGEXP = "^([a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4})?$";
    private static final String NOT_VALID_EMAIL = "NOT_VALID_EMAIL";

    /**
     * Per instance, so setRegexp changes the pattern for this instance only.
     */
    private String regexp;

    public EmailValidator() {
        super(Email.class);
    }

    @Override
    public void initialize(Email annotation) {
    }

    @Override
    protected void doPostProcessParameters(Map<String, Object> params) {
        // The client-side check receives the same regexp used on the server.
        params.put("regexp", getRegexp());
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        return isValid(value);
    }

    /**
     * Validates email. In cases when email is empty annotation value {@code required} should be used to put required attribute for field
     *
     * @param context
     * @param component
     * @param value
     * @throws ValidatorException
     */
    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        if (value != null) {
            // A non-String is rejected, while blank strings pass, leaving emptiness to the
            // required attribute.
            if (!(value instanceof String) || (!StringUtils.isBlank((String) value) && !this.isValid((String) value))) {
            throw new ValidatorException(new FacesMessage(ResourceBundle.getBundle(this.getClass().getName()).getString(NOT_VALID_EMAIL)));
            }
        }
    }

    protected boolean isValid(String value) {
        if (value != null && value.length() != 0) {
            // Compiled on every call and case-insensitive, so a changed regexp applies at once.
            Matcher m = Pattern.compile(this.getRegexp(), Pattern.CASE_INSENSITIVE).matcher(value);
            return m.matches(); // the whole value must match, not just a part of it
        } else {
            return true;
        }
    }

    protected String getRegexp() {
        return regexp == null ? DEFAULT_EMAIL_PATTERN_REGEXP : regexp;
    }

    public void setRegexp(String regexp) {
        this.regexp = regexp;
    }
}
