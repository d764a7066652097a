package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.JsfComponentUtil;

import java.util.Map;

import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

import org.apache.commons.lang3.StringUtils;

/**
 * The default builder is responsible for creation of the columns of the multicolumn.
 * Each property is put into a column: either a user defined MultiColumnProperty or a
 * generated column containing an output text bound to the property value.
 */
@CanInvoke
public class MultiColumnDefaultBuilder extends AbstractPropertyGeneratorBuilder {

    private static final String FACET_HEADER = "header";
    private static final String COLUMN_ID_BASE = "column_";
    private static final String HEADER_ID_BASE = "header_";

    /**
     * These fields are valid only between onStart and onFinish. onFinish clears them so the
     * builder holds no component references afterwards, and it cannot build two multicolumns at
     * once.
     */
    protected MultiColumn component;
    protected UIComponent parent;
    private FacesContext context;
    private String[] columnClasses;

    /**
     * @inheritDoc
     */
    @Override
    public void onStart(FacesContext context, UIComponent component, UIComponent parent) {
        this.context = context;
        this.component = (MultiColumn) component;
        this.parent = parent;

        String columnClasses = this.component.getColumnClasses();

        if (StringUtils.isBlank(columnClasses)) {
            this.columnClasses = new String[0];
        } else {
            // Split on commas without trimming. The entries map by position to the parent's
            // children: "a,b" gives class "a" to the first child and "b" to the second.
            this.columnClasses = columnClasses.split(",");
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onFinish() {
        context = null;
        component = null;
        parent = null;
    }

    /**
     * If a MultiColumnProperty is specified, it is used as the column of the property;
     * a header is added to it when none is defined and auto header is enabled.
     *
     * @inheritDoc
     */
    @Override
    public void onUserComponent(PropertyGeneratorBuilder.PropertyData prop, UIComponent component) {
        MultiColumnProperty mcProperty = (MultiColumnProperty) component;
        // Dots are replaced because component ids cannot contain them: "address.city" becomes
        // "column_address_city". Header lookup below still uses the dotted name.
        String modifiedPropertyName = prop.getName().replace(".", "_");
        mcProperty.setId(generateColumnId(modifiedPropertyName));
        if (mcProperty.getFacet(FACET_HEADER) == null && mcProperty.isAutoHeader()) {
            UIComponent headerComponent = this.component.getHeader(prop.getName());
            // check if internal multicolumnheader is defined, if not, create a default one
            if (headerComponent == null) {
                // Headers carrying a sortField attribute are not reused as the facet; a plain
                // label header is created instead.
                headerComponent = createHeaderComponent(prop);
            } else if (headerComponent.getAttributes() != null && headerComponent.getAttributes().containsKey("sortField")) {
                // headers with a sortField attribute are replaced by a default one
                headerComponent = createHeaderComponent(prop);
            }
            headerComponent.setId(generateHeaderComponentId(modifiedPropertyName));
            component.getFacets().put(FACET_HEADER, headerComponent);
        }
        component.getAttributes().putAll(prop.getAttributes());
        // bindColumnClass looks up the column's position among the parent's children, so it must
        // run after the add.
        parent.getChildren().add(component);
        bindColumnClass(component);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onStringProperty(PropertyGeneratorBuilder.PropertyData prop) {
        HtmlOutputText content = (HtmlOutputText) context.getApplication().createComponent(HtmlOutputText.COMPONENT_TYPE);
        String modifiedProperyName = prop.getName().replace(".", "_");
        // There is no separator: id "multi" and "address.city" give "multiaddress_cityoutputText".
        content.setId(component.getId() + modifiedProperyName + "outputText");

        for (Map.Entry<String, ValueBinding> e : prop.getValueBindings().entrySet()) {
            content.setValueBinding(e.getKey(), e.getValue());
        }

        // Requires the PrimeFaces column type to be registered and to be a UIColumn.
        UIColumn column = (UIColumn) context.getApplication().createComponent("org.primefaces.component.Column");
        column.setId(generateColumnId(modifiedProperyName));

        // Must follow the binding loop, because the tooltip reuses the "value" expression and so
        // shows the same converted text.
        if (component.isAddRowTooltips()) {
            // use the value as tooltip
            content.setValueExpression("title", content.getValueExpression("value"));
        }

        UIComponent header = component.getHeader(prop.getName());
        if (header == null) {
            header = createHeaderComponent(prop);
        }

        // A user MultiColumnHeader also gets its id reassigned here.
        header.setId(generateHeaderComponentId(modifiedProperyName));
        column.getFacets().put(FACET_HEADER, header);
        column.getAttributes().putAll(prop.getAttributes());

        column.getChildren().add(content);
        parent.getChildren().add(column);

        bindColumnClass(column);
    }

    protected void bindColumnClass(UIComponent column) {
        // The index counts all children of the parent, not only columns. Columns beyond the list
        // of classes get none.
        int indexOf = parent.getChildren().indexOf(column);
        if (columnClasses.length > indexOf) {
            JsfComponentUtil.addToAttribute(column, "styleClass", " " + columnClasses[indexOf]);
        }
    }

    /**
     * Returns the context.
     *
     * @return current one
     */
    public FacesContext getContext() {
        return context;
    }

    /**
     * Returns the header component that represents the column label.
     *
     * @param prop a property which label will be used for a component
     */
    protected UIComponent createHeaderComponent(PropertyGeneratorBuilder.PropertyData prop) {
        HtmlOutputText text = (HtmlOutputText) context.getApplication().createComponent(HtmlOutputText.COMPONENT_TYPE);
        text.setValue(prop.getLabel());
        return text;
    }

    /**
     * Generates column id for a given {@link UIColumn} component.
     * Any property that has to be put inside a column must have the same id as a column.
     *
     * @param attributeName name of the attribute
     * @return column id
     */
    protected String generateColumnId(String attributeName) {
        return COLUMN_ID_BASE + attributeName;
    }

    /**
     * Generates id for a header component.
     *
     * @param attributeName attribute name
     * @return header component id
     */
    protected String generateHeaderComponentId(String attributeName) {
        return HEADER_ID_BASE + attributeName;
    }

    /**
     * Returns the number of {@link UIColumn} components among the immediate children.
     *
     * @return number of columns
     */
    private int getNumberOfCreatedColumns() {
        int result = 0;
        for (Object item : parent.getChildren()) {
            if (item instanceof UIColumn) {
                ++result;
            }
        }
        return result;
    }

    /**
     * The input id equals the column id, since the property component sits in the column of the
     * same id.
     */
    @Override
    public String generateInputId(String propertyName, FacesContext facesContext, PropertyGenerator propertyGenerator) {
        String modifiedPropertyName = propertyName.replace(".", "_");
        return generateColumnId(modifiedPropertyName);
    }

}
