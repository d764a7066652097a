// Replacement for the jsf-comp Client Validators library (net.sf.jsfcomp.clientvalidators), which no
// registry serves: the validator components the docgen tags build, with the members they call.
package net.sf.jsfcomp.clientvalidators.requiredfieldvalidator;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;

/**
 * Fails when the input is empty.
 */
public class RequiredFieldValidator extends ClientValidatorBase {

    @Override
    protected Object[] saveOwnState() {
        return new Object[0];
    }

    @Override
    protected void restoreOwnState(Object[] values) {
    }

}
