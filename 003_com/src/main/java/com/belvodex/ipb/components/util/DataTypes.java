/*
 * Maps design-time data types to Java classes and checks and describes attribute values by type.
 * One enum map from type to class decides which types count as simple and helps decide which count
 * as numeric. Separate switches give each type a property-name suffix, a default maximum length
 * and a rule for checking a default value written as text. Every method is static, and the map is
 * filled once when the class loads.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.DataType;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.Set;

@Internal
public class DataTypes {

    /**
     * Result codes of isValueApplicable: the text is valid, the text fails to parse for its type,
     * or the type accepts no default value at all.
     */
    public static final int DEFAULT_VALUE_CONSTRAINT_IS_VALID = 0;
    public static final int DEFAULT_VALUE_CONSTRAINT_IS_INVALID = 1;
    public static final int DEFAULT_VALUE_CONSTRAINT_IS_PROHIBITED = 2;
    
    /**
     * Suffixes returned by getDataTypeSuffix. The five String-backed types share the string
     * suffix, and BigDecimal, Number and Money share the decimal one.
     */
    public static final String DATA_TYPE_STRING_SUFFIX ="stringValue";
    public static final String DATA_TYPE_BOOLEAN_SUFFIX ="booleanValue";
    public static final String DATA_TYPE_DATE_SUFFIX ="dateValue";
    public static final String DATA_TYPE_INTEGER_SUFFIX ="integerValue";
    public static final String DATA_TYPE_BIGDECIMAL_SUFFIX ="bigDecimalValue";

    /**
     * Copied into an EnumMap, so keys iterate in DataType declaration order and a lookup with null
     * finds nothing instead of throwing. Name, Email, CreditCard and Phone all map to String, and
     * Number maps to Double. A DataType left out here is not simple and has no class.
     */
    private static final Map<DataType, Class<?>> CLASS_BY_DATA_TYPE = Maps.newEnumMap(new ImmutableMap.Builder<DataType, Class<?>>()
            .put(DataType.Boolean, Boolean.class)
            .put(DataType.String, String.class)
            .put(DataType.Number, Double.class)
            .put(DataType.Date, Date.class)
            .put(DataType.Money, Money.class)
            .put(DataType.BigDecimal, BigDecimal.class)
            .put(DataType.Integer, Integer.class)
            .put(DataType.Name, String.class)
            .put(DataType.Email, String.class)
            .put(DataType.CreditCard, String.class)
            .put(DataType.Phone, String.class).build());

    public static Set<DataType> allSimpleTypes() {
        return CLASS_BY_DATA_TYPE.keySet();
    }

    public static boolean isSimpleType(DataType dataType) {
        return CLASS_BY_DATA_TYPE.containsKey(dataType);
    }

    public static Class<?> dataTypeToClass(DataType dataType) {
        return CLASS_BY_DATA_TYPE.get(dataType);
    }

    /**
     * Only checks whether the type's parser throws NumberFormatException; the parsed value is
     * thrown away. BigDecimal and Number share the double parser, so "1e3" passes for both.
     * Boolean.valueOf never throws, so any non-empty text is valid for Boolean. A null type is
     * rejected before the empty check.
     */
    public static int isValueApplicable(DataType dataType, String value) {
        if (dataType == null) {
            throw new IllegalArgumentException("DataType can not be null");
        }
        if (value == null || value.length() == 0) {
            return DEFAULT_VALUE_CONSTRAINT_IS_VALID; // so that null or empty string default value can be passed
        }
        try {
            switch (dataType) {
                case String:
                case Name:
                case Email:
                case CreditCard:
                case Phone:
                    break;
                case BigDecimal:
                case Number:
                    Double.parseDouble(value);
                    break;
                case Integer:
                    // Parsed with Integer range, so "3000000000" and "12.5" are INVALID for
                    // Integer.
                    Integer.valueOf(value);
                    break;
                case Boolean:
                    Boolean.valueOf(value);
                    break;
                // Date, Money and any other type without a case end up here.
                default:
                	return DEFAULT_VALUE_CONSTRAINT_IS_PROHIBITED; // Date and Money types currently not supported for default value
            }
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_CONSTRAINT_IS_INVALID;
        }
        return DEFAULT_VALUE_CONSTRAINT_IS_VALID;
    }

    /**
     * Gives FALSE only for a Boolean attribute rendered as a checkbox. Every other attribute, a
     * null attribute and a null type give null.
     */
    public static Object getDefaultValue(AttributeConfiguration attribute) {
        if (attribute != null && attribute.getDataType() != null) {
            switch (attribute.getDataType()) {
                case Boolean:
                    if (attribute.getRenderAsBooleanCheckBoxInd()) {
                        return Boolean.FALSE;
                    }
            }
        }
        return null;
    }


    public static String getDataTypeSuffix(DataType dataType) {
        // Switching on a null type throws NullPointerException, and types without a case get null.
        switch (dataType) {
            case String:
            case Name:
            case Email:
            case CreditCard:
            case Phone:
                return DATA_TYPE_STRING_SUFFIX;
            case Boolean:
                return DATA_TYPE_BOOLEAN_SUFFIX;
            case Date:
                return DATA_TYPE_DATE_SUFFIX;
            case Integer:
                return DATA_TYPE_INTEGER_SUFFIX;
            case BigDecimal:
            case Number:
            case Money:
                return DATA_TYPE_BIGDECIMAL_SUFFIX;
            default:
                return null;
        }
    }

    public static Integer getDefaultMaxLength(DataType dataType) {
        // Length in characters for each type. Types without a case, such as Boolean, get null, and
        // a null type throws NullPointerException.
        switch (dataType) {
            case String:
            case Name:
            case Email:
            case CreditCard:
            case Phone:
                return 255;
            case Date:
                return 10;
            case Integer:
                return 10;
            case BigDecimal:
            case Number:
            case Money:
                return 19;
            default:
                return null;
        }
    }

    /**
     * Number, BigDecimal and Integer pass because Double, BigDecimal and Integer extend
     * java.lang.Number. Money passes through its own check, and a null or unmapped type gives
     * false.
     */
    public static boolean isNumber(DataType dataType) {
        Class<?> type = CLASS_BY_DATA_TYPE.get(dataType);
        return (type != null && Number.class.isAssignableFrom(type)) || DataType.Money.equals(dataType);
    }
}
