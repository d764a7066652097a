/*
 * Renders a textarea and then emits an inline script that turns it into a rich-text editor through
 * IPBRichText.initById. The script receives the element's client id, the editor kind, the request
 * context path and an options object. The options object is built from the style class, the
 * spell-check flags and the max length. The spell-check flags and max length are read lazily from
 * value expressions when no explicit value is set. The evaluated results are cached in fields,
 * which saveState and restoreState carry across requests.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;

import java.io.IOException;

import javax.el.ValueExpression;
import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.component.html.HtmlInputTextarea;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

@ResourceDependencies(value = { @ResourceDependency(name = "js/RapidSpellWebLauncher.js"), @ResourceDependency(name = "js/IPBRichText.js") })
@CanInvoke
public class UIRichTextArea extends HtmlInputTextarea implements FaceletComponentHandler, ValueHolder {

    // Used by getMaxlength when neither a set value nor a "maxLength" expression gives one.
    private static final int DEFAULT_MAX_LENGTH = 2000;
    
    public static final String IPB_RICH_TEXT = "IPBRichText_";
	public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.RichTextArea";

	@Override
	public void onComponentCreated(FacesContext ctx, UIComponent parent) {
	}

	@Override
	public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
	}

	/**
	 * This property indicates what kind of editor should be used for this rich
	 * text area.
	 */
	private String richType;
	private Boolean spellCheck;
	// Like spellCheck, this is filled lazily from its value expression the first time the getter
	// finds it null.
	private Boolean rapidSpellCheck;
	// IE spell checker
	private Boolean ieSpell;
	// Text max length
	private Integer maxLength;

	public void setRichType(String richType) {
		this.richType = richType;
	}

	public String getRichType() {
		return richType;
	}

	public Boolean getSpellCheck() {
		if (spellCheck == null) {
			ValueExpression ve = getValueExpression("spellCheck");
			if (ve != null) {
				// The evaluated value is cached, so later calls skip the expression, and saveState
				// stores it.
				setSpellCheck((Boolean) ve.getValue(getFacesContext().getELContext()));
			}
		}
		return spellCheck;
	}

	public void setSpellCheck(Boolean spellCheck) {
		this.spellCheck = spellCheck;
	}

	public Boolean getIeSpell() {
		return ieSpell;
	}

	public void setIeSpell(Boolean ieSpell) {
		this.ieSpell = ieSpell;
	}

	@Override
	public void encodeEnd(FacesContext context) throws IOException {
		// The textarea is written first, so the element with this client id exists when the inline
		// script runs.
		super.encodeEnd(context);
		String request = context.getExternalContext().getRequestContextPath();
		String options = buildOptionsString();
		ResponseWriter writer = context.getResponseWriter();
		writer.append("<script type=\"text/javascript\">");
		writer.append("IPBRichText.initById('" + this.getClientId(context) + "','" + getRichType() + "', '" + request + "', " + options + ");");
		writer.append("</script>");
		writer.flush();
	}

	public String buildOptionsString() {
		String options = "{";
		// The flags reach the script as JavaScript literals. Example: style class "field
		// required", spellCheck true, the other flags unset and no max length gives
		// {css:'required',spellcheck:true,iespell:false,rapidSpellCheck:false,maxLength:2000}.
		options += "css:" + (Boolean.TRUE.equals(Boolean.valueOf(isRequiredForBls())) ? "'required'" : "'regular'");
		options += ",spellcheck:" + (Boolean.TRUE.equals(getSpellCheck()) ? "true" : "false");
		options += ",iespell:" + (Boolean.TRUE.equals(getIeSpell()) ? "true" : "false");
		options += ",rapidSpellCheck:" + (Boolean.TRUE.equals(getRapidSpellCheck()) ? "true" : "false");
		options += ",maxLength:" + getMaxlength();

		options += "}";
		return options;
	}

	private boolean isRequiredForBls() {
		String styleClass = getStyleClass();
		// This is a substring test, so any class name containing "required" selects the 'required'
		// css option.
		if (styleClass != null)
			if (styleClass.indexOf("required") > -1)
				return true;
		return false;
	}

	@Override
	public void restoreState(FacesContext context, Object state) {
		// The indexes must match the order written by saveState; adding a field means updating
		// both methods and the array size.
		Object values[] = (Object[]) state;
		super.restoreState(context, values[0]);
		richType = (String) values[1];
		spellCheck = (Boolean) values[2];
		ieSpell = (Boolean) values[3];
		rapidSpellCheck = (Boolean) values[4];
		maxLength = (Integer) values[5];
	}

	@Override
	public Object saveState(FacesContext context) {
		Object values[] = new Object[6];
		values[0] = super.saveState(context);
		values[1] = richType;
		values[2] = spellCheck;
		values[3] = ieSpell;
		values[4] = rapidSpellCheck;
		values[5] = maxLength;
		return values;
	}

	public void setRapidSpellCheck(Boolean rapidSpellCheck) {
		this.rapidSpellCheck = rapidSpellCheck;
	}

	public Boolean getRapidSpellCheck() {
		if (rapidSpellCheck == null) {
			ValueExpression ve = getValueExpression("rapidSpellCheck");
			if (ve != null) {
				setRapidSpellCheck((Boolean) ve.getValue(getFacesContext().getELContext()));
			}
		}
		return rapidSpellCheck;
	}

	public int getMaxlength() {
		// The "maxLength" expression is evaluated only while no value is cached, and a null result
		// leaves the field unset.
		if (this.maxLength == null) {
			ValueExpression ve = getValueExpression("maxLength");
			if (ve != null) {
				Integer value = (Integer) ve.getValue(getFacesContext().getELContext());
				if (value != null) {
					setMaxLength(value);
				}
			}
		}
		if (this.maxLength != null) {
			return this.maxLength.intValue();
		} else {
			// Without a set or evaluated value, 2000 is returned, and this method never returns
			// anything else in that case.
			return DEFAULT_MAX_LENGTH;
		}
	}
	
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

}
