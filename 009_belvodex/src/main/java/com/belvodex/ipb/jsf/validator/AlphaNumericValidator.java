/*
 * JSF validator that checks the whole submitted value against a regex: either a configured custom
 * one, or by default letters and digits only, which also accepts an empty value. The pattern is
 * compiled on the first validate call and cached in the instance, so customRegexp must be set
 * before that call; later changes are not picked up. On mismatch it throws a ValidatorException
 * with an error-severity message, either the custom text or a localized bundle string.
 */
package com.belvodex.ipb.jsf.validator;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import org.apache.commons.lang3.StringUtils;

/**
 * Validator for verifying alpha numeric pattern
 **/
@CanInvoke
public class AlphaNumericValidator implements Validator, Serializable {
    /**
     * Serial version UID for serialization.
     **/
    private static final long serialVersionUID = 7942379863611316979L;

    private static final String REGEXP = "^[a-zA-Z0-9]*$";

    private String customRegexp = null;

    private String customErrorMessage = null;

    private Pattern pattern = null;

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        if (pattern == null && !StringUtils.isBlank(customRegexp)) {
            pattern = Pattern.compile(customRegexp);
        } else if (pattern == null) {
            pattern = Pattern.compile(REGEXP);
        }

        // Null is matched as an empty string, which the default pattern accepts because of its *
        // quantifier.
        Matcher m = pattern.matcher(value == null ? "" : value.toString());
        // matches() requires the entire string to match, not a part of it; a non-blank custom
        // message takes priority over the bundle text.
        if (!m.matches() && !StringUtils.isBlank(customErrorMessage)) {
            throw new ValidatorException(createFacesMessage(customErrorMessage));
        } else if (!m.matches()) {
            throw new ValidatorException(createFacesMessage(getMessage(Messages.NOT_ALPHA_NUMERIC)));
        }
    }

    private FacesMessage createFacesMessage(String errorMessage) {
        FacesMessage message = new FacesMessage(errorMessage);
        message.setSeverity(FacesMessage.SEVERITY_ERROR);
        return message;
    }

    /**
     * Messages.
     **/
    @Internal
    private class Messages {
        public static final String NOT_ALPHA_NUMERIC = "notAlphaNumeric";
    }

    private String getMessage(String msgKey) {
        Locale locale = BeanLookupUtil.getInternationalization().getLocale();
        // The bundle base name is the inner Messages class name, loaded for the locale held by the
        // internationalization bean.
        return ResourceBundle.getBundle(Messages.class.getName(), locale).getString(msgKey);
    }

    public String getCustomRegexp() {
        return customRegexp;
    }

    public void setCustomRegexp(String customRegexp) {
        this.customRegexp = customRegexp;
    }

    public String getCustomErrorMessage() {
        return customErrorMessage;
    }

    public void setCustomErrorMessage(String customErrorMessage) {
        this.customErrorMessage = customErrorMessage;
    }
}
