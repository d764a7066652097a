// Replacement for the jsf-comp Client Validators library (net.sf.jsfcomp.clientvalidators), which no
// registry serves: the validator components the docgen tags build, with the members they call.
package net.sf.jsfcomp.clientvalidators.regularexpressionvalidator;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;

/**
 * Fails when the input does not match the pattern (a script regular expression).
 */
public class RegularExpressionValidator extends ClientValidatorBase {

    private String pattern;

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    @Override
    protected Object[] saveOwnState() {
        return new Object[] { pattern };
    }

    @Override
    protected void restoreOwnState(Object[] values) {
        pattern = (String) values[0];
    }

}
