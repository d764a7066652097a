package com.belvodex.ipb.policy.preconfig.rating.cl.result;

/**
 * The post-processor of the CL and GL step trees: the one of the EO rating (a compound step without a value of its
 * own gets the value of its nested spreadsheet). It runs the same on the root step (nesting level 0) as on the
 * compound steps of the nested levels.
 */
public class CompoundStepPostProcessor extends com.belvodex.ipb.policy.preconfig.eo.rating.rules.result.CompoundStepPostProcessor {

    public CompoundStepPostProcessor() {
    }

    public CompoundStepPostProcessor(int nestingLevel) {
    }
}
