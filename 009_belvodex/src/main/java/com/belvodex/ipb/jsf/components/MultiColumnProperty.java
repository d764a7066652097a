package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.primefaces.component.column.Column;

/**
 * This component is an extension to the <i>Column</i> component that supports customization of
 * an automatically created column of a multicolumn. E.g.
 * <pre>
 * &lt;ipbjsf:multiColumn id="multi" binding="#{TestBean.multi}">
 *  &lt;ipbjsf:property name="key"/>
 * &lt;/ipbjsf:multiColumn>
 * </pre>
 * It has to be placed inside a MultiColumn. Its name is the property shown in the column.
 * A header is generated automatically unless a header facet is given or auto header is
 * disabled here or on the enclosing MultiColumn.
 */
@CanInvoke
public class MultiColumnProperty extends Column implements PropertyGenerator.PropertyOverride {
    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.MultiColumnProperty";

    private String name;
    private boolean autoHeader = true;

    /**
     * Returns the name of the property shown in this column.
     *
     * @inheritDoc
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the property shown in this column.
     *
     * @inheritDoc
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both this column's flag and the enclosing MultiColumn's flag must be true. It requires being
     * attached inside a MultiColumn.
     */
    public boolean isAutoHeader() {
        return autoHeader && findMultiColumn().isAutoHeader();
    }

    public void setAutoHeader(boolean autoHeader) {
        this.autoHeader = autoHeader;
    }

    public void setAutoHeader(String autoHeaders) {
        this.autoHeader = Boolean.parseBoolean(autoHeaders);
    }

    /**
     * Walks up the ancestors and returns the first one that is a MultiColumn. This may only be
     * called when such an ancestor exists.
     */
    private MultiColumn findMultiColumn() {
        UIComponent parent = getParent();
        while (!MultiColumn.class.isAssignableFrom(parent.getClass())) {
            parent = parent.getParent();
        }
        return (MultiColumn) parent;
    }

    /**
     * Stores additional attributes, preserving parameters.
     *
     * @inheritDoc
     */
    @Override
    public Object saveState(FacesContext context) {
        // Index order must match restoreState. The autoHeader flag is stored as this column's own
        // value, not the combined result of isAutoHeader.
        Object[] values = new Object[3];
        values[0] = super.saveState(context);
        values[1] = name;
        values[2] = autoHeader;
        return values;
    }

    /**
     * Restores the attributes saved in the method saveState()
     *
     * @inheritDoc
     */
    @Override
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        name = (String) values[1];
        autoHeader = (Boolean) values[2];
    }
}
