/*
 * Converts a rating SpreadsheetResult into a tree of calculation steps. The constructor builds one
 * NestedSpreadsheetConfiguration that maps nesting levels 1 to 6 to the columns read at each level
 * and supplies the row and column extractors. It then wraps that configuration in a
 * NestedSpreadsheetResultConverter that starts at level 1. process runs that converter to get the
 * top-level steps, hangs them under a new root CompoundStep, and runs a CompoundStepPostProcessor
 * over the root before returning it.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.result;

import com.belvodex.ipb.policy.preconfig.eo.rating.rules.result.CompoundRowExtractorFactory;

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
import org.openl.rules.calculation.result.convertor2.SpreadsheetColumnExtractor;

public class RatingResultConverter {
    /**
     * Column names given to ColumnToExtract, each paired with the Java type expected in that
     * column.
     */
    public static final String STEP_COLUMN = "Step";
    public static final String CODE_COLUMN = "Code";
    public static final String FORMULA_COLUMN = "Formula";
    public static final String DESC_COLUMN = "Description";
    public static final String VALUE_COLUMN = "Value";
    public static final String CALC_COLUMN = "Calc";
    public static final String TEXT_COLUMN = "Text";

    public static final String FORM_COLUMN = "Forms";
    public static final String INFO_COLUMN = "Info";
    public static final String USE_COLUMN = "Use";
    /**
     * Built in the constructor and reused by every process call; it is the only state an instance
     * holds.
     */
    private NestedSpreadsheetResultConverter<PreconfigSimpleStep, CompoundStep> converter;

    public RatingResultConverter() {
        init();
    }

    private void init() {
        // Each level gets its own list instance, even where levels read identical columns, as
        // levels 1 and 2 do and levels 3 to 5 do.
        List<ColumnToExtract> level1Columns = new ArrayList<ColumnToExtract>();
        initColumnsToExtract(level1Columns);
        List<ColumnToExtract> level2Columns = new ArrayList<ColumnToExtract>();
        initColumnsToExtract(level2Columns);
        List<ColumnToExtract> level3Columns = new ArrayList<ColumnToExtract>();
        initColumnsToExtract2(level3Columns);
        List<ColumnToExtract> level4Columns = new ArrayList<ColumnToExtract>();
        initColumnsToExtract2(level4Columns);
        List<ColumnToExtract> level5Columns = new ArrayList<ColumnToExtract>();
        initColumnsToExtract2(level5Columns);
        // Level 6 reads Value as a Double and, unlike levels 1 to 5, has no column of type
        // SpreadsheetResult.
        List<ColumnToExtract> level6Columns = new ArrayList<ColumnToExtract>();
        initColumnsToExtract3(level6Columns);

        // Keys are the nesting levels 1 through 6, and level 1 is the starting level passed to the
        // converter below.
        Map<Integer, List<ColumnToExtract>> columnsToExtractForLevels = new HashMap<Integer, List<ColumnToExtract>>();
        columnsToExtractForLevels.put(1, level1Columns);
        columnsToExtractForLevels.put(2, level2Columns);
        columnsToExtractForLevels.put(3, level3Columns);
        columnsToExtractForLevels.put(4, level4Columns);
        columnsToExtractForLevels.put(5, level5Columns);
        columnsToExtractForLevels.put(6, level6Columns);

        NestedSpreadsheetConfiguration<PreconfigSimpleStep, CompoundStep> configuration = new NestedSpreadsheetConfiguration<PreconfigSimpleStep, CompoundStep>(
                columnsToExtractForLevels) {
            @Override
            protected RowExtractor<CompoundStep> initCompoundRowExtractor(
                    List<SpreadsheetColumnExtractor<CompoundStep>> compoundExtractors) {
                // Compound rows come from CompoundRowExtractorFactory rather than from an
                // extractor defined in this package.
                return CompoundRowExtractorFactory.newInstance(compoundExtractors);
            }

            @Override
            protected RowExtractor<PreconfigSimpleStep> initSimpleRowExtractor(
                    List<SpreadsheetColumnExtractor<PreconfigSimpleStep>> simpleExtractors) {
                // Simple rows become PreconfigSimpleStep instances through
                // SimpleRowExtractorFactory.
                return SimpleRowExtractorFactory.newInstance(simpleExtractors);
            }

            @Override
            protected NestedSpreadsheedColumnExtractor initCompoundColumnExtractor(int nestingLevel,
                    ColumnToExtract column) {
                // Passing this, the anonymous configuration, lets each nested column extractor
                // read deeper levels with the same level map and extractors, while the subclass
                // adds its postProcess step.
                return new NestedSpreadsheedColumnExtractorWithPostProcessing(nestingLevel,
                        this, column);
            }
        };
        converter = new NestedSpreadsheetResultConverter<PreconfigSimpleStep, CompoundStep>(1,
                configuration);
    }

    /**
     * Column set for level 6: Value is read as a Double.
     */
    private void initColumnsToExtract3(List<ColumnToExtract> columns) {
        columns.add(new ColumnToExtract(CODE_COLUMN, String.class));
        columns.add(new ColumnToExtract(FORMULA_COLUMN, Double.class));
        columns.add(new ColumnToExtract(VALUE_COLUMN, Double.class));
        columns.add(new ColumnToExtract(TEXT_COLUMN, String.class));
    }

    /**
     * Column set for levels 3 to 5: Value is read as a SpreadsheetResult, so a nested spreadsheet
     * sits in Value, and there is no Calc column.
     */
    private void initColumnsToExtract2(List<ColumnToExtract> columns) {
        columns.add(new ColumnToExtract(CODE_COLUMN, String.class));
        columns.add(new ColumnToExtract(FORMULA_COLUMN, Double.class));
        columns.add(new ColumnToExtract(VALUE_COLUMN, SpreadsheetResult.class));
        columns.add(new ColumnToExtract(TEXT_COLUMN, String.class));
    }

    /**
     * Column set for levels 1 and 2: Value is a Double, and a nested spreadsheet, if any, is read
     * from Calc.
     */
    private void initColumnsToExtract(List<ColumnToExtract> columns) {
        columns.add(new ColumnToExtract(CODE_COLUMN, String.class));
        columns.add(new ColumnToExtract(FORMULA_COLUMN, Double.class));
        columns.add(new ColumnToExtract(VALUE_COLUMN, Double.class));
        columns.add(new ColumnToExtract(CALC_COLUMN, SpreadsheetResult.class));
        columns.add(new ColumnToExtract(TEXT_COLUMN, String.class));
    }

    public CompoundStep process(SpreadsheetResult spreadsheetResult) {
        // The converter returns the level-1 steps as a flat list, and these become the children of
        // the new root.
        List<CalculationStep> flatResult = converter.process(spreadsheetResult);
        CompoundStep rootStep = new CompoundStep();
        rootStep.setSteps(flatResult);
        // The root is post-processed with the argument 0, unlike nested compound steps, which use
        // the no-argument post-processor.
        new CompoundStepPostProcessor(0).process(rootStep);
        return rootStep;
    }
}
