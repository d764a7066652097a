/*
 * Nested column extractor that RatingResultConverter's configuration creates for compound columns.
 * It adds a postProcess step that runs a CompoundStepPostProcessor over a CompoundStep.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.result;

import org.openl.rules.calculation.result.convertor2.ColumnToExtract;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.calculation.result.convertor2.NestedSpreadsheedColumnExtractor;
import org.openl.rules.calculation.result.convertor2.NestedSpreadsheetConfiguration;

public class NestedSpreadsheedColumnExtractorWithPostProcessing extends
        NestedSpreadsheedColumnExtractor {

    public NestedSpreadsheedColumnExtractorWithPostProcessing(int nestingLevel,
            NestedSpreadsheetConfiguration<?, ?> configuration, ColumnToExtract column) {
        // The raw cast drops the wildcard type arguments so the configuration can be passed to the
        // superclass constructor.
        super(nestingLevel, (NestedSpreadsheetConfiguration) configuration, column);
    }

    public NestedSpreadsheedColumnExtractorWithPostProcessing(int nestingLevel, ColumnToExtract column) {
        super(nestingLevel, column);
    }

    /**
     * A new post-processor is made on each call, and the same CompoundStep is returned, so any
     * change comes from process working on that object.
     */
    protected CompoundStep postProcess(CompoundStep compoundStep) {
        CompoundStepPostProcessor postProcessor = new CompoundStepPostProcessor();
        postProcessor.process(compoundStep);
        return compoundStep;
    }

}
