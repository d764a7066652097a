/*
 * Wording cases, each with a regular expression anchored at both ends; every pattern also accepts
 * the empty string.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Types of wording case.
 */
@CanInvoke
public enum WordingCase {

	Upper("^[A-Z]*$"), 
	Lower("^[a-z]*$"), 
	Camel("^([A-Z]?[a-z\\s]+[A-Z][a-z]*)*$");
	
	private String regExp;

	private WordingCase(String regExp){
		this.regExp = regExp;
	}

	public String getRegExp() {
		return regExp;
	}
}
