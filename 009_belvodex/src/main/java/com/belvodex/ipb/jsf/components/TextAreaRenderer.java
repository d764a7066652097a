/*
 * Renders TextArea components with the standard textarea output, adding a maxlength attribute on
 * the opening tag. The renderer type matches the one set in the TextArea constructor.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.apache.myfaces.renderkit.html.HtmlTextareaRenderer;

@FacesRenderer(componentFamily = "javax.faces.Input", rendererType = TextAreaRenderer.RENDERER_TYPE)
@CanInvoke
public class TextAreaRenderer extends HtmlTextareaRenderer {

	public static final String RENDERER_TYPE = "com.belvodex.ipb.jsf.components.TextAreaRenderer";

	@Override
	protected void renderTextAreaBegin(FacesContext context, UIComponent component) throws IOException {
		super.renderTextAreaBegin(context, component);
		// The cast requires the component to be a TextArea.
		int maxlength = ((TextArea) component).getMaxlength();
		// A limit of zero or less writes no attribute, while the opening tag is still open for
		// attributes.
		if (maxlength > 0) {
			ResponseWriter writer = context.getResponseWriter();
			writer.writeAttribute(TextArea.ATTRIBUTE_MAXLENGTH, maxlength, null);
		}
	}

}
