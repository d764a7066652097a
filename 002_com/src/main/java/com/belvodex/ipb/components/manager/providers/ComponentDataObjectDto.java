/*
 * Extends DataObjectDto for a component. Every extra value (inner instances, labels, column data,
 * component configuration, runtime instance and maximum amount) lives in the inherited context map
 * under the key constants declared here, not in fields. The amount is derived from the size of the
 * inner instance list. Applying a configuration also pushes its priority and category down to each
 * inner instance.
 */
package com.belvodex.ipb.components.manager.providers;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataObjectConfiguration;
import com.belvodex.ipb.components.dto.DataObjectDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Internal
public class ComponentDataObjectDto extends DataObjectDto {

	public static final String INSTANCES_KEY = "instances";
	public static final String INSTANCE_LABEL_KEY = "instanceLabel";
	public static final String COLUMN_DATA_KEY = "columnData";
	public static final String INNER_TABLE_LABEL_KEY = "innerTableLabel";
	public static final String COMPONENT_CONFIGURATION_KEY = "componentConfiguration";
	public static final String RUNTIME_INSTANCE_KEY = "runtimeInstance";
	public static final String MAX_AMOUNT_KEY = "maxAmount";
	
	public ComponentDataObjectDto(String name, String key, String description) {
		super(name, key, description);
	}
	
	public ComponentDataObjectDto(DataObjectDto dtoToCopy) {
		super(dtoToCopy);
	}

	public ComponentDataObjectDto () {
	}
	
	
	@Override
	public void applyConfiguration(DataObjectConfiguration config) {
		super.applyConfiguration(config);
		// Inner instances take the parent's configured priority and category, so the whole group
		// carries the same values.
		List<DataObjectDto> innerInstances = getInstances();
		if (innerInstances != null && !innerInstances.isEmpty()) {
			for (DataObjectDto innerDto : innerInstances) {
				innerDto.setPriority(config.getPriority());
				innerDto.setCategory(config.getCategory());
			}
		}
	}
	
	/**
	 * Lazily stores an empty list in the context when none is there, so items added through the
	 * returned list are kept in the context.
	 */
	public List<DataObjectDto> getInstances() {
		@SuppressWarnings("unchecked")
		List<DataObjectDto> result = (List<DataObjectDto>) getContext().get(INSTANCES_KEY);
		if(result == null){
			result = new ArrayList<DataObjectDto>();
			setInstances(result);
		}
		return result;
	}
	
	public void setInstances(List<DataObjectDto> instances) {
		getContext().put(INSTANCES_KEY, instances);
	}
	
	public String getInnerTableLabel() {
		return (String)getContext().get(INNER_TABLE_LABEL_KEY);
	}

	public void setInnerTableLabel(String tableTitle) {
		getContext().put(INNER_TABLE_LABEL_KEY, tableTitle);
	}
	
	public ComponentConfiguration getComponentConfiguration() {
		return (ComponentConfiguration)getContext().get(COMPONENT_CONFIGURATION_KEY);
	}

	public void setComponentConfiguration(ComponentConfiguration configuration) {
		getContext().put(COMPONENT_CONFIGURATION_KEY, configuration);
	}
	
	public ComponentInfo getRuntimeInstance() {
		return (ComponentInfo)getContext().get(RUNTIME_INSTANCE_KEY);
	}

	public void setRuntimeInstance(ComponentInfo runtimeInstance) {
		getContext().put(RUNTIME_INSTANCE_KEY, runtimeInstance);
	}

	@Override
	public Integer getAmount() {
		// Derived rather than stored: three inner instances give an amount of 3. Reading it may
		// create the empty instance list as a side effect.
		return getInstances().size();
	}
	
	@Override
	public Integer getMaxAmount(){
		// Stays null until setMaxAmount stores a value in the context.
		return (Integer)getContext().get(MAX_AMOUNT_KEY);
	}

	public void setMaxAmount(Integer maxAmount) {
		getContext().put(MAX_AMOUNT_KEY, maxAmount);
	}

	@Override	
	public String getClassName() {
		// Reports the runtime class's simple name, so subclasses get their own name without
		// overriding this method.
		return getClass().getSimpleName();
	}
	
	public String getInstanceLabel() {
		return (String) getContext().get(INSTANCE_LABEL_KEY);
	}

	public void setInstanceLabel(String instanceLabel) {
		getContext().put(INSTANCE_LABEL_KEY, instanceLabel);
	}
	
	@SuppressWarnings("unchecked")
	public Map<String, String> getColumnData() {
		return (Map<String, String>) getContext().get(COLUMN_DATA_KEY);
	}

	public void setColumnData(Map<String, String> columnData) {
		getContext().put(COLUMN_DATA_KEY, columnData);
	}

}
