/*
 * Turns a list of properties into table columns and renders each cell from a converted copy of the
 * table's current row. When populated, the component registers itself in a request-scoped Bindings
 * object stored under MODEL_ATTR_NAME. It may also build header texts from the resolved bundle
 * before the superclass runs the builder. Each generated cell gets a value binding into
 * Bindings.getData(), which asks a TableBindings for the parent table's current row. That row is
 * turned by convertRowData into a map of display values keyed by property path, cached per row
 * index when cacheRowData is set.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.base.formatting.DecimalFormatter;
import com.belvodex.ipb.jsf.converters.BigDecimalConverter;
import com.belvodex.ipb.jsf.converters.EnumLabelConverter;
import com.belvodex.ipb.jsf.converters.LookupLabelConverter;
import com.belvodex.ipb.jsf.converters.MoneyConverter;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.BooleanValueUtil;
import com.belvodex.ipb.jsf.utils.LookupUtil;
import com.belvodex.ipb.jsf.utils.ValueBindingFactory;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.el.PropertyResolver;
import javax.faces.el.ValueBinding;

import org.richfaces.component.UISequence;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Multicolumn generates the columns of a table component from a set of given properties.
 * Each column contains a dynamically generated property component.
 * <p>
 * <pre>
 * <t:dataTable id="simple" styleClass="updateable" value="#{MyBean.data}" var="data">
 * <p/>
 * <ipbjsf:multiColumn id="multi" binding="#{MyBean.multi}">
 * <ipbjsf:property name="id" readonly="true"/>
 * <ipbjsf:property name="name"/>
 * <ipbjsf:property name="birthday"/>
 * </ipbjsf:multiColumn>
 * </t:dataTable>
 * </p>
 * </pre>
 * The columns are created by a <code>PropertyGeneratorBuilder</code>, by default a
 * <code>MultiColumnDefaultBuilder</code>. The following parameters are supported:
 * <ul>
 * <li> <i>autoHeader</i> to generate the column headers automatically</li>
 * <li> <i>cacheRowData</i> to specify if the converted values of the current row should be cached</li>
 * <li> <i>addRowTooltips</i> to add the value of each generated column as its tooltip</li>
 * <li> <i>columnClasses</i> comma separated style classes of the columns</li>
 * </ul>
 * </p>
 *
 * @see MultiColumnDefaultBuilder
 */
@CanInvoke
public class MultiColumn extends PropertyGenerator {
    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.MultiColumn";
    /**
     * Request map key of the Bindings object; getValueBindingExpression starts every cell
     * expression with this same name, so both ends depend on it.
     */
    private static final String MODEL_ATTR_NAME = "com_belvodex_ipb_jsf_components_MultiColumn_value";

    /**
     * Default builder; setBuilder replaces it, but the builder is not part of the saved state.
     */
    private PropertyGeneratorBuilder builder = new MultiColumnDefaultBuilder();
    private boolean autoHeader = true;
    private boolean cacheRowData = true;
    private boolean addRowTooltips = false;
    /**
     * Header components keyed by property name, filled by addHeader or generateHeaders and read by
     * the builder through getHeader; they are not written by saveState.
     */
    private Map<String, UIComponent> headers = new HashMap<String, UIComponent>();
    private String columnClasses;

    public String getFamily() {
        return COMPONENT_TYPE;
    }

    @Override
    protected PropertyGeneratorBuilder getBuilder() {
        return builder;
    }

    public void setBuilder(PropertyGeneratorBuilder builder) {
        this.builder = builder;
    }

    public boolean isAutoHeader() {
        return autoHeader;
    }

