/*
 * A static factory gives RatingResultConverter's configuration a nested RowExtractor subclass
 * whose only behaviour is choosing the row type and leaving extracted rows unchanged.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.gl.result;

import com.belvodex.ipb.policy.preconfig.rating.cl.result.PreconfigSimpleStep;

import java.util.List;

import org.openl.rules.calculation.result.convertor2.RowExtractor;
import org.openl.rules.calculation.result.convertor2.SpreadsheetColumnExtractor;

/**
 * Supplies the row extractor that builds a PreconfigSimpleStep for each simple spreadsheet row.
 */
public class SimpleRowExtractorFactory {

	
	public static RowExtractor<PreconfigSimpleStep> newInstance(
			List<SpreadsheetColumnExtractor<PreconfigSimpleStep>> columnExtractors) {

		return new SimpleRowExtractor(columnExtractors);
	}
	
	static class SimpleRowExtractor extends RowExtractor<PreconfigSimpleStep> {

		public SimpleRowExtractor(List<SpreadsheetColumnExtractor<PreconfigSimpleStep>> columnExtractors) {
			super(columnExtractors);
		}

		@Override
		protected PreconfigSimpleStep makeRowInstance() {
			return new PreconfigSimpleStep();
		}

		@Override
		protected PreconfigSimpleStep afterExtract(PreconfigSimpleStep step) {
			return step;
		}
	}
}
