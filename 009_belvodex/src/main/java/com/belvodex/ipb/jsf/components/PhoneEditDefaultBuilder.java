/*
 * Deprecated builder that collects the controls generated for a PhoneEdit between onStart and
 * onFinish, then appends three children to the parent: a caption label, a panel group holding all
 * controls, and a message. The property callbacks need onStart first, since they use the context,
 * list and components it sets up; onFinish composes and then clears all state, so the instance
 * needs another onStart before reuse. Only string properties with a label set the caption and
 * message target, and a later one overwrites an earlier one.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlMessage;
import javax.faces.component.html.HtmlOutputLabel;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

@Deprecated
@Internal
public class PhoneEditDefaultBuilder extends AbstractPropertyGeneratorBuilder {

	private FacesContext context;
	
	private PhoneEdit component;
	
	private UIComponent parent;
	
	private HtmlOutputLabel caption;
	
	private HtmlMessage message;
	
	private List<UIComponent> controls;
	
	/**
	 * Used when no string property with a non-blank label has set the caption.
	 */
	private static final String DEFAULT_CAPTION = "Phone/Type";
	
	public void onStart(FacesContext context, UIComponent component, UIComponent parent) {
		this.context = context;
		this.component = (PhoneEdit) component;
		this.parent = parent;
		controls = new LinkedList<UIComponent>();
		caption = (HtmlOutputLabel) context.getApplication().createComponent(HtmlOutputLabel.COMPONENT_TYPE);
		message = (HtmlMessage) context.getApplication().createComponent(HtmlMessage.COMPONENT_TYPE);
	}
	
	public void onFinish() {
		compositeComponents();
		context = null;
		component = null;
		parent = null;
		controls = null;
		caption = null;
		message = null;
	}

	private void compositeComponents() {
		if(null == caption.getValue()) {
			caption.setValue(DEFAULT_CAPTION);		
		}
		
		// Controls keep the order of the callbacks; grouping them keeps this builder's output to
		// three parent children, the triple layout the form grid renderer reads.
		HtmlPanelGroup span = (HtmlPanelGroup) context.getApplication().createComponent(HtmlPanelGroup.COMPONENT_TYPE);
		
		for(UIComponent control : controls) {
			 span.getChildren().add(control);
		}
		
		parent.getChildren().add(caption);
		parent.getChildren().add(span);
		parent.getChildren().add(message);
	}

	public void onEnumProperty(PropertyData prop) {
		HtmlSelectOneMenu selectOne = (HtmlSelectOneMenu) context.getApplication().createComponent(HtmlSelectOneMenu.COMPONENT_TYPE);
		assignValueBindings(prop, selectOne);
		// The items are told about the select only after createControls has given it its id,
		// rendered flag and attributes.
		EnumItems items = (EnumItems) context.getApplication().createComponent("com.belvodex.ipb.jsf.components.EnumItems");
		selectOne.getChildren().add(items); 
		createControls(prop, selectOne, getInputId());
		items.onComponentCreated(context, selectOne);
		items.onComponentPopulated(context, selectOne);
	}

	public void onStringProperty(PropertyData prop) {
		HtmlInputText input = (HtmlInputText) context.getApplication().createComponent(HtmlInputText.COMPONENT_TYPE);
		assignValueBindings(prop, input);
		
		String id = getInputId();
		
		createControls(prop, input, id);
		setCaption(prop, id);
		setMessage(prop, id);
	}

	public void onUserComponent(PropertyData prop, UIComponent component) {
		createControls(prop, component, getInputId());
	}
	
	protected void createControls(final PropertyData prop, final UIComponent input, String inputId) {

		input.setId(inputId);
				
		// Copies the property's rendered flag and all its attributes onto the control, including
		// any "mandatory" attribute.
		input.setRendered(prop.isRendered());
		
		input.getAttributes().putAll(prop.getAttributes());
		
		controls.add(input);
	}
	
	@Deprecated
	protected void setCaption(PropertyData prop, String inputId) {
		// A blank or missing label leaves the caption as it was, so the default caption can still
		// apply.
		if(null != prop.getLabel() && prop.getLabel().trim().length() > 0) {
			caption.setRendered(prop.isRendered());
			caption.setValue(prop.getLabel());
			caption.setFor(inputId);
			caption.getAttributes().putAll(prop.getAttributes());
		}
	}
	
	@Deprecated
	protected void setMessage(PropertyData prop, String inputId) {
		if(null != prop.getLabel() && prop.getLabel().trim().length() > 0) {
			message.setRendered(prop.isRendered());
			message.setFor(inputId);
			message.getAttributes().putAll(prop.getAttributes());
		}
	}
	
	protected String getInputId() {
		// Each call yields a fresh id, "c" followed by the view root's next unique id.
		return "c" + context.getViewRoot().createUniqueId();
	}
	
	private void assignValueBindings(PropertyData prop, UIComponent input) {
		for(Map.Entry<String, ValueBinding> e : prop.getValueBindings().entrySet()) {
			input.setValueBinding(e.getKey(), e.getValue());
		}
	}

	@Override
	@Deprecated
	public String generateInputId(String propertyName, FacesContext facesContext, PropertyGenerator propertyGenerator) {
		return "c" + facesContext.getViewRoot().createUniqueId();
	}
}
