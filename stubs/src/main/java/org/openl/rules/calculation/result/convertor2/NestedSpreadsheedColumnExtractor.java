/*
 * Replacement (stand-in) for the rules engine's nested column extractor (the served version's steps have no value): a
 * cell holding a spreadsheet result becomes the steps of the compound step, converted one nesting level deeper with
 * the same configuration, then post-processed; any other value is stored as a plain column's is.
 */
package org.openl.rules.calculation.result.convertor2;

import org.openl.rules.calc.SpreadsheetResult;

public class NestedSpreadsheedColumnExtractor extends SpreadsheetColumnExtractor<CompoundStep> {

    private final int nestingLevel;

    private final NestedSpreadsheetConfiguration<CalculationStep, CompoundStep> configuration;

    public NestedSpreadsheedColumnExtractor(int nestingLevel,
                                            NestedSpreadsheetConfiguration<CalculationStep, CompoundStep> configuration,
                                            ColumnToExtract column) {
        super(column);
        this.nestingLevel = nestingLevel;
        this.configuration = configuration;
    }

    public NestedSpreadsheedColumnExtractor(int nestingLevel, ColumnToExtract column) {
        this(nestingLevel, null, column);
    }

    @Override
    public void convertAndStoreData(Object cellValue, CompoundStep step) {
        if (cellValue instanceof SpreadsheetResult && configuration != null) {
            step.setSteps(new NestedSpreadsheetResultConverter<CalculationStep, CompoundStep>(nestingLevel + 1, configuration)
                    .process((SpreadsheetResult) cellValue));
            postProcess(step);
        } else {
            super.convertAndStoreData(cellValue, step);
        }
    }

    protected CompoundStep postProcess(CompoundStep compoundStep) {
        return compoundStep;
    }
}
