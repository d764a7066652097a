package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;

import javax.faces.application.ResourceDependency;
import javax.faces.component.ActionSource;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;

/**
 * IPB custom link that can be disabled. The onClick event of a disabled
 * link (is determined by isDisabled()) will not submit a page.
 * 
 * 
 */
@ResourceDependency(name = "js-plain/submitController.js")
@CanInvoke
public class UICommandLink extends HtmlCommandLink implements
		FaceletComponentHandler, ActionSource, ValueHolder {
	public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.CommandLink";
	private Boolean disabled = null;
	private static final Boolean DEFAULT_DISABLED = Boolean.FALSE;

	@Override
	public void onComponentCreated(FacesContext ctx, UIComponent parent) {
	}

	@Override
	public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
	}

	@Override
	public Converter getConverter() {
		// A converter is never used. setConverter ignores its argument, and the local value is
		// always null.
		return null;
	}

	@Override
	public Object getLocalValue() {
		return null;
	}

	@Override
	public void setConverter(Converter converter) {}

	/**
	 * Returns the style string.
	 * 
	 * @return the style string
	 */
	public String getStyle() {
		if (isDisabled()) {
			return super.getStyle()
					+ ";text-decoration: none; cursor: default;";
		}
		return super.getStyle();
	}

	/**
	 * Returns the onclick string.
	 * 
	 * @return the onclick string
	 */
	public String getOnclick() {
		if (isDisabled()) {
			// The user's script still runs, but the link then returns false so the page is not
			// submitted.
			return super.getOnclick() + ";return false;";
		}
		// parentNodeId is declared before the user's script so that script can read it. The
		// cancelLink check runs last and can stop the submit.
		return "var parentNodeId ='"
				+ getClientId(getFacesContext()) + "';"
				+ super.getOnclick()
				+";if(EXIGEN_IPB.SubmitController.cancelLink(this))return false;";
	}

	/**
	 * Checks whether the link is disabled or not
	 * 
	 * @return if the link is disabled
	 */
	public boolean isDisabled() {
		// An explicit setDisabled wins, then the "disabled" binding, then false.
		if (disabled != null) {
			return this.disabled.booleanValue();
		}

		ValueBinding valueBinding = getValueBinding("disabled");
		Boolean value = valueBinding != null ? (Boolean) valueBinding.getValue(getFacesContext()) : null;

		if (value != null) {
			return value;
		} else {
			return DEFAULT_DISABLED;
		}
	}

	/**
	 * Sets the disabled.
	 * 
	 * @param disabled
	 *            the disabled to set
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

}
