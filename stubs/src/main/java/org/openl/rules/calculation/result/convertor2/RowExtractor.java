/*
 * Replacement (stand-in) for the rules engine's row extractor (the served version's steps have no value): makes the
 * step of a spreadsheet row, named after the row, and lets each column extractor store its cell.
 */
package org.openl.rules.calculation.result.convertor2;

import java.util.Arrays;
import java.util.List;

import org.openl.rules.calc.SpreadsheetResult;

public abstract class RowExtractor<T extends CalculationStep> {

    private final List<SpreadsheetColumnExtractor<T>> columnExtractors;

    public RowExtractor(List<SpreadsheetColumnExtractor<T>> columnExtractors) {
        this.columnExtractors = columnExtractors;
    }

    protected abstract T makeRowInstance();

    protected abstract T afterExtract(T step);

    public T extract(SpreadsheetResult result, int row) {
        T step = makeRowInstance();
        step.setStepName(result.getRowName(row));
        for (SpreadsheetColumnExtractor<T> extractor : columnExtractors) {
            int column = Arrays.asList(result.getColumnNames()).indexOf(extractor.getColumn().getColumnName());
            if (column >= 0) {
                extractor.convertAndStoreData(result.getValue(row, column), step);
            }
        }
        return afterExtract(step);
    }
}
