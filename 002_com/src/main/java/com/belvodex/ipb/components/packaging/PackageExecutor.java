/*
 * Answers field-level questions for one entity by evaluating package decision tables, such as
 * "ValueRange", "DefaultValue", "Mandatory" and "AuthorityLevel", through `PackageService`. Each
 * query first writes "referenceName", "attributeName" and sometimes "value" into the single
 * mutable context map held by the executor, then evaluates or checks the named table. Entries are
 * never removed, so a key set by one call stays visible to later calls until overwritten. For
 * value ranges, each rule output is parsed to the attribute's Java property type, found by bean
 * introspection of the object stored under the reference name in the context. Labels come from a
 * plugin formatter when one exists, or else from built-in money, decimal and name formatting.
 */
package com.belvodex.ipb.components.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.Money;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.util.AnnotationHelper;
import com.belvodex.ipb.components.attributes.format.BigDecimalFormatter;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.DataType;
import com.belvodex.ipb.components.domain.PackageConfiguration;
import com.belvodex.ipb.components.engine.DecisionEvaluationResult;
import com.belvodex.ipb.components.engine.PackageEvaluationContext;
import com.belvodex.ipb.components.engine.PackageService;
import com.belvodex.ipb.components.plugin.PluginConverterService;
import com.belvodex.ipb.components.services.AttributeFormatter;
import com.belvodex.ipb.jsf.converters.BigDecimalConverter;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class PackageExecutor {
    private final Logger LOG = LoggerFactory.getLogger(PackageExecutor.class);
    private PackageService packageService;
    /**
     * Converts range items to property types other than `BigDecimal` and `String` in `parse`.
     */
    private ConvertUtilsBean converter = new ConvertUtilsBean();
    private PluginConverterService pluginConverterService;
    /**
     * Shared by every query; `contextWithReference` mutates its map before each table call, and
     * the same object is passed to the service.
     */
    private PackageEvaluationContext context;

    public PackageExecutor(PackageService packageService, PluginConverterService pluginConverterService, PackageEvaluationContext context) {
        this.packageService = packageService;
        this.context = context;
        this.pluginConverterService = pluginConverterService;
    }

    public Map<String, Object> valueRangePackageCd() {
        // Maps package code to label in the service's order; a repeated code throws
        // `IllegalStateException` instead of merging. The blank choice is then appended last
        // because the map is a LinkedHashMap.
        return withEmpty(packageService
                .getAvailablePackages(context)
                .stream()
                .collect(Collectors.toMap(
                        PackageConfiguration::getPackageCd,
                        PackageConfiguration::getLabel,
                        (left, right) -> {
                            throw new IllegalStateException(String.format("Duplicate key %s", left));
                        },
                        LinkedHashMap::new))
        );
    }

    private Map<String, Object> withEmpty(Map<String, Object> map) {
        // Mutates and returns the given map, adding a blank key with a blank label.
        map.put("", "");
        return map;
    }

    public Map<String, Object> cardinality(String referenceName) {
        // Returns the whole first row of the "ApplicabilityStatus" result, not just its output
        // column.
        return getFirst("ApplicabilityStatus", contextWithReference(referenceName));
    }

    public boolean hasCardinality(String referenceName) {
        return packageService.hasRule("ApplicabilityStatus", contextWithReference(referenceName));
    }

    public boolean hasValueRange(String referenceName, String attributeName) {
        return packageService.hasRule("ValueRange", contextWithReference(referenceName, attributeName));
    }

    public boolean isSelected(String packageCode, String dimensionUuid) {
        return packageService.isSelected(packageCode, dimensionUuid, context);
    }

    public Map<Object, Object> valueRangeFilter(Map<Object, Object> unfilteredLookups, String referenceName, String attributeName) {
        // Keeps only range values that also appear among the given lookups, matched by string
        // form. Example: lookups {1:"One", 2:"Two", 3:"Three"}, rule output ["2","5"] and an
        // Integer property give {2:"Two"}, with key 2 parsed to Integer and "5" dropped; order
        // follows the rule output.
        Object rangeValues = getFirstOutput("ValueRange", contextWithReference(referenceName, attributeName));
        Map<Object, Object> valueRange = new LinkedHashMap<>();
        ComponentConfiguration component = context.getEntityConfiguration()
                .getComponentConfigurationsMap().get(referenceName);
        AttributeConfiguration attr = component
                .getAttributeConfiguration().get(attributeName);
        // The property type is resolved even when the rule yields no collection, so an
        // introspection failure throws here regardless.
        Class<?> propertyType = getType(referenceName, attr);

        Map<Object, Object> convertedLookups = new HashMap<>();
        for (Map.Entry<Object, Object> lookup : unfilteredLookups.entrySet()) {
            Object key = lookup.getKey();
            // Keys are normalized to strings so an Integer lookup key 2 matches the rule item "2".
            convertedLookups.put(key.toString(), lookup.getValue());
        }
        // A non-collection output, including null, leaves the result empty.
        if (rangeValues instanceof Collection<?>) {
            for (Object item : ((Collection) rangeValues)) {
                String itemStr = item.toString();
                Object value = parse(itemStr, propertyType);
                if (convertedLookups.containsKey(itemStr)) {
                    valueRange.put(value, convertedLookups.get(itemStr));
                }
            }
        }
        return valueRange;
    }

    public Map<Object, Object> valueRange(String referenceName, String attributeName) {
        Object rangeValues = getFirstOutput("ValueRange", contextWithReference(referenceName, attributeName));
        Map<Object, Object> valueRange = new LinkedHashMap<>();
        if (rangeValues instanceof Collection<?>) {
            ComponentConfiguration component = context.getEntityConfiguration()
                    .getComponentConfigurationsMap().get(referenceName);
            AttributeConfiguration attr = component
                    .getAttributeConfiguration().get(attributeName);
            Class<?> propertyType = getType(referenceName, attr);


            for (Object item : ((Collection) rangeValues)) {
                String itemStr = item.toString();
                // A plugin formatter takes precedence; otherwise `format` falls back to the raw
                // item string when no built-in rule applies.
                AttributeFormatter formatter = pluginConverterService.getPluginFormatter(attr, component);
                Object value = parse(itemStr, propertyType);
                String formattedValue = (formatter != null) ? formatter.format(value) : format(value, attr, referenceName, itemStr);
                valueRange.put(value, formattedValue);
            }

        }
        return valueRange;
    }

    public Object defaultValue(String referenceName, String attributeName) {
        return getFirstOutput("DefaultValue", contextWithReference(referenceName, attributeName));
    }

    public boolean hasDefaultValue(String referenceName, String attributeName) {
        return packageService.hasRule("DefaultValue", contextWithReference(referenceName, attributeName));
    }

    public Object minValue(String referenceName, String attributeName) {
        return getFirstOutput("MinValue", contextWithReference(referenceName, attributeName));
    }

    public Object maxValue(String referenceName, String attributeName) {
        return getFirstOutput("MaxValue", contextWithReference(referenceName, attributeName));
    }

    public Boolean mandatory(String referenceName, String attributeName) {
        return executeBoolean("Mandatory", contextWithReference(referenceName, attributeName));
    }

    public Boolean disabled(String referenceName, String attributeName) {
        return executeBoolean("Disabled", contextWithReference(referenceName, attributeName));
    }

    public Boolean hidden(String referenceName, String attributeName) {
        return executeBoolean("Hidden", contextWithReference(referenceName, attributeName));
    }

    public Integer authorityLevel(String referenceName, String attributeName, Object value) {
        // The cast throws `ClassCastException` if the rule's "AuthorityLevel" column holds a
        // non-Integer. "value" stays in the context for later queries.
        return (Integer) getAuthorityLevel("AuthorityLevel", contextWithReference(referenceName, attributeName, value));
    }

    private Boolean executeBoolean(String tableCd, PackageEvaluationContext context) {
        // Only `Boolean.TRUE` counts; null, `Boolean.FALSE` or the string "true" all give false,
        // never null.
        return Boolean.TRUE.equals(getFirstOutput(tableCd, context));
    }

    public Map<String, Object> getFirst(String tableCd, PackageEvaluationContext context) {
        return eval(tableCd, context).getFirst();
    }

    public Object getFirstOutput(String tableCd, PackageEvaluationContext context) {
        // Reads the "output" column of the first result row; `getAuthorityLevel` reads the
        // "AuthorityLevel" column instead.
        return eval(tableCd, context).getFirst().get("output");
    }

    private Object getAuthorityLevel(String tableCd, PackageEvaluationContext context) {
        return eval(tableCd, context).getFirst().get("AuthorityLevel");
    }

    public DecisionEvaluationResult eval(String tableCd, PackageEvaluationContext context) {
        return packageService.eval(tableCd, context);
    }

    private PackageEvaluationContext contextWithReference(String referenceName) {
        // Only "referenceName" is overwritten here, so an "attributeName" or "value" left by an
        // earlier call remains in the map.
        this.context.getContext().put("referenceName", referenceName);
        return context;
    }

    private PackageEvaluationContext contextWithReference(String referenceName, String attributeName) {
        this.context.getContext().put("referenceName", referenceName);
        this.context.getContext().put("attributeName", attributeName);
        return context;
    }

    private PackageEvaluationContext contextWithReference(String referenceName, String attributeName, Object value) {
        this.context.getContext().put("referenceName", referenceName);
        this.context.getContext().put("attributeName", attributeName);
        this.context.getContext().put("value", value);
        return context;
    }

    private boolean isMoney(String referenceName, AttributeConfiguration attr, Class<?> type) {
        // Money requires a `BigDecimal` type plus either a `@Money` annotation on the field path
        // of the context object's class or the Money data type. The context object under the
        // reference name must be non-null.
        return BigDecimal.class.isAssignableFrom(type)
                && (null != AnnotationHelper.checkAnnotation(context.getContext().get(referenceName).getClass(), attr.getAttributeMetadata().getPathToEntityField(), Money.class)
                || DataType.Money == attr.getAttributeMetadata().getDataType());
    }

    private String buildExpression(AttributeConfiguration attr) {
        String expression = attr.getAttributeMetadata().getPathToEntityField();
        String attributeName = attr.getAttributeMetadata().getName();

        // Rewrites "x.additionalFields.color" to "x.additionalFields(color)", the mapped-property
        // syntax that `PropertyUtils` resolves as a map lookup.
        if (attr.getAttributeMetadata().getPathToEntityField().contains("additionalFields." + attributeName)) {
            expression = attr.getAttributeMetadata().getPathToEntityField()
                    .replace("additionalFields." + attributeName, "additionalFields(" + attributeName + ")");
        }
        return expression;
    }

    public Object parse(String itemStr, Class<?> propertyType) {
        // `BigDecimal` goes through `BigDecimalFormatter` and `String` is returned unchanged.
        // Other types use `ConvertUtilsBean`, so "5" with `Integer.class` becomes Integer 5.
        if (BigDecimal.class.isAssignableFrom(propertyType)) {
            return BigDecimalFormatter.parse(itemStr);
        } else if (String.class.isAssignableFrom(propertyType)) {
            return itemStr;
        }
        return converter.convert(itemStr, propertyType);
    }

    private Class<?> getType(String referenceName, AttributeConfiguration attr) {
        try {
            // Introspects the bean stored in the context under the reference name, using the path
            // rewritten by `buildExpression`.
            return PropertyUtils.getPropertyType(context.getContext().get(referenceName), buildExpression(attr));
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            LOG.error(e.getMessage(), e);
            // Checked reflection failures are logged, then rethrown as `ProcessingException`
            // naming the attribute.
            throw new ProcessingException(MessageFormat.format("Exception thrown while parsing attribute {0} value. " +
                    "Cannot resolve attribute property type.", attr.getAttributeMetadata().getName()), e);
        }
    }

    public String format(Object value, AttributeConfiguration attr, String referenceName, String defaultFormat) {
        // The value must be non-null. Money is checked first, so money decimals use the
        // converter's format and other decimals `BigDecimalFormatter`. Name attributes are
        // capitalized word by word ("john smith" becomes "John Smith"), and anything else returns
        // `defaultFormat`.
        if (isMoney(referenceName, attr, value.getClass())) {
            return BigDecimalConverter.format((BigDecimal) value);
        } else if (value instanceof BigDecimal) {
            return BigDecimalFormatter.format(value);
        } else if (DataType.Name == attr.getAttributeMetadata().getDataType()) {
            return WordUtils.capitalize((String) value);
        }
        return defaultFormat;
    }
}
