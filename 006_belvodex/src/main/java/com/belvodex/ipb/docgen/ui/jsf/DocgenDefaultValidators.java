/*
 * Validates submitted JSF field values on the server against their FieldMetadata and records each
 * failure as a localized Message in the document context's error messages, keyed by field name.
 * There are three public checks. validateMandatoryFieldValue flags empty values,
 * validateFormattedFieldValue checks that a value parses as its data type, and fieldValidations
 * applies the configured length, regex and range rules. Each check returns false after storing a
 * message. The private rule validators report failure by throwing, and fieldValidations catches
 * that and turns it into a message. Message texts come from a ResourceBundle named after this
 * class, in the locale supplied by BeanLookupUtil's internationalization bean. Empty values pass
 * both the format and rule checks, so requiredness is decided only by the mandatory check.
 */
package com.belvodex.ipb.docgen.ui.jsf;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.docgen.core.MvelEngine;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.DataType;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.Validation;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.ValidationRule;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;
import com.belvodex.ipb.jsf.converters.MoneyConverter;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DocgenDefaultValidators - JSF/Server-side field value validation utils.
 */
@CanInvoke
@CanExtend
public class DocgenDefaultValidators {

    /**
     * Each constant's value is also its resource key, so the bundle must define an entry with
     * exactly this name.
     */
    public static final String REQUIRED_FIELD_MSG = "REQUIRED_FIELD_MSG";
    public static final String VALUE_INVALID_MSG = "VALUE_INVALID_MSG";

    public static final String VALUE_RANGE_MSG = "VALUE_RANGE_MSG";
    public static final String VALUE_LENGTH_MSG = "VALUE_LENGTH_MSG";

    public static final String INVALID_DATE_FIELD_FORMAT = "INVALID_DATE_FIELD_FORMAT";
    public static final String INVALID_EMAIL_FIELD_FORMAT = "INVALID_EMAIL_FIELD_FORMAT";
    public static final String INVALID_INTEGER_FIELD_FORMAT = "INVALID_INTEGER_FIELD_FORMAT";
    public static final String INVALID_NUMBER_FIELD_FORMAT = "INVALID_NUMBER_FIELD_FORMAT";

    private static final Logger LOG = LoggerFactory.getLogger(DocgenDefaultValidators.class);

    public ResourceBundle bundle = null;

    /**
     * ResourceBundle.getString throws MissingResourceException when the key is absent from the
     * bundle and all of its fallbacks.
     */
    public static String getDefaultMessageI18n(String key, Locale locale) {
        return getBundle(locale).getString(key);
    }

    /**
     * The base name is the fully qualified class name, so the properties files must sit beside
     * this class in its package, with the usual locale suffixes.
     */
    public static ResourceBundle getBundle(Locale locale) {
        return ResourceBundle.getBundle(DocgenDefaultValidators.class.getName(), locale);
    }

    /**
     * Validates the default value of the field.
     *
     * @param field
     *            field metadata value from Mvel
     * @return validation result
     * @deprecated use static: {@link MvelEngine#validateDefaultValue(FieldMetadata)}
     */
    @Deprecated
    public static Object validateDefaultValue(FieldMetadata field) {
        return MvelEngine.validateDefaultValue(field);
    }

    public static Message getFieldErrorMessage(String fieldName, String messageId) {
        return getFieldErrorMessage(fieldName, messageId, null);
    }

    /**
     * The field name becomes the message code so the UI can attach the error to that field. A
     * non-empty custom message is put in front of the resource text: "Postcode" gives "Postcode:
     * <resource text>".
     */
    public static Message getFieldErrorMessage(String fieldName, String messageId, String customMessage) {
        Message message = new Message();
        message.setCode(fieldName);

        String messageResource = getDefaultMessageI18n(messageId, BeanLookupUtil.getInternationalization().getLocale());
        if (StringUtils.isEmpty(customMessage)) {
            message.setMessage(messageResource);
        } else {
            message.setMessage(customMessage + ": " + messageResource);
        }
        return message;
    }

    /**
     * Picks the format message for a data type. Money shares the number message, and String or any
     * other type falls back to VALUE_INVALID_MSG.
     */
    public static Message getFieldErrorMessage(String fieldName, final DataType dataType) {
        if (dataType == DataType.Integer) {
            return getFieldErrorMessage(fieldName, INVALID_INTEGER_FIELD_FORMAT);
        } else {
            if (dataType == DataType.Number || dataType == DataType.Money) {
                return getFieldErrorMessage(fieldName, INVALID_NUMBER_FIELD_FORMAT);
            } else {
                if (dataType == DataType.Date) {
                    return getFieldErrorMessage(fieldName, INVALID_DATE_FIELD_FORMAT);
                } else {
                    if (dataType == DataType.Email) {
                        return getFieldErrorMessage(fieldName, INVALID_EMAIL_FIELD_FORMAT);
                    } else {
                        return getFieldErrorMessage(fieldName, VALUE_INVALID_MSG);
                    }
                }
            }
        }
    }

