/*
 * Part of a plain stand-in for the rules engine's compiler and its rule-services host (the engine itself reads
 * Excel workbooks and runs on its own server; the types of its results are the served ones): a rules project read
 * from a text file of spreadsheet tables. A table starts with "Spreadsheet Name(param, ...)", then a header line
 * naming the step column and the value columns, then one line per row; cells are separated by a "|" with blanks
 * around it (an empty cell is a blank, trailing empty cells may be left out). A blank line ends a table and
 * "#" starts a comment line. Cells call other tables through "rules": calc(table, argument) for one argument,
 * each(table, arguments) for every element of an array.
 */
package org.openl.rules.ruleservice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.openl.rules.calc.SpreadsheetResult;
import org.springframework.core.io.Resource;

public class RulesProject {

    private static final String SEPARATOR = "(?<=\\s)\\|(?=\\s|$)";

    private final Map<String, SpreadsheetTable> tables = new LinkedHashMap<String, SpreadsheetTable>();

    public RulesProject(Resource rules) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(rules.getInputStream(), StandardCharsets.UTF_8))) {
            String header = null;
            SpreadsheetTable table = null;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().isEmpty()) {
                    header = null;
                    table = null;
                } else if (line.startsWith("Spreadsheet ")) {
                    header = line.substring("Spreadsheet ".length()).trim();
                } else if (header != null && table == null) {
                    String[] columns = line.trim().split("\\s*" + SEPARATOR + "\\s*");
                    String parameters = header.substring(header.indexOf('(') + 1, header.lastIndexOf(')')).trim();
                    table = new SpreadsheetTable(header.substring(0, header.indexOf('(')).trim(), parameters.isEmpty()
                            ? Collections.<String>emptyList() : Arrays.asList(parameters.split("\\s*,\\s*")),
                            Arrays.copyOfRange(columns, 1, columns.length));
                    tables.put(table.getName(), table);
                } else if (table != null && !line.startsWith("#")) {
                    String[] cells = line.split(SEPARATOR, -1);
                    table.addRow(cells[0].trim(), Arrays.copyOfRange(cells, 1, cells.length));
                }
            }
        }
    }

    /** The result of the table for the arguments. */
    public SpreadsheetResult invoke(String tableName, Object... args) {
        SpreadsheetTable table = tables.get(tableName);
        if (table == null) {
            throw new IllegalArgumentException("The rules project has no table " + tableName);
        }
        return table.calculate(Collections.<String, Object>singletonMap("rules", this), args);
    }

    public SpreadsheetResult calc(String tableName, Object argument) {
        return invoke(tableName, argument);
    }

    /**
     * The table's result for each element, one row each ("Name 1", "Name 2" ...) in the table's first column, and a
     * last row "Total" with the sum of the results' last rows in that column.
     */
    public SpreadsheetResult each(String tableName, Object[] arguments) {
        Object[][] results = new Object[arguments.length + 1][1];
        String[] rowNames = new String[arguments.length + 1];
        double total = 0;
        for (int i = 0; i < arguments.length; i++) {
            SpreadsheetResult result = invoke(tableName, arguments[i]);
            results[i][0] = result;
            rowNames[i] = tableName + " " + (i + 1);
            Object last = result.getHeight() == 0 ? null : result.getValue(result.getHeight() - 1, 0);
            total += last instanceof Number ? ((Number) last).doubleValue() : 0;
        }
        results[arguments.length][0] = total;
        rowNames[arguments.length] = "Total";
        return new SpreadsheetResult(results, rowNames, new String[] {tables.get(tableName).getColumnNames()[0]});
    }
}
