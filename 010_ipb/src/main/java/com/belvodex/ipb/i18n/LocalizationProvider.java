package com.belvodex.ipb.i18n;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Locale;
import java.util.Map;

/**
 * Gives the entries of a named localization bundle (bean "localizationProvider"); used for classes
 * that carry LocalizationBundle.
 */
@CanInvoke
public interface LocalizationProvider {

    Map<String, String> getBundle(String bundleName, Locale locale);
}
