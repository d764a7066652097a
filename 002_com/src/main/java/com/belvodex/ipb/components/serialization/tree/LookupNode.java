package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class LookupNode extends NamedNode {
	public static final String NAME = "lookup";
	/**
	 * Name.
	 */
	public static final Attribute ATTRIBUTE_NAME = new Attribute("name");
	/**
	 * Display value.
	 */
	public static final Attribute ATTRIBUTE_DISPLAY_VALUE = new Attribute("displayValue");

	public LookupNode() {
		// Every lookup node has the fixed name lookup.
		super(NAME);
	}

	/**
	 * @return the lookup name.
	 */
	public String getLookupName() {
		// Null when unset; a non-String put straight into the attributes map makes this cast
		// throw.
		return (String) attributes.get(ATTRIBUTE_NAME);
	}

	/**
	 * Sets the lookup name.
	 * 
	 * @param name
	 *            the name to set.
	 */
	public void setLookupName(String name) {
		attributes.put(ATTRIBUTE_NAME, name);
	}

	/**
	 * @return the display value.
	 */
	public String getDisplayValue() {
		return (String) attributes.get(ATTRIBUTE_DISPLAY_VALUE);
	}

	/**
	 * Sets the display value.
	 * 
	 * @param value
	 *            the display value to set.
	 */
	public void setDisplayValue(String value) {
		attributes.put(ATTRIBUTE_DISPLAY_VALUE, value);
	}
}
