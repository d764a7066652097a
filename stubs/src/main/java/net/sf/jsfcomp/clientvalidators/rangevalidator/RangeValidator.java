// Replacement for the jsf-comp Client Validators library (net.sf.jsfcomp.clientvalidators), which no
// registry serves: the validator components the docgen tags build, with the members they call.
package net.sf.jsfcomp.clientvalidators.rangevalidator;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;

/**
 * Fails when the input's number is outside minValue..maxValue.
 */
public class RangeValidator extends ClientValidatorBase {

    private Integer minValue;

    private Integer maxValue;

    public Integer getMinValue() {
        return minValue;
    }

    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    protected Object[] saveOwnState() {
        return new Object[] { minValue, maxValue };
    }

    @Override
    protected void restoreOwnState(Object[] values) {
        minValue = (Integer) values[0];
        maxValue = (Integer) values[1];
    }

}
