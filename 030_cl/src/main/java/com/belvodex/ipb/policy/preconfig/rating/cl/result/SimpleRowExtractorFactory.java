package com.belvodex.ipb.policy.preconfig.rating.cl.result;

import java.util.List;

import org.openl.rules.calculation.result.convertor2.RowExtractor;
import org.openl.rules.calculation.result.convertor2.SpreadsheetColumnExtractor;

/**
 * Supplies the row extractor that builds a PrecofngiSimpleStep for each simple row.
 */
public class SimpleRowExtractorFactory {

    static class SimpleRowExtractor extends RowExtractor<PrecofngiSimpleStep> {

        public SimpleRowExtractor(List<SpreadsheetColumnExtractor<PrecofngiSimpleStep>> columnExtractors) {
            super(columnExtractors);
        }

        @Override
        protected PrecofngiSimpleStep makeRowInstance() {
            // A new instance per row, so extracted rows never share a step object.
            return new PrecofngiSimpleStep();
        }

        @Override
        protected PrecofngiSimpleStep afterExtract(PrecofngiSimpleStep step) {
            // No extra processing: the step is returned exactly as the column extractors filled
            // it.
            return step;
        }

    }

    public static RowExtractor<PrecofngiSimpleStep> newInstance(
            List<SpreadsheetColumnExtractor<PrecofngiSimpleStep>> columnExtractors) {
        return new SimpleRowExtractor(columnExtractors);
    }
}
