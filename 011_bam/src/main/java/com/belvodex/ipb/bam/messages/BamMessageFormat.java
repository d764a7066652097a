package com.belvodex.ipb.bam.messages;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.I18n;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.binding.expression.Expression;
import org.springframework.binding.expression.ExpressionParser;
import org.springframework.binding.expression.ParserException;
import org.springframework.binding.expression.ognl.OgnlExpressionParser;

/**
 * <p/>
 * Message format that supports an extended BPM specific syntax.
 * </p>
 * User input may contain "<code>${expression}</code>" or "<code>#{expression}</code>" patterns
 * which will be evaluated by the configured expression parser (OGNL by default).
 * </p>
 *
 * @see BamMessageSource
 */
@CanInvoke
@CanExtend
public class BamMessageFormat extends MessageFormat {

	/**
	 * expressions and defaultValues are parallel arrays. Index i holds the expression placed as
	 * argument {i} and its default, which is null when none was given. Both are rebuilt on every
	 * applyPattern.
	 */
	private Expression[] expressions;
	private Object[] defaultValues;
	private ExpressionParser expressionParser;
    private I18n i18n;

	/**
	 * <p>Constructor of <code>BamMessageFormat</code> instance.</p>
	 *
	 * @param expressionParser expression parser
	 * @param pattern          the pattern for this message format
	 */
	public BamMessageFormat(ExpressionParser expressionParser, String pattern) {
		// MessageFormat's constructor calls the overridden applyPattern. So preprocessPattern runs
		// before expressionParser and i18n are assigned: parsing falls back to a new OGNL parser
		// and no date rewrite happens.
		super(pattern);
		this.expressionParser = expressionParser;
	}

	/**
	 * <p>Constructor of <code>BamMessageFormat</code> instance.</p>
	 *
	 * @param expressionParser expression parser
	 * @param pattern          the pattern for this message format
	 * @param locale           the locale for this message format
	 */
	public BamMessageFormat(ExpressionParser expressionParser, String pattern, Locale locale) {
		super(pattern, locale);
		this.expressionParser = expressionParser;
	}

	/**
	 * Apply the specified pattern.
	 *
	 * @see #toPattern
	 */
	@Override
	public void applyPattern(String pattern) {
		// Expressions are replaced by numeric indices before MessageFormat sees the pattern. For
		// example, "Task ${name}, ${amount,number}" becomes "Task {0}, {1,number}".
		super.applyPattern(preprocessPattern(pattern));
	}

	/**
	 * Method returns expressions.
	 *
	 * @return expression array
	 */
	public Expression[] getExpressions() {
		return expressions;
	}

	/**
	 * Method returns default values specified in placeholders.
	 *
	 * @return array of default values
	 */
	public Object[] getDefaultValues() {
		return defaultValues;
	}

	protected ExpressionParser getExpressionParser() {
		return this.expressionParser;
	}

	/**
	 * Preprocess the original pattern by the following rules:
	 * <ul>
	 * <li>
	 * Find and parses up all extended bpm specific expressions (e.g.
	 * {@literal "${expression}"}) and stores these expressions in an array,
	 * replacing them with numerical placeholders.
	 * </li>
	 * <li>Process placeholder for format data in the patternas the final step.</li>
	 * </ul>
	 *
	 * @param original The original message pattern.
	 * @return The preprocessed pattern ready to pass to the superclass constructor.
	 */
	protected String preprocessPattern(String original) {
		StringBuilder preprocessed = new StringBuilder();
		List<Expression> expressions = new ArrayList<Expression>();
		List<Object> defaultValues = new ArrayList<Object>();
		StringBuilder currentExpression = null;

		for (int i = 0; i < original.length(); i++) {
			char currentChar = original.charAt(i);
			if (currentExpression != null) {
				// Append any character until the end of the expression is reached
				if (currentChar == '}' || currentChar == ',') {
					// Default value specified like ${expression@default_value}.
                    // It is used only when the evaluated property value is null.
                    if (currentExpression.toString().indexOf("@") != -1) {
						String[] arr = currentExpression.toString().split("@", 2);
						currentExpression = new StringBuilder(arr[0]);
						defaultValues.add(arr[1]);
					} else {
						defaultValues.add(null);
					}
					// Parse the expression and store
					Expression expr = parseExspression(currentExpression.toString());
					// List.add always returns true, so indices are appended as 0, 1, 2... in order
					// of appearance.
					if (expressions.add(expr)) {
						preprocessed.append(expressions.size() - 1); // Append reference to the
																	 // stored expression
					}
					currentExpression = null;
					preprocessed.append(currentChar);
				} else {
					currentExpression.append(currentChar);
				}

			} else {
				switch (currentChar) {
					case '$':
					case '#':
						// A '$' or '#' not followed by '{' stays literal. Plain "{n}" placeholders
						// are copied as written and not counted, so their numbers can coincide
						// with expression indices.
						if ((i + 1 < original.length()) && (original.charAt(i + 1) == '{')) {
							currentExpression = new StringBuilder();
							preprocessed.append(original.charAt(++i));
						} else {
							preprocessed.append(currentChar);
						}
						break;
					default:
						preprocessed.append(currentChar);
				}

			}
		}
		// An opening "${" with no closing '}' or ',' rejects the pattern. In that case the fields
		// keep the values from the previous pattern.
		if (currentExpression != null) {
			throw new IllegalArgumentException("Unmatched braces in the message.");
		}
		this.expressions = expressions.toArray(new Expression[expressions.size()]);
		this.defaultValues = defaultValues.toArray(new Object[defaultValues.size()]);
		preprocessed = processPatternHoldDateArgument(preprocessed);
		return preprocessed.toString();
	}

	private StringBuilder processPatternHoldDateArgument(StringBuilder patternWithDate) {
		//TODO need to remove this behavior and add pattern to template
		StringBuilder result = new StringBuilder(patternWithDate);
		if (patternWithDate == null || (patternWithDate.length() == 0)) {
			return result;
		}
		// An argument like "{2, date}" becomes "{2, date,<I18n date pattern>}". Matching is
		// case-insensitive and allows whitespace. The rewrite is skipped when no I18n is set.
		Pattern pattern = Pattern.compile(",\\s*date\\s*\\}", Pattern.CASE_INSENSITIVE); // pattern for searching date argument in template
		Matcher matcher = pattern.matcher(patternWithDate); //matcher in which we write out pattern
		if (matcher.find(0)) {  //here if we found argument with format date we replace date on data and pattern
			I18n i18n = getI18n();
			if (i18n != null) {
				result.delete(0, result.length());
				result.append(matcher.replaceAll(", date," + i18n.getDateFormatPattern() + "}"));
			}
		}
		return result;
	}

	/**
	 * Parse the expression using expressionParser.
	 *
	 * @param expression the expression to parse.
	 * @return the Expression instance.
	 * @throws ParserException if syntax error.
	 */
	private Expression parseExspression(final String expression)
			throws ParserException {
		ExpressionParser parser = getExpressionParser();
		// This fallback is used whenever no parser is configured, including during the superclass
		// constructor's applyPattern call.
		if (parser == null) {
			parser = new OgnlExpressionParser();
		}

		return parser.parseExpression(expression, null);
	}

	public I18n getI18n() {
		return i18n;
	}

	/**
	 * Sets the internationalization used to resolve the date format pattern.
	 *
	 * @param i18n internationalization
	 */
	public void setI18n(I18n i18n) {
		this.i18n = i18n;
	}
}