    public void setAutoHeader(boolean autoHeader) {
        this.autoHeader = autoHeader;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any case; null or any other text turns
     * the flag off.
     */
    public void setAutoHeader(String autoHeaders) {
        this.autoHeader = Boolean.parseBoolean(autoHeaders);
    }

    public void setCacheRowData(boolean cacheRowData) {
        this.cacheRowData = cacheRowData;
    }

    public void setCacheRowData(String cacheRowData) {
        this.cacheRowData = Boolean.parseBoolean(cacheRowData);
    }

    public void setAddRowTooltips(boolean addRowTooltips) {
        this.addRowTooltips = addRowTooltips;
    }

    public boolean isAddRowTooltips() {
        return addRowTooltips;
    }

    @Override
    public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
        // The Bindings entry is registered before the superclass builds the cells whose
        // expressions point at it.
        storeBinding(ctx);
        // Headers are generated at most once: only if none exist yet, autoHeader is on and the
        // component is newly created. A single addHeader call therefore suppresses generation for
        // every property.
        if (headers.isEmpty() && autoHeader && newlyCreated) {
            generateHeaders(ctx);
        }
        super.onComponentPopulated(ctx, parent);
    }

    @Override
    protected PropertyDefinition getPropertyDefinition(FacesContext context, UIComponent parent, String propertyName) {
        // The same read-only definition with type String is returned for every property; the real
        // property type is examined later, in convertValue.
        return new ReadonlyPropertyDefinition(); // doesn't matter
    }

