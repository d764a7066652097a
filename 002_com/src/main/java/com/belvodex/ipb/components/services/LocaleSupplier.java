/*
 * Declares a source for a collection of locales and a separate default locale.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Collection;
import java.util.Locale;

@Internal
public interface LocaleSupplier {

    Collection<Locale> getLocales();

    Locale getDefaultLocale();

}
