/*
 * Read-only contract giving an account's login name and password.
 */
package com.belvodex.ipb.eisa.base.application;

public interface IUser {

	public String getLogin();

	public String getPassword();
	
}
