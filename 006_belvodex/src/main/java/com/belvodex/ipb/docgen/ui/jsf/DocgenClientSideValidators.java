/*
 * Builds client-side JSF validator components for one form field from its metadata and attaches
 * them as children of that field's input component. setupValidator skips hidden fields, adds a
 * required validator suited to the data type, then turns each length, regex and range rule into a
 * validator, and finally hands the list to createValidators, which gives each one an id, a target
 * and display settings. Custom validators name a browser script function plus a quoted parameter
 * string built from "_field__" and the field name. Error text comes from the rule's own localized
 * message when it has one, otherwise from a default pattern formatted in the current locale.
 */
package com.belvodex.ipb.docgen.ui.jsf;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.DataType;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.Validation;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.ValidationRule;
import com.belvodex.ipb.docgen.ui.jsf.tag.FacesUtils;
import com.belvodex.ipb.docgen.ui.jsf.tag.UIDocgenBase.LookupType;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;
import net.sf.jsfcomp.clientvalidators.customvalidator.CustomValidator;
import net.sf.jsfcomp.clientvalidators.lengthvalidator.LengthValidator;
import net.sf.jsfcomp.clientvalidators.rangevalidator.RangeValidator;
import net.sf.jsfcomp.clientvalidators.regularexpressionvalidator.RegularExpressionValidator;
import net.sf.jsfcomp.clientvalidators.requiredfieldvalidator.RequiredFieldValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
@CanExtend
public class DocgenClientSideValidators {
	/**
	 * Shared by every static method to report rules that cannot apply to a field's data type and
	 * rules whose setup threw.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(DocgenClientSideValidators.class);

	/**
	 * Context, field and validator list must be non-null, but the component may be null, in which
	 * case validators are still added to the list yet never attached. Validators land in the list
	 * in a fixed order: required first, then one per supported rule in the order the field lists
	 * them. Any entries already in the list are kept and numbered with the new ones.
	 */
	public static void setupValidator(FacesContext context, UIComponent component, FieldMetadata field, LookupType lookupType, List<ClientValidatorBase> validators) {
		if (context == null) {
			throw new IllegalArgumentException("Error, FacesContext argument may not be null");
		}
		if (field == null) {
			throw new IllegalArgumentException("Error, FieldMetadata argument may not be null");
		}
		if (validators == null) {
			throw new IllegalArgumentException("Error, List<ClientValidatorBase> argument may not be null");
		}

		// if the field is hidden, skip the rest of the validation
		if (field.isHiddenInd()) {
			// Returning here also skips createValidators, so a hidden field gets no validators
			// attached, not even ones already in the list.
			return;
		}
		// check if it's a mandatory field first
		if (field.isMandatoryInd()) {
            // Stays true unless a data-type branch below supplies its own required check, so each
            // mandatory field gets exactly one required validator.
            boolean defaultRequiredValidator = true;
            // here we create some custom required validators *instead* of the 
            // default required validator for special data types
            if (field.getDataType() == FieldMetadata.DataType.Lookup) {
	            // for the special select many multiple select component, create a special required field validator
				if (LookupType.SelectManyCheckbox == lookupType || LookupType.SelectManyListbox == lookupType) {
					defaultRequiredValidator = false;
					// Becomes the script's second argument, naming the element kind to inspect:
					// checkboxes render as input elements, list entries as option elements.
					String tagName = "";
					if (LookupType.SelectManyCheckbox == lookupType) {
						tagName = "input";
					} else if (LookupType.SelectManyListbox == lookupType) {
						tagName = "option";
					}
	                CustomValidator validator = createRequiredSelectManyValidator(context, field, tagName);
	                validators.add(validator);
				}
            } else if (field.getDataType() == FieldMetadata.DataType.Boolean) {
                defaultRequiredValidator = false;
                CustomValidator validator = createRequiredSelectOneRadioValidator(context, field);
                validators.add(validator);

            } else if (field.getDataType() == FieldMetadata.DataType.RichText) {
                defaultRequiredValidator = false;
                CustomValidator validator = createRequiredRichTextValidator(context, field);
                validators.add(validator);
            }

            // Reached for String, Email, Integer, Number, Money, Date and any other type without a
            // special branch above.
            if (defaultRequiredValidator) {
				RequiredFieldValidator validator = createRequiredFieldValidator(context);
                validators.add(validator);
            }
		}

        // Three separate if tests rather than else-if, but a rule holds one value, so each rule
        // yields at most one validator. The try sits inside the loop, so a bad rule, such as an
        // argument of the wrong type causing a ClassCastException in a cast below, is logged and
        // the remaining rules are still processed.
        for (Validation validation : field.getValidations()) {
			try {
				if (validation.getRule() == ValidationRule.length) {
					// no date, boolean or multilist field has jsf min,max validation
					if (field.getDataType() == DataType.String || field.getDataType() == DataType.Email) {
						LengthValidator validator = createLengthValidator(context, validation);
						validators.add(validator);
					} else {
						LOG.warn("Warning, validation rule[{}] only supported for String on Email fields, but was found on field[{}] type [{}]: skipped",
                                validation.getRule(), field.getName(), field.getDataType());
					}
				}

				if (validation.getRule() == ValidationRule.regex) {
					// we can only validate regexes on String or Email fields
					if (field.getDataType() == DataType.String || field.getDataType() == DataType.Email) {
						RegularExpressionValidator validator = createRegularExpressionValidator(context, validation);
						validators.add(validator);
					} else {
						LOG.warn("Warning, validation rule[{}] only supported for String on Email fields, but was found on field[{}] type [{}]: skipped",
                                validation.getRule(), field.getName(), field.getDataType());
					}
				}

				if (validation.getRule() == ValidationRule.range) {
					// Only Integer uses the library's RangeValidator; Number, Money and Date use
					// script functions that receive the bounds as text.
					if (field.getDataType() == DataType.Integer) {
						// integer range validation
						RangeValidator validator = createIntegerRangeValidator(context, validation);
						validators.add(validator);

					} else if (field.getDataType() == DataType.Number) {
						// number range validation
						CustomValidator validator = createNumberRangeValidator(context, field, validation);
						validators.add(validator);

					} else if (field.getDataType() == DataType.Money) {
						// money range validation
						CustomValidator validator = createMoneyRangeValidator(context, field, validation);
						validators.add(validator);
						
					} else if (field.getDataType() == DataType.Date) {
						// date range validation
						CustomValidator validator = createDateRangeValidator(context, field, validation);
						validators.add(validator);
							
					} else {
						LOG.warn("Warning, validation rule[{}] only supported for Number fields, but was found on field[{}] type [{}]: skipped",
                                validation.getRule(), field.getName(), field.getDataType());
					}
				}
			} catch (Exception e) {
				// The exception is passed twice: once to fill the last placeholder, and once more
				// as a trailing argument so SLF4J logs its stack trace.
				LOG.error("Error, failed to set up validation[{}] on field[{}], exception occurred: {}", validation, field, e, e);
			}
		}

		// Runs even when no validator was added; an empty list simply attaches nothing.
		createValidators(field, validators, component);
	}

