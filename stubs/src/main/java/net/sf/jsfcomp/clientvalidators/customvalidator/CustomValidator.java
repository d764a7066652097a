// Replacement for the jsf-comp Client Validators library (net.sf.jsfcomp.clientvalidators), which no
// registry serves: the validator components the docgen tags build, with the members they call.
package net.sf.jsfcomp.clientvalidators.customvalidator;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;

/**
 * Fails when the page's script function, called with the given parameter text, returns false.
 */
public class CustomValidator extends ClientValidatorBase {

    private String function;

    private String params;

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    protected Object[] saveOwnState() {
        return new Object[] { function, params };
    }

    @Override
    protected void restoreOwnState(Object[] values) {
        function = (String) values[0];
        params = (String) values[1];
    }

}
