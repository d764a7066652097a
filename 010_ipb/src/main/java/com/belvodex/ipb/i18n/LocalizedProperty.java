/*
 * Persists one translated value for a bundle name, property name and locale code. On construction,
 * LocalizationUtils checks the bundle name and turns the locale into a code. Equality and hashing
 * use all four text fields. Ordering compares only bundle name and locale code, then passes
 * through compareTo, which turns a tie into 1.
 */
package com.belvodex.ipb.i18n;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Locale;

import javax.persistence.Column;
import javax.persistence.Entity;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Entity
@CanInvoke
@CanExtend
public class LocalizedProperty extends BaseEntity implements Comparable<LocalizedProperty> {
	private static final long serialVersionUID = -534483396806392855L;

	@Column(nullable = false)
	private String bundleName;
	
	@Column(nullable = false)
	private String propertyName;
	
	@Column(nullable = false)
	private String localeCd;
	
	@Column(nullable = false)
	private String value;

	public LocalizedProperty() {}
	
	public LocalizedProperty(String bundleName, Locale locale, String propertyName, String value) {
		this.bundleName = LocalizationUtils.checkBundleName(bundleName);
		this.propertyName = propertyName;
		this.value = value;
		this.localeCd = LocalizationUtils.getLocaleCd(locale);
	}

	public String getBundleName() {
		return bundleName;
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getLocaleCd() {
		return localeCd;
	}

	public void setLocaleCd(String localeCd) {
		this.localeCd = localeCd;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int compareTo(LocalizedProperty o) {
		int result = doCompare(o);
		// A tie returns 1 rather than 0, so two properties with the same bundle and locale both
		// stay in a TreeSet instead of one replacing the other.
		return result == 0 ? 1 : result;
	}

	/**
	 * Subclasses extend this tie-break rather than compareTo, which keeps the zero-to-one rule.
	 * Property name and value take no part in it.
	 */
	protected int doCompare(LocalizedProperty o) {
		int result = this.bundleName.compareTo(o.bundleName);
		if (result == 0) {
			result = this.localeCd.compareTo(o.localeCd);
		}
		return result;
	}

	@Override
	public int hashCode() {
		// 17 is the seed and 31 the multiplier. The same four fields as in equals keep hashCode
		// consistent with it.
		return new HashCodeBuilder(17, 31)
				.append(bundleName)
				.append(localeCd)
				.append(propertyName)
				.append(value)
				.toHashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof LocalizedProperty))
			return false;

		LocalizedProperty localizedProp = (LocalizedProperty) obj;

		return new EqualsBuilder()
				.append(bundleName, localizedProp.bundleName)
				.append(localeCd, localizedProp.localeCd)
				.append(propertyName, localizedProp.propertyName)
				.append(value, localizedProp.value)
				.isEquals();
	}
}
