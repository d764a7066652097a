/*
 * Adds a map key, stored in column mkey, to a localized property, and extends ordering with that
 * key after bundle name and locale code.
 */
package com.belvodex.ipb.i18n;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Locale;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class LocalizedPropertyMap extends LocalizedProperty {
	private static final long serialVersionUID = 1168486576803584998L;
	
	@Column(name="mkey")
	private String key;	

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public LocalizedPropertyMap() {}

	public LocalizedPropertyMap(String bundleName, Locale locale, String propertyName, String key, String value) {
		super(bundleName, locale, propertyName, value);
		this.key = key;
	}

	@Override
	protected int doCompare(LocalizedProperty other) {
		int result = super.doCompare(other);			
		// The key breaks ties only against another map entry. Against a plain LocalizedProperty
		// the tie stays 0, and compareTo turns it into 1.
		if (result == 0 && other instanceof LocalizedPropertyMap) {
			result = this.key.compareTo(((LocalizedPropertyMap) other).key);
		}
		return result;
	}
}
