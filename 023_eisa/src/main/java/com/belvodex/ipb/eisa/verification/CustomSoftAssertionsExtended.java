/*
 * Static entry points that run a block of assertions against a CustomSoftAssertionsExtendedProxy
 * through SoftAssertionHelper.
 */
package com.belvodex.ipb.eisa.verification;

import com.belvodex.istf.verification.SoftAssertionHelper;

import java.util.function.Consumer;

public class CustomSoftAssertionsExtended {

    private CustomSoftAssertionsExtended() {}

    public static void assertSoftly(Consumer<CustomSoftAssertionsExtendedProxy> softly) {
        SoftAssertionHelper.assertSoftly(CustomSoftAssertionsExtendedProxy.class, false, softly);
    }

    /**
     * This differs from assertSoftly only in passing true instead of false to SoftAssertionHelper.
     */
    public static void assertAsOne(Consumer<CustomSoftAssertionsExtendedProxy> softly) {
        SoftAssertionHelper.assertSoftly(CustomSoftAssertionsExtendedProxy.class, true, softly);
    }
}
