/*
 * Replacement (stand-in) for the rules engine's calculation step (the served version's steps have no value): one row of
 * a converted spreadsheet result, named after the row. Written for the calls of 001, 030, 031 and 032.
 */
package org.openl.rules.calculation.result.convertor2;

import java.io.Serializable;

public abstract class CalculationStep implements Serializable {

    private static final long serialVersionUID = 1L;

    private String stepName;

    private String code;

    private Double formula;

    private Double value;

    private String text;

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getFormula() {
        return formula;
    }

    public void setFormula(Double formula) {
        this.formula = formula;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
