package com.belvodex.docgen.transformations.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

/**
 * Field definition with a formula value plus static properties copied onto the generated field.
 */
@CanInvoke
@CanExtend
public class FieldEx {
	private String mValue;
	private Map<String, Object> mProps;

	public Map<String, Object> getProps() {
		return mProps;
	}

	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return mValue;
	}

	/**
	 * @param map The props to set.
	 */
	public void setProps(Map<String, Object> map) {
		mProps = map;
	}

	/**
	 * @param string The value to set.
	 */
	public void setValue(String string) {
		mValue = string;
	}

}
