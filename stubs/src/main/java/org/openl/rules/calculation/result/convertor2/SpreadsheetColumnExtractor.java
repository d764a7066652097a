/*
 * Replacement (stand-in) for the rules engine's column extractor (the served version's steps have no value): stores a
 * cell's value in the first property of the column whose type takes it (a number is taken as a Double); a value no
 * type takes, or a property the step does not have, is left out.
 */
package org.openl.rules.calculation.result.convertor2;

import java.beans.PropertyDescriptor;

import org.springframework.beans.BeanUtils;

public class SpreadsheetColumnExtractor<T> {

    private final ColumnToExtract column;

    public SpreadsheetColumnExtractor(ColumnToExtract column) {
        this.column = column;
    }

    public ColumnToExtract getColumn() {
        return column;
    }

    public void convertAndStoreData(Object cellValue, T step) {
        for (int i = 0; cellValue != null && i < column.getExpectedTypes().length; i++) {
            Object value = convert(cellValue, column.getExpectedTypes()[i]);
            if (value != null) {
                PropertyDescriptor property = BeanUtils.getPropertyDescriptor(step.getClass(), column.getPropertyNames()[i]);
                if (property != null && property.getWriteMethod() != null) {
                    try {
                        property.getWriteMethod().invoke(step, value);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot store column " + column.getColumnName(), e);
                    }
                }
                return;
            }
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (type.isInstance(value)) {
            return value;
        }
        return type == Double.class && value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : null;
    }
}