	public static RequiredFieldValidator createRequiredFieldValidator(FacesContext context) {
		// The component is created by its registered type name, and the cast assumes that type
		// maps to RequiredFieldValidator.
		RequiredFieldValidator validator = (RequiredFieldValidator) FacesUtils.createComponent(context, "net.sf.jsfcomp.clientvalidators.requiredfieldvalidator");
			// The empty string is a dummy format argument; a pattern without placeholders ignores
			// it.
			validator.setErrorMessage(getDefaultMessage("REQUIRED_FIELD_MSG", ""));
			return validator;
	}

	/**
	 * The param is appended as a second quoted script argument, e.g. field "colors" with "option"
	 * gives params "'_field__colors', 'option'".
	 */
	public static CustomValidator createRequiredSelectManyValidator(FacesContext context, FieldMetadata field, String param) {
		String fieldId = "_field__" + field.getName();
	    CustomValidator validator = (CustomValidator) FacesUtils.createComponent(context, "net.sf.jsfcomp.clientvalidators.customvalidator");
	    validator.setFunction("validateRequiredFieldSelectMany");
	    validator.setParams("'" + fieldId + "', '" + param + "'");
	    validator.setErrorMessage(getDefaultMessage("REQUIRED_FIELD_MSG", ""));
	    return validator;
	}
	
