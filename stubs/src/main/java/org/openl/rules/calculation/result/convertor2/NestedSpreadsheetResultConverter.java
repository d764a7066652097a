/*
 * Replacement (stand-in) for the rules engine's nested result converter (the served version's steps have no value):
 * one step per row of a spreadsheet result, in row order. A row with a nested spreadsheet result in one of the
 * level's columns becomes a compound step, any other a simple step; a level with no columns gives no steps.
 */
package org.openl.rules.calculation.result.convertor2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.openl.rules.calc.SpreadsheetResult;

public class NestedSpreadsheetResultConverter<S extends CalculationStep, C extends CompoundStep> {

    private final int nestingLevel;

    private final NestedSpreadsheetConfiguration<S, C> configuration;

    public NestedSpreadsheetResultConverter(int nestingLevel, NestedSpreadsheetConfiguration<S, C> configuration) {
        this.nestingLevel = nestingLevel;
        this.configuration = configuration;
    }

    public List<CalculationStep> process(SpreadsheetResult result) {
        List<CalculationStep> steps = new ArrayList<CalculationStep>();
        List<ColumnToExtract> columns = configuration.getColumnsToExtract(nestingLevel);
        if (result == null || columns.isEmpty()) {
            return steps;
        }
        RowExtractor<S> simpleRows = configuration.getSimpleRowExtractor(nestingLevel);
        RowExtractor<C> compoundRows = configuration.getCompoundRowExtractor(nestingLevel);
        for (int row = 0; row < result.getHeight(); row++) {
            steps.add(isCompound(result, row, columns) ? compoundRows.extract(result, row) : simpleRows.extract(result, row));
        }
        return steps;
    }

    private static boolean isCompound(SpreadsheetResult result, int row, List<ColumnToExtract> columns) {
        for (ColumnToExtract column : columns) {
            int index = Arrays.asList(result.getColumnNames()).indexOf(column.getColumnName());
            if (index >= 0 && result.getValue(row, index) instanceof SpreadsheetResult) {
                return true;
            }
        }
        return false;
    }
}
