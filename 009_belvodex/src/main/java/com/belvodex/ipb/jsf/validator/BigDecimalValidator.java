/*
 * JSF validator that rejects a number with too many fraction digits (scale) or too many integer
 * digits (precision). A BigDecimal is checked directly and null passes; any other value is cast to
 * Money and its amount is checked. The scale limit comes from the scale property or, when that is
 * blank, from the currency configuration; precision defaults to 17. A failure throws a
 * ValidatorException carrying the custom message or a localized bundle string.
 */
package com.belvodex.ipb.jsf.validator;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import org.apache.commons.lang3.StringUtils;

/**
 * JSF validator checks if entered value out of scale and precision
 **/
@Internal
public class BigDecimalValidator implements Validator, Serializable {
    /**
     * A 64-bit quantity used to verify that a serializable class has the same serial version that was used to write objects of that class
     **/
    private static final long serialVersionUID = 2189582882502390237L;

    /**
     * Validator id
     **/
    public static final String VALIDATOR_ID = "bigDecimalValidator";

    private String customErrorMessage = null;

    private String scale;

    /**
     * Kept as a string and parsed with Integer.valueOf on every check, so a non-numeric value
     * throws NumberFormatException during validation.
     */
    private String precision = "17";


    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

        // Any value that is neither BigDecimal nor null must be a Money for this cast.
        BigDecimal numericValue = (value instanceof BigDecimal || value == null) ? (BigDecimal) value : ((Money) value).getAmount();

        if (isScaleExceeding(numericValue) || isPrecisionExceeding(numericValue)) {
            if (!StringUtils.isBlank(customErrorMessage)) {
                throw new ValidatorException(createFacesMessage(customErrorMessage));
            } else {
                throw new ValidatorException(createFacesMessage(getMessage(Messages.NOT_VALID)));
            }
        }
    }

    private boolean isPrecisionExceeding(BigDecimal numericValue) {        
        // Integer digits are counted by dropping the sign and truncating the fraction: -12345.678
        // becomes "12345", five characters, which exceeds a precision of 4.
        return numericValue != null &&
                numericValue.abs().setScale(0, RoundingMode.DOWN).toPlainString().length() > Integer.valueOf(precision);
    }

    private boolean isScaleExceeding(BigDecimal numericValue) {
        // scale() counts stored fraction digits, so 1.50 has scale 2 even though the trailing zero
        // adds no value; with a limit of 1 it fails.
        return numericValue != null && numericValue.scale() >
                (StringUtils.isBlank(scale) ? BeanLookupUtil.getCurrencyConfigContext().getScale() : Integer.valueOf(scale));
    }

    private String getMessage(String msgKey) {
        Locale locale = BeanLookupUtil.getInternationalization().getLocale();
        return ResourceBundle.getBundle(Messages.class.getName(), locale).getString(msgKey);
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
        public static final String NOT_VALID = "notValid";
    }

    public String getCustomErrorMessage() {
        return customErrorMessage;
    }

    public void setCustomErrorMessage(String customErrorMessage) {
        this.customErrorMessage = customErrorMessage;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getPrecision() {
        return precision;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }
}