    /**
     * Maps a validation rule to its message: length gives VALUE_LENGTH_MSG, range gives
     * VALUE_RANGE_MSG, and regex or any other rule gives VALUE_INVALID_MSG. The rule's own
     * validation message is passed on as the prefix.
     */
    private static Message getFieldErrorMessage(String fieldName, final DataType dataType, final ValidationRule rule, String customMessage) {
        if (rule == ValidationRule.length) {
            return getFieldErrorMessage(fieldName, VALUE_LENGTH_MSG, customMessage);
        } else {
            if (rule == ValidationRule.range) {
                return getFieldErrorMessage(fieldName, VALUE_RANGE_MSG, customMessage);
            } else {
                if (rule == ValidationRule.regex) {
                    return getFieldErrorMessage(fieldName, VALUE_INVALID_MSG, customMessage);
                } else {
                    return getFieldErrorMessage(fieldName, VALUE_INVALID_MSG, customMessage);
                }
            }
        }
    }

    /**
     * Only null and zero-length strings count as empty. A blank string such as "  " or any
     * non-string object is treated as a value.
     */
    static public boolean isEmpty(Object v) {
        if (v == null) {
            return true;
        }
        if (v instanceof String && StringUtils.isEmpty((String) v)) {
            return true;
        }
        return false;
    }

    /**
     * Every empty value produces the required-field error regardless of the metadata, so callers
     * should reach this only for mandatory fields.
     */
    static public boolean validateMandatoryFieldValue(BaseDocumentContext documentContext, FieldMetadata field, String fieldName,
            Object fieldValue) {
        if (isEmpty(fieldValue)) {
            documentContext.getErrorMessages().put(fieldName, getFieldErrorMessage(fieldName, REQUIRED_FIELD_MSG));
            return false;
        }
        return true;
    }

    /**
     * Basic types, integer, number, money, date, email.
     *
     * @param field
     *            field medta data
     * @param fieldValue
     *            JSF field component value
     * @return true if parsed as requested type or field is empty (p. validateMandatoryFieldValue)
     */
    static public boolean validateFormattedFieldValue(BaseDocumentContext documentContext, FieldMetadata field, String fieldName,
            Object fieldValue) {
        // Empty input is accepted here so that an optional blank field is not reported as badly
        // formatted.
        if (isEmpty(fieldValue)) {
            return true;
        }
        try {
            // Non-string values are checked through their text, so an Integer 5 is parsed as "5".
            String value = String.valueOf(fieldValue);
            if (field.getDataType() == DataType.Integer) {
                // The parsed result is discarded and only a thrown exception matters. For example,
                // "12.0" and "3000000000" both fail, the second because it is beyond int range.
                Integer.parseInt(value);
            } else if (field.getDataType() == DataType.Number) {
                Double.parseDouble(value);
            } else if (field.getDataType() == DataType.Money) {
                // The value counts as invalid only if the converter throws; the converted Money
                // object is ignored here.
                new MoneyConverter().getAsObject(FacesContext.getCurrentInstance(), null, value);
            } else if (field.getDataType() == DataType.Date) {
                String dateFormatPattern = BeanLookupUtil.getInternationalization().getDateFormatPattern();
                // A new SimpleDateFormat is built per call, since instances are not thread-safe.
                // It is made strict and only blanks may follow the date, so with
                // "dd/MM/yyyy" "32/01/2020" and "01/02/2020x" are rejected.
                SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
                dateFormat.setLenient(false);
                ParsePosition position = new ParsePosition(0);
                // A ParsePosition-based parse returns null instead of throwing, so a
                // ParseException is raised by hand to reach the shared catch below.
                if (dateFormat.parse(value, position) == null || StringUtils.isNotBlank(value.substring(position.getIndex()))) {
                    throw new ParseException(value, position.getIndex());
                }
            } else if (field.getDataType() == DataType.Email) {
                // Bad addresses are reported by an IllegalArgumentException, which the catch below
                // handles.
                isEmailField(value);
            }
            return true;
        } catch (Exception e) {
            LOG.debug("Failed to parse field[{}] as {}: {}", fieldValue, field.getDataType(), e);
            documentContext.getErrorMessages().put(fieldName, getFieldErrorMessage(fieldName, field.getDataType()));
            return false;
        }
    }