    /**
     * One output text per bundle entry, with the bundle label as its value and the property name
     * as its key.
     */
    protected void generateHeaders(FacesContext context) {
        Map<String, String> properties = resolveBundle(context);
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            HtmlOutputText text = (HtmlOutputText) context.getApplication().createComponent(HtmlOutputText.COMPONENT_TYPE);
            text.setValue(entry.getValue());
            headers.put(entry.getKey(), text);
        }
    }

    private ValueBinding getValueBindingExpression(FacesContext context, String propertyName) {
        StringBuilder sb = new StringBuilder();


        // For id "multi" and property "name" this gives
        // #{com_belvodex_ipb_jsf_components_MultiColumn_value.data["multi"].name}. Here data is
        // Bindings.getData(), the converted current row of each table.
        sb.append("#{");
        sb.append(MODEL_ATTR_NAME);
        // The id is the key because Bindings.add stores each TableBindings under getId(), so two
        // MultiColumns with the same id in one view share one slot.
        sb.append(".data[\"").append(getId()).append("\"].").append(propertyName);
        sb.append("}");

        return ValueBindingFactory.createValueBinding(context, sb.toString());
    }

    /**
     * Creates value bindings that retrieve the value of the given property from the context table row object.
     *
     * @inheritDoc
     */
    @Override
    protected Map<String, ValueBinding> getValueBindings(FacesContext context, PropertyDefinition def, String propertyName) {
        Map<String, ValueBinding> result = new HashMap<String, ValueBinding>();
        // Only the "value" binding is produced.
        result.put("value", getValueBindingExpression(context, propertyName));
        return result;
    }

    /**
     * Returns a map between property names and their backing bundle labels for the given component.
     *
     * @param context current faces context
     */
    public Map<String, String> getProperties(FacesContext context) {
        return resolveBundle(context);
    }

    public void addHeader(MultiColumnHeader header) {
        headers.put(header.getProperty(), header);
    }

    public UIComponent getHeader(String property) {
        return headers.get(property);
    }

    public Map<String, UIComponent> getHeaders() {
        return headers;
    }

    /**
     * Example: for bundle keys "name" and "address.city" the result is {name=...,
     * address={city=...}}, matching the EL path data["multi"].address.city.
     */
    public Map<String, Object> convertRowData(Object raw) {
        Map<String, String> bundle = resolveBundle(FacesContext.getCurrentInstance());
        Map<String, Object> data = new HashMap<String, Object>();

        for (String prop : bundle.keySet()) {
            convertColumnData(raw, null, prop, bundle, data);
        }
        return data;
    }

    private void convertColumnData(Object raw, String property, String expression, Map<String, String> bundle, Map<String, Object> convertedData) {
        if (property == null) {
            property = expression;
        }
        // Any path containing "valueLanguageMap" collapses to that single segment, so
        // "label.valueLanguageMap.en" stores the whole map under "valueLanguageMap" without
        // descending.
        if (property.indexOf("valueLanguageMap") != -1) {
            property = "valueLanguageMap";
        }
        String[] parts = property.split("\\.");
        Object value = convertValue(bundle, raw, parts[0], expression, parts.length == 1);
        // A null value at any step drops the whole path, leaving that key absent in the result
        // map.
        if (value == null) {
            return;
        }
        if (parts.length == 1) {
            convertedData.put(parts[0], value);
        } else if (parts[1].length() == 0) { // property contains ..
            throw new IllegalArgumentException(property);
        } else {
            // Paths with a common prefix such as "address.city" and "address.zip" fill the same
            // nested map under "address".
            Map<String, Object> first = (Map<String, Object>) convertedData.get(parts[0]);
            if (first == null) {
                first = new HashMap<String, Object>();
                convertedData.put(parts[0], first);
            }
            // The rest of the path is resolved against the intermediate value, while expression
            // keeps the full bundle key for the generated-component lookup.
            String next = property.substring(property.indexOf(".") + 1);
            convertColumnData(value, next, expression, bundle, first);
        }
    }

    private Object convertValue(Map<String, String> bundle, Object value, String property, String expression, boolean lastInchain) {
        // The definition is looked up on the owner object before resolving, because the type
        // checks below need it.
        PropertyDefinition def = ValueBindingPropertyDefinition.get(FacesContext.getCurrentInstance(), value, property);
        Object result = null;
        try {
            PropertyResolver resolver = FacesContext.getCurrentInstance().getApplication().getPropertyResolver();
            // A resolver failure is logged and treated as null, which drops the path.
            result = resolver.getValue(value, property);
        } catch (Exception e) {
            log.warn("Cannot retrieve value: {}", property, e);
        }
        if (result == null) {
            return null;
        } else if (!lastInchain) {
            return result;
        }
        UIComponent generated = findGenerated(expression, bundle);
        // With no generated component for the expression, or when isGeneratedFieldOverride holds,
        // the raw value is returned unformatted.
        if (generated == null || isGeneratedFieldOverride(generated, bundle)) {
            return result;
        }

        String convertedValue = null;
        try {
            // The checks run in this order and the first match wins, so a property passing both
            // the monetary and the numeric test is formatted as monetary.
            if (isEnumProperty(def)) {
                convertedValue = EnumLabelConverter.convertToString(def.getType(), result);
            } else if (isLookupProperty(def)) {
                convertedValue = LookupLabelConverter.convertToString(LookupUtil.getLookupContext(value.getClass(), property), result);
            } else if (isMonetaryNumberProperty(def)) {
                convertedValue = BigDecimalConverter.format((BigDecimal) result);
            } else if (isNumericProperty(def)) {
                // BigDecimal values use the locale number format with no minimum fraction digits
                // and the configured currency scale as the maximum, so 12.500 with scale 2 is
                // shown as 12.5.
                if (BigDecimal.class.isAssignableFrom(result.getClass())) {
                    NumberFormat format = NumberFormat.getNumberInstance(BeanLookupUtil.getLocaleContext().getLocale());
                    format.setMinimumFractionDigits(0);
                    format.setMaximumFractionDigits(BeanLookupUtil.getCurrencyConfigContext().getScale());
                    convertedValue = DecimalFormatter.using(format).format((BigDecimal) result);
                } else {
                    convertedValue = BeanLookupUtil.getInternationalization().getNumberFormat().format(result);
                }
            } else if (isDateProperty(def)) {
                convertedValue = BeanLookupUtil.getInternationalization().getDateFormat().format(result);
            } else if (isBooleanProperty(def)) {
                convertedValue = BooleanValueUtil.getLabel((Boolean) result);
            } else if (isMoneyProperty(def)) {
                convertedValue = MoneyConverter.format((Money) result);
            }
        } catch (IOException e) {
            // never mind, we simply don't convert the value
        }
        // If no branch matched, the raw value is kept.
        return convertedValue != null ? convertedValue : result;
    }

    public Object saveState(FacesContext context) {
        // Order: superclass state, autoHeader, cacheRowData, columnClasses; restoreState reads the
        // same indices, and addRowTooltips is not saved.
        Object[] values = new Object[4];
        values[0] = super.saveState(context);
        values[1] = autoHeader;
        values[2] = cacheRowData;
        values[3] = columnClasses;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        autoHeader = (Boolean) values[1];
        cacheRowData = (Boolean) values[2];
        columnClasses = (String) values[3];
    }

    private void storeBinding(FacesContext context) {
        Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
        // One Bindings object serves the whole request for a view; if the view id has changed, a
        // new one replaces it and earlier registrations are dropped.
        Bindings attr = (Bindings) requestMap.get(MODEL_ATTR_NAME);
        if (attr == null || attr.isExpired(context)) {
            attr = new Bindings(context);
        }
        // Re-adding a component replaces its entry with a fresh TableBindings, which empties its
        // row cache.
        attr.add(this);
        requestMap.put(MODEL_ATTR_NAME, attr);
    }

    public String getColumnClasses() {
        return columnClasses;
    }

    public void setColumnClasses(String columnClasses) {
        this.columnClasses = columnClasses;
    }

    @Internal
    public static class Bindings {

        private String viewId;
        /**
         * Keyed by component id; each value follows one table's current row.
         */
        private Map<String, TableBindings> data = new HashMap<String, TableBindings>();

        public Bindings(FacesContext ctx) {
            viewId = ctx.getViewRoot().getViewId();
        }

        public void add(MultiColumn component) {
            data.put(component.getId(), new TableBindings(component));
        }

        /**
         * Rebuilt on every expression evaluation; ids whose table has no available row are left
         * out, so the lookup for them yields null.
         */
        public Map<String, Object> getData() {
            Map<String, Object> rows = new HashMap<String, Object>();
            for (Map.Entry<String, TableBindings> entry : data.entrySet()) {
                String key = entry.getKey();
                Object rowData = entry.getValue().getRowData();

                if (rowData != null) {
                    rows.put(key, rowData);
                }
            }
            return rows;
        }

        public boolean isExpired(FacesContext ctx) {
            return !viewId.equals(ctx.getViewRoot().getViewId());
        }
    }

    @Internal
    private static class TableBindings {

        private MultiColumn columns;
        /**
         * -1 together with a null currentRowData means nothing is cached.
         */
        private int currentRowIndex;
        private Object currentRowData;

        public TableBindings(MultiColumn columns) {
            this.columns = columns;
            clear();
        }

        private void clear() {
            currentRowIndex = -1;
            currentRowData = null;
        }

        public Object getRowData() {
            // The parent must be a UISequence or a UIData; any other parent fails the cast below.
            UIComponent table = columns.getParent();
            if (table instanceof UISequence) { // RichFaces tables are handled separately from plain JSF tables
                return processRfRowData((UISequence) table);
            } else {
                return processJsfRowData((UIData) table);
            }
        }

        private Object processJsfRowData(UIData table) {
            // With no available row, the cache is cleared so the next row is always converted
            // afresh.
            if (!table.isRowAvailable()) {
                clear();
                return null;
            } else if (!columns.cacheRowData) {
                return columns.convertRowData(table.getRowData());
            } else if (table.getRowIndex() == currentRowIndex && currentRowData != null) {
                return currentRowData;
            } else {
                currentRowIndex = table.getRowIndex();
                currentRowData = columns.convertRowData(table.getRowData());
                return currentRowData;
            }
        }

        /**
         * Same steps as processJsfRowData, applied to the RichFaces row API.
         */
        private Object processRfRowData(UISequence table) {
            if (!table.isRowAvailable()) {
                clear();
                return null;
            } else if (!columns.cacheRowData) {
                return columns.convertRowData(table.getRowData());
            } else if (table.getRowIndex() == currentRowIndex && currentRowData != null) {
                return currentRowData;
            } else {
                currentRowIndex = table.getRowIndex();
                currentRowData = columns.convertRowData(table.getRowData());
                return currentRowData;
            }
        }
    }

    @Internal
    public static class ReadonlyPropertyDefinition implements PropertyDefinition {
        public String getDummyProperty() {
            return null;
        }

        public PropertyDescriptor getDescriptor() {
            return new BeanWrapperImpl(this.getClass()).getPropertyDescriptor(getName());
        }

        public Class getType() {
            return String.class;
        }

        public Class getOwnerType() {
            return this.getClass();
        }

        public String getName() {
            return "dummyProperty";
        }

        public boolean isReadOnly() {
            return true;
        }
    }
}
