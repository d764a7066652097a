/*
 * Supplies a PropertyGeneratorBuilder in which every property callback throws
 * UnsupportedOperationException. A subclass overrides just the property kinds it can build. Any
 * other kind sent to it then fails at once rather than being skipped without notice.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.validation.constraints.Digits;

@CanInvoke
@CanExtend
public abstract class AbstractPropertyGeneratorBuilder implements PropertyGeneratorBuilder {

    @Override
    public void onBooleanProperty(PropertyData prop) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDateProperty(PropertyData prop) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEnumProperty(PropertyData prop) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onLookupProperty(PropertyData prop) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onMonetaryNumberProperty(PropertyData prop) {
        throw new UnsupportedOperationException();
    }

    /**
     * Unlike the other numeric callbacks, this one also receives the property's Digits constraint,
     * which gives the allowed integer and fraction digits.
     */
    @Override
    public void onScalableNumberProperty(PropertyData propertyData, Digits digitsAnnotation) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void onMoneyProperty(PropertyData prop) {
	throw new UnsupportedOperationException();		
    }    

    @Override
    public void onNumericProperty(PropertyData prop) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStringProperty(PropertyData prop) {
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the component to use for the property as well, for properties that come with their own
     * component.
     */
    @Override
    public void onUserComponent(PropertyData prop, UIComponent component) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onMapProperty(PropertyData prop) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onPhoneProperty(PropertyData prop) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onAddressProperty(PropertyData propertyData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onNameInfoProperty(PropertyData propertyData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onMaskedNumberProperty(PropertyData prop) {
        throw new UnsupportedOperationException();
    }
}
