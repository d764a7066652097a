/*
 * Groups two table renderers, one for PrimeFaces and one for RichFaces, that add marker CSS
 * classes for filtered and empty tables. The PrimeFaces renderer rewrites the table's own
 * styleClass before normal encoding. The RichFaces renderer adds the empty marker to the table
 * start, copies entries of columnClasses onto each column's styleClass, and appends that class to
 * header and footer cells.
 */
package com.belvodex.ipb.jsf.renderer;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.component.api.UIColumn;
import org.primefaces.component.datatable.DataTable;
import org.richfaces.component.UIDataTableBase;

@Internal
public final class DataTableRenderer {

    /**
     * Table with filtering enabled or with filter column defined.
     */
    private static final String FILTERED_TABLE_CLASS = " filteredTable";

    /**
     * Empty table (number of rows = 0)
     */
    private static final String EMPTY_TABLE_CLASS = " emptyTable";

    @Internal
    public static class PrimeDataTableRenderer extends org.primefaces.component.datatable.DataTableRenderer {

        @Override
        protected void encodeMarkup(FacesContext context, DataTable table) throws IOException {
            String styleClass = table.getStyleClass();

            // A filtered table never gets the empty marker, even with zero rows; hasFilterColumn
            // may also switch filtering on as a side effect.
            if (table.isFilteringEnabled() || hasFilterColumn(table)) {
                styleClass = addStyle(styleClass, FILTERED_TABLE_CLASS);
            } else if (table.getRowCount() == 0) {
                styleClass = addStyle(styleClass, EMPTY_TABLE_CLASS);
            } else {
                // The changed styleClass is stored on the component, so a marker added on an
                // earlier render must be removed once the table has rows again.
                styleClass = removeStyle(styleClass, EMPTY_TABLE_CLASS);
            }

            table.setStyleClass(styleClass);
            super.encodeMarkup(context, table);
        }

        private String addStyle(String base, String style) {
            // With no base class the result is the marker alone, leading space included, e.g. "
            // emptyTable".
            if (base == null) {
                return style;
            }
            // A substring test stops the marker being added twice; for example "grid" becomes
            // "grid emptyTable", and a second call leaves it unchanged.
            if (!base.contains(style)) {
                base += style;
            }
            return base;
        }

        private String removeStyle(String base, String style) {
            if (base == null) {
                return null;
            }
            // Removes every occurrence of the marker text.
            return base.replace(style, "");
        }

        private boolean hasFilterColumn(DataTable table) {
            for (UIColumn column : table.getColumns()) {
                boolean filterSet = column.getValueExpression("filterBy") != null;
                if (filterSet) {
                    // The first column with a filterBy expression turns filtering on for the
                    // table, so later renders take the isFilteringEnabled branch directly.
                    table.enableFiltering();
                    return true;
                }
            }
            return false;
        }
    }

    @Internal
    public static class RichDataTableRenderer extends org.richfaces.renderkit.DataTableRenderer {

        public void encodeTableStart(ResponseWriter writer, FacesContext context, UIDataTableBase component)
                throws IOException {
            writer.startElement("table", component);
            writer.writeAttribute("id", component.getClientId(context), null);
            // Starts from the skin class and appends the empty marker when there are no rows.
            String styleClass = getTableSkinClass();

            if (component.getRowCount() == 0) {
                styleClass += EMPTY_TABLE_CLASS;
            }

            encodeStyleClass(writer, context, component, "styleClass", styleClass);
        }

        @Override
        protected void encodeColumnFacet(FacesContext context, ResponseWriter writer, UIDataTableBase dataTableBase,
                                         String facetName, int colCount, String cellClass) throws IOException {
            // UGLY HACK to make richfaces column 'styleClass' attribute work as prime - for applying 'styleClass' for whole column
            String columnClassNames = dataTableBase.getColumnClasses();
            if (StringUtils.isNotBlank(columnClassNames)) {
                // Entries are not trimmed, so "a, b" gives the second column the class " b".
                String[] columnClasses = columnClassNames.split(",");
                Iterator<UIComponent> columns = dataTableBase.columns();
                int tColCount = 0;
                // Assigns classes by position and stops at whichever runs out first; with "a,b"
                // and three columns, the third column's styleClass is not changed.
                while (columns.hasNext() && tColCount < columnClasses.length) {
                    columns.next().getAttributes().put("styleClass", columnClasses[tColCount++]);
                }
            }
            super.encodeColumnFacet(context, writer, dataTableBase, facetName, colCount, cellClass);
        }

        @Override
        public void encodeStyleClass(ResponseWriter writer, FacesContext context, UIComponent component,
                String styleClassAttribute, String styleClass) throws IOException {
            // Only header and footer cells get the column class, which encodeColumnFacet stored on
            // each column beforehand.
            if ("headerClass".equals(styleClassAttribute) || "footerClass".equals(styleClassAttribute)) {
                String columnClass = (String) component.getAttributes().get("styleClass");
                if (StringUtils.isNotBlank(columnClass)) {
                    styleClass = styleClass + " " + columnClass;
                }
            }

            super.encodeStyleClass(writer, context, component, styleClassAttribute, styleClass);
        }
    }
}
