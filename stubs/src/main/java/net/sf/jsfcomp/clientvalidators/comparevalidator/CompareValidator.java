// Replacement for the jsf-comp Client Validators library (net.sf.jsfcomp.clientvalidators), which no
// registry serves: the validator components the docgen tags build, with the members they call.
package net.sf.jsfcomp.clientvalidators.comparevalidator;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;

/**
 * Fails when the input compared with another input (componentToCompare) by the operator is false.
 */
public class CompareValidator extends ClientValidatorBase {

    private String componentToCompare;

    private String operator;

    public String getComponentToCompare() {
        return componentToCompare;
    }

    public String getOperator() {
        return operator;
    }

    @Override
    protected Object[] saveOwnState() {
        return new Object[] { componentToCompare, operator };
    }

    @Override
    protected void restoreOwnState(Object[] values) {
        componentToCompare = (String) values[0];
        operator = (String) values[1];
    }

}
