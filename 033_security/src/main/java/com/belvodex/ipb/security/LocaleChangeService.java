package com.belvodex.ipb.security;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Performs the tasks that are required to update user locale info.
 */
@CanInvoke
@CanExtend
public interface LocaleChangeService {
	
	/**
	 * Takes language and country from the current user's selected language.
	 */
	void changeLanguage();
	
	public void changeLanguage(String localeLanguage, String localeCountry);
}