    static public void isEmailField(String value) {
        if (StringUtils.isEmpty(value)) {
            return;
        }
        String[] emails = StringUtils.split(value, ";");
        for (String e : emails) {
            isEmailAddress(StringUtils.trim(e));
        }
    }

    private static void isEmailAddress(String v) {
        if (StringUtils.isEmpty(v)) {
            return;
        }
        // space check
        if (v.indexOf(" ") != -1) {
            throw new IllegalArgumentException("isEmailField[" + v + "] - space is not allowed.");
        }
        if (v.indexOf("@") == -1) {
            throw new IllegalArgumentException("isEmailField[" + v + "] - must have @ in address.");
        }
        if (v.indexOf("@") == 0) {
            throw new IllegalArgumentException("isEmailField[" + v + "] - must not start with @");
        }
        if (v.charAt(v.length() - 1) == '@') {
            throw new IllegalArgumentException("isEmailField[" + v + "] - must not end with @");
        }
        String rest = v.substring(v.indexOf("@") + 1);
        if (rest.indexOf(".") == -1) {
            throw new IllegalArgumentException("isEmailField[" + v + "] - must have . in server part.");
        }
        if (rest.indexOf(".") == 0) {
            throw new IllegalArgumentException("isEmailField[" + v + "] - server part must not start with .");
        }
        if (rest.charAt(rest.length() - 1) == '.') {
            throw new IllegalArgumentException("isEmailField[" + v + "] - server part must not end with .");
        }
    }

    /**
     * Applies the field's configured validation rules to the value.
     *
     * @param field
     *            field metadata
     * @param fieldValue
     *            JSF field component value
     */
    static public boolean fieldValidations(BaseDocumentContext documentContext, FieldMetadata field, String fieldName, Object fieldValue) {
        // Rules are skipped for empty values, as in the format check; requiredness is handled
        // separately.
        if (isEmpty(fieldValue)) {
            return true;
        }
        if (field.getValidations() == null) {
            return true;
        }
        // Rules run in list order. The first failing rule stores its message and returns false, so
        // at most one rule message is recorded per field per call.
        for (Validation validation : field.getValidations()) {
            try {
                // Length rules apply only to String and Email fields; on other types they are
                // logged and skipped, and the value still passes.
                if (validation.getRule() == ValidationRule.length) {
                    if (field.getDataType() == DataType.String || field.getDataType() == DataType.Email) {
                        fieldLengthValidator(fieldValue, validation);
                    } else {
                        LOG.warn(
                                "Warning, validation rule[{}] only supported for String on Email fields, but was found on field[{}] type [{}]: skipped",
                                validation.getRule(), field.getName(), field.getDataType());
                    }
                }
                // When arg3 is missing the error is only logged, and regularExpressionValidator
                // then returns without checking, so the value passes.
                if (validation.getRule() == ValidationRule.regex) {
                    if (validation.getArg3() == null) {
                        LOG.error(
                                "Error, regex validation for field[{}] is not properly configured: server-side validation can not be performed because arg3 value is missing.",
                                field);
                    }
                    if (field.getDataType() == DataType.String || field.getDataType() == DataType.Email) {
                        regularExpressionValidator(fieldValue, validation);
                    } else {
                        LOG.warn(
                                "Warning, validation rule[{}] only supported for String on Email fields, but was found on field[{}] type [{}]: skipped",
                                validation.getRule(), field.getName(), field.getDataType());
                    }
                }
                // arg1 is the lower bound and arg2 the upper, and either may be null for an open
                // end. The bounds must have the Java type matching the data type (Integer, Double,
                // BigDecimal or Date), otherwise the cast throws and the catch reports a range
                // failure.
                if (validation.getRule() == ValidationRule.range) {
                    if (field.getDataType() == DataType.Integer) {
                        integerRangeValidator(fieldValue, validation);
                    } else if (field.getDataType() == DataType.Number) {
                        numberRangeValidator(fieldValue, validation);
                    } else if (field.getDataType() == DataType.Money) {
                        moneyRangeValidator(fieldValue, validation);
                    } else if (field.getDataType() == DataType.Date) {
                        dateRangeValidator(fieldValue, validation);
                    } else {
                        LOG.warn("Warning, validation rule[{}] only supported for Number fields, but was found on field[{}] type [{}]: skipped",
                                validation.getRule(), field.getName(), field.getDataType());
                    }
                }
            } catch (Exception e) {
                // SLF4J treats the surplus trailing exception argument as the throwable, so its
                // stack trace is logged as well as the placeholder text.
                LOG.error("Validation[{}] on field[{}] failed, exception occurred:{}", validation, field, e, e);
                documentContext.getErrorMessages().put(
                        fieldName,
                        getFieldErrorMessage(fieldName, field.getDataType(), validation.getRule(),
                                validation.getValidationMessage()));
                return false;
            }
        }
        return true;
    }

