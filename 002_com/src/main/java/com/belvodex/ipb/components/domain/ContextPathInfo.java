package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.components.dto.InstanceRowState;
import com.belvodex.ipb.components.dto.MultiColumnInfoDTO;
import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.CompareToBuilder;
import org.primefaces.model.SortMeta;
import org.springframework.util.CollectionUtils;

/**
 * Object describing state of single context path
 * <br>
 * <br>
 * This class is responsible for returning continuous sequence of instances and
 * contains auxiliary methods to compute the indexes / counters, which provide a
 * consistent view of context instances with the corresponding sequence numbers
 * (seqNo).
 * 
 */
@Internal
public class ContextPathInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Integer DEFAULT_ROWS_PER_PAGE = 10;

    /**
     * mapping between instance name and instance. <br>
     * Map implements {@link java.io.Serializable}
     * 
     * @see #getRuntimeInstances()
     */
    private Map<String, ComponentInfo> runtimeInstances = new LinkedHashMap<String, ComponentInfo>();
    /**
     * Subset of "runtimeInstances" filtered by user
     */
    private Map<String, ComponentInfo> filteredRuntimeInstances = new HashMap<String, ComponentInfo>();
    /**
     * Subset of "filteredRuntimeInstances" that contains only active runtime instances.
     */
    private Map<String, ComponentInfo> activeRuntimeInstances = new HashMap<String, ComponentInfo>();

    private ComponentConfiguration componentConfig;

    private String activeRuntimeInstanceName;

    /**
     * Flag to determine if instance label should be displayed in the
     * multi-card (to be used in 3-level context paths)
     */
    private Boolean isDisplayInd;

    /**
     * A flag indicating whether the block should be rendered in the UI.
     */
    private Boolean isRenderedInd;

    /**
     * A map of display labels to individual active runtime instance names.
     */
    private Map<String, String> activeItemDisplayLabels;

    /**
     * Bindable aggregate of data associated with an active Runtime Instance
     * that can be bound to specific elements in summary table (used for
     * rendering any aggregates in the multi-card view for 2-level context paths)
     */
    private Map<String, String> activeItemSummaries;

    /**
     * Bindable object containing column data for every card shown in the multi-card view
     * of 2-level context path
     */
    private Map<String, List<Object>> columnData;

    /**
     * Column info to be used for multi-card view
     */
    private List<MultiColumnInfoDTO> columnInfo;

    /**
     * A flag indicating, if the breadcrumb should be rendered (can be used to
     * let components customize the output at the soonest time)
     */
    private Boolean isBreadcrumbVisibleInd;

    /**
     * The state of rows in the runtime instance table.
     */
    private Map<String, InstanceRowState> instanceTableState = new HashMap<String, InstanceRowState>();
    /**
     * Complete table data which should be displayed.
     */
    private List<RowDataWrapper> rowData = Lists.newArrayList();

    /**
     * The result of user filtering - the remaining rows in table.
     */
    private List<RowDataWrapper> filteredRows;

    /**
     * Sort information.
     */
    private List<SortMeta> sortBy = null; // which column to sort
    /**
     * The index of the column which will be sorted by.
     * The column descriptions for these indexes are available in
     * {@link #getColumnInfo()}.
     */
    private int columnIndex = 0; // which column to sort

    private Integer rowsPerPage;

    private String rowsPerPageTemplate;

    /**
     * Maps column number to the value actually typed in filter.
     */
    private Map<String, String> tableFilters = new HashMap<String, String>();

    
    /**
     * Sorts table rows by the first sort entry only. A comparator bean configured on the column
     * takes precedence over natural ordering.
     */
    @Internal
    private static class RowDataWrapperComparator implements Comparator<RowDataWrapper> {

        private static final String ROW_NUMBER_FIELD = "rowNumber";
        private org.primefaces.model.SortOrder sortOrder;
        private String field;
        private Integer columnIndex;
        private Comparator comparator;

        /**
         * Requires a non-empty sortBy. The comparator bean is looked up once per sort, not once
         * per comparison.
         */
        public RowDataWrapperComparator(List<SortMeta> sortBy, Integer columnIndex, String comparatorBeanName) {
            this.sortOrder = sortBy.get(0).getSortOrder();
            this.field = sortBy.get(0).getSortField();
            this.columnIndex = columnIndex;
            if (StringUtils.isNotEmpty(comparatorBeanName)) {
                this.comparator = (Comparator) BeanFactoryAccess.getBean(comparatorBeanName);
            }
        }

        @Override
        public int compare(RowDataWrapper o1, RowDataWrapper o2) {
            // Only the "rowNumber" field sorts by row number. Any other field name sorts by the
            // column at columnIndex.
            if (field.equals(ROW_NUMBER_FIELD)) {
                return compareObjects(o1.getRowNumber(), o2.getRowNumber());
            } else {
                return compareObjects(o1.getColumnData().get(columnIndex), o2.getColumnData().get(columnIndex));
            }
        }

        protected int compareObjects(Object o1, Object o2) {
            // These early returns are not negated by the DESCENDING flip below. Nulls sort first
            // in ascending order and last in descending order.
            if (o1 == null || o2 == null) {
            	if (o1 == o2) {
            		return 0;
            	}
            	// move null values to one end, reverse order according to sort order
            	final int firstNull = o1 == null ? 1 : -1;
            	return sortOrder == org.primefaces.model.SortOrder.DESCENDING ? firstNull : -1 * firstNull; 
            }
            int result;
            if (comparator != null) {
            	result = comparator.compare(o1, o2);
            } else if (o1 instanceof Comparable && o1.getClass().equals(o2.getClass())){
            	result =  ((Comparable) o1).compareTo(o2);
            } else {
            	// use generic Object comparison based on reflection
            	result = CompareToBuilder.reflectionCompare(o1, o2);
            }
            if (sortOrder == org.primefaces.model.SortOrder.DESCENDING) {
                result *= -1;
            }
            return result;
        }

    }

    public Integer seqNo(final String instanceName) {
        return seqNo(instanceName, null);
    }

    /**
     * A Numbered instance supplies its own seqNo. Otherwise defaultValue is used, and without one,
     * the zero-based index in the instance list, or -1 if the name is absent. Java evaluates both
     * arguments, so the instance list is rebuilt on every call.
     */
    public Integer seqNo(final String instanceName, Integer defaultValue) {
        ComponentInfo componentInfo = runtimeInstances.get(instanceName);
        return componentInfo != null && componentInfo instanceof Numbered ? ((Numbered) componentInfo).getSeqNo()
                : Objects.firstNonNull(defaultValue,
                Integer.valueOf(getRuntimeInstancesForInstanceList().indexOf(instanceName)));
    }

    public Map<String, ComponentInfo> getRuntimeInstances() {
        return runtimeInstances;
    }

    /**
     * Returns names present in both the filtered and the active maps, in the filtered map's
     * iteration order. The default HashMap gives no fixed order. An empty or null filtered map
     * gives an empty immutable list.
     */
    public List<String> getRuntimeInstancesForInstanceList() {
        if (CollectionUtils.isEmpty(filteredRuntimeInstances)) {
            return Collections.emptyList();
        }
        List<String> result = new ArrayList<String>();
        Set<String> activeInstances = getActiveRuntimeInstances().keySet();
        for (String info : filteredRuntimeInstances.keySet()) {
            if (activeInstances.contains(info)) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Fetches all the data and filters the rows.
     * 
     */
    public List<RowDataWrapper> getRowData() {
        List<String> runtimeInstances = getRuntimeInstancesForInstanceList();
        List<RowDataWrapper> newRowData = Lists.newArrayList();
        addNewRows(runtimeInstances, newRowData);

        // Prunes the user-filtered rows against the freshly computed instance list before the new
        // rows are sorted.
        updateFilterData(runtimeInstances);
        // sorting
        if (!CollectionUtils.isEmpty(sortBy)) {
            Collections.sort(newRowData, new RowDataWrapperComparator(sortBy, columnIndex, comparatorName(columnIndex)));
        }

        this.rowData = newRowData;
        return rowData;
    }

    private String comparatorName(int columnIndex) {
        // A columnIndex beyond the described columns sorts without a comparator bean.
        return columnIndex < getColumnInfo().size() ? getColumnInfo().get(columnIndex).getComparatorBeanName() : null;
    }

    /**
     * Creates a row for every runtime instance and adds it to {@code rowData}.
     * 
     */
    protected void addNewRows(List<String> runtimeInstances, List<RowDataWrapper> rowData) {
        for (String instanceName : runtimeInstances) {
            RowDataWrapper row = new RowDataWrapper(instanceName, seqNo(instanceName, Integer.valueOf(rowData.size() + 1)));
            // Reads the fields directly, so a null map means the rows get no column data or
            // labels.
            if (!CollectionUtils.isEmpty(columnData)) {
                row.setColumnData(columnData.get(instanceName));
            }
            if (!CollectionUtils.isEmpty(activeItemDisplayLabels)) {
                row.setActiveItemDisplayLabel(activeItemDisplayLabels.get(instanceName));
            }
            rowData.add(row);
        }
    }

    /**
     * Filters data.
     */
    protected void updateFilterData(List<String> runtimeInstances) {
        if (getFilteredRows() != null) {
            Iterator<RowDataWrapper> iter = getFilteredRows().iterator();
            while (iter.hasNext()) {
                RowDataWrapper row = iter.next();
                if (!runtimeInstances.contains(row.getInstanceName())) {
                    iter.remove();
                    continue;
                }
                // filtering
                for (String columnNr : tableFilters.keySet()) {
                    int nr = Integer.valueOf(columnNr);
                    if (row.getColumnData().get(nr) == null) {
                        iter.remove();
                        break;
                    }
                }
            }
        }
    }

    public String getRowsPerPageTemplate() {
        // Computed once and cached. Later changes to componentConfig do not refresh a non-empty
        // template.
        if (StringUtils.isEmpty(rowsPerPageTemplate)) {
            rowsPerPageTemplate = generateRowsPerPageTemplate();
        }
        return rowsPerPageTemplate;
    }

    /**
     * Builds the rows-per-page template from the default counts, adding the
     * configured "rowsPerPage" value when it is not among them.
     */
    protected String generateRowsPerPageTemplate() {
        List<Integer> rowCounts = Lists.newArrayList(Integer.valueOf(10), Integer.valueOf(30), Integer.valueOf(50));
        if (componentConfig != null && componentConfig.getRowsPerPage() != null && componentConfig.getRowsPerPage().intValue() > 0
                && !rowCounts.contains(componentConfig.getRowsPerPage())) {
            rowCounts.add(componentConfig.getRowsPerPage());
        }
        Collections.sort(rowCounts);
        return Joiner.on(" ").skipNulls().join(rowCounts);
    }

    /**
     * Returns the first row index of the page that holds the active instance. Position 23 with 10
     * rows per page gives 20. If the active instance is missing, the position equals the row
     * count. This re-sorts all rows through getRowData.
     */
    public int getFirstInstanceNumber() {
        int instanceNo = 0;
        for (RowDataWrapper row : getRowData()) {
            if (row.getInstanceName().equals(activeRuntimeInstanceName)) {
                break;
            }
            instanceNo++;
        }
        // A null or zero page size returns 0 instead of dividing by zero.
        if (rowsPerPage == null || rowsPerPage.equals(0) || instanceNo == 0) {
            return 0;
        }
        return instanceNo / rowsPerPage.intValue() * rowsPerPage.intValue();
    }

    public Integer getActiveRuntimeInstanceCount() {
        return getActiveRuntimeInstances().size();
    }

    /**
     * Allows assignment of {@link Map} to be used for storing runtime
     * instance.<br>
     * Map implements {@link java.io.Serializable}
     * 
     * @see #getRuntimeInstances()
     * @param runtimeInstances
     */
    public void setRuntimeInstances(Map<String, ComponentInfo> runtimeInstances) {
        this.runtimeInstances = runtimeInstances;
    }

    public Map<String, ComponentInfo> getFilteredRuntimeInstances() {
        return filteredRuntimeInstances;
    }

    public void setFilteredRuntimeInstances(Map<String, ComponentInfo> filteredRuntimeInstances) {
        this.filteredRuntimeInstances = filteredRuntimeInstances;
    }

    public ComponentConfiguration getComponentConfig() {
        return componentConfig;
    }

    /**
     * componentConfig must not be null. This overwrites any page size set earlier through
     * setRowsPerPage, falling back to 10 when none is configured.
     */
    public void setComponentConfig(ComponentConfiguration componentConfig) {
        this.componentConfig = componentConfig;
        rowsPerPage = (componentConfig.getRowsPerPage() == null ? DEFAULT_ROWS_PER_PAGE : componentConfig.getRowsPerPage());
    }

    public void setActiveRuntimeInstanceName(String activeRuntimeInstanceName) {
        this.activeRuntimeInstanceName = activeRuntimeInstanceName;
    }

    public String getActiveRuntimeInstanceName() {
        return activeRuntimeInstanceName;
    }

    public Boolean getIsRenderedInd() {
        return isRenderedInd;
    }

    public void setIsRenderedInd(Boolean isRenderedInd) {
        this.isRenderedInd = isRenderedInd;
    }

    /**
     * Created lazily as a LinkedHashMap, so callers can add labels and keep insertion order.
     */
    public Map<String, String> getActiveItemDisplayLabels() {
        if (activeItemDisplayLabels == null) {
            activeItemDisplayLabels = new LinkedHashMap<String, String>();
        }
        return activeItemDisplayLabels;
    }

    public void setActiveItemDisplayLabels(Map<String, String> activeItemDisplayLabels) {
        this.activeItemDisplayLabels = activeItemDisplayLabels;
    }

    @Override
    public String toString() {
        return MessageFormat.format("{0}[{1}]", activeRuntimeInstanceName, activeItemDisplayLabels);
    }

    public Boolean getIsDisplayInd() {
        // An unset flag counts as false.
        if (isDisplayInd == null) {
            return false;
        } else {
            return isDisplayInd;
        }
    }

    public void setIsDisplayInd(Boolean isDisplayInd) {
        this.isDisplayInd = isDisplayInd;
    }

    public Map<String, String> getActiveItemSummaries() {
        if (this.activeItemSummaries == null) {
            this.activeItemSummaries = new LinkedHashMap<String, String>();
        }
        return this.activeItemSummaries;
    }

    public void setActiveItemSummaries(Map<String, String> summaries) {
        this.activeItemSummaries = summaries;
    }

    /**
     * Looks the name up among all runtime instances, not only the active ones.
     */
    public ComponentInfo getActiveRuntimeInstance() {
        return getActiveRuntimeInstanceName() != null ? getRuntimeInstances().get(getActiveRuntimeInstanceName()) : null;
    }

    public Map<String, List<Object>> getColumnData() {
        if (columnData == null) {
            columnData = new HashMap<String, List<Object>>();
        }
        return columnData;
    }

    public void setColumnData(Map<String, List<Object>> columnData) {
        this.columnData = columnData;
    }

    public List<MultiColumnInfoDTO> getColumnInfo() {
        if (columnInfo == null) {
            columnInfo = new ArrayList<MultiColumnInfoDTO>();
        }
        return columnInfo;
    }

    public void setColumnInfo(List<MultiColumnInfoDTO> columnInfo) {
        this.columnInfo = columnInfo;
    }

    public Map<String, String> getTableFilters() {
        return tableFilters;
    }

    public void setTableFilters(Map<String, String> tableFilters) {
        this.tableFilters = tableFilters;
    }

    /**
     * Returns the active runtime instances.
     * 
     */
    public Map<String, ComponentInfo> getActiveRuntimeInstances() {
        return activeRuntimeInstances;
    }

    public void setInstanceTableState(Map<String, InstanceRowState> instanceTableState) {
        this.instanceTableState = instanceTableState;
    }

    public Map<String, InstanceRowState> getInstanceTableState() {
        return instanceTableState;
    }

    public List<SortMeta> getSortBy() {
        return sortBy;
    }

    public void setSortBy(List<SortMeta> sortBy) {
        this.sortBy = sortBy;
    }

    public List<RowDataWrapper> getFilteredRows() {
        return filteredRows;
    }

    public void setFilteredRows(List<RowDataWrapper> filteredRows) {
        this.filteredRows = filteredRows;
    }

    public Integer getRowsPerPage() {
        return rowsPerPage;
    }

    public void setRowsPerPage(Integer rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public Boolean getIsBreadcrumbVisibleInd() {
        // An unset flag counts as true, so the breadcrumb is shown by default.
        if (this.isBreadcrumbVisibleInd == null) {
            return true;
        }
        return this.isBreadcrumbVisibleInd;
    }

    public void setIsBreadcrumbVisibleInd(Boolean isBreadcrumbVisibleInd) {
        this.isBreadcrumbVisibleInd = isBreadcrumbVisibleInd;
    }

    /**
     * True when at least one row state does not hide its remove link. An empty state map gives
     * false.
     */
    public boolean getRemoveLinkExists() {
        for (InstanceRowState instanceState : instanceTableState.values()) {
            if (!instanceState.isHideRemoveLink()) {
                return true;
            }
        }
        return false;
    }

}
