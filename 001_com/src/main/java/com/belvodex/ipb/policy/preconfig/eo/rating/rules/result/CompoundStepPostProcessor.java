package com.belvodex.ipb.policy.preconfig.eo.rating.rules.result;

import org.openl.rules.calculation.result.convertor2.CompoundStep;

/**
 * Gives a compound step without a value of its own the value of its nested spreadsheet: that of its last step
 * holding one (a spreadsheet's result is its last row).
 */
public class CompoundStepPostProcessor {

    public void process(CompoundStep compoundStep) {
        for (int i = compoundStep.getSteps().size() - 1; compoundStep.getValue() == null && i >= 0; i--) {
            compoundStep.setValue(compoundStep.getSteps().get(i).getValue());
        }
    }
}
