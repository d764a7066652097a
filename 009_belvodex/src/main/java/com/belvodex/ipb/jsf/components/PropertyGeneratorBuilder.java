/*
 * Callbacks through which PropertyGenerator hands each bundle property to a concrete field
 * factory. A run is onStart, then per property either onUserComponent or callbacks chosen from its
 * type, then onFinish. generateInputId assigns ids to user override inputs.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.validation.constraints.Digits;

@CanInvoke
public interface PropertyGeneratorBuilder {
	/**
	 * owner is the generator itself and parent is the component whose children hold the fields.
	 */
	void onStart(FacesContext context, UIComponent owner, UIComponent parent);
	
	void onFinish();
	
	void onUserComponent(PropertyData propertyData, UIComponent userComponent);
	
	void onStringProperty(PropertyData propertyData);
	
	void onNumericProperty(PropertyData propertyData);
	
	void onDateProperty(PropertyData propertyData);
	
	void onLookupProperty(PropertyData propertyData);
	
	void onBooleanProperty(PropertyData propertyData);
	
	void onEnumProperty(PropertyData propertyData);
	
	void onMoneyProperty(PropertyData propertyData);
	
	void onMaskedNumberProperty(PropertyData propertyData);
	
	void onMonetaryNumberProperty(PropertyData propertyData);
	
	/**
	 * digits is the annotation found on the BigDecimal property.
	 */
	void onScalableNumberProperty(PropertyData propertyData, Digits digits);
	
	void onMapProperty(PropertyData propertyData);
	
	void onPhoneProperty(PropertyData propertyData);
	
	void onAddressProperty(PropertyData propertyData);
	
	void onNameInfoProperty(PropertyData propertyData);
	
	/**
	 * Generates the id of the input component for the given property.
	 * Used by PropertyGenerator to reset the id of a user override input.
	 */
	String generateInputId(String propertyName, FacesContext facesContext, PropertyGenerator propertyParent);
	
	@Internal
	public interface PropertyData {
		String getName();
		String getLabel();
		Map<String, ValueBinding> getValueBindings();
		boolean isRendered();
		Map<String, Object> getAttributes();
	}
}
