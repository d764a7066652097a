/*
 * Holds the page state of a data-object manager: the selected and available data-object lists, the
 * column layout, filter and sort settings, the group and instance being edited, and the dependent
 * component info. Available rows reach the page through getAvailableFiltered, which drops rows
 * whose visible columns lack the filter text. Selected rows reach it through getSortedSelected,
 * which orders a copy by the chosen column using JavaBean reflection. changeSortCriteria and sort
 * keep two separate sort states: sortCriteria with sortDirection, and the sortsOrders map. The
 * display flags are read from componentConfiguration's property map, and the request attribute
 * dataObjectControlsStatus is shared between selectedObjectNullify and getDisableAllControls.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.components.dto.DataObjectDtoComparator;
import com.belvodex.ipb.components.manager.providers.DataObjectProviderContext;
import com.belvodex.ipb.components.services.DataObjectManagerRemovalMessageProvider;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.apache.commons.lang3.StringUtils;
import org.richfaces.component.SortOrder;
import org.springframework.beans.BeanUtils;

@CanInvoke
@CanExtend
public class DataObjectManagerInfo extends UniversalUnpersistentEntity
		implements ComponentManagerInfo {

	/**
	 * Column names matched by their enum name against the columns' available properties; the text
	 * filter checks only these five columns.
	 */
	private enum ColumnName {
		key, name, category, description, maxAmountString,
	}

	/**
	 * Keys looked up in the component configuration's property map by property(); a missing key
	 * reads as false.
	 */
	private static final String RENDER_IN_LINE = "renderInline";
	private static final String HIDE_DATA_CAPTURE_ON_EMPTY = "hideDataCaptureOnEmpty";
	private static final String RENDER_CONFIRMATIONS = "renderConfirmations";

	/**
	 * Maps the smart view path to the managed component template path and returns any other view
	 * unchanged; view must be non-null.
	 */
	@Deprecated
	public String smartViewToTemplate(String view) {
		return view.equals("/components/datagather/smartView.xhtml") ? "/components/datagather/managedComponentTemplate.xhtml"
				: view;
	}

	/**
	 * Makes the first dependency whose instance name equals the given one current, and records its
	 * component instance name as the current ref name. An empty or null name, or no match, leaves
	 * the current state as it was.
	 */
	public void setSelectCurrentComponentInfo(String currentInstanceName) {
		if (StringUtils.isEmpty(currentInstanceName)) {
			return;
		}
		for (ComponentInfo cmpInfo : getDependencies()) {
			if (currentInstanceName.equals(cmpInfo.getInstanceMetadata()
					.getInstanceName())) {
				setCurrentComponentInfo(cmpInfo);
				setCurrentRefName(cmpInfo.getInstanceMetadata()
						.getComponentInstanceName());
				break;
			}
		}
	}

	/**
	 * Always returns an empty string; the value only has meaning through the setter.
	 */
	public String getSelectCurrentComponentInfo() {
		return "";
	}

	@Override
	public List<ComponentConfiguration> getManageableComponentConfigurations() {
		List<ComponentConfiguration> result = new ArrayList<ComponentConfiguration>();
		for (DataObjectProviderContext context : contexts.values()) {
			if (context instanceof ComponentManagerInfo) {
				List<ComponentConfiguration> configurations = ((ComponentManagerInfo) context)
						.getManageableComponentConfigurations();
				if (configurations != null && !configurations.isEmpty()) {
					result.addAll(configurations);
				}
			}
		}
		return result;
	}

	public DataObjectManagerInfo() {
	}

	/**
	 * With no filter criteria, getAvailableFiltered returns every available row.
	 */
	public void resetAvailable() {
		filterCriteria = null;
	}

	public List<DataObjectDto> getSelected() {
		if (selected == null) {
			selected = new ArrayList<DataObjectDto>();
		}
		return selected;
	}

	/**
	 * Reads the "criteria" attribute of the component that fired the event. Choosing the same
	 * column again toggles the direction between 0 (ascending) and 1 (descending); a different
	 * column starts at ascending.
	 */
	public void changeSortCriteria(ActionEvent actionEvent) {
		final String criteria = (String) actionEvent.getComponent()
				.getAttributes().get("criteria");
		if (criteria.equals(sortCriteria)) {
			sortDirection = sortDirection == 0 ? 1 : 0;//toggle
		} else {
			sortCriteria = criteria;
			sortDirection = 0;//sort ascending by default
		}
	}

	/**
	 * Returns a sorted copy, so the selected list keeps its own order. Sorting happens only when
	 * sortCriteria equals one of the columns' selected properties; otherwise the copy keeps the
	 * original order. Values are compared as strings, so numbers sort lexically, e.g. "10" comes
	 * before "9".
	 */
	public List<DataObjectDto> getSortedSelected() {
		List<DataObjectDto> result = new ArrayList<DataObjectDto>(getSelected());
		if (!StringUtils.isEmpty(sortCriteria)) {

			List<String> selectedProperties = getColumns()
					.getSelectedProperties();

			for (final String property : selectedProperties) {
				if (!property.equals(sortCriteria)) {
					continue;
				}

				Collections.sort(result, new Comparator<DataObjectDto>() {

					@Override
					public int compare(DataObjectDto o1, DataObjectDto o2) {
						String o1Value = resolvePropertyValue(o1, property);
						String o2Value = resolvePropertyValue(o2, property);

						return sortDirection == 0 ? o1Value.compareTo(o2Value)
								: o2Value.compareTo(o1Value);

					}

					// Reads the property through its JavaBean getter. A null value and any
					// reflective failure both become "", so such rows sort together, first when
					// ascending.
					private String resolvePropertyValue(
							DataObjectDto dataObjectDto, String property) {
						PropertyDescriptor propertyDescriptor = BeanUtils
								.getPropertyDescriptor(dataObjectDto.getClass(),
										property);
						try {
							Object value = propertyDescriptor.getReadMethod()
									.invoke(dataObjectDto);
							return value != null ? value.toString() : "";
						} catch (IllegalAccessException ex) {
							Logger.getLogger(DataObjectManagerInfo.class
									.getName()).log(Level.SEVERE, null, ex);

						} catch (IllegalArgumentException ex) {
							Logger.getLogger(DataObjectManagerInfo.class
									.getName()).log(Level.SEVERE, null, ex);
						} catch (InvocationTargetException ex) {
							Logger.getLogger(DataObjectManagerInfo.class
									.getName()).log(Level.SEVERE, null, ex);
						}
						return "";
					}
				});
			}
		}
		return result;
	}

	public void setSelected(List<DataObjectDto> selected) {
		this.selected = selected;
	}

	public List<DataObjectDto> getAvailable() {
		return available;
	}

	/**
	 * Works on a copy of available, which must be non-null. Matching rows are collected first and
	 * removed in a second pass, so the list being iterated is never changed during the loop.
	 */
	public List<DataObjectDto> getAvailableFiltered() {
		List<DataObjectDto> result = new ArrayList<DataObjectDto>();
		result.addAll(available);

		List<DataObjectDto> flteredOut = new ArrayList<DataObjectDto>();
		if (!StringUtils.isEmpty(getFilterCriteria())) {
			for (DataObjectDto dto : result) {
				if (needToFilterOut(dto)) {
					flteredOut.add(dto);
				}
			}
			for (DataObjectDto dto : flteredOut) {
				result.remove(dto);
			}
		}
		return result;
	}

	/**
	 * A row is dropped only when none of its five columns matches. Example: with filter "abc", a
	 * name of "xABCy" and the name column available, the name matches and the row is kept.
	 */
	private boolean needToFilterOut(DataObjectDto dto) {
		return !visibleColumnContains(dto.getKey(), ColumnName.key)
				&& !visibleColumnContains(dto.getName(), ColumnName.name)
				&& !visibleColumnContains(dto.getCategory(),
						ColumnName.category)
				&& !visibleColumnContains(dto.getDescription(),
						ColumnName.description)
				&& !visibleColumnContains(dto.getMaxAmountString(),
						ColumnName.maxAmountString);
	}

	/**
	 * Null values never match, and neither do columns missing from the available properties; the
	 * comparison ignores case.
	 */
	private boolean visibleColumnContains(String value, ColumnName column) {
		if (value != null && isVisibleColumn(column)) {
			return StringUtils.containsIgnoreCase(value, filterCriteria);
		}
		return false;
	}

	/**
	 * Linear search of the columns' available properties by enum name; columns must be set before
	 * filtering.
	 */
	private boolean isVisibleColumn(ColumnName name) {
		for (String available : columns.getAvailableProperties()) {
			if (available.equals(name.toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The group key is cleared only when the current DTO allows one instance or its group has at
	 * most one selected instance, so a group with further instances stays current. currentDto must
	 * be non-null here. Writing "false" to the request attribute resets the shared status that
	 * getDisableAllControls reads.
	 */
	public void selectedObjectNullify(ActionEvent event) {
		if (currentDto.getMaxAmount() == 1
				|| currentGroupInstanceCount() <= 1) {
			currentGroupKey = null;
		}
		currentRefName = null;
		isAddedComponent = false;
		selectedObject = null;
		currentDto = null;
		FacesContext.getCurrentInstance().getExternalContext().getRequestMap()
				.put("dataObjectControlsStatus", Boolean.FALSE.toString());
	}

	/**
	 * Amount of the selected DTO whose key equals currentGroupKey, or 0 when none matches.
	 */
	private int currentGroupInstanceCount() {
		for (DataObjectDto dataObjectDto : selected) {
			if (dataObjectDto.getKey().equals(currentGroupKey)) {
				return dataObjectDto.getAmount();
			}
		}
		return 0;
	}

	/**
	 * Stores the instance name from the "instanceNamePopup" attribute; any non-empty value makes
	 * getDisableAllControls return true.
	 */
	public void updateSelectedObject(ActionEvent event) {
		final String instanceName = (String) event.getComponent()
				.getAttributes().get("instanceNamePopup");
		selectedObject = instanceName;
	}

	/**
	 * Clearing the map first leaves at most one column with an order. No prior order or descending
	 * becomes ascending, and ascending becomes descending. A null sortProperty leaves the map
	 * unchanged.
	 */
	public void sort() {
		if (sortProperty != null) {
			final SortOrder currentPropertySortOrder = sortsOrders.get(sortProperty);
			sortsOrders.clear();
			if (currentPropertySortOrder == null
					|| currentPropertySortOrder.equals(SortOrder.descending)) {
				sortsOrders.put(sortProperty, SortOrder.ascending);
			} else {
				sortsOrders.put(sortProperty, SortOrder.descending);
			}
		}
	}

	public void setAvailable(List<DataObjectDto> available) {
		this.available = available;
	}

	public EntityConfiguration getEntityConfiguration() {
		return entityConfiguration;
	}

	public void setEntityConfiguration(
			EntityConfiguration entityConfiguration) {
		this.entityConfiguration = entityConfiguration;
	}

	public ComponentConfiguration getComponentConfiguration() {
		return componentConfiguration;
	}

	public void setComponentConfiguration(
			ComponentConfiguration componentConfiguration) {
		this.componentConfiguration = componentConfiguration;
	}

	public ComponentInfo getManagedComponentInfo() {
		return managedComponentInfo;
	}

	public void setManagedComponentInfo(ComponentInfo managedComponentInfo) {
		this.managedComponentInfo = managedComponentInfo;
	}

	public IEntityInfo getRootInstance() {
		return rootInstance;
	}

	public void setRootInstance(IEntityInfo rootInstance) {
		this.rootInstance = rootInstance;
	}

	public Map<String, LinkedHashMap<String, ComponentInfo>> getAllComponentInstances() {
		return allComponentInstances;
	}

	public void setAllComponentInstances(
			Map<String, LinkedHashMap<String, ComponentInfo>> allComponentInstances) {
		this.allComponentInstances = allComponentInstances;
	}

	public DataObjectDto getCurrentDto() {
		return currentDto;
	}

	public void setCurrentDto(DataObjectDto currentDto) {
		this.currentDto = currentDto;
	}

	public String getCurrentGroupKey() {
		return currentGroupKey;
	}

	public void setCurrentGroupKey(String currentGroupKey) {
		this.currentGroupKey = currentGroupKey;
	}

	public void resetSelected() {
		currentDto = null;
		currentGroupKey = null;
	}

	public Map<Class, DataObjectProviderContext> getContexts() {
		if (contexts == null) {
			contexts = new HashMap<Class, DataObjectProviderContext>();
		}
		return contexts;
	}

	public void setContexts(Map<Class, DataObjectProviderContext> contexts) {
		this.contexts = contexts;
	}

	public DataObjectManagerInfoColumns getColumns() {
		return columns;
	}

	public void setColumns(DataObjectManagerInfoColumns columns) {
		this.columns = columns;
	}

	public String getFilterCriteria() {
		return filterCriteria;
	}

	public void setFilterCriteria(String filterCriteria) {
		this.filterCriteria = filterCriteria;
	}

	@Override
	public List<ComponentInfo> getDependencies() {
		if (dependencies == null) {
			dependencies = new ArrayList<ComponentInfo>();
		}
		return dependencies;
	}

	@Override
	public void setDependencies(List<ComponentInfo> dependencies) {
		this.dependencies = dependencies;
	}

	public String getSelectedObject() {
		return selectedObject;
	}

	public void setSelectedObject(String selectedObject) {
		this.selectedObject = selectedObject;
	}

	public String getCurrentRemovalMessage() {
		return currentRemovalMessage;
	}

	public void setCurrentRemovalMessage(String currentRemovalMessage) {
		this.currentRemovalMessage = currentRemovalMessage;
	}

	public Boolean getRenderInline() {
		return property(RENDER_IN_LINE);
	}

	public Boolean getRenderConfirmations() {
		return property(RENDER_CONFIRMATIONS);
	}

	public DataObjectDto getRemovedDto() {
		return removedDto;
	}

	public void setRemovedDto(DataObjectDto removedDto) {
		this.removedDto = removedDto;
	}

	public Map<String, DataObjectDto> getAllDtoInstances() {
		if (allDtoInstances == null) {
			allDtoInstances = new HashMap<String, DataObjectDto>();
		}
		return allDtoInstances;
	}

	public void setAllDtoInstances(
			Map<String, DataObjectDto> allDtoInstances) {
		this.allDtoInstances = allDtoInstances;
	}

	public Map<String, DataObjectConfiguration> getDataObjectConfigurations() {
		return dataObjectConfigurations;
	}

	public void setDataObjectConfigurations(
			Map<String, DataObjectConfiguration> dataObjectConfigurations) {
		this.dataObjectConfigurations = dataObjectConfigurations;
	}

	public String getCurrentRefName() {
		return currentRefName;
	}

	public void setCurrentRefName(String currentRefName) {
		this.currentRefName = currentRefName;
	}

	public ComponentInfo getCurrentComponentInfo() {
		return currentComponentInfo;
	}

	public void setCurrentComponentInfo(ComponentInfo currentComponentInfo) {
		this.currentComponentInfo = currentComponentInfo;
	}

	public Map<String, List<MultiColumnInfo>> getInnerColumns() {
		if (innerColumns == null) {
			innerColumns = new HashMap<String, List<MultiColumnInfo>>();
		}
		return innerColumns;
	}

	public void setInnerColumns(
			Map<String, List<MultiColumnInfo>> innerColumns) {
		this.innerColumns = innerColumns;
	}

	/**
	 * With no current group this returns a new empty list; a group without an entry gets an
	 * immutable empty list.
	 */
	public List<MultiColumnInfo> getCurrentInnerColumns() {
		if (currentGroupKey == null)
			return new ArrayList<MultiColumnInfo>();
		List<MultiColumnInfo> innerColumnsList = getInnerColumns().get(
				currentGroupKey);
		return (innerColumnsList == null) ? Collections
				.<MultiColumnInfo> emptyList() : innerColumnsList;
	}

	/**
	 * Never less than 1: no inner columns gives 1, otherwise the inner column count.
	 */
	public Integer getCurrentInnerColumnsAmount() {
		List<MultiColumnInfo> currentInnerColumns = getCurrentInnerColumns();
		return currentInnerColumns.isEmpty() ? 1 : currentInnerColumns.size();
	}

	public Boolean getIsAddedComponent() {
		return isAddedComponent;
	}

	public void setIsAddedComponent(Boolean isAddedComponent) {
		this.isAddedComponent = isAddedComponent;
	}

	/**
	 * Sorts both lists in place with DataObjectDtoComparator. The fields are read directly, so
	 * selected and available must both be non-null.
	 */
	public void sortDataObjects() {
		DataObjectDtoComparator comparator = new DataObjectDtoComparator();
		Collections.sort(this.selected, comparator);
		Collections.sort(this.available, comparator);
	}

	public Boolean getRemoveAllIndicator() {
		return removeAllIndicator;
	}

	public void setRemoveAllIndicator(Boolean removeAllIndicator) {
		this.removeAllIndicator = removeAllIndicator;
	}

	public String getLookupName() {
		return lookupName;
	}

	public void setLookupName(String lookupName) {
		this.lookupName = lookupName;
	}

	public String getSortCriteria() {
		return sortCriteria;
	}

	public void setSortCriteria(String sortCriteria) {
		this.sortCriteria = sortCriteria;
	}

	public int getSortDirection() {
		return sortDirection;
	}

	public void setSortDirection(int sortDirection) {
		this.sortDirection = sortDirection;
	}

	/**
	 * A null flag reads as false.
	 */
	public Boolean getRenderInstances() {
		return Boolean.TRUE.equals(renderInstances);
	}

	public void setRenderInstances(Boolean renderInstances) {
		this.renderInstances = renderInstances;
	}

	/**
	 * Combines the local state (a selected object is set) with the request-wide status by OR. When
	 * the two differ, the result is written back so later reads in the same request see it.
	 * Example: local true and global false stores "true" and returns true; when both agree the
	 * attribute is left as it is.
	 */
	public Boolean getDisableAllControls() {
		String dataObjectControlsStatus = (String) FacesContext
				.getCurrentInstance().getExternalContext().getRequestMap()
				.get("dataObjectControlsStatus");
		Boolean local = !StringUtils.isEmpty(selectedObject);
		Boolean global = dataObjectControlsStatus != null
				&& Boolean.valueOf(dataObjectControlsStatus);
		Boolean combined = local || global;
		if (!local.equals(global)) {
			FacesContext
					.getCurrentInstance()
					.getExternalContext()
					.getRequestMap()
					.put("dataObjectControlsStatus", combined.toString());
		}
		return combined;
	}

	public Map<String, String> getRelatedObjects() {
		if (relatedObjects == null) {
			relatedObjects = new HashMap<String, String>();
		}
		return relatedObjects;
	}

	/**
	 * Each entry becomes "key  value" with two spaces, in the map's iteration order.
	 */
	public List<String> getRelatedObjectList() {
		List<String> result = new ArrayList<String>();
		for (Entry<String, String> entry : getRelatedObjects().entrySet()) {
			result.add(entry.getKey() + "  " + entry.getValue());
		}
		return result;
	}

	public void setRelatedObjects(Map<String, String> relatedObjects) {
		this.relatedObjects = relatedObjects;
	}

	public DataObjectDto getObjectForAddition() {
		return objectForAddition;
	}

	public void setObjectForAddition(DataObjectDto objectForAddition) {
		this.objectForAddition = objectForAddition;
	}

	public String getRelatedObjectsMessageHeader() {
		return relatedObjectsMessageHeader;
	}

	public void setRelatedObjectsMessageHeader(
			String relatedObjectsMessageHeader) {
		this.relatedObjectsMessageHeader = relatedObjectsMessageHeader;
	}

	public String getRelatedObjectsMessageFooter() {
		return relatedObjectsMessageFooter;
	}

	public void setRelatedObjectsMessageFooter(
			String relatedObjectsMessageFooter) {
		this.relatedObjectsMessageFooter = relatedObjectsMessageFooter;
	}

	public Boolean getHideDataCaptureOnEmpty() {
		return property(HIDE_DATA_CAPTURE_ON_EMPTY);
	}

	/**
	 * A missing property gives false; otherwise Boolean.valueOf means only "true", in any case,
	 * gives true. componentConfiguration must be set before any flag getter is called.
	 */
	private Boolean property(String propertyName) {
		PropertyConfiguration property = componentConfiguration
				.getPropertyConfiguration().get(propertyName);
		return property == null ? false : Boolean.valueOf(property.getValue());
	}

	public Map<String, SortOrder> getSortsOrders() {
		return sortsOrders;
	}

	public void setSortsOrders(Map<String, SortOrder> sortsOrders) {
		this.sortsOrders = sortsOrders;
	}

	public String getSortProperty() {
		return sortProperty;
	}

	public void setSortProperty(String sortProperty) {
		this.sortProperty = sortProperty;
	}

	public DataObjectManagerRemovalMessageProvider getRemovalMessageProviderBean() {
		return removalMessageProviderBean;
	}

	public void setRemovalMessageProviderBean(
			DataObjectManagerRemovalMessageProvider removalMessageProviderBean) {
		this.removalMessageProviderBean = removalMessageProviderBean;
	}

	/**
	 * Source list for getSortedSelected and currentGroupInstanceCount; created lazily by
	 * getSelected.
	 */
	private List<DataObjectDto> selected;
	private List<DataObjectDto> available;
	private DataObjectDto currentDto;
	/**
	 * Key of the selected group being edited; it also indexes innerColumns.
	 */
	private String currentGroupKey;
	private EntityConfiguration entityConfiguration;
	private ComponentConfiguration componentConfiguration;
	private ComponentInfo managedComponentInfo;

	private DataObjectManagerRemovalMessageProvider removalMessageProviderBean;

	// entity root instance
	private IEntityInfo rootInstance;
	// dependent components, <target entity class, <property, component>>
	private Map<String, LinkedHashMap<String, ComponentInfo>> allComponentInstances;

	private Map<String, DataObjectDto> allDtoInstances;

	private DataObjectManagerInfoColumns columns;

	/**
	 * Provider contexts keyed by class; only those that are also ComponentManagerInfo add
	 * configurations.
	 */
	private Map<Class, DataObjectProviderContext> contexts;

	private Map<String, DataObjectConfiguration> dataObjectConfigurations;

	List<ComponentInfo> dependencies;

	private String filterCriteria;

	private String sortCriteria;

	/**
	 * 0 means ascending and any other value descending in getSortedSelected.
	 */
	private int sortDirection;

	/**
	 * A non-empty value marks an instance popup as open and disables the controls.
	 */
	private String selectedObject;

	private String currentRemovalMessage;

	private DataObjectDto removedDto;

	private Boolean removeAllIndicator;

	private String currentRefName;

	private ComponentInfo currentComponentInfo;

	private Map<String, List<MultiColumnInfo>> innerColumns;
	private Boolean isAddedComponent = Boolean.FALSE;

	private String lookupName;

	private Boolean renderInstances;

	private Map<String, String> relatedObjects;
	private String relatedObjectsMessageHeader;
	private String relatedObjectsMessageFooter;

	private DataObjectDto objectForAddition;

	/**
	 * After sort() this map holds at most one entry.
	 */
	private Map<String, SortOrder> sortsOrders = new HashMap<String, SortOrder>();
	private String sortProperty;
}