    /**
     * The script function receives only the quoted field id, e.g. "'_field__notes'" for field
     * "notes".
     */
    public static CustomValidator createRequiredRichTextValidator(FacesContext context, FieldMetadata field) {
        String fieldId = "_field__" + field.getName();
        CustomValidator validator = (CustomValidator) FacesUtils.createComponent(context, "net.sf.jsfcomp.clientvalidators.customvalidator");
        validator.setFunction("validateRequiredFieldRichText");
        validator.setParams("'" + fieldId + "'");
        validator.setErrorMessage(getDefaultMessage("REQUIRED_FIELD_MSG", ""));
        return validator;
    }

    public static CustomValidator createRequiredSelectOneRadioValidator(FacesContext context, FieldMetadata field) {
        String fieldId = "_field__" + field.getName();
        CustomValidator validator = (CustomValidator) FacesUtils.createComponent(context, "net.sf.jsfcomp.clientvalidators.customvalidator");
        validator.setFunction("validateRequiredFieldSelectOneRadio");
        validator.setParams("'" + fieldId + "'");
        validator.setErrorMessage(getDefaultMessage("REQUIRED_FIELD_MSG", ""));
        return validator;
    }
	
    public static LengthValidator createLengthValidator(FacesContext context, Validation validation) {
        LengthValidator validator = (LengthValidator) FacesUtils.createComponent(context, "net.sf.jsfcomp.clientvalidators.lengthvalidator");
        // Both bounds are cast from the rule's untyped arguments, so a length rule must carry
        // Integer values in arg1 and arg2.
        validator.setMin((Integer)validation.getArg1());
        validator.setMax((Integer)validation.getArg2());
        if (validation.getValidationMessage() != null) {
		    validator.setErrorMessage(getLocalizedMessage(validation));
		} else {
		    // The raw minimum and maximum are passed as format arguments 0 and 1, formatted in the
		    // current locale.
		    validator.setErrorMessage(getDefaultMessage("VALUE_LENGTH_MSG", validation.getArg1(), validation.getArg2()));
		}

		return validator;
	}

    public static RegularExpressionValidator createRegularExpressionValidator(FacesContext context, Validation validation) {
        RegularExpressionValidator validator = (RegularExpressionValidator) FacesUtils.createComponent(context, "net.sf.jsfcomp.clientvalidators.regularexpressionvalidator");
        // arg1 must be a String pattern; it is also the only argument of the default message, so
        // users see the pattern itself.
        validator.setPattern((String)validation.getArg1());
        if (validation.getValidationMessage() != null) {
            validator.setErrorMessage(getLocalizedMessage(validation));
        } else {
            validator.setErrorMessage(getDefaultMessage("VALUE_INVALID_MSG", validation.getArg1()));
        }

        return validator;
    }

    public static RangeValidator createIntegerRangeValidator(FacesContext context, Validation validation) {
        RangeValidator validator = (RangeValidator) FacesUtils.createComponent(context, "net.sf.jsfcomp.clientvalidators.rangevalidator");
        // Same Integer casting contract as the length validator: arg1 is the minimum, arg2 the
        // maximum.
        validator.setMinValue((Integer)validation.getArg1());
        validator.setMaxValue((Integer)validation.getArg2());
        if (validation.getValidationMessage() != null) {
            validator.setErrorMessage(getLocalizedMessage(validation));
        } else {
            validator.setErrorMessage(getDefaultMessage("VALUE_RANGE_MSG", validation.getArg1(), validation.getArg2()));
        }

        return validator;
    }

