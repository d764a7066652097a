/*
 * Replacement (stand-in) for the rules engine's nested conversion settings (the served version's steps have no
 * value): the columns extracted on each nesting level, and the row and column extractors the subclass makes.
 */
package org.openl.rules.calculation.result.convertor2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class NestedSpreadsheetConfiguration<S extends CalculationStep, C extends CompoundStep> {

    private final Map<Integer, List<ColumnToExtract>> columnsToExtractForLevels;

    public NestedSpreadsheetConfiguration(Map<Integer, List<ColumnToExtract>> columnsToExtractForLevels) {
        this.columnsToExtractForLevels = columnsToExtractForLevels;
    }

    protected abstract RowExtractor<C> initCompoundRowExtractor(List<SpreadsheetColumnExtractor<C>> compoundExtractors);

    protected abstract RowExtractor<S> initSimpleRowExtractor(List<SpreadsheetColumnExtractor<S>> simpleExtractors);

    protected abstract NestedSpreadsheedColumnExtractor initCompoundColumnExtractor(int nestingLevel, ColumnToExtract column);

    /** The columns of the level; none for a level the map does not name. */
    public List<ColumnToExtract> getColumnsToExtract(int nestingLevel) {
        List<ColumnToExtract> columns = columnsToExtractForLevels.get(nestingLevel);
        return columns == null ? Collections.<ColumnToExtract>emptyList() : columns;
    }

    public RowExtractor<S> getSimpleRowExtractor(int nestingLevel) {
        List<SpreadsheetColumnExtractor<S>> extractors = new ArrayList<SpreadsheetColumnExtractor<S>>();
        for (ColumnToExtract column : getColumnsToExtract(nestingLevel)) {
            extractors.add(new SpreadsheetColumnExtractor<S>(column));
        }
        return initSimpleRowExtractor(extractors);
    }

    @SuppressWarnings("unchecked")
    public RowExtractor<C> getCompoundRowExtractor(int nestingLevel) {
        List<SpreadsheetColumnExtractor<C>> extractors = new ArrayList<SpreadsheetColumnExtractor<C>>();
        for (ColumnToExtract column : getColumnsToExtract(nestingLevel)) {
            extractors.add((SpreadsheetColumnExtractor<C>) (SpreadsheetColumnExtractor<?>) initCompoundColumnExtractor(nestingLevel, column));
        }
        return initCompoundRowExtractor(extractors);
    }
}
