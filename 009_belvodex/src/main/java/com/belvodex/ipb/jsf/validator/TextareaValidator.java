/*
 * Skippable validator for multi-line text of key=value entries keyed by locale codes. Non-String
 * or empty input passes. Otherwise the lines are split on LF or CRLF, trimmed and checked in
 * order, and the first bad line throws a ValidatorException whose localized message depends on
 * which rule failed.
 */
package com.belvodex.ipb.jsf.validator;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class TextareaValidator extends SkippableValidator {

    private static final String COUNTRY_CODE = "[a-zA-Z]{2}";
    private static final String COUNTRY_LANG_CODE = "[a-zA-Z]{2}_[a-zA-Z]{2}";

    /**
     * Every line must be "key=value" with a non-empty value and a key of the form "xx" or "xx_XX".
     */
    @Override
    public void doValidate(FacesContext context, UIComponent component, Object input) throws ValidatorException {

        if (input instanceof String && StringUtils.isNotEmpty((String) input)) {

            String text = (String) input;
            // A blank line inside the text fails with NO_VALUE_MSG because it has no '='; trailing
            // empty lines are dropped by split.
            String[] lines = text.split("\\r?\\n");
            for (String line : lines) {
                line = line.trim();
                if (line.startsWith("=")) {
                    throw new ValidatorException(new FacesMessage(getMessage(Messages.NO_KEY_MSG)));
                }
                // The limit of 2 splits only at the first '=', so "en=a=b" gives key "en" and
                // value "a=b".
                String[] entries = line.split("=", 2);
                if (entries.length < 2) {
                    throw new ValidatorException(new FacesMessage(getMessage(Messages.NO_VALUE_MSG)));
                }
                if (entries[1].isEmpty()) {
                    throw new ValidatorException(new FacesMessage(getMessage(Messages.NO_VALUE_MSG)));
                }
                String key = entries[0];
                // The key is not trimmed, so "en =x" fails because of the space before '='.
                if (!matched(COUNTRY_CODE, COUNTRY_LANG_CODE, key)) {
                    throw new ValidatorException(new FacesMessage(getMessage(Messages.NO_ISO_COUNTRY_CODE_MATCH)));
                }
            }
        }

    }

    private String getMessage(String msgKey) {
        Locale locale = BeanLookupUtil.getInternationalization().getLocale();
        return ResourceBundle.getBundle(Messages.class.getName(), locale).getString(msgKey);
    }

    private boolean matched(String countryCode, String countryLangCode, String key) {
        return key.matches(countryCode) || key.matches(countryLangCode);
    }

    /**
     * Messages.
     **/
    @Internal
    private class Messages {
        public static final String NO_KEY_MSG = "NO_KEY_MSG";
        public static final String NO_VALUE_MSG = "NO_VALUE_MSG";
        public static final String NO_ISO_COUNTRY_CODE_MATCH = "NO_ISO_COUNTRY_CODE_MATCH";
    }

}
