/*
 * Moves its own children and facets into a MyFaces dynamic-columns component inside a parent data
 * table, with one column per entry of a key-to-label map. After Facelets populates it, it requires
 * a UIData parent. It reuses that table's existing UIColumns child, or creates one that takes over
 * this component's id, var, children and facets. It then sets the columns' value to a ColumnData
 * list built from the bundle. Each ColumnData reads its cell by resolving its dotted key against
 * the table's current row, and finds the table again by id and class after deserialization.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.el.PropertyResolver;
import javax.faces.el.ValueBinding;

import org.apache.myfaces.custom.crosstable.UIColumns;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class DataTableColumns extends UIComponentBase implements FaceletComponentHandler {
    
    public static final String COMPONENT_TYPE        = "com.belvodex.ipb.jsf.components.DataTableColumns";

    private static final String IMPL_COMPONENT_TYPE  = "org.apache.myfaces.HtmlColumns";
    
    private String var;
    
    private String bundleName;
    
    private Logger log = LoggerFactory.getLogger(this.getClass());
    
    @Override
    public String getFamily() {
        return COMPONENT_TYPE;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    /**
     * Prefers a non-null "bundle" binding, which must yield a Map. Otherwise it loads the map
     * named by bundleName through the resource bundle loader, and an I/O failure becomes an
     * IllegalArgumentException whose message is the bundle name.
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> resolveBundle(FacesContext context) {
        ValueBinding vb = getValueBinding("bundle");
        if (vb != null) {
            Object value = vb.getValue(context);
            if (value != null) {
                return (Map<String, String>)value;
            }
        }
        try {
            return BeanLookupUtil.getResourceBundleLoader().loadAsMap(bundleName, true);
        } catch (IOException e) {
            throw new IllegalArgumentException(bundleName, e);
        }
    }
    
    @Override
    public void onComponentCreated(FacesContext context, UIComponent parent) {
    }

    @Override
    public void onComponentPopulated(FacesContext context, UIComponent parent) {
        if (!UIData.class.isAssignableFrom(parent.getClass())) {
            throw new IllegalArgumentException("<ef:columns> should be placed inside a data table");
        }
        // With no children there is nothing to move into a columns component, so the table is left
        // as it is.
        if (getChildCount() == 0) {
            return;
        }
        
        UIData parentTable = (UIData)parent; 
        UIColumns columns = getColumns(context, parentTable);
        assignDataModel(context, parentTable, columns);
    }

    /**
     * The first UIColumns child found is returned as is, without moving children or setting var
     * again.
     */
    private UIColumns getColumns(FacesContext context, UIData parent) {
        for (Object o : parent.getChildren()) {
            if (UIColumns.class.isAssignableFrom(o.getClass())) {
                return (UIColumns)o;
            }
        }
        log.debug("Creating <t:columns>");
        UIColumns columns = (UIColumns)context.getApplication().createComponent(IMPL_COMPONENT_TYPE);
        // The new columns component takes this component's id, and this component gives it up so
        // the id stays unique within the view.
        columns.setId(getId());
        setId(null);
        parent.getChildren().add(columns);
        initializeColumns(columns);

        return columns;
    }

    private void initializeColumns(UIColumns columns) {
        assignChildren(columns);
        columns.setVar(var);
    }

    /**
     * Columns follow the map's iteration order. For example, the bundle {name=Name,
     * address.city=City} yields two columns whose keys select row properties and whose values
     * serve as headers.
     */
    private void assignDataModel(FacesContext context, UIData parent, UIColumns columns) {
        List<ColumnData> columnsData = new ArrayList<ColumnData>();
        Map<String, String> bundle = resolveBundle(context);
        for (Map.Entry<String, String> entry : bundle.entrySet()) {
            String key = entry.getKey();
            log.debug("Creating <t:columns> model, column={}", key);
            columnsData.add(new ColumnData(parent, key, entry.getValue()));
        }
        columns.setValue(columnsData);
    }
    
    // Adding a child to the new parent removes it from this component's children
    private void assignChildren(UIComponent to) {
        List<UIComponent> children = getChildren();
        while (!children.isEmpty()) {
            to.getChildren().add(children.get(0));
        }
        Map<String, UIComponent> facets = getFacets();
        // Keys are copied first so the facet map is not iterated while its entries are
        // re-parented.
        for (String key : new ArrayList<String>(facets.keySet())) {
            to.getFacets().put(key, facets.get(key));
        }
    }

    @Override
    public Object saveState(FacesContext context) {
        // Slot order must match restoreState: superclass state, var, bundleName.
        Object[] values = new Object[3];
        values[0] = super.saveState(context);
        values[1] = this.var;
        values[2] = this.bundleName;
        return values;
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[])state;
        super.restoreState(context, values[0]);
        this.var = (String)values[1];
        this.bundleName = (String)values[2];
    }

    /**
     * Serializable column descriptor. Because the table reference is transient, the table's id and
     * class name are kept so it can be located again.
     */
    @Internal
    public static class ColumnData implements Serializable {
        
        private String parentId;
        private String parentType;
        private transient UIData parent;
        private String name;
        private String label;

        public ColumnData(UIData parent, String name, String label) {
            this.parent = parent;
            this.parentId = parent.getId();
            this.parentType = parent.getClass().getName();
            this.name = name;
            this.label = label;
        }

        public String getName() {
            return this.name;
        }

        public String getLabel() {
            return this.label;
        }
        /**
         * @return column value from the data row
         */
        public Object getValue() {
			// Resolves each dotted segment in turn from the current row: for name "address.city"
			// it reads the row's address, then that object's city. The result depends on which row
			// the table is positioned at when this is called.
			PropertyResolver resolver = FacesContext.getCurrentInstance().getApplication().getPropertyResolver();
			Object row = parent().getRowData();
			String[] path = this.name.split("\\.");
			Object currentPart = row;
			for (String part : path) {
				currentPart = resolver.getValue(currentPart, part);
			}
			return currentPart;
        }
        
        private UIData parent() {
            // Null after deserialization, so the table is searched for from the view root on first
            // use and then cached.
            if (this.parent == null) {
                this.parent = (UIData)find(FacesContext.getCurrentInstance().getViewRoot());
            }
            return this.parent;
        }
        
        /**
         * Depth-first over facets and children; the first component matching both id and class
         * name is returned, or null if none matches.
         */
        private UIComponent find(UIComponent c) {
            if (this.parentId.equals(c.getId()) && this.parentType.equals(c.getClass().getName())) {
                return c;
            }
            for (Iterator<UIComponent> i = c.getFacetsAndChildren(); i.hasNext();) {
                UIComponent cc = find(i.next());
                if (cc != null) {
                    return cc;
                }
            }
            return null;
        }
    }
}
