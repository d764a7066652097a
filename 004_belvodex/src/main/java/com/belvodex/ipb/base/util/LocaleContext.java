/*
 * Read-only view of a current locale, exposed through a single getter.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Locale;

@CanInvoke
public interface LocaleContext {
	Locale getLocale();

}
