package com.belvodex.ipb.bam.messages;

import com.belvodex.ipb.bam.ActivityExpressionHandler;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.formaters.MoneyFormater;
import com.belvodex.ipb.bam.formaters.WorkTaskNavigationFormater;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Money;
import com.belvodex.ipb.base.annotations.WorkTaskNavigation;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.beans.PropertyDescriptor;
import java.sql.Timestamp;
import java.text.Format;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.binding.expression.Expression;
import org.springframework.binding.expression.ExpressionParser;
import org.springframework.binding.expression.ognl.OgnlExpressionParser;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.util.ObjectUtils;
import org.springframework.util.ReflectionUtils;

/**
 * <p>MessageSource extension which uses bpm work tasks interface.</p>
 * <p>Message templates may contain expressions like <code>${navigateTo}</code>
 *  which are evaluated (OGNL by default) against the
 *  <code>com.belvodex.ipb.bam.dto.ActivityInfo</code> bean passed as the only argument.
 *  </p>
 */
@CanInvoke
@CanExtend
public class BamMessageSource extends ResourceBundleMessageSource implements ApplicationContextAware, InitializingBean {

	private I18n i18n;
	private ApplicationContext applicationContext;
	private ActivityExpressionHandler activityExpressionHandler;

	/**
	 * {@inheritDoc}
	 */
	protected String getMessageInternal(String code, Object[] args, Locale locale) {
		if (code == null) {
			return null;
		}
		if (locale == null) {
			locale = I18n.getDefaultLocale();
		}
		Object[] argsToUse = args;

		// With no arguments, the raw text is returned and no expressions are evaluated. A null
		// result goes on to the parent lookup at the end.
		if (!isAlwaysUseMessageFormat() && ObjectUtils.isEmpty(args)) {
			// Optimized resolution: no arguments to apply,
			// therefore no MessageFormat needs to be involved.
			String message = resolveCodeWithoutArguments(code, locale);
			if (message != null) {
				return message;
			}
		}
		else {
			argsToUse = resolveArguments(args, locale);
			Object[] defaultValues = null;
			// ResourceBundleMessageSource caches this format per code and locale. Formats set
			// below on that shared instance are put back after formatting, under its lock.
			MessageFormat messageFormat = resolveCode(code, locale);
			if (messageFormat != null) {
				if (messageFormat instanceof BamMessageFormat) {
					// A sole ActivityInfo argument is replaced by one evaluated value per
					// expression, in pattern order. Default values then line up by index.
					argsToUse = resolveArguments(((BamMessageFormat) messageFormat), argsToUse, locale);
					defaultValues = ((BamMessageFormat) messageFormat).getDefaultValues();
				}
				synchronized (messageFormat) {
					Format[] formats = messageFormat.getFormats();
					try {
					// Choose a format for every argument
					for (int i = 0; i < argsToUse.length; i++) {
						// A null value becomes empty text or the pattern's default, and the format
						// at i is cleared so a number or date format is not applied to a String.
						// For example, "${amount@n/a,number}" with a null amount prints "n/a".
						if (argsToUse[i] == null) {
							argsToUse[i] = "";
							messageFormat.setFormatByArgumentIndex(i, null);
							if (defaultValues != null && i < defaultValues.length) {
								Object defaultValue = defaultValues[i];
								if (defaultValue != null) {
									argsToUse[i] = defaultValue;
								}
							}
						} else if (argsToUse[i] instanceof Timestamp) {
                            // Timestamps use the I18n date pattern, so i18n must be set by
                            // afterPropertiesSet.
                            messageFormat.setFormatByArgumentIndex(i, new SimpleDateFormat(i18n.getDateFormatPattern(), locale));
						} else {
							// The original args are passed because checkAnnotatedFields reads the
							// ActivityInfo from args[0].
							checkAnnotatedFields(args, messageFormat, argsToUse, i);
						}
					}
					return messageFormat.format(argsToUse);
					} finally {
						messageFormat.setFormats(formats);
					}
				}
			}
		}
		return getMessageFromParent(code, argsToUse, locale);
	}

	protected void checkAnnotatedFields(Object[] args, MessageFormat messageFormat, Object[] argsToUse, int i) {
		ActivityInfo info = (args.length == 1 && args[0] instanceof ActivityInfo) ? (ActivityInfo) args[0] : null;
		String property = info != null ? constructExpressionAtribute(messageFormat, i) : null;
		//checking field and read method annotation
		boolean fieldMoneyAnnotation = false;
		boolean readMethodMoneyAnnotation = false;
		boolean readMethodTaskNavigationAnnotation = false;
		if (info != null && info.getSource() != null) {
			PropertyDescriptor descr = BeanUtils.getPropertyDescriptor(info.getSource().getClass(), property);
			//check Field annotation
			if (ReflectionUtils.findField(info.getSource().getClass(), property) != null) {
				fieldMoneyAnnotation = ReflectionUtils
						.findField(info.getSource().getClass(), property)
						.isAnnotationPresent(Money.class);
			}
			if (descr != null && descr.getReadMethod() != null) {
				//check read method annotation
				readMethodMoneyAnnotation = ReflectionUtils
						.findMethod(info.getSource().getClass(), descr.getReadMethod().getName())
						.isAnnotationPresent(Money.class);
				readMethodTaskNavigationAnnotation = ReflectionUtils
						.findMethod(info.getSource().getClass(), descr.getReadMethod().getName())
						.isAnnotationPresent(WorkTaskNavigation.class);

			}
		}
		if (argsToUse[i] instanceof com.belvodex.ipb.base.datatypes.Money
			|| fieldMoneyAnnotation
				|| readMethodMoneyAnnotation) {
			messageFormat.setFormatByArgumentIndex(i, new MoneyFormater());
		} else {
			if (readMethodTaskNavigationAnnotation) {
				messageFormat.setFormatByArgumentIndex(i, new WorkTaskNavigationFormater(info));
			}
		}
	}


