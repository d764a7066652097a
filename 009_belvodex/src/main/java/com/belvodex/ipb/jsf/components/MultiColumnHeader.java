/*
 * Replaces the generated header of one property column. MultiColumn.addHeader stores it under its
 * property, and the default builder puts it into that column's header facet. If var is set, a map
 * holding "name" and "label" is placed in the request map in encodeBegin and removed in encodeEnd.
 * Child expressions can read it only while this header is encoded.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

/**
 * Multicolumn header component that overrides the automatically generated table
 * header of a property. If <i>var</i> is set, the property name and label are exposed
 * in the request map under that name while the component is encoded.
 */
@CanInvoke
public class MultiColumnHeader extends UIComponentBase {

    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.MultiColumnHeader";
    private String var;
    private String property;
    private String label;

    public String getFamily() {
        return COMPONENT_TYPE;
    }

    public String getVar() {
        return var;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public void encodeBegin(FacesContext context) throws IOException {

        if (var != null) {

            Map<String, String> exposedVar = new HashMap<String, String>();
            exposedVar.put("name", property);
            exposedVar.put("label", label);
            // Overwrites any request attribute of the same name; encodeEnd removes the key rather
            // than restoring a previous value.
            context.getExternalContext().getRequestMap().put(var, exposedVar);
        }
        super.encodeBegin(context);
    }

    @Override
    public void encodeEnd(FacesContext context) throws IOException {
        if (var != null) {
            context.getExternalContext().getRequestMap().remove(var);
        }
        super.encodeEnd(context);
    }

    /**
     * Order: superclass state, var, property, label; restoreState reads the same indices.
     */
    public Object saveState(FacesContext context) {
        Object[] values = new Object[4];
        values[0] = super.saveState(context);
        values[1] = var;
        values[2] = property;
        values[3] = label;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        var = (String) values[1];
        property = (String) values[2];
        label = (String) values[3];
    }
}
