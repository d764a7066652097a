/*
 * Replacement (stand-in) for the rules engine's compound step (the served version's steps have no value): a row whose
 * cell held a nested spreadsheet, with the steps of that spreadsheet's rows.
 */
package org.openl.rules.calculation.result.convertor2;

import java.util.ArrayList;
import java.util.List;

public class CompoundStep extends CalculationStep {

    private static final long serialVersionUID = 1L;

    private List<CalculationStep> steps = new ArrayList<CalculationStep>();

    public List<CalculationStep> getSteps() {
        return steps;
    }

    public void setSteps(List<CalculationStep> steps) {
        this.steps = steps;
    }
}
