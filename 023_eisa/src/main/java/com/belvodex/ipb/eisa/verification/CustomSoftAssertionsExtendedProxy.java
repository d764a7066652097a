/*
 * Gives the soft-assertion proxy the same TableExtended and Currency overloads as
 * CustomAssertionsExtended, building each assertion through the inherited proxy method.
 */
package com.belvodex.ipb.eisa.verification;

import com.belvodex.ipb.eisa.controls.composite.TableExtended;
import com.belvodex.ipb.eisa.utils.Currency;
import com.belvodex.ipb.eisa.verification.assertions.controls.TableExtendedAssert;
import com.belvodex.ipb.eisa.verification.assertions.misc.CurrencyAssert;
import com.belvodex.istf.verification.ETCSCoreSoftAssertions;
import com.belvodex.istf.webdriver.controls.Named;

public class CustomSoftAssertionsExtendedProxy extends ETCSCoreSoftAssertions {

    public CurrencyAssert assertThat(Currency actual) {
        // The proxy call gets the assertion class, the declared type of the value and the value
        // itself.
        return proxy(CurrencyAssert.class, Currency.class, actual);
    }

    public <E extends Enum<E> & Named> TableExtendedAssert<E> assertThat(TableExtended<E> actual) {
        return proxy(TableExtendedAssert.class, TableExtended.class, actual);
    }
}
