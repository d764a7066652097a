/*
 * Part of a plain stand-in for the rules engine's compiler (see RulesProject): a spreadsheet table of a rules
 * project. Each cell is an MVEL expression (text after "=") or plain text; the table's parameters, the cells computed
 * before ("$Column$Row", or the bare row name within the same column) and the rules project ("rules") are its
 * variables. Columns are computed left to right, each from the top row down.
 */
package org.openl.rules.ruleservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mvel2.MVEL;
import org.openl.rules.calc.SpreadsheetResult;

public class SpreadsheetTable {

    private final String name;

    private final List<String> parameters;

    private final String[] columnNames;

    private final List<String> rowNames = new ArrayList<String>();

    private final List<Object[]> cells = new ArrayList<Object[]>();

    public SpreadsheetTable(String name, List<String> parameters, String[] columnNames) {
        this.name = name;
        this.parameters = parameters;
        this.columnNames = columnNames;
    }

    public String getName() {
        return name;
    }

    public String[] getColumnNames() {
        return columnNames;
    }

    public void addRow(String rowName, String[] cellTexts) {
        Object[] row = new Object[columnNames.length];
        for (int column = 0; column < row.length && column < cellTexts.length; column++) {
            String text = cellTexts[column].trim();
            row[column] = text.startsWith("=") ? MVEL.compileExpression(text.substring(1).trim()) : text.isEmpty() ? null : text;
        }
        rowNames.add(rowName);
        cells.add(row);
    }

    public SpreadsheetResult calculate(Map<String, Object> variables, Object... args) {
        if (args.length != parameters.size()) {
            throw new IllegalArgumentException(name + " takes " + parameters + ", not " + args.length + " arguments");
        }
        Map<String, Object> scope = new HashMap<String, Object>(variables);
        for (int i = 0; i < args.length; i++) {
            scope.put(parameters.get(i), args[i]);
        }
        Object[][] results = new Object[rowNames.size()][columnNames.length];
        for (int column = 0; column < columnNames.length; column++) {
            scope.keySet().removeAll(rowNames);
            for (int row = 0; row < rowNames.size(); row++) {
                Object cell = cells.get(row)[column];
                Object value = cell instanceof Serializable && !(cell instanceof String) ? MVEL.executeExpression(cell, scope) : cell;
                results[row][column] = value;
                scope.put(rowNames.get(row), value);
                scope.put("$" + columnNames[column] + "$" + rowNames.get(row), value);
            }
        }
        return new SpreadsheetResult(results, rowNames.toArray(new String[0]), columnNames);
    }
}
