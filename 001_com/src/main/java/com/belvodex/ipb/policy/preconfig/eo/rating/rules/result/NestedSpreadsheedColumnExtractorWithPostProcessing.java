/*
 * Extends the library's nested-spreadsheet column extractor so that each compound step handed to
 * postProcess first goes through a CompoundStepPostProcessor. RatingResultConvertor creates one of
 * these for each compound column it configures.
 */
package com.belvodex.ipb.policy.preconfig.eo.rating.rules.result;

import org.openl.rules.calculation.result.convertor2.ColumnToExtract;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.calculation.result.convertor2.NestedSpreadsheedColumnExtractor;
import org.openl.rules.calculation.result.convertor2.NestedSpreadsheetConfiguration;

public class NestedSpreadsheedColumnExtractorWithPostProcessing extends NestedSpreadsheedColumnExtractor {

    @SuppressWarnings("rawtypes")
    public NestedSpreadsheedColumnExtractorWithPostProcessing(int nestingLevel,
                                                              NestedSpreadsheetConfiguration<?, ?> configuration,
                                                              ColumnToExtract column) {
        // The raw cast lets a configuration with any step type parameters be passed to the
        // superclass constructor.
        super(nestingLevel, (NestedSpreadsheetConfiguration) configuration, column);
    }

    public NestedSpreadsheedColumnExtractorWithPostProcessing(int nestingLevel,
                                                              ColumnToExtract column) {
        super(nestingLevel, column);
    }

    /**
     * Each extractor owns its own post-processor, created together with the instance and never
     * replaced.
     */
    private CompoundStepPostProcessor compoundStepPostProcessor = new CompoundStepPostProcessor();

    public CompoundStepPostProcessor getCompoundStepPostProcessor() {
        return compoundStepPostProcessor;
    }

    /**
     * The step is changed in place and the same instance is returned, not a copy.
     */
    @Override
    protected CompoundStep postProcess(CompoundStep compoundStep) {
        getCompoundStepPostProcessor().process(compoundStep);
        return compoundStep;
    }

}
