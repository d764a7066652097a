/*
 * Builds a reusable converter that flattens a rules SpreadsheetResult into calculation steps and
 * wraps them in one root CompoundStep. init wires a nested-spreadsheet configuration once: which
 * column to read at each level, factories for simple and compound row extractors, and a column
 * extractor that post-processes compound steps. process then runs the converter and attaches its
 * step list to a fresh root.
 */
package com.belvodex.ipb.policy.preconfig.eo.rating.rules.result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.openl.rules.calc.SpreadsheetResult;
import org.openl.rules.calculation.result.convertor2.CalculationStep;
import org.openl.rules.calculation.result.convertor2.ColumnToExtract;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.calculation.result.convertor2.NestedSpreadsheedColumnExtractor;
import org.openl.rules.calculation.result.convertor2.NestedSpreadsheetConfiguration;
import org.openl.rules.calculation.result.convertor2.NestedSpreadsheetResultConverter;
import org.openl.rules.calculation.result.convertor2.RowExtractor;
import org.openl.rules.calculation.result.convertor2.SimpleStep;
import org.openl.rules.calculation.result.convertor2.SpreadsheetColumnExtractor;

public class RatingResultConvertor {
    /**
     * Name of the spreadsheet column read at every configured nesting level.
     */
    public static final String FORMULA_COLUMN = "Formula";

    private NestedSpreadsheetResultConverter<SimpleStep, CompoundStep> converter;

    public RatingResultConvertor() {
        init();
    }

    private void init() {
        // configure columns to extract.
        List<ColumnToExtract> columnsToExtract = new ArrayList<ColumnToExtract>();
        // From the Formula column, the value property is read as a Double and text as a String;
        // the two arrays pair up by position.
        columnsToExtract.add(new ColumnToExtract(FORMULA_COLUMN,
                new String[] {"value", "text"}, new Class<?>[] {Double.class, String.class}));

        // the same columns are extracted on each nesting level
        Map<Integer, List<ColumnToExtract>> columnsToExtractForLevels = new HashMap<Integer, List<ColumnToExtract>>();

        // Levels 1 to 4 share one list instance, so a change to it affects all four; this map
        // configures no columns for a level deeper than 4.
        columnsToExtractForLevels.put(1, columnsToExtract);
        columnsToExtractForLevels.put(2, columnsToExtract);
        columnsToExtractForLevels.put(3, columnsToExtract);
        columnsToExtractForLevels.put(4, columnsToExtract);

        NestedSpreadsheetConfiguration<SimpleStep, CompoundStep> configuration = new NestedSpreadsheetConfiguration<SimpleStep, CompoundStep>(
                columnsToExtractForLevels) {

            @Override
            protected RowExtractor<CompoundStep> initCompoundRowExtractor(List<SpreadsheetColumnExtractor<CompoundStep>> compoundExtractors) {
                return CompoundRowExtractorFactory.newInstance(compoundExtractors);
            }

            @Override
            protected RowExtractor<SimpleStep> initSimpleRowExtractor(List<SpreadsheetColumnExtractor<SimpleStep>> simpleExtractors) {
                return SimpleRowExtractorFactory.newInstance(simpleExtractors);
            }

            @Override
            protected NestedSpreadsheedColumnExtractor initCompoundColumnExtractor(int nestingLevel,
                                                                                   ColumnToExtract columnToExtract) {
                // Compound columns get the post-processing extractor, so each compound step goes
                // through CompoundStepPostProcessor.
                return new NestedSpreadsheedColumnExtractorWithPostProcessing(nestingLevel, this, columnToExtract);
            }
        };
        // Conversion starts at nesting level 1, the lowest key in the map above.
        converter = new NestedSpreadsheetResultConverter<SimpleStep, CompoundStep>(1, configuration);
    }

    public CompoundStep process(SpreadsheetResult spreadsheetResult) {
        // The converter's list becomes the children of a new root step, which has no other fields
        // set here.
        List<CalculationStep> flatResult = converter.process(spreadsheetResult);

        CompoundStep rootStep = new CompoundStep();
        rootStep.setSteps(flatResult);

        return rootStep;
    }
}
