/*
 * Replacement (stand-in) for the rules engine's spreadsheet result (org.vallaro, not served by any registry): the
 * values a spreadsheet table computed, by row and column. Written for the calls of 001, 030 and 031.
 */
package org.vallaro.rules.calc;

import java.io.Serializable;
import java.util.Arrays;

public class SpreadsheetResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Object[][] results;

    private final String[] rowNames;

    private final String[] columnNames;

    public SpreadsheetResult(Object[][] results, String[] rowNames, String[] columnNames) {
        this.results = results;
        this.rowNames = rowNames;
        this.columnNames = columnNames;
    }

    public int getHeight() {
        return rowNames.length;
    }

    public int getWidth() {
        return columnNames.length;
    }

    public String getRowName(int row) {
        return rowNames[row];
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    public Object getValue(int row, int column) {
        return results[row][column];
    }

    /** The index of the named column, -1 when there is none. */
    public int getColumnIndex(String columnName) {
        return Arrays.asList(columnNames).indexOf(columnName);
    }

    /** The value of a cell named "$Column$Row"; null when there is no such cell. */
    public Object getFieldValue(String name) {
        String[] parts = name.split("\\$");
        int row = parts.length == 3 ? Arrays.asList(rowNames).indexOf(parts[2]) : -1;
        int column = parts.length == 3 ? getColumnIndex(parts[1]) : -1;
        return row < 0 || column < 0 ? null : results[row][column];
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(Arrays.toString(columnNames));
        for (int row = 0; row < rowNames.length; row++) {
            text.append('\n').append(rowNames[row]).append(' ').append(Arrays.toString(results[row]));
        }
        return text.toString();
    }
}
