// Replacement (stand-in) for the outside istf test framework's ETCSCoreSoftAssertions: AssertJ soft assertions, whose
// proxy(...) subclasses use for their own assert classes.
package com.belvodex.istf.verification;

import org.assertj.core.api.SoftAssertions;

public class ETCSCoreSoftAssertions extends SoftAssertions {
}
