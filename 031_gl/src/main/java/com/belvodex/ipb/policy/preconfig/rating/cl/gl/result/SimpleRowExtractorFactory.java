package com.belvodex.ipb.policy.preconfig.rating.cl.gl.result;

import com.belvodex.ipb.policy.preconfig.rating.cl.result.PrecofngiSimpleStep;

import java.util.List;

import org.openl.rules.calculation.result.convertor2.RowExtractor;
import org.openl.rules.calculation.result.convertor2.SpreadsheetColumnExtractor;

/**
 * Supplies the row extractor that builds a PrecofngiSimpleStep for each simple spreadsheet row.
 */
public class SimpleRowExtractorFactory {

	
	public static RowExtractor<PrecofngiSimpleStep> newInstance(
			List<SpreadsheetColumnExtractor<PrecofngiSimpleStep>> columnExtractors) {

		return new SimpleRowExtractor(columnExtractors);
	}
	
	static class SimpleRowExtractor extends RowExtractor<PrecofngiSimpleStep> {

		public SimpleRowExtractor(List<SpreadsheetColumnExtractor<PrecofngiSimpleStep>> columnExtractors) {
			super(columnExtractors);
		}

		@Override
		protected PrecofngiSimpleStep makeRowInstance() {
			// A new instance per row, so rows never share state.
			return new PrecofngiSimpleStep();
		}

		@Override
		protected PrecofngiSimpleStep afterExtract(PrecofngiSimpleStep step) {
			// Simple rows get no post-processing; the extracted step is returned as is.
			return step;
		}
	}
}
