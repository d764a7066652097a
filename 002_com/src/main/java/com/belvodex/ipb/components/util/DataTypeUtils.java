package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeConstraints;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.DataType;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.Set;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang3.StringUtils;

/**
 * Maps attribute data types to the typed value properties of ExtendedField and to Java values.
 */
@Internal
public final class DataTypeUtils {

	private static final Set<DataType> NUMBERS = EnumSet.of(DataType.Number, DataType.Money, DataType.BigDecimal,
			DataType.Integer);

	private DataTypeUtils() {
	}

	/**
	 * The ExtendedField property that holds a value of the data type: booleanValue, dateValue,
	 * integerValue, bigDecimalValue (numbers and money) or stringValue (all others).
	 */
	public static String getDataTypeSuffix(DataType dataType) {
		if (dataType == null) {
			return "stringValue";
		}
		switch (dataType) {
		case Boolean:
			return "booleanValue";
		case Date:
			return "dateValue";
		case Integer:
			return "integerValue";
		case Number:
		case Money:
		case BigDecimal:
			return "bigDecimalValue";
		default:
			return "stringValue";
		}
	}

	public static boolean isNumber(DataType dataType) {
		return NUMBERS.contains(dataType);
	}

	/**
	 * The configured default value of the attribute, converted to its data type; null when there
	 * is none.
	 */
	public static Object getDefaultValue(AttributeMetadata meta) {
		AttributeConstraints constraints = meta.getAttributeConstraints();
		if (constraints == null || StringUtils.isEmpty(constraints.getDefaultValue())) {
			return null;
		}
		String value = constraints.getDefaultValue();
		String suffix = getDataTypeSuffix(meta.getDataType());
		if ("booleanValue".equals(suffix)) {
			return Boolean.valueOf(value);
		} else if ("integerValue".equals(suffix)) {
			return Integer.valueOf(value.trim());
		} else if ("bigDecimalValue".equals(suffix)) {
			return new BigDecimal(value.trim());
		} else if ("dateValue".equals(suffix)) {
			return DatatypeConverter.parseDateTime(value.trim()).getTime();
		}
		return value;
	}
}
