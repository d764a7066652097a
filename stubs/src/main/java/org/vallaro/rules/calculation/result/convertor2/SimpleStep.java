/*
 * Replacement (stand-in) for the rules engine's simple step (org.vallaro, not served by any registry): a row with no
 * nested spreadsheet.
 */
package org.vallaro.rules.calculation.result.convertor2;

public class SimpleStep extends CalculationStep {

    private static final long serialVersionUID = 1L;
}
