/*
 * Pairs a control name with its label text; both are plain strings set through the two-argument
 * constructor or the setters.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

@CanInvoke
public class LabelConfiguration extends BaseEntity {
	
	private String controlName;
	private String label;
	
	public LabelConfiguration() {
		
	}
	
	public LabelConfiguration(String controlName, String label) {
		this.controlName = controlName;
		this.label = label;
	}
	
	public String getControlName() {
		return controlName;
	}
	public void setControlName(String controlName) {
		this.controlName = controlName;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}

}
