/*
 * Abstract Spring event whose source is a component. It holds an optional PFContextView and two
 * deprecated fields, inquiry mode and action code, all set after construction through setters.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.PFContextView;
import com.belvodex.ipb.components.domain.ComponentInfo;

import org.springframework.context.ApplicationEvent;

@CanInvoke
public abstract class PFContextualEvent extends ApplicationEvent {

	@Deprecated
	private Boolean inquiryMode;
	@Deprecated
	private String actionCode;

	private PFContextView pfContextView;

	public PFContextualEvent(ComponentInfo source) {
		super(source);
	}

	@Deprecated
	public Boolean getInquiryMode() {
		return inquiryMode;
	}

	@Deprecated
	public void setInquiryMode(Boolean inquiryMode) {
		this.inquiryMode = inquiryMode;
	}

	@Deprecated
	public String getActionCode() {
		return actionCode;
	}

	@Deprecated
	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	/**
	 * The constructor accepts only a ComponentInfo as source, so this cast holds for the source
	 * set there.
	 */
	public ComponentInfo getComponent() {
		return (ComponentInfo) getSource();
	}

	public PFContextView getPfContextView() {
		return pfContextView;
	}

	public void setPfContextView(PFContextView pfContextView) {
		this.pfContextView = pfContextView;
	}
}
