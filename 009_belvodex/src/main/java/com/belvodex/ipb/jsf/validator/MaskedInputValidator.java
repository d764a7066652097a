/*
 * JSF validator for MaskedInput components that checks a submitted string against the component's
 * mask, first by length and then character by character. In the mask, 'A' means a letter, '0' a
 * digit and '#' either; a space, hyphen, parenthesis, backslash or slash accepts any of those
 * separators. Characters after '?' are optional. Null values or values containing '*' are treated
 * as re-submissions and are not checked.
 */
package com.belvodex.ipb.jsf.validator;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.belvodex.ipb.jsf.components.MaskedInput;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import org.apache.commons.lang3.StringUtils;

@Internal
public class MaskedInputValidator implements Validator {
    private static final String BUNDLE_PATH = "META-INF/bundles/com/belvodex/ipb/jsf/validators/maskedInputValidator";
    private static final String INVALID_LENGTH_ERROR = "invalidLengthError";
    private static final String INVALID_PATTERN_ERROR = "invalidPatternError";

    /** {@inheritDoc} */
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        // Assumes the validator is attached only to a MaskedInput component.
        MaskedInput input = (MaskedInput) component;
        if (!isReSubmit(value)) {
            validateInputLength((String) value, input.getMask());
            validateInputPattern((String) value, input.getMask());
        }
    }

    private boolean isReSubmit(Object value) {
        if (value == null || ((String) value).contains("*")) {
            return true;
        }
        return false;
    }

    private void validateInputLength(String submitedValue, String mask) {
        if (StringUtils.isNotBlank(submitedValue) &&
                (submitedValue.length() < resolveMinLength(mask) || submitedValue.length() > resolveMaxLength(mask))) {
            throw new ValidatorException(new FacesMessage(ResourceBundleUtils.getString(BUNDLE_PATH, INVALID_LENGTH_ERROR, INVALID_LENGTH_ERROR)));
        }
    }

    private int resolveMinLength(String mask) {
        if (mask.contains("?")) {
            // For mask "00?00" the minimum is 2 (the index of '?') and the maximum is 4 (the
            // length without '?'), so "12" through "1234" pass the length check.
            return mask.indexOf("?");
        } else {
            return mask.length();
        }
    }

    private int resolveMaxLength(String mask) {
        if (mask.contains("?")) {
            return mask.replaceAll("\\?", "").length();
        } else {
            return mask.length();
        }
    }

    private void validateInputPattern(String submittedValue, String mask) {
        // Removing '?' lines the mask positions up with the input characters. The length check has
        // to run first, because this loop indexes the mask by input position.
        mask = mask.replaceAll("\\?", "");
        if (StringUtils.isNotBlank(submittedValue)) {
            for (int i = 0; i < submittedValue.length(); i++) {
                if (!matchesPattern(submittedValue.charAt(i), mask.charAt(i))) {
                    throw new ValidatorException(new FacesMessage(ResourceBundleUtils.getString(BUNDLE_PATH, INVALID_PATTERN_ERROR, INVALID_PATTERN_ERROR)));
                }
            }
        }
    }

    private boolean matchesPattern(char inputChar, char maskChar) {
        // A mask character other than A, 0, # or a separator never matches, so such a literal in
        // the mask rejects every input at that position.
        if ((Character.toString(maskChar).equals("A") || Character.toString(maskChar).equals("#"))
                && Character.toString(inputChar).matches("[A-Za-z]")) {
            return true;
        } else if ((Character.toString(maskChar).equals("0") || Character.toString(maskChar).equals("#"))
                && Character.toString(inputChar).matches("[0-9]")) {
            return true;
        } else if (Character.toString(maskChar).matches("[ \\-()\\\\/]")
                && Character.toString(inputChar).matches("[ \\-()\\\\/]")) {
            return true;
        }
        return false;
    }

}
