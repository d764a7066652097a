/*
 * Wraps the caller's column extractors in a row extractor whose rows are new SimpleStep objects.
 * The inherited RowExtractor logic has the column extractors fill each row, and afterExtract
 * returns the step unchanged.
 */
package com.belvodex.ipb.policy.preconfig.eo.rating.rules.result;

import java.util.List;

import org.openl.rules.calculation.result.convertor2.RowExtractor;
import org.openl.rules.calculation.result.convertor2.SimpleStep;
import org.openl.rules.calculation.result.convertor2.SpreadsheetColumnExtractor;

/**
 * Supplies the row extractor that builds a SimpleStep for each simple row.
 */
public class SimpleRowExtractorFactory {

    /**
     * Package-private, so it is only reachable through newInstance.
     */
    static class SimpleRowExtractor extends RowExtractor<SimpleStep> {

        public SimpleRowExtractor(List<SpreadsheetColumnExtractor<SimpleStep>> columnExtractors) {
            super(columnExtractors);
        }

        @Override
        protected SimpleStep makeRowInstance() {
            // A fresh step for each row, so rows never share state.
            return new SimpleStep();
        }

        @Override
        protected SimpleStep afterExtract(SimpleStep step) {
            // Nothing is added after extraction.
            return step;
        }
    }

    /**
     * A new extractor for each call, over the caller's list as given.
     */
    public static RowExtractor<SimpleStep> newInstance(List<SpreadsheetColumnExtractor<SimpleStep>> columnExtractors) {
        return new SimpleRowExtractor(columnExtractors);
    }
}
