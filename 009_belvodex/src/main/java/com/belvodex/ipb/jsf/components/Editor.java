/*
 * Extends the PrimeFaces editor with its own renderer type, HTML-escaped string values and an
 * extra length check. encodeBegin writes the editor stylesheet, the editor script and a
 * rich-editor script, each rendered by a short-lived output component. Validation adds a
 * maximum-length message and marks the component invalid when a value passes the base checks but
 * exceeds maxlength.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;

import javax.faces.component.FacesComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.myfaces.shared.util.MessageUtils;

@FacesComponent("com.belvodex.ipb.jsf.components.Editor")
@CanInvoke
@CanExtend
public class Editor extends org.primefaces.component.editor.Editor {
	
	public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.Editor";
	
	public Editor() {
		super();
		setRendererType("com.belvodex.ipb.jsf.components.EditorRenderer");
	}

	@Override
	public Object getValue() {				
		// Strings are HTML-escaped on every read, for example "<b>" becomes "&lt;b&gt;". Other
		// types pass through unchanged.
		Object value =  super.getValue();
		if(value instanceof String)
			return StringEscapeUtils.escapeHtml4((String)value);
		else 
			return value;			
	}
	
	@Override
	public void encodeBegin(FacesContext context) throws IOException {		
		
		encodeResource(context, "editor/editor.css", "primefaces", "javax.faces.resource.Stylesheet");
		encodeResource(context, "editor/editor.js", "primefaces", "javax.faces.resource.Script");
		encodeResource(context, "js-plain/richEditor.js", null, "javax.faces.resource.Script");

	}
	
	/**
	 * Creates a resource output component that is never added to the view and encodes it at once
	 * with the given resource renderer.
	 */
	private void encodeResource(FacesContext context, String name,String library, String renderer) throws IOException {
		UIOutput initScript = (UIOutput) context.getApplication().createComponent("javax.faces.Output");
		initScript.getAttributes().put("name", name);
		// The js-plain script is loaded without a library, so the attribute is left unset.
		if(library != null)
			initScript.getAttributes().put("library", library);
		initScript.setRendererType(renderer);
		initScript.encodeAll(context);
	}
	
	/**
	 * Returns maxlength from the state helper, or 0 when it was never set.
	 */
	public Integer evaluateMaxLenght() {
		return (Integer) getStateHelper().eval(
				org.primefaces.component.editor.Editor.PropertyKeys.maxlength, 0);
	}
	
	@Override
	protected void validateValue(FacesContext context, Object convertedValue) {
		super.validateValue(context, convertedValue);
		// Runs only after base validation succeeds, so a value that already failed gets no second
		// message. For example, with maxlength 10 an 11-character value fails.
		if (isValid() && convertedValue != null) {
			if (convertedValue.toString().length() > getMaxlength()) {
				context.addMessage(
						getClientId(context),
						MessageUtils.getMessage(context, "javax.faces.validator.LengthValidator.MAXIMUM",
								new Object[] { getMaxlength() }));
				setValid(false);
			}
		}
	}
	
	/**
	 * Width from the state helper, or 430 when unset.
	 */
	public int getWidth() {
		return (Integer) getStateHelper().eval(
				org.primefaces.component.editor.Editor.PropertyKeys.width, 430);
	}	
}
