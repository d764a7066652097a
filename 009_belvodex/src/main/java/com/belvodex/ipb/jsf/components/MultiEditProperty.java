package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

/**
 * <p>Provides access to any type of component preconfigured for MultiEdit.
 * Has "name" property which defines property name.
 * MultiEdit will substitute value bindings with value bindings passed to MultiEdit</p>
 * <hr>
 */
@CanInvoke
public class MultiEditProperty extends UIComponentBase implements PropertyGenerator.PropertyOverride {

    /**
     * component type
     */
    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.MultiEditProperty";

    /**
     * component family
     */
    public static final String COMPONENT_FAMILY = COMPONENT_TYPE;

    private String name;
    private String override;

    public MultiEditProperty() {
        super();
    }

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }


    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Layout: [0] superclass state, [1] name, [2] override. restoreState reads the same indexes,
     * so both methods must change together.
     */
    public Object saveState(FacesContext context) {
        Object[] values = new Object[3];
        values[0] = super.saveState(context);
        values[1] = name;
        values[2] = override;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        // Expects exactly the array produced by saveState.
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        name = (String) values[1];
        override = (String) values[2];
    }

    public String getOverride() {
        return override;
    }

    public void setOverride(String override) {
        this.override = override;
    }

}