	public static CustomValidator createNumberRangeValidator(FacesContext context, FieldMetadata field, Validation validation) {
	    String fieldId = "_field__" + field.getName();
	    
	    // Bounds are concatenated as text, so a null bound appears as the literal null, e.g. min
	    // 1.5 and no max give "'_field__price', 1.5, null".
	    Double minValue = (Double)validation.getArg1();
	    Double maxValue = (Double)validation.getArg2();
	    String params = "'" + fieldId + "', " + minValue + ", " + maxValue;
	    
	    return createRangeValidator(context, validation, "validateDoubleRangeField", params, minValue, maxValue);
	}

	public static CustomValidator createMoneyRangeValidator(FacesContext context, FieldMetadata field, Validation validation) {
	    String fieldId = "_field__" + field.getName();
	    
	    // BigDecimal bounds are written with toString, e.g. 0.00 and 999.99 give "'_field__fee',
	    // 0.00, 999.99".
	    BigDecimal minValue = (BigDecimal)validation.getArg1();
	    BigDecimal maxValue = (BigDecimal)validation.getArg2();

	    String params = "'" + fieldId + "', " + minValue + ", " + maxValue;
	    return createRangeValidator(context, validation, "validateMoneyRangeField", params, minValue, maxValue);
	}
	
	public static CustomValidator createDateRangeValidator(FacesContext context, FieldMetadata field, Validation validation) {
	    String fieldId = "_field__" + field.getName();
	   
	    // use JDK date formatter with the current pattern to format the date range parameters. 
	    Date minDate = (Date)validation.getArg1();
	    Date maxDate = (Date)validation.getArg2();
        // The same pattern formats both bounds and is passed as the fourth script argument, so the
        // browser can read the bounds and the typed value the same way.
        String dateFormatPattern = BeanLookupUtil.getInternationalization().getDateFormatPattern();
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
	    // A missing bound becomes an empty quoted string, unlike the number and money variants,
	    // which emit null.
	    String minDateText = (minDate == null) ? "" : dateFormat.format(minDate);
        String maxDateText = (maxDate == null) ? "" : dateFormat.format(maxDate);

        String params = "'" + fieldId + "', " + "'" + minDateText + "', " + "'" + maxDateText + "', " + "'" + dateFormatPattern + "'";
	    // The formatted strings, not the Date objects, fill the default message, so the message
	    // shows the bounds exactly as the script receives them.
	    return createRangeValidator(context, validation, "validateDateRangeField", params, minDateText, maxDateText);
	}
	
	public static List<ClientValidatorBase> createEmailFormatValidator(FacesContext context, List<ClientValidatorBase> validators, FieldMetadata field) {
        // Same single-argument form as the required checks: the quoted field id only.
        String params = "'" + "_field__" + field.getName() + "'";
		return createFormatValidator(context, validators, field, "isEmailField", params, "INVALID_EMAIL_FIELD_FORMAT"); 
	}
	
	public static List<ClientValidatorBase> createDateFormatValidator(FacesContext context, List<ClientValidatorBase> validators, FieldMetadata field) {
		// Targets the calendar's text input, whose id adds the "InputDate" suffix, and passes the
		// locale's date pattern so the script knows the expected format.
		String calendarInputFieldId = "_field__" + field.getName() + "InputDate";
		String params = "'" + calendarInputFieldId + "', " + "'" + BeanLookupUtil.getInternationalization().getDateFormatPattern() + "'";
		return createFormatValidator(context, validators, field, "isDateField", params, "INVALID_DATE_FIELD_FORMAT");
	}
	
	public static List<ClientValidatorBase> createIntegerFormatValidator(FacesContext context, List<ClientValidatorBase> validators, FieldMetadata field) {
        String params = "'" + "_field__" + field.getName() + "'";
		return createFormatValidator(context, validators, field, "isIntegerField", params, "INVALID_INTEGER_FIELD_FORMAT");
	}
	
