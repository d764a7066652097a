package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * <p>MultiEdit that appends its properties to uplevel MultiEdit. It ignores supplied properies and generates all fields supplied to it</p>
 * <hr>
 */
@CanInvoke
public class MultiEditPropertyAppender extends MultiEdit {


    /**
     * component type
     */
    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.MultiEditPropertyAppender";

    /**
     * component family
     */
    public static final String COMPONENT_FAMILY = COMPONENT_TYPE;

    private static final String APPENDED_FIELD_PROPERTY_ORIGIN = COMPONENT_TYPE + ".origin";

    private String delegateId;


    /**
     * Property which is delegated
     */
    private String propertyName;


    @Override
    public void onComponentCreated(FacesContext context, UIComponent parent) {

        // delegate only to MultiEdits
        if (parent instanceof MultiEdit) {
            delegateId = parent.getId();
            getAttributes().put("com.belvodex.ipb.jsf.components.PropertyGenerator.origin", parent.getId());
            getAttributes().put("com.belvodex.ipb.jsf.components.PropertyGenerator.property", propertyName);
            // propertyName must already be set, or replace throws NullPointerException. Example:
            // parent "form1" and property "home.address" give "form1_append_home_address".
            setId(delegateId + "_append_" + propertyName.replace('.', '_'));

            // inherit the parent's value expression if none is set
            if (getValueExpression("value") == null) {
                setValueExpression("value",
                        parent.getValueExpression("value"));
            }
        }

    }

    @Override
    public void onComponentPopulated(FacesContext context, UIComponent parent) {
        // intentionally empty: the inherited behaviour must not be invoked
    }

    @Override
    protected boolean isGenerated(UIComponent component, Map<String, String> bundle) {

        // determine, if component is generated precisely for this property of delegated multiedit
        String propertyName = (String) component.getAttributes().get("com.belvodex.ipb.jsf.components.PropertyGenerator.property");
        // The origin attribute is written by preparePropertyAttributes below, so only fields this
        // appender produced for its own property match.
        String origin = (String) component.getAttributes().get(APPENDED_FIELD_PROPERTY_ORIGIN);
        return (propertyName != null && propertyName.equals(this.propertyName) &&
                origin != null && origin.equals(getId()));
    }

    @Override
    protected boolean isRendered(UIComponent component) {
        return isRendered();
    }

    @Override
    protected Map<String, Object> preparePropertyAttributes(String name,
                                                            String origin, boolean isMap, boolean isUser) {
        // The passed name and origin are ignored. The fields are generated as the delegated
        // MultiEdit's property, with this appender's id added as their origin.
        Map<String, Object> preparePropertyAttributes = super.preparePropertyAttributes(propertyName,
                delegateId, isMap, isUser);
        preparePropertyAttributes.put(APPENDED_FIELD_PROPERTY_ORIGIN, getId());
        return preparePropertyAttributes;
    }

    @Override
    protected UIComponent findUserComponent(String property) {
        // delegate user component resolution to delegate
        return ((PropertyGenerator) getParent()).getUserComponents().get(property);
    }


    // SETTERS AND GETTERS

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    public Object saveState(FacesContext context) {
        // Order is [propertyName, superclass state]. delegateId is not saved and stays null after
        // restore until onComponentCreated runs again.
        return new Object[]{propertyName, super.saveState(context)};
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] stateArray = (Object[]) state;
        propertyName = (String) stateArray[0];
        super.restoreState(context, stateArray[1]);
    }


    public String getPropertyName() {
        return propertyName;
    }


    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
}
