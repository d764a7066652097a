/*
 * Extends the library's nested-spreadsheet column extractor by overriding its postProcess hook, so
 * that a compound step passed to that hook is run through a CompoundStepPostProcessor before it is
 * returned.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.gl.result;

import com.belvodex.ipb.policy.preconfig.rating.cl.result.CompoundStepPostProcessor;

import org.openl.rules.calculation.result.convertor2.CalculationStep;
import org.openl.rules.calculation.result.convertor2.ColumnToExtract;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.calculation.result.convertor2.NestedSpreadsheedColumnExtractor;
import org.openl.rules.calculation.result.convertor2.NestedSpreadsheetConfiguration;

public class NestedSpreadsheedColumnExtractorWithPostProcessing extends NestedSpreadsheedColumnExtractor {

	public NestedSpreadsheedColumnExtractorWithPostProcessing(int nestingLevel,
			NestedSpreadsheetConfiguration<?, ?> configuration, ColumnToExtract column) {
		// The wildcard configuration is cast unchecked to the CalculationStep and CompoundStep
		// form that the superclass constructor takes. RatingResultConverter passes its own
		// configuration here.
		super(nestingLevel, (NestedSpreadsheetConfiguration<CalculationStep, CompoundStep>) configuration, column);	
	}

	public NestedSpreadsheedColumnExtractorWithPostProcessing(int nestingLevel, ColumnToExtract column) {
		super(nestingLevel, column);
	}
	
	/**
	 * A new post-processor is made on each call and its return value is ignored, so any change
	 * lands on the given step itself, which is then returned.
	 */
	protected CompoundStep postProcess(CompoundStep compoundStep) {
		new CompoundStepPostProcessor().process(compoundStep);
		
		return compoundStep;
	}
	
	
}