	public static List<ClientValidatorBase> createNumberFormatValidator(FacesContext context, List<ClientValidatorBase> validators, FieldMetadata field) {
        String params = "'" + "_field__" + field.getName() + "'";
		return createFormatValidator(context, validators, field, "isNumberField", params, "INVALID_NUMBER_FIELD_FORMAT");
	}

	
	/**
	 * Every validator in the list is changed in place and added as a child of the component, so
	 * the component's child list grows by one per entry.
	 */
	public static void createValidators(FieldMetadata field, List<ClientValidatorBase> validators, UIComponent component) {
        if (field == null) {
            throw new IllegalArgumentException("Error, FieldMetadata argument may not be null");
        }
		if (validators == null) {
			throw new IllegalArgumentException("Error, List<ClientValidatorBase> argument may not be null");
		}
		if (component == null) {
			LOG.error("Error, tried to create validator with null component, field: {}", field);
			// With no component to attach to, the list is left as it is and nothing is attached.
			return;
		}
	    // Ids combine this prefix, the field name and a counter from 1, e.g. field "age" with two
	    // validators gets "_constraint__age1" and "_constraint__age2".
	    String validatorId = "_constraint__" + field.getName();
	    
    	int iCounter = 1;
		for (ClientValidatorBase clientValidatorBase : validators) {
			clientValidatorBase.setId(validatorId + iCounter); // append validator id
			// The target is the component's own id, not its full client id.
			clientValidatorBase.setComponentToValidate(component.getId());
			clientValidatorBase.setHighlight(true); // highlights the wrong field
			clientValidatorBase.setDisplay("dynamic");
			clientValidatorBase.setStyle("color: black; display: block; float: right;");
			component.getChildren().add(clientValidatorBase);
			iCounter++;
		}
	}
	
	/**
	 * Shared by the number, money and date range builders; msgParams are forwarded unchanged as
	 * the default message's format arguments.
	 */
	protected static CustomValidator createRangeValidator(FacesContext context, Validation validation, String function, String params, Object... msgParams) {
        CustomValidator validator = (CustomValidator) FacesUtils.createComponent(context, "net.sf.jsfcomp.clientvalidators.customvalidator");
        validator.setFunction(function);
        validator.setParams(params);
        if (validation.getValidationMessage() != null) {
            validator.setErrorMessage(getLocalizedMessage(validation));
        } else {
	        validator.setErrorMessage(getDefaultMessage("VALUE_RANGE_MSG", msgParams));
        }
        return validator;
	}

	/**
	 * Unlike the other builders, this one appends the new validator to the caller's list itself
	 * and returns that same list. Its message is always the default for the given key; there is no
	 * per-rule override.
	 */
	protected static List<ClientValidatorBase> createFormatValidator(FacesContext context, List<ClientValidatorBase> validators, FieldMetadata field, String function, String funcParams, String message) {
	    CustomValidator validator = (CustomValidator) FacesUtils.createComponent(context, "net.sf.jsfcomp.clientvalidators.customvalidator");
	    
	    validator.setFunction(function);
	    validator.setParams(funcParams);
	    validator.setErrorMessage(getDefaultMessage(message, ""));
		validators.add(validator); 
		return validators;
	}

    /**
     * The key selects a pattern for the current locale through DocgenDefaultValidators, then the
     * pattern is formatted with the given arguments.
     */
    protected static String getDefaultMessage(String message, Object... msgParams) {
        Locale locale = BeanLookupUtil.getInternationalization().getLocale();
        String messageFormat = DocgenDefaultValidators.getDefaultMessageI18n(message, locale);
        // The arguments are formatted with the same locale used above to choose the pattern.
        // Number arguments get grouping separators, so a max of
        // 10000 can read 10,000. Single quotes in a pattern are escape characters.
        String msg = new MessageFormat(messageFormat, locale).format(msgParams);
        
	    return msg;
	}

    protected static String getLocalizedMessage(Validation validation) {
        // The locale is passed as its string form, e.g. en_US for English in the United States.
        return validation.getLocalizedMessage(String.valueOf(BeanLookupUtil.getInternationalization().getLocale()));
    }

}
