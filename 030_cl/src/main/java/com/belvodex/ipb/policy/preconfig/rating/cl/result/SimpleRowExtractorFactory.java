/*
 * Creates the row extractor used for simple rows. Each row starts as a new PreconfigSimpleStep and
 * is returned from afterExtract unchanged. RatingResultConverter's configuration calls newInstance
 * with the simple column extractors.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.result;

import java.util.List;

import org.openl.rules.calculation.result.convertor2.RowExtractor;
import org.openl.rules.calculation.result.convertor2.SpreadsheetColumnExtractor;

/**
 * Supplies the row extractor that builds a PreconfigSimpleStep for each simple row.
 */
public class SimpleRowExtractorFactory {

    static class SimpleRowExtractor extends RowExtractor<PreconfigSimpleStep> {

        public SimpleRowExtractor(List<SpreadsheetColumnExtractor<PreconfigSimpleStep>> columnExtractors) {
            super(columnExtractors);
        }

        @Override
        protected PreconfigSimpleStep makeRowInstance() {
            // A fresh instance per row, so steps never share their info or use values.
            return new PreconfigSimpleStep();
        }

        @Override
        protected PreconfigSimpleStep afterExtract(PreconfigSimpleStep step) {
            // No adjustment is made after extraction, so the filled step is returned as is.
            return step;
        }

    }

    public static RowExtractor<PreconfigSimpleStep> newInstance(
            List<SpreadsheetColumnExtractor<PreconfigSimpleStep>> columnExtractors) {
        return new SimpleRowExtractor(columnExtractors);
    }
}
