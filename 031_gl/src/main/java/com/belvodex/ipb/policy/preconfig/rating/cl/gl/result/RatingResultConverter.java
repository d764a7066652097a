/*
 * Turns a nested OpenL SpreadsheetResult into a tree of calculation steps under a single root
 * CompoundStep. The constructor builds a NestedSpreadsheetResultConverter once. It configures the
 * columns to read at each of four nesting levels, plus factories for simple rows, compound rows
 * and post-processing nested-column extractors. process flattens the top spreadsheet into a list
 * of steps, wraps that list in a new root CompoundStep, and runs a CompoundStepPostProcessor over
 * the root.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.gl.result;

import com.belvodex.ipb.policy.preconfig.eo.rating.rules.result.CompoundRowExtractorFactory;
import com.belvodex.ipb.policy.preconfig.rating.cl.result.CompoundStepPostProcessor;
import com.belvodex.ipb.policy.preconfig.rating.cl.result.PreconfigSimpleStep;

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
	 * Column names as they must appear in the spreadsheets. Only Code, Formula, Value, Calc and
	 * Text are used in this class's extraction setup.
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
	 * Built once by init and shared by every process call on this instance.
	 */
	private NestedSpreadsheetResultConverter<PreconfigSimpleStep, CompoundStep> converter;

	public RatingResultConverter() {
		init();
	}

	/**
	 * Levels 1 and 3 read Code, Formula, Calc and Text. Levels 2 and 4 also read Value. Level 4
	 * drops Calc, so it lists no SpreadsheetResult column and nothing nested is extracted past it.
	 */
	private void init() {
		// Columns to extract for level 1 rows
		List<ColumnToExtract> columnsToExtract = new ArrayList<ColumnToExtract>();
		columnsToExtract.add(new ColumnToExtract(CODE_COLUMN, String.class));
		columnsToExtract.add(new ColumnToExtract(FORMULA_COLUMN, Double.class));
		// Calc is typed as SpreadsheetResult because its value is itself a nested spreadsheet.
		// That column is handled by the extractor from initCompoundColumnExtractor below.
		columnsToExtract.add(new ColumnToExtract(CALC_COLUMN, SpreadsheetResult.class));
		columnsToExtract.add(new ColumnToExtract(TEXT_COLUMN, String.class));

		// Columns to extract for level 2 rows
		List<ColumnToExtract> columnsToExtract2 = new ArrayList<ColumnToExtract>();
		columnsToExtract2.add(new ColumnToExtract(CODE_COLUMN, String.class));
		columnsToExtract2.add(new ColumnToExtract(FORMULA_COLUMN, Double.class));
		columnsToExtract2.add(new ColumnToExtract(VALUE_COLUMN, Double.class));
		columnsToExtract2.add(new ColumnToExtract(CALC_COLUMN, SpreadsheetResult.class));
		columnsToExtract2.add(new ColumnToExtract(TEXT_COLUMN, String.class));

		// Columns to extract for level 3 rows
		List<ColumnToExtract> columnsToExtract3 = new ArrayList<ColumnToExtract>();
		columnsToExtract3.add(new ColumnToExtract(CODE_COLUMN, String.class));
		columnsToExtract3.add(new ColumnToExtract(FORMULA_COLUMN, Double.class));
		columnsToExtract3.add(new ColumnToExtract(CALC_COLUMN, SpreadsheetResult.class));
		columnsToExtract3.add(new ColumnToExtract(TEXT_COLUMN, String.class));

		// Columns to extract for level 4 rows
		List<ColumnToExtract> columnsToExtract4 = new ArrayList<ColumnToExtract>();
		columnsToExtract4.add(new ColumnToExtract(CODE_COLUMN, String.class));
		columnsToExtract4.add(new ColumnToExtract(FORMULA_COLUMN, Double.class));
		columnsToExtract4.add(new ColumnToExtract(VALUE_COLUMN, Double.class));
		columnsToExtract4.add(new ColumnToExtract(TEXT_COLUMN, String.class));

		// Columns to extract for all levels
		Map<Integer, List<ColumnToExtract>> columnsToExtractForLevels = new HashMap<Integer, List<ColumnToExtract>>();
		// Keys are nesting levels 1 to 4, and the converter built at the end of init starts at
		// level 1.
		columnsToExtractForLevels.put(1, columnsToExtract);
		columnsToExtractForLevels.put(2, columnsToExtract2);
		columnsToExtractForLevels.put(3, columnsToExtract3);
		columnsToExtractForLevels.put(4, columnsToExtract4);

		NestedSpreadsheetConfiguration<PreconfigSimpleStep, CompoundStep> configuration = new NestedSpreadsheetConfiguration<PreconfigSimpleStep, CompoundStep>(
				columnsToExtractForLevels) {

			@Override
			protected RowExtractor<CompoundStep> initCompoundRowExtractor(
					List<SpreadsheetColumnExtractor<CompoundStep>> compoundExtractors) {
				// Compound rows, which hold nested results, are built by the row extractor factory
				// from the eo rating package.
				return CompoundRowExtractorFactory.newInstance(compoundExtractors);
			}

			@Override
			protected RowExtractor<PreconfigSimpleStep> initSimpleRowExtractor(
					List<SpreadsheetColumnExtractor<PreconfigSimpleStep>> simpleExtractors) {

				// Simple rows become PreconfigSimpleStep instances through the factory in this
				// package.
				return SimpleRowExtractorFactory.newInstance(simpleExtractors);
			}

			@SuppressWarnings("rawtypes")
			@Override
			protected NestedSpreadsheedColumnExtractor initCompoundColumnExtractor(int nestingLevel,
					ColumnToExtract column) {
				// Passing this configuration lets nested levels reuse the same per-level columns
				// and row factories, while the subclass adds post-processing to each nested
				// compound step.
				return new NestedSpreadsheedColumnExtractorWithPostProcessing(nestingLevel, this, column);
			}

		};

		// Start at nesting level 1, so the top spreadsheet is read with columnsToExtract.
		converter = new NestedSpreadsheetResultConverter<PreconfigSimpleStep, CompoundStep>(1, configuration);
	}

	public CompoundStep process(SpreadsheetResult spreadsheetResult) {
		List<CalculationStep> flatResult = converter.process(spreadsheetResult);

		// A new root is made on every call, so results from separate calls share no root object.
		CompoundStep rootStep = new CompoundStep();
		rootStep.setSteps(flatResult);

		// The root gets its own post-processing pass with argument 0, separate from the
		// no-argument pass that nested compound steps receive in the extractor subclass.
		new CompoundStepPostProcessor(0).process(rootStep);

		return rootStep;
	}
}
