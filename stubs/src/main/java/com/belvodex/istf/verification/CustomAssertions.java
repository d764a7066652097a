// Replacement (stand-in) for the outside istf test framework's CustomAssertions: the static assertThat entry points,
// here AssertJ's, which subclasses extend with their own overloads.
package com.belvodex.istf.verification;

import org.assertj.core.api.Assertions;

public class CustomAssertions extends Assertions {
    protected CustomAssertions() {
    }
}
