/*
 * Contract for entities that carry a java.util.Currency, so shared code can read and replace it
 * through one getter and setter pair.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Currency;

@CanExtend
@CanInvoke
public interface MultiCurrencyEntity {

    Currency getCurrency();

    void setCurrency(Currency aCurrency);
}
