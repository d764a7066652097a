/*
 * Composite table component, a block panel that rebuilds its own children into an inner data
 * table. onComponentPopulated replaces the declared children with a container panel holding the
 * table. It moves manually declared columns into the table, or builds a default multi-column from
 * a bundle name, and adds a data scroller when paging is on. The table value comes from the
 * "value" binding and can be sorted through a SortableTableModel, using a "sortField" request
 * attribute and stored sort state. Configuration fields survive requests through a fixed-order
 * state array.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.converters.EllipsisConverter;
import com.belvodex.ipb.jsf.listeners.TableSortActionListener;
import com.belvodex.ipb.jsf.model.DefaultSortableTableModel;
import com.belvodex.ipb.jsf.model.SortField;
import com.belvodex.ipb.jsf.model.SortableTableModel;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;
import com.belvodex.ipb.jsf.utils.ValueBindingFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;

import org.apache.commons.lang3.StringUtils;
import org.richfaces.component.UICommandLink;
import org.richfaces.component.UIDataScroller;
import org.richfaces.component.UITooltip;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RichDataTable component.
 * 
 */
@CanInvoke
public class RichDataTable extends HtmlPanelGroup implements FaceletComponentHandler, ValueHolder {
    private final Logger log = LoggerFactory.getLogger(getClass());

    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.RichDataTable";
    /**
     * Row count used when the table is pageable and no rows value is given; the next two constants
     * are the scroller's page-link count and fast-step size.
     */
    public static final int DEFAULT_ROWS = 25;
    public static final int DEFAULT_MAX_PAGE = 12;
    public static final int DEFAULT_FAST_STEP = 4;

    /**
     * The inner components are null until createBaseInnerComponents runs, so getPageCount,
     * setCurPage and setPage need the tree to be built first.
     */
    private HtmlPanelGroup bodyTableContainer;
    private UIDataTable bodyTable;
    private SortedMultiColumn bodyMultiColumn;
    private UIDataScroller dataScroller;

    private String width;
    private String columnsWidth;
    private String bundleName;
    /**
     * The page number is kept as text because setPage parses it; it starts at "1" and is
     * overwritten from the scroller request parameter.
     */
    private String currentPage = "1";
    private String var;
    private boolean pageable;
    private String onPageableComplete;
    private Integer rows;
    private String height;
    private String maxShownSymbols;
    private Boolean autoEllipsis;
    private String scBrowsersTableStyle;
    private String sortField;
    /**
     * Holds the first sortField seen, so the sort can fall back to it whenever sorting is inactive
     * or there is no value.
     */
    private String originalSortField;
    private Boolean sortable;
    private boolean ascending = true;
    private String columnClasses;
    private String rowClasses;
    private Boolean highlightOnMouse;
    private String onPageChange;
    private boolean frozenHeader;
    private String noDataLabel;

    @Override
    public void onComponentCreated(FacesContext ctx, UIComponent parent) {
        setLayout("block");
        setStyleClass("ef-richdatatable-body");
    }

