// Replacement (stand-in) for the outside istf test framework's SoftAssertionHelper: runs a block of soft assertions
// and reports every failure at its end (asOne: as one error whose message lists them all).
package com.belvodex.istf.verification;

import org.assertj.core.api.SoftAssertions;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public final class SoftAssertionHelper {
    private SoftAssertionHelper() {
    }

    public static <S extends SoftAssertions> void assertSoftly(Class<S> softAssertionsClass, boolean asOne, Consumer<S> block) {
        S softly;
        try {
            softly = softAssertionsClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + softAssertionsClass, e);
        }
        block.accept(softly);
        List<AssertionError> errors = softly.assertionErrorsCollected();
        if (asOne && !errors.isEmpty()) {
            throw new AssertionError(errors.stream().map(Throwable::getMessage).collect(Collectors.joining("\n")));
        }
        softly.assertAll();
    }
}
