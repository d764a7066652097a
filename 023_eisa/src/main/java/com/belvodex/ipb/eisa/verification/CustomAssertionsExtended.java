/*
 * Adds assertThat entry points for TableExtended and Currency on top of the inherited
 * CustomAssertions set, each creating a fresh assertion over the given value.
 */
package com.belvodex.ipb.eisa.verification;

import com.belvodex.ipb.eisa.controls.composite.TableExtended;
import com.belvodex.ipb.eisa.utils.Currency;
import com.belvodex.ipb.eisa.verification.assertions.controls.TableExtendedAssert;
import com.belvodex.ipb.eisa.verification.assertions.misc.CurrencyAssert;
import com.belvodex.istf.verification.CustomAssertions;
import com.belvodex.istf.webdriver.controls.Named;

public class CustomAssertionsExtended extends CustomAssertions {

    public static <E extends Enum<E> & Named> TableExtendedAssert<E> assertThat(TableExtended<E> actual) {
        return new TableExtendedAssert<>(actual);
    }

    public static CurrencyAssert assertThat(Currency actual) {
        return new CurrencyAssert(actual);
    }
}
