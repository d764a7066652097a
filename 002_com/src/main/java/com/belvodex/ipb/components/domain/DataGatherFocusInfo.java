/*
 * Serializable holder for three focus hints of a data-gather view: whether to focus the first
 * input, which instance's first input to focus, and which control to focus after a popup closes;
 * it has no logic.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

@Internal
public class DataGatherFocusInfo implements Serializable {
	private static final long serialVersionUID = 1043204028476094714L;
	/**
	 * Boxed, so null means unset rather than false.
	 */
	private Boolean focusFirstInputElement;
	private String focusFirstInputForInstance;
	private String focusControlAfterPopupClose;

	public Boolean getFocusFirstInputElement() {
		return focusFirstInputElement;
	}

	public void setFocusFirstInputElement(Boolean focusFirstInputElement) {
		this.focusFirstInputElement = focusFirstInputElement;
	}

	public String getFocusFirstInputForInstance() {
		return focusFirstInputForInstance;
	}

	public void setFocusFirstInputForInstance(String focusFirstInputForInstance) {
		this.focusFirstInputForInstance = focusFirstInputForInstance;
	}

	public String getFocusControlAfterPopupClose() {
		return focusControlAfterPopupClose;
	}

	public void setFocusControlAfterPopupClose(String focusControlAfterPopupClose) {
		this.focusControlAfterPopupClose = focusControlAfterPopupClose;
	}
}