    /**
     * The pattern is the same one the format check uses, but this formatter keeps the default
     * lenient parsing. Only results of -1 and 1 from compareTime fail, so a date equal to a bound
     * passes.
     */
    private static void dateRangeValidator(Object fieldValue, Validation validation) throws ParseException {
        String dateFormatPattern = BeanLookupUtil.getInternationalization().getDateFormatPattern();
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
        Date date = dateFormat.parse(String.valueOf(fieldValue));
        Date min = (Date) validation.getArg1();
        Date max = (Date) validation.getArg2();
        if (min != null && DateUtils.compareTime(date, min) == -1) {
            throw new IllegalArgumentException("numberRangeValidator[" + date + "]: must be greather than[" + min + "]");
        }
        if (max != null && DateUtils.compareTime(date, max) == 1) {
            throw new IllegalArgumentException("numberRangeValidator[" + date + "]: must be less than[" + max + "]");
        }
    }

    /**
     * BigDecimal.compareTo ignores scale, so an amount of 10.0 equals a bound of 10.00 and passes.
     */
    private static void moneyRangeValidator(Object fieldValue, Validation validation) {
        Money money = (Money) new MoneyConverter().getAsObject(FacesContext.getCurrentInstance(), null, String.valueOf(fieldValue));
        BigDecimal value = money.getAmount();
        BigDecimal min = (BigDecimal) validation.getArg1();
        BigDecimal max = (BigDecimal) validation.getArg2();
        if (min != null && value.compareTo(min) == -1) {
            throw new IllegalArgumentException("numberRangeValidator[" + value + "]: must be greather than[" + min + "]");
        }
        if (max != null && value.compareTo(max) == 1) {
            throw new IllegalArgumentException("numberRangeValidator[" + value + "]: must be less than[" + max + "]");
        }
    }

    /**
     * Both bounds are inclusive. With min 1.5 and max 2.5, the value "2.5" passes and "2.51"
     * fails.
     */
    private static void numberRangeValidator(Object fieldValue, Validation validation) {
        double value = Double.parseDouble(String.valueOf(fieldValue));
        Double min = (Double) validation.getArg1();
        Double max = (Double) validation.getArg2();
        if (min != null && value < min) {
            throw new IllegalArgumentException("numberRangeValidator[" + value + "]: must be greather than[" + min + "]");
        }
        if (max != null && value > max) {
            throw new IllegalArgumentException("numberRangeValidator[" + value + "]: must be less than[" + max + "]");
        }
    }

    /**
     * Both bounds are inclusive. Text outside int range throws NumberFormatException, which the
     * caller also reports as a range failure.
     */
    private static void integerRangeValidator(Object fieldValue, Validation validation) {
        int value = Integer.parseInt(String.valueOf(fieldValue));
        Integer min = (Integer) validation.getArg1();
        Integer max = (Integer) validation.getArg2();
        if (min != null && value < min.intValue()) {
            throw new IllegalArgumentException("integerRangeValidator[" + value + "]: must be greather than[" + min + "]");
        }
        if (max != null && value > max.intValue()) {
            throw new IllegalArgumentException("integerRangeValidator[" + value + "]: must be less than[" + max + "]");
        }
    }

    /**
     * String.matches requires the whole value to match: the pattern "[0-9]+" accepts "123" but
     * rejects "12a".
     */
    private static void regularExpressionValidator(Object fieldValue, Validation validation) {
        String value = String.valueOf(fieldValue);
        String pattern = (String) validation.getArg3();
        if (pattern == null) {
            return;
        }
        if (!value.matches(pattern)) {
            throw new IllegalArgumentException("regularExpressionValidator[" + value + "]: must match regex pattern[" + pattern + "]");
        }
    }

    /**
     * Length is counted in UTF-16 chars and both bounds are inclusive. With min 2 and max 5, "ab"
     * passes and "abcdef" fails.
     */
    private static void fieldLengthValidator(Object fieldValue, Validation validation) {
        String value = String.valueOf(fieldValue);
        Integer min = (Integer) validation.getArg1();
        Integer max = (Integer) validation.getArg2();
        if (min != null && value.length() < min.intValue()) {
            throw new IllegalArgumentException("fieldLengthValidator[" + value + "]: must be longer than[" + min + "]");
        }
        if (max != null && value.length() > max.intValue()) {
            throw new IllegalArgumentException("fieldLengthValidator[" + value + "]: must be shorter than[" + max + "]");
        }
    }
}
