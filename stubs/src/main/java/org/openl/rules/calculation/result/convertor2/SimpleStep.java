/*
 * Replacement (stand-in) for the rules engine's simple step (the served version's steps have no value): a row with no
 * nested spreadsheet.
 */
package org.openl.rules.calculation.result.convertor2;

public class SimpleStep extends CalculationStep {

    private static final long serialVersionUID = 1L;
}
