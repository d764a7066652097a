/*
 * Extends LocaleContext with methods that replace the locale, with or without a time zone, or
 * clear it.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Locale;
import java.util.TimeZone;

@CanInvoke
public interface MutableLocaleContext extends LocaleContext {

	void updateLocale(Locale locale, TimeZone timeZone);

	void updateLocale(Locale locale);

	void clear();
}
