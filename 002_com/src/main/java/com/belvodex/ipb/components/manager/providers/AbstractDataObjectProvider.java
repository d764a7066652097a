/*
 * Gives DataObjectManagerProvider implementations a base class with settable attribute and
 * property metadata maps, a DTO factory helper, and empty defaults for the dependency,
 * confirmation, cancelation and UI-selection callbacks. Subclasses override only the callbacks
 * they need. The metadata getters return whatever map was injected through the setters, or null if
 * none was set.
 */
package com.belvodex.ipb.components.manager.providers;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.PropertyMetadata;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.components.services.DataObjectManagerProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@CanExtend
public abstract class AbstractDataObjectProvider implements DataObjectManagerProvider {

	private Map<String, AttributeMetadata> attributeMetadata;
	private Map<String, PropertyMetadata> propertyMetadata;
	
	@Override
	public Map<String, AttributeMetadata> getAttributeMetadata() {
		return attributeMetadata;
	}

	@Override
	public Map<String, PropertyMetadata> getPropertyMetadata() {
		return propertyMetadata;
	}

	public void setAttributeMetadata(Map<String, AttributeMetadata> attributeMetadata) {
		this.attributeMetadata = attributeMetadata;
	}

	public void setPropertyMetadata(Map<String, PropertyMetadata> propertyMetadata) {
		this.propertyMetadata = propertyMetadata;
	}

	/**
	 * The DataObjectDto constructor takes the name before the key, so the arguments are reordered
	 * here; priority and category are then set on the new DTO.
	 */
	public DataObjectDto createDto(String key, String name,	
			String category, String description, Integer priority){
		DataObjectDto dto = new DataObjectDto(name, key, description);
		dto.setPriority(priority);
		dto.setCategory(category);
		return dto;
	}
	
	@Override
	public List<ComponentInfo> resolveManageableComponentsAsDependencies(
			ComponentInfo instance,
			ComponentConfiguration configuration,
			EntityConfiguration entityConfiguration,
			Map<String, LinkedHashMap<String, ComponentInfo>> allComponentInstances) {
		// By default no dependent components are reported; each call returns a new mutable list,
		// so a caller's additions never reach another caller.
		return new ArrayList<ComponentInfo>();
	}
	
	@Override
	public void onDataConfirmation(DataObjectManagerInfo managerInfo,
			DataObjectDto dto, DataGatherContext dataGatherContext) {		
	}

	@Override
	public void onDataCancelation(DataObjectManagerInfo managerInfo,
			DataObjectDto dto, DataGatherContext dataGatherContext) {	
	}

	@Override
	public void selectActiveUIInstance(DataObjectManagerInfo managerInfo,
			DataObjectDto dto, DataGatherContext dataGatherContext) {
	}
	
}