	protected String constructExpressionAtribute(MessageFormat messageFormat, int propertyNumber) {
		BamMessageFormat bamMessageFormat = (BamMessageFormat) messageFormat;
		Expression[] expressions = bamMessageFormat.getExpressions();
		// Takes the last dotted segment, for example "source.amount" gives "amount". An expression
		// without a dot yields "", so only dotted expressions pick up annotations.
		return StringUtils.substringAfterLast(expressions[propertyNumber].getExpressionString(), ".");
	}

	protected MessageFormat createMessageFormat(String msg, Locale locale) {
		// The pattern is applied only after setI18n, so the date rewrite in preprocessPattern can
		// see the I18n. Passing msg to the constructor would run preprocessing before it is set.
		MessageFormat messageFormat = new BamMessageFormat(getExpressionParser(), "", locale);
        try {
            I18n i18n = BeanLookupUtil.getInternationalization();
            ((BamMessageFormat) messageFormat).setI18n(i18n);
        } catch (Exception e) {
            // internationalization lookup is optional
        }
        // If the lookup fails, I18n stays null and "{n, date}" arguments keep MessageFormat's
        // default date style.
        if (msg != null) {
			messageFormat.applyPattern(msg);
		}
		return messageFormat;
	}

	/**
	 * Evaluate expressions against the activity.
	 *
	 * @param activity    the activity the expressions are evaluated against.
	 * @param expressions the expressions to evaluate.
	 */
	protected Object[] evaluateExpressions(ActivityInfo activity, Expression[] expressions) {
		// Produces one value per expression, each evaluated with the activity as root.
		Object[] args = new Object[expressions.length];
		for (int i = 0; i < expressions.length; i++) {
			args[i] = expressions[i].getValue(activity);
		}
		return args;
	}

	/**
	 * Evaluate expressions against the activity and locale.
	 *
	 * @param activity    the activity the expressions are evaluated against.
	 * @param expressions the expressions to evaluate.
	 * @param locale      the current applicable locale.
	 */
	private Object[] evaluateExpressions(ActivityInfo activity, Expression[] expressions, Locale locale) {
		// Results from the handler are used only when it returns exactly one value per expression.
		// Otherwise the failure is logged and default evaluation is used.
		if (this.activityExpressionHandler != null && activityExpressionHandler.isHandlerForActivity(activity.getSource())) {
			Object[] args = activityExpressionHandler.evaluateExpressions(activity, expressions, locale);
			if (args != null && args.length == expressions.length) {
				return args;
			} else {
				logger.error("Activity expression handler fail to evaluate expressions");
			}
		}
		return evaluateExpressions(activity, expressions);
	}

	protected Object getEvaluationContext(ActivityInfo activity) {
		return activity;
	}

	/**
	 * Translate expressions to argument values.
	 *
	 * @param bamMessageFormat the message format holding the expressions.
	 * @param args             the original arguments.
	 * @param locale           the current applicable locale.
	 */
	protected Object[] resolveArguments(BamMessageFormat bamMessageFormat, Object[] args, Locale locale) {
		// Expressions are evaluated only when an ActivityInfo is the sole argument. Any other
		// argument list is used positionally as given.
		if (args.length == 1 && args[0] instanceof ActivityInfo) {
			ActivityInfo activity = (ActivityInfo) args[0];
			return evaluateExpressions(activity, bamMessageFormat.getExpressions(), locale);
		}
		return args;
	}

	private ExpressionParser expressionParser = new OgnlExpressionParser();

	protected ExpressionParser getExpressionParser() {
		return this.expressionParser;
	}

	/**
	 * Sets expression parser to be used by message source implementation.
	 *
	 * @param expressionParser the expressionParser to be set
	 */
	public void setExpressionParser(ExpressionParser expressionParser) {
		this.expressionParser = expressionParser;
	}

	/**
	 * Sets the internationalization; it is replaced by the "i18n" bean in afterPropertiesSet().
	 *
	 * @param i18n internationalization
	 */
	public void setI18n(I18n i18n) {
		this.i18n = i18n;
	}

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	public void afterPropertiesSet() throws Exception {
		// This overwrites anything passed to setI18n, and the context must contain a bean named
		// "i18n".
		this.i18n = (I18n) this.applicationContext.getBean("i18n");
	}

	public void setActivityExpressionHandler(ActivityExpressionHandler activityExpressionHandler) {
		this.activityExpressionHandler = activityExpressionHandler;
	}
}
