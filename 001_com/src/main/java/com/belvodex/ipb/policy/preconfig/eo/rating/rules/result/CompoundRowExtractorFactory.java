/*
 * Wraps the caller's column extractors in a row extractor whose rows are new CompoundStep objects.
 * The inherited RowExtractor logic has the column extractors fill each row, and afterExtract hands
 * the filled step back unchanged.
 */
package com.belvodex.ipb.policy.preconfig.eo.rating.rules.result;

import java.util.List;

import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.calculation.result.convertor2.RowExtractor;
import org.openl.rules.calculation.result.convertor2.SpreadsheetColumnExtractor;

/**
 * Supplies the row extractor that builds a CompoundStep for each row holding a nested spreadsheet.
 */
public class CompoundRowExtractorFactory {

    /**
     * Package-private, so callers reach it only through newInstance, typed as a plain
     * RowExtractor.
     */
    static class CompoundRowExtractor extends RowExtractor<CompoundStep> {

        public CompoundRowExtractor(List<SpreadsheetColumnExtractor<CompoundStep>> columnExtractors) {
            super(columnExtractors);
        }

        @Override
        protected CompoundStep makeRowInstance() {
            // A fresh, empty step for each row, so no two rows share a step object.
            return new CompoundStep();
        }

        @Override
        protected CompoundStep afterExtract(CompoundStep step) {
            // No post-processing: a compound step that lacks a value of its own is not filled in
            // here.
            return step;
        }
    }

    /**
     * Each call builds a new extractor over the list exactly as the caller passed it.
     */
    public static RowExtractor<CompoundStep> newInstance(List<SpreadsheetColumnExtractor<CompoundStep>> columnExtractors) {
        return new CompoundRowExtractor(columnExtractors);
    }
}
