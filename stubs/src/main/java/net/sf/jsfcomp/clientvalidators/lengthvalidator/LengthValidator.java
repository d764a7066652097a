// Replacement for the jsf-comp Client Validators library (net.sf.jsfcomp.clientvalidators), which no
// registry serves: the validator components the docgen tags build, with the members they call.
package net.sf.jsfcomp.clientvalidators.lengthvalidator;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;

/**
 * Fails when the input's length is outside min..max (either may be open), or differs from exactly
 * when that is set.
 */
public class LengthValidator extends ClientValidatorBase {

    private Integer min;

    private Integer max;

    private Integer exactly;

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Integer getExactly() {
        return exactly;
    }

    @Override
    protected Object[] saveOwnState() {
        return new Object[] { min, max, exactly };
    }

    @Override
    protected void restoreOwnState(Object[] values) {
        min = (Integer) values[0];
        max = (Integer) values[1];
        exactly = (Integer) values[2];
    }

}