    /**
     * The parent is set before building, so client ids computed while building (scroller render
     * target, header re-render) include the enclosing components.
     */
    @Override
    public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
        setParent(parent);
        createDataTable(ctx);
        refreshChildrenIds(this);
    }

    /**
     * Equality and hashCode both rest on the component id; hashCode falls back to identity when
     * the id is null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RichDataTable) {
            RichDataTable tbl = (RichDataTable) obj;
            if (tbl.getId().equals(getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getId() == null ? super.hashCode() : getId().hashCode();
    }

    /**
     * The inner components must exist before configureDataTable uses them. The scroller comes
     * last, because setPage reads the rows value that configuration has just set on bodyTable.
     */
    protected void createDataTable(FacesContext ctx) {
        createBaseInnerComponents(ctx);
        configureDataTable(ctx);
        if (Boolean.TRUE.equals(getPageable())) {
            createDataScroller(ctx);
        }
    }

    protected void createBaseInnerComponents(FacesContext ctx) {
        bodyTableContainer = (HtmlPanelGroup) ctx.getApplication().createComponent(HtmlPanelGroup.COMPONENT_TYPE);
        bodyTableContainer.setStyle("zoom: 1;");
        // The table is created with an explicit RichFaces data table renderer type, not its
        // default one.
        bodyTable = (UIDataTable) ctx.getApplication().createComponent(ctx, "com.belvodex.ipb.jsf.components.UIDataTable", "org.richfaces.DataTableRenderer");
        bodyMultiColumn = (SortedMultiColumn) ctx.getApplication().createComponent(
                "com.belvodex.ipb.jsf.components.SortedMultiColumn");
        dataScroller = (UIDataScroller) ctx.getApplication().createComponent(ctx, "org.richfaces.DataScroller", "org.richfaces.DataScrollerRenderer");
    }

    /**
     * Declared columns are collected before the children list is cleared, or they would be lost.
     * For id "orders", the table gets "body_orders" and the container "tableBody_orders".
     */
    protected void configureDataTable(FacesContext ctx) {
        final String bodyTableId = "body_" + getId();
        List<UIComponent> childs = getManuallyDefinedColumns();
        getChildren().clear();
        // Width and height are appended to this panel's style before setupFrozenHeader copies that
        // style to the table.
        setPanelWidth();
        setPanelHeight();
        bodyTableContainer.setId("tableBody_" + getId());
        getChildren().add(bodyTableContainer);
        bodyTable.getAttributes().put("id", bodyTableId);
        setTableColumnsWidth();
        setTableRowsCount();
        setRowClasses();
        bodyTable.setNoDataLabel(noDataLabel);
        bodyTable.setStyleClass("ef-richdatatable");
        setScBrowsersTableStyle();
        setTableValue(ctx);
        setTableVariable(bodyTable);
        bodyTableContainer.getChildren().add(bodyTable);
        // Columns are attached only after bodyTable sits in the container, and configureColumns
        // runs last so that it sees them.
        setupChildren(ctx, bodyTableId, childs);
        setupFrozenHeader();
        configureColumns(ctx);
    }

    /**
     * With a frozen header, the table takes the panel's full style and the panel loses its height
     * declarations. For example, "width:100px;height:200px;" becomes "width:100px;;" on the panel.
     */
    private void setupFrozenHeader() {
        if (frozenHeader) {
            bodyTable.setFrozenHeader(true);
            bodyTable.setStyle(getStyle());
            if (getStyle() != null) {
                setStyle(getStyle().replaceAll("height:[^;]*", ""));
            }
        }
    }

    private void setupChildren(FacesContext ctx, final String bodyTableId, List<UIComponent> childs) {
        // With no declared columns, a default multi-column is built only when a bundle name is
        // set; otherwise the table has no columns.
        if (childs.size() == 0) {
            if (defaultMultiColumnExists()) {
                createDefaultMultiColumn(ctx, bodyTableId);
            }
        } else {
            for (UIComponent component : childs) {
                // Each declared column is moved under bodyTable, since the children list it came
                // from was cleared.
                component.setParent(bodyTable);
                bodyTable.getChildren().add(component);
            }
        }
    }

    private void setRowClasses() {
        if (StringUtils.isNotEmpty(getRowClasses())) {
            bodyTable.setRowClasses(getRowClasses());
        } else {
            // The default striping is used when no row classes come from the field or a binding.
            bodyTable.setRowClasses("oddRow,evenRow");
        }
    }

    private void setTableValue(FacesContext ctx) {
        // The possibly sorted value is set as the table's local value. The "value" binding is also
        // copied, rebuilt from its expression string through ValueBindingFactory when it has one,
        // or else passed as is.
        bodyTable.setValue(getResultValue());
        ValueBinding vb = getValueBinding("value");
        if (vb != null) {
            if (vb.getExpressionString() != null) {
                bodyTable.setValueBinding("value",
                        ValueBindingFactory.createValueBinding(ctx, vb.getExpressionString()));
            } else {
                bodyTable.setValueBinding("value", vb);
            }
        }
    }

    /**
     * Drives the multi-column's create and populate callbacks with bodyTable as parent. The bundle
     * name is set between them, so the populate step can read it.
     */
    private void createDefaultMultiColumn(FacesContext ctx, final String tableId) {
        bodyMultiColumn.setId(tableId);
        bodyMultiColumn.onComponentCreated(ctx, bodyTable);
        bodyMultiColumn.setBundleName(getBundleName());
        bodyMultiColumn.onComponentPopulated(ctx, bodyTable);
        bodyTable.getChildren().add(bodyMultiColumn);
    }

    /**
     * Gathers facets and children except panel groups and data scrollers. This skips the container
     * and scroller this class adds itself, and also any other component of those types.
     */
    private List<UIComponent> getManuallyDefinedColumns() {
        List<UIComponent> childs = new ArrayList<UIComponent>();
        for (Iterator<UIComponent> iterator = getFacetsAndChildren(); iterator.hasNext();) {
            UIComponent component = iterator.next();
            if (!(component instanceof HtmlPanelGroup) && !(component instanceof UIDataScroller)) {
                childs.add(component);
            }
        }
        return childs;
    }

    /**
     * The scroller re-renders this whole component on page change. The page comes from
     * currentPage, unless the request carries the scroller's "<clientId>:page" parameter.
     */
    protected void createDataScroller(FacesContext ctx) {
        dataScroller.setId("dataScroller" + getId());
        dataScroller.setMaxPages(DEFAULT_MAX_PAGE);
        dataScroller.setFastStep(DEFAULT_FAST_STEP);
        dataScroller.setRenderIfSinglePage(false);
        dataScroller.setRender(getClientId(ctx));
        dataScroller.setOnbegin(onPageChange);
        if (StringUtils.isNotEmpty(getOnPageableComplete())) {
            dataScroller.setOncomplete(getOnPageableComplete());
        }
        getChildren().add(dataScroller);
        // The scroller is added to this panel's children, but its parent is then pointed at
        // bodyTable before its client id is computed below.
        dataScroller.setParent(bodyTable);
        Map requestMap = ctx.getExternalContext().getRequestParameterMap();
        String dataScrollerParameterKey = dataScroller.getClientId() + ":page";
        // setting default page
        setPage(getCurrentPage());
        //setting page depending on the request parameter
        if (requestMap.containsKey(dataScrollerParameterKey)) {
            // The request value goes through the scroller's getPageForFacet. The result also
            // becomes currentPage, so it is saved in state and used as the default next time.
            String pageNumber = String.valueOf(dataScroller.getPageForFacet((String) requestMap
                    .get(dataScrollerParameterKey)));
            setPage(pageNumber);
            setCurrentPage(pageNumber);
        }
        dataScroller.setFor(bodyTable.getClientId());
    }

    @Override
    public Object saveState(FacesContext ctx) {
        // State is positional: restoreState reads the slots in exactly this order, so a new field
        // needs the same slot in both methods.
        Object values[] = new Object[] { super.saveState(ctx), width, columnsWidth, bundleName, var, pageable, rows,
                height, sortField, originalSortField, ascending, sortable, currentPage, scBrowsersTableStyle,
                maxShownSymbols, autoEllipsis, columnClasses, highlightOnMouse, onPageChange, rowClasses,
                onPageableComplete, frozenHeader, noDataLabel };
        return values;
    }

    @Override
    public void restoreState(FacesContext ctx, Object state) {
        // The slots for pageable, ascending and frozenHeader were boxed from primitive fields, so
        // they unbox back without nulls.
        Object values[] = (Object[]) state;
        int index = 0;
        super.restoreState(ctx, values[index++]);
        width = (String) values[index++];
        columnsWidth = (String) values[index++];
        bundleName = (String) values[index++];
        var = (String) values[index++];
        pageable = (Boolean) values[index++];
        rows = (Integer) values[index++];
        height = (String) values[index++];
        sortField = (String) values[index++];
        originalSortField = (String) values[index++];
        ascending = (Boolean) values[index++];
        sortable = (Boolean) values[index++];
        currentPage = (String) values[index++];
        scBrowsersTableStyle = (String) values[index++];
        maxShownSymbols = (String) values[index++];
        autoEllipsis = (Boolean) values[index++];
        columnClasses = (String) values[index++];
        highlightOnMouse = (Boolean) values[index++];
        onPageChange = (String) values[index++];
        rowClasses = (String) values[index++];
        onPageableComplete = (String) values[index++];
        frozenHeader = (Boolean) values[index++];
        noDataLabel = (String) values[index++];
    }

    /* Getters and setters */
    /** unsupported operation. **/
    public Converter getConverter() {
        return null;
    }

    /** unsupported operation. **/
    public Object getLocalValue() {
        return null;
    }

    /**
     * Gets value from valueBinding.
     */
    public Object getValue() {
        // The binding is evaluated on each call; without a binding the value is null.
        ValueBinding vb = getValueBinding("value");
        Object result;
        if (vb != null) {
            result = vb.getValue(FacesContext.getCurrentInstance());
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Unsupported operation.
     */
    public void setConverter(Converter converter) {}

    /**
     * Sets value through valueBinding.
     * 
     * @param value
     *            Value.
     */
    public void setValue(Object value) {
        // This needs a "value" binding; without one, getValueBinding returns null and this call
        // throws.
        getValueBinding("value").setValue(FacesContext.getCurrentInstance(), value);
    }

    private void setPanelWidth() {
        String width = getWidth();
        if (StringUtils.isNotEmpty(width)) {
            // Appends to any existing style; for example, "color:red;" with width "50%" gives
            // "color:red;width:50%;".
            setStyle((getStyle() != null ? getStyle() : "") + "width:" + width + ";");
        }
    }

    private void setPanelHeight() {
        String height = getHeight();
        if (StringUtils.isNotEmpty(height)) {
            setStyle((getStyle() != null ? getStyle() : "") + "height:" + height + ";");
        }
    }

    private void setTableColumnsWidth() {
        if (StringUtils.isNotEmpty(getColumnsWidth())) {
            bodyTable.setColumnsWidth(getColumnsWidth());
        }
    }

    private void setScBrowsersTableStyle() {
        if (StringUtils.isNotEmpty(getScBrowsersTableStyle())) {
            // Adds a second class after the base one, for example "ef-richdatatable extra".
            bodyTable.setStyleClass(bodyTable.getStyleClass() + " " + getScBrowsersTableStyle());
        }
    }

    /**
     * Header and cell configuration run only when maxShownSymbols is non-empty. Its
     * comma-separated limits are matched to columns by position: "10,0" over three columns gives
     * "10", "0" and null.
     */
    private void configureColumns(FacesContext ctx) {
        if (Boolean.TRUE.equals(getAutoEllipsis())) {
            bodyTable.setColumnClasses("ef-richdatatable-cell");
        } else {
            bodyTable.setColumnClasses(getColumnClasses());
        }
        if (StringUtils.isNotEmpty(getMaxShownSymbols())) {
            String[] numbOfColumnSymbols = getMaxShownSymbols().split(",");
            int index = 0;
            for (UIColumn column : getColumns()) {
                configureHeader(ctx, column);
                if (index < numbOfColumnSymbols.length) {
                    configureColumn(ctx, column, numbOfColumnSymbols[index]);
                } else {
                    configureColumn(ctx, column, null);
                }
                index++;
            }
        }
    }

    private void configureColumn(FacesContext ctx, UIColumn column, final String maxShownSymbolsInCell) {
        List<UIComponent> children = column.getChildren();
        for (UIComponent item : children) {
            configureTextComponents(ctx, maxShownSymbolsInCell, item);
        }
    }

    /**
     * Searches down the tree until it reaches HtmlOutputText components; the children of an output
     * text are not searched.
     */
    private void configureTextComponents(FacesContext ctx, final String maxShownSymbolsInCell, UIComponent component) {
        if (component instanceof HtmlOutputText) {
            HtmlOutputText outputText = (HtmlOutputText) component;
            configureTextComponent(ctx, maxShownSymbolsInCell, outputText);
        } else {
            List<UIComponent> children = component.getChildren();
            for (UIComponent item : children) {
                configureTextComponents(ctx, maxShownSymbolsInCell, item);
            }
        }
    }

    /**
     * Without autoEllipsis, the converter is wrapped in an ellipsis converter that keeps the old
     * one. A tooltip is added only when the trimmed limit parses to a non-zero number, so "10"
     * adds one and " 0 " or null does not. With autoEllipsis, every text gets a tooltip that uses
     * its own converter.
     */
    private void configureTextComponent(FacesContext ctx, final String maxShownSymbolsInCell, HtmlOutputText outputText) {
        if (!Boolean.TRUE.equals(getAutoEllipsis())) {
            EllipsisConverter ellipsisConverter = (EllipsisConverter) (ctx.getApplication()
                    .createConverter("efEllipsisConverter"));
            ellipsisConverter.setOldConverter(outputText.getConverter());
            ellipsisConverter.setMaxShownSymbols(maxShownSymbolsInCell);
            outputText.setConverter(ellipsisConverter);
            if (maxShownSymbolsInCell != null && StringUtils.isNotEmpty(maxShownSymbolsInCell.trim())
                    && Integer.parseInt(maxShownSymbolsInCell.trim()) != 0) {
                UITooltip tooltip = createTooltip(ctx, outputText, ellipsisConverter.getOldConverter());
                outputText.getChildren().add(tooltip);
            }
        } else {
            UITooltip tooltip = createTooltip(ctx, outputText, outputText.getConverter());
            outputText.getChildren().add(tooltip);
        }
    }

    /**
     * The tooltip's inner text shares the cell's value binding and gets the converter from before
     * the ellipsis wrapping. It therefore shows the full, untruncated value.
     */
    private UITooltip createTooltip(FacesContext ctx, HtmlOutputText outputText, Converter converter) {
        UITooltip tooltip = (UITooltip) ctx.getApplication().createComponent("org.richfaces.Tooltip");
        HtmlOutputText innerTooltipOutput = (HtmlOutputText) ctx.getApplication().createComponent(
                HtmlOutputText.COMPONENT_TYPE);
        innerTooltipOutput.setValueBinding("value", outputText.getValueBinding("value"));
        innerTooltipOutput.setConverter(converter);
        tooltip.getChildren().add(innerTooltipOutput);
        return tooltip;
    }

    /**
     * Only command-link headers are styled. When sortable, each one gets a TableSortActionListener
     * and re-renders this whole component.
     */
    private void configureHeader(FacesContext ctx, UIColumn column) {
        UIComponent headerFacet = column.getFacet("header");
        if (headerFacet instanceof UICommandLink) {
            UICommandLink columnComponent = (UICommandLink) headerFacet;
            columnComponent.setStyle("text-decoration: none; color: black");
            if (Boolean.TRUE.equals(getSortable())) {
                columnComponent.addActionListener(new TableSortActionListener());
                columnComponent.setRender(getClientId(ctx));
            }
        }
    }

    /**
     * Setting each id to itself makes JSF drop any client id cached before the components were
     * moved. Client ids are then recomputed for their new place under the container and table.
     */
    private void refreshChildrenIds(UIComponent parent) {
        for (Iterator<UIComponent> iterator = parent.getFacetsAndChildren(); iterator.hasNext();) {
            UIComponent child = iterator.next();
            if (child.getId() != null) {
                child.setId(child.getId());
            }
            refreshChildrenIds(child);
        }
    }

    /**
     * @return List of table columns.
     */
    private List<UIColumn> getColumns() {
        // Only direct UIColumn children of bodyTable count; a default multi-column counts only if
        // it is a UIColumn.
        List<UIColumn> result = new ArrayList<UIColumn>();
        for (Object child : bodyTable.getChildren()) {
            if (child instanceof UIColumn) {
                result.add((UIColumn) child);
            }
        }
        return result;
    }

    private boolean defaultMultiColumnExists() {
        return StringUtils.isNotEmpty(getBundleName());
    }

    /**
     * An explicit rows value wins, and a pageable table falls back to DEFAULT_ROWS (25). Otherwise
     * the table keeps its own rows setting.
     */
    private void setTableRowsCount() {
        if (getRows() != null) {
            bodyTable.setRows(getRows());
        } else if (Boolean.TRUE.equals(getPageable())) {
            bodyTable.setRows(DEFAULT_ROWS);
        }
    }

    private void setTableVariable(UIDataTable table) {
        if (StringUtils.isNotEmpty(getVar())) {
            table.setVar(getVar());
            // rowKeyVar comes from the generic attribute map, and is set only together with a
            // non-empty var.
            table.setRowKeyVar((String) getAttributes().get("rowKeyVar"));
        }
    }

    public String getWidth() {
        // A locally set width takes precedence; otherwise the "width" binding is evaluated and
        // converted with toString. The height, column class and row class getters resolve their
        // values the same way.
        if (width != null) {
            return width;
        }
        ValueBinding vb = getValueBinding("width");
        if (vb != null) {
            Object value = vb.getValue(FacesContext.getCurrentInstance());
            if (value != null) {
                return value.toString();
            }
        }
        return null;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getColumnsWidth() {
        return columnsWidth;
    }

    public void setColumnsWidth(String columnsWidth) {
        this.columnsWidth = columnsWidth;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getVar() {
        return var;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public Boolean getPageable() {
        // When an expression exists, it is evaluated on each call and stored into the field, so
        // saveState keeps the last evaluated value.
        ValueExpression vb = getValueExpression("pageable");
        if (vb != null) {
            setPageable((Boolean) vb.getValue(getFacesContext().getELContext()));
        }
        return pageable;
    }

    public void setPageable(Boolean pageable) {
        this.pageable = pageable;
    }

    public String getOnPageableComplete() {
        return onPageableComplete;
    }

    public void setOnPageableComplete(String onPageableComplete) {
        this.onPageableComplete = onPageableComplete;
    }

    public Integer getRows() {
        // As with pageable, an evaluated "rows" expression overwrites the stored field on each
        // call.
        ValueExpression vb = getValueExpression("rows");
        if (vb != null) {
            setRows((Integer) vb.getValue(getFacesContext().getELContext()));
        }
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public String getHeight() {
        if (height != null) {
            return height;
        }
        ValueBinding vb = getValueBinding("height");
        if (vb != null) {
            Object value = vb.getValue(FacesContext.getCurrentInstance());
            if (value != null) {
                return value.toString();
            }
        }
        return null;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getScBrowsersTableStyle() {
        return scBrowsersTableStyle;
    }

    public void setScBrowsersTableStyle(String scBrowsersTableStyle) {
        this.scBrowsersTableStyle = scBrowsersTableStyle;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public String getColumnClasses() {
        if (columnClasses != null) {
            return columnClasses;
        }
        ValueBinding vb = getValueBinding("columnClasses");
        if (vb != null) {
            Object value = vb.getValue(FacesContext.getCurrentInstance());
            if (value != null) {
                return value.toString();
            }
        }
        return null;
    }

    public void setColumnClasses(String columnClasses) {
        this.columnClasses = columnClasses;
    }

    public String getRowClasses() {
        if (rowClasses != null) {
            return rowClasses;
        }
        ValueBinding vb = getValueBinding("rowClasses");
        if (vb != null) {
            Object value = vb.getValue(FacesContext.getCurrentInstance());
            if (value != null) {
                return value.toString();
            }
        }
        return null;
    }

    public void setRowClasses(String rowClasses) {
        this.rowClasses = rowClasses;
    }

    public Boolean getSortable() {
        return sortable;
    }

    public void setSortable(Boolean sortable) {
        this.sortable = sortable;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public Boolean getHighlightOnMouse() {
        return highlightOnMouse;
    }

    public void setHighlightOnMouse(Boolean highlightOnMouse) {
        this.highlightOnMouse = highlightOnMouse;
    }

    public String getOnPageChange() {
        return onPageChange;
    }

    public void setOnPageChange(String onPageChange) {
        this.onPageChange = onPageChange;
    }

    public int getPageCount() {
        // The page count comes from the scroller applied to bodyTable, so it depends on the
        // table's value and rows.
        return dataScroller.getPageCount(bodyTable);
    }

    public void setCurPage(int currPage) {
        // Clamps to the range 1 to page count, checking the upper bound first. With 5 pages, 7
        // becomes 5 and 0 becomes 1; with 0 pages, 1 becomes 0.
        int pageToSet = currPage;
        if (pageToSet > getPageCount()) {
            pageToSet = getPageCount();
        } else if (pageToSet < 1) {
            pageToSet = 1;
        }
        dataScroller.setPage(pageToSet);
    }

    public String getMaxShownSymbols() {
        return maxShownSymbols;
    }

    public void setMaxShownSymbols(String maxShownSymbols) {
        this.maxShownSymbols = maxShownSymbols;
    }

    public Boolean getAutoEllipsis() {
        return autoEllipsis;
    }

    public void setAutoEllipsis(Boolean autoEllipsis) {
        this.autoEllipsis = autoEllipsis;
    }

    /**
     * Parses the page, clamps it and sets the first row to rows × (page − 1); with 25 rows, page 3
     * starts at row 50. Text that does not parse is logged and resets to the first row and page 1.
     */
    private void setPage(final String facetName) {
        try {
            int pageindex = Integer.parseInt(facetName);
            int pageCount = getPageCount();
            if (pageindex > pageCount) {
                pageindex = pageCount;
            } else if (pageindex <= 0) {
                pageindex = 1;
            }
            bodyTable.setFirst(bodyTable.getRows() * (pageindex - 1));
            setCurPage(pageindex);
        } catch (Exception e) {
            log.error("---Exception parsing page to set: {}", facetName);
            bodyTable.setFirst(0);
            setCurPage(1);
        }
    }

    /**
     * Returns the raw value when there is none or the table is not sortable, and restores the
     * original sort field. Otherwise it applies the request's sort choice and wraps a plain value
     * in DefaultSortableTableModel. It returns the model's loadSortedData result for the current
     * field and direction.
     */
    private Object getResultValue() {
        Object result = null;
        Object value = getValue();
        if (originalSortField == null && sortField != null) {
            originalSortField = sortField;
        }
        if (value == null || !Boolean.TRUE.equals(getSortable())) {
            sortField = originalSortField;
            ascending = isAscending();
            result = value;
        } else {
            changeSortOptions();
            SortableTableModel dataModel = null;
            if (!(value instanceof SortableTableModel)) {
                dataModel = new DefaultSortableTableModel(value);
            } else {
                dataModel = (SortableTableModel) value;
            }
            result = dataModel.loadSortedData(new SortField(getSortField(), isAscending()));
        }
        return result;
    }

    /**
     * The "sortField" request attribute (put by the headers' TableSortActionListener) drives
     * sorting. For example, if the table is sorted by "name", sortField=name flips the direction,
     * while sortField=date switches to "date" ascending.
     */
    private void changeSortOptions() {
        Map requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
        String newSortField = (String) requestMap.get("sortField");
        // When the attribute is absent, the stored field and direction stay as they are.
        if (newSortField != null) {
            if (sortField != null && sortField.equals(newSortField)) {
                ascending = !ascending;
            } else {
                sortField = newSortField;
                ascending = true;
            }
        }
    }

    public boolean isFrozenHeader() {
        return frozenHeader;
    }

    public void setFrozenHeader(boolean frozenHeader) {
        this.frozenHeader = frozenHeader;
    }

    /**
     * The label is stored only locally and is passed to bodyTable in configureDataTable.
     */
    public void setNoDataLabel(String noDataLabel) {
        this.noDataLabel = noDataLabel;
    }

}
