/*
 * Replacement (stand-in) for the rules engine's column description (the served version's steps have no value): a
 * spreadsheet column and the step properties its value goes to, each with the type it must have there. A column
 * given with one type goes to the property of its own name ("Code" to "code").
 */
package org.openl.rules.calculation.result.convertor2;

import java.beans.Introspector;

public class ColumnToExtract {

    private final String columnName;

    private final String[] propertyNames;

    private final Class<?>[] expectedTypes;

    public ColumnToExtract(String columnName, Class<?> expectedType) {
        this(columnName, new String[] {Introspector.decapitalize(columnName)}, new Class<?>[] {expectedType});
    }

    public ColumnToExtract(String columnName, String[] propertyNames, Class<?>[] expectedTypes) {
        this.columnName = columnName;
        this.propertyNames = propertyNames;
        this.expectedTypes = expectedTypes;
    }

    public String getColumnName() {
        return columnName;
    }

    public String[] getPropertyNames() {
        return propertyNames;
    }

    public Class<?>[] getExpectedTypes() {
        return expectedTypes;
    }
}
