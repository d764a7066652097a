/*
 * Gives a module's name as text, as a unique key's module.
 */
package com.belvodex.ipb.ead.api;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public interface IModuleName {
	
	String textName();
}
