package com.belvodex.ipb.docgen.core;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.DataType;
import com.belvodex.ipb.docgen.core.dto.LookUpInfo;
import com.belvodex.ipb.docgen.core.dto.LookUpResults;
import com.belvodex.ipb.docgen.core.dto.LookupBinding;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;
import com.belvodex.ipb.docgen.ui.jsf.MvelLookupLabelConverter;
import com.belvodex.ipb.jsf.converters.LookupLabelConverter;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.LookupUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.mvel2.MVEL;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains methods which evaluate different MVEL expressions and data access. 
 *
 */
@CanInvoke
@CanExtend
public class MvelEngine
{
	/**
	 * Shared by the static checkExpression and validateDefaultValue, so it is static.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(MvelEngine.class);

	/**
	 * Evaluates data access expression on field from specified context.
	 */
	@SuppressWarnings("unchecked")
	public <T> T evaluateDataAccessExpression(FieldMetadata field, BaseDocumentContext context)
	{
		// The context must not be null: its mvelVariables are read before anything is evaluated.
		return evaluateDataAccessExpression(field, context, context.mvelVariables);
	}
	/**
	 * Evaluates data access expression on field from specified context.
	 */
	@SuppressWarnings("unchecked")
	public <T> T evaluateDataAccessExpression(FieldMetadata field, Object context, HashMap<String, Object> mvelVariables)
	{
		// Lookup-subordinate fields are never evaluated here and always yield null.
		if (field.isDependsOnLookup())
		{
			LOG.info("[{}] is lookup subordinate: {}:{}", 
					new Object[]{field.getName(), field.getParentLookupName(), field.getPathToLookupProperty()});
			return null;
		}
		// Lookup fields always return null. Their values go into the field's lookup data instead.
		if (field.getLookupInfo() != null)
		{
			LOG.info("[{}] will evaluate as lookup({})", field.getName(), field.getLookupInfo().getLookupName());
			// Lookup data is fetched only once per field. It has to be reset to null before a
			// later call will re-query.
			if (field.getLookupData() == null)
				retrieveLookupValues(field, context, mvelVariables);
			else
				LOG.info("[{}] using cached results: {}", field.getName(), field.getLookupData());
			return null;
		}
		return evaluateExpression(field.getName(), field.getPathToEntityField(), context, mvelVariables);
	}
	/**
	 * Evaluates an expression on field from specified context.
	 */
	@SuppressWarnings("unchecked")
	public <T> T evaluateExpression(String fieldName, String expression, Object context, HashMap<String, Object> mvelVariables)
	{
		// Null, empty or whitespace-only expressions return null without calling MVEL.
		if (StringUtils.isBlank(expression))
		{
			LOG.trace("[{}] . empty expression (returning null)", fieldName);
			return null;
		}
		try
		{
			LOG.trace(". [{}] evaluating MVEL expression: {}; with context object {}", new Object[]{fieldName, expression, context});
			Object result = MVEL.eval(expression, context, mvelVariables);
			if (LOG.isTraceEnabled())
			{
				String className = null;
				if (result != null)
					className = result.getClass().getCanonicalName();
				LOG.trace("[{}]      evaluated[{}]: {}, type: {}", new Object[]{fieldName, expression, result, className});
			}
			// The cast to T is unchecked, so a type mismatch throws ClassCastException at the
			// caller's assignment, not here.
			return (T)result;
		}
		catch (Exception e) 
		{
			// Every evaluation error is swallowed. A null result can mean either "no value" or
			// "failed".
			LOG.warn("[{}] Error, failed to query the MVEL expression[{}] on [{}], error occurred (see cause exception). "
					+ "Will proceed with empty field value. Exception message: {}",
					new Object[]{fieldName, expression, context, e.getMessage()});
			return null;
		}
	}
	/**
	 * Retrieves lookup values for field from specified context and stores them in the field itself.
	 */
	public void retrieveLookupValues(FieldMetadata field, BaseDocumentContext context)
	{
		retrieveLookupValues(field, context, context.mvelVariables);
	}
	/**
	 * Retrieves lookup values for field from specified context and stores them in the field itself.
	 */
	public void retrieveLookupValues(FieldMetadata field, Object context, HashMap<String, Object> mvelVariables)
	{
		//initialize the field with empty look-up data object
		LookUpResults results = new LookUpResults();
		// The empty results are set before any binding runs. If every binding fails, the field
		// still counts as retrieved and is not retried.
		field.setLookupData(results);
		LookUpInfo lookup = field.getLookupInfo();
		// Keys, values and preselected labels build up across all bindings. The collection field
		// keeps only the last binding's result, which may be null.
		for (String key : lookup.getBindings().keySet())
		{
			LookupBinding binding = lookup.getBindings().get(key);
			try
			{
				String expression = binding.getBindedTo();
				LOG.trace(". [{}] evaluating MVEL expression: {}; with context object {}", new Object[]{field.getName(), expression, context});
				// A non-Collection result throws ClassCastException. The catch below logs it and
				// skips the whole binding.
				results.collection = (Collection<?>) MVEL.eval(expression, context, mvelVariables);
				LOG.trace("  [{}] evaluated[{}]: {}", new Object[]{field.getName(), expression, results.collection});
				if (results.collection == null)
				{
					LOG.info("[{}] lookup binding[{}] expression returns null, skipped", field.getName(), binding);
					continue;
				}
				// "lookupList" and "item" are written into the caller's map and stay there after
				// this method returns.
				mvelVariables.put("lookupList", results.collection);
				Iterator<?> iter = results.collection.iterator();
				while (iter.hasNext())
				{
					Object value = null;
					try
					{
						value = iter.next();
						// The filter runs with a default of true: with no filter, or a null
						// result, the item is kept.
						mvelVariables.put("item", value);
						//check if the filtering expression includes this object in the look up values
						if (!checkExpression(field, field.getLookupInfo().getFilterExpression(), context, mvelVariables, true))
							continue;
						//create a copy of the variables for each lookup item
						HashMap<String, Object> itemVariables = new HashMap<String, Object>(mvelVariables);
						// The binding's param name is the label expression. If it is blank, the
						// label is the item's own string form.
						String labelExpression = binding.getParamName(); 
						if (StringUtils.isBlank(labelExpression))
							labelExpression = "item"; 
						// The label is evaluated against the copy, while the filter and preselect
						// expressions use the shared map.
						String label = MVEL.evalToString(labelExpression, context, itemVariables);
						// Duplicate labels are added to keys again, and values keeps the last item
						// under that label.
						results.keys.add(label);
						results.values.put(label, value);
						//check if the preselect expression includes this object in the look up values
						if (checkExpression(field, field.getLookupInfo().getPreselectExpression(), context, mvelVariables, false))
							results.preselected.add(label);
					}
					catch (Exception e) 
					{
						// A failure here drops only this item. Later items of the same binding are
						// still processed.
						LOG.error("[{}] Error, failed to query the display name of item[{}] for {} on [{}], error occurred:", 
								new Object[]{field, value, binding, context, e});
					}
				}
			}
			catch (Exception e) 
			{
				LOG.error("[{}] Error, failed to query the MVEL {} on [{}], error occurred:", 
						new Object[]{field, binding, context, e});
			}
		}
	}
	/**
	 * Evaluates given expression on lookup item from specified document context.
	 */
	public static boolean checkExpression(FieldMetadata field, String expression, 
			BaseDocumentContext context, boolean defaultResult)
	{
		return checkExpression(field, expression, context, context.mvelVariables, defaultResult);
	}
	/**
	 * Returns defaultResult when the expression is null, evaluates to null, or fails, including a
	 * non-Boolean result.
	 */
	public static boolean checkExpression(FieldMetadata field, String expression, 
			Object context, HashMap<String, Object> mvelVariables, boolean defaultResult)
	{
		if (expression == null)
			return defaultResult;
		try
		{
			LOG.trace(". [{}] evaluating MVEL expression: {}; with context object {}", new Object[]{field.getName(), expression, context});
			Boolean result = (Boolean) MVEL.eval(expression, context, mvelVariables);
			if (result == null)
				return defaultResult;
			else
				return result;
		}
		catch (Exception e)
		{
			LOG.error("[{}] Error, failed to query the MVEL {} on lookup item, error occurred:", 
					new Object[]{field, expression, e});
			return defaultResult;
		}
	}
	/**
	 * Parses string default value to its actual data type.
	 */
	public static Object validateDefaultValue(FieldMetadata field)
	{
		// Returns null when the value can't be parsed. Parse failures are logged, never thrown.
		Object result = null;
		String value = null;
		//no default value, nothing to validate
		if (field.getDefaultValue() == null || 
				(field.getDataType() == DataType.String && 
				field.getDefaultValue() instanceof String)) 
			return field.getDefaultValue();
		else
			value = String.valueOf(field.getDefaultValue());
		//check for null, empty string value (no point to validate empty string from data format point of view)
		if (StringUtils.isEmpty(value))
			return null;
		//else continue fieldTag validation of the actual data format
		String fieldId = "_field__" + field.getName(); 
		String msgError = "Error, failed to validate default value on field ["+fieldId+"], exception occurred:";
		try
		{
			// An Integer is kept as is. Otherwise "12" becomes 12, and "12.5" fails and yields
			// null.
			if (field.getDataType() == DataType.Integer)
			{
				if (field.getDefaultValue() instanceof Integer)
					result = field.getDefaultValue();
				else
					result = Integer.parseInt(value);
			}
			else if (field.getDataType() == DataType.Number)
			{
				if (field.getDefaultValue() instanceof java.lang.Double)
					result = field.getDefaultValue();
				else
					result = Double.parseDouble(value);
			}
			else if (field.getDataType() == DataType.Money)
			{
				// Text goes through double, then is scaled with HALF_UP to the configured currency
				// scale. With scale 2, "7.125" becomes 7.13.
				if (field.getDefaultValue() instanceof BigDecimal)
					result = field.getDefaultValue();
				else
					result = new BigDecimal(Double.parseDouble(value)).setScale(BeanLookupUtil.getCurrencyConfigContext().getScale(), RoundingMode.HALF_UP);
			}
			else if (field.getDataType() == DataType.Boolean)
			{
				if (field.getDefaultValue() instanceof Boolean)
					result = field.getDefaultValue();
				else
				{
					// Only "true" or "false", ignoring case, is accepted. Any other text is logged
					// and gives null.
					if (Boolean.TRUE.toString().equalsIgnoreCase(value))
						result = Boolean.TRUE;
					else if (Boolean.FALSE.toString().equalsIgnoreCase(value))
						result = Boolean.FALSE;
					else
					{
						msgError += "Unparseable boolean: '" + value + "'";
						LOG.error(msgError);
					}
				}
			}
			else if (field.getDataType() == DataType.Date)
			{
				if (field.getDefaultValue() instanceof Date)
					result = field.getDefaultValue();
				else
					result = new SimpleDateFormat(BeanLookupUtil.getInternationalization().getDateFormatPattern()).parse(value);
			}
			else
				result = value;
		}
		catch (Exception e)
		{
			LOG.error(msgError, e);
		}
		return result;
	}
	/**
	 * Evaluates field value with the data access expression. If no data access expression set the 
	 * function returns the field's default value.
	 * <p>If the "use code lookup" option is enabled, the code value is being translated to 
	 * its display value using configured lookup type.</p>
	 */
	public Object evaluateFieldValue(FieldMetadata field, BaseDocumentContext documentContext)
	{
		return evaluateFieldValue(field, documentContext, documentContext.mvelVariables);
	}
	/**
	 * Evaluates field value with the data access expression. If no data access expression set the 
	 * function returns the field's default value.
	 * <p>If the "use code lookup" option is enabled, the code value is being translated to 
	 * its display value using configured lookup type.</p>
	 */
	public Object evaluateFieldValue(FieldMetadata field, Object documentContext, HashMap<String, Object> mvelVariables)
	{
		// Default values are used only when there is no path or the field depends on a lookup.
		Object value = null;
		// Retrieve the field value
		if (field.getPathToEntityField() == null || field.isDependsOnLookup())
			//the field has no expression, use default value
			value = validateDefaultValue(field);
		else
		{
			value = evaluateDataAccessExpression(field, documentContext, mvelVariables);
			// A null from the expression returns at once. It does not fall back to the default and
			// skips the label conversion.
			if (value == null)
				return null;
			//a Money instance returned, as we work, let it be simply its amount
			if (field.getDataType() == DataType.Money &&
					value instanceof Money)
				value = ((Money)value).getAmount();
		}

		// The conversion also applies to default values, not only to evaluated ones.
		if (field.isUseConverterInd())
		{
			// Use the lookup framework to convert the code value to its display (descriptive) value
			try
			{
				LOG.trace("  input field [{}] got code value: {}, look up display value", field.getName(), value);
				// A named lookup takes precedence over converting through the field's own path
				// expression.
				if (StringUtils.isNotEmpty(field.getLabelConverterLookupName()))
					value = LookupLabelConverter.convertToString(
							LookupUtil.codeValueLookupContext(field.getLabelConverterLookupName()), 
							value);
				else
					value = MvelLookupLabelConverter.getAsString(field.getPathToEntityField(), documentContext, value);
			}
			catch (Exception e)
			{
				// If conversion fails, the unconverted code value is returned.
				LOG.error("Error, failed to look up field[{}] value:", field.getName(), e);
			}
		}
		if (LOG.isTraceEnabled())
			LOG.trace("  input field [{}] set value: {} (expression='{}')", new Object[]{field.getName(), value, field.getPathToEntityField()});
		return value;
	}
}
