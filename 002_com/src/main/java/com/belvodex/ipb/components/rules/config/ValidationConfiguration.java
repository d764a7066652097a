/*
 * Holds one validation setting as a mutable bean property, read and written through its getter and
 * setter.
 */
package com.belvodex.ipb.components.rules.config;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class ValidationConfiguration {

	/**
	 * Defaults to true, so the flagged behaviour stays on unless a caller sets it to false.
	 */
	private boolean resetCurrentValueForEmptyRange = true;

	public boolean getResetCurrentValueForEmptyRange() {
		return resetCurrentValueForEmptyRange;
	}

	public void setResetCurrentValueForEmptyRange(boolean resetCurrentValueForEmptyRange) {
		this.resetCurrentValueForEmptyRange = resetCurrentValueForEmptyRange;
	}

}
