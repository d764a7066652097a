/*
 * Unpersisted holder of component management state: configurations of manageable components,
 * selected and available component DTOs, all component instances grouped by key, the entity
 * configuration, and a current selection. The write-only selectCurrentComponentInfo property
 * drives the selection. Setting it clears the current component and ref name, then searches the
 * inherited getDependencies() for a component whose metadata instance name matches, and records
 * both that component and its component instance name. The three list getters create empty
 * ArrayLists on first use, so callers can add to them without checking for null.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.dto.ManageableComponentDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

@CanExtend
@CanInvoke
public class SmartComponentManagerInfo extends UniversalUnpersistentEntity implements ComponentManagerInfo {

	private List<ComponentConfiguration> manageableComponentConfigurations;
	private List<ManageableComponentDto> selectedManageableCmpDtos;
	private List<ManageableComponentDto> availableManageableCmpDtos;
	private Map<String, LinkedHashMap<String, ComponentInfo>> allComponentInstances;

	private EntityConfiguration entityConfiguration;
	private String currentRefName;
	private ComponentInfo currentComponentInfo;
	/**
	 * Starts as false rather than null.
	 */
	private Boolean created = false;

	/**
	 * Both fields are cleared before the search. A blank name or a name with no match therefore
	 * leaves currentComponentInfo and currentRefName null. StringUtils.hasText rejects null, empty
	 * and whitespace-only names.
	 */
	public void setSelectCurrentComponentInfo(String currentInstanceName) {
		setCurrentComponentInfo(null);
		setCurrentRefName(null);

		if (!StringUtils.hasText(currentInstanceName))
			return;

		for (ComponentInfo cmpInfo : getDependencies()) {
			// The comparison calls equals on the requested name, so a dependency whose metadata
			// instance name is null just does not match. The break keeps only the first match if
			// several share the name.
			if (((currentInstanceName.equals(cmpInfo.getInstanceMetadata().getInstanceName())))) {
				setCurrentComponentInfo(cmpInfo);
				setCurrentRefName(cmpInfo.getInstanceMetadata().getComponentInstanceName());
				break;
			}
		}
	}

	/**
	 * Returns an empty string whatever is selected; the selection is read through
	 * getCurrentComponentInfo and getCurrentRefName.
	 */
	public String getSelectCurrentComponentInfo() {
		// write-only property; the setter selects the current component
		return "";
	}

	@Override
	public List<ComponentConfiguration> getManageableComponentConfigurations() {
		// The new list is stored in the field, so items added to the returned list stay on this
		// object; the two DTO list getters behave the same way.
		if (manageableComponentConfigurations == null)
			manageableComponentConfigurations = new ArrayList<ComponentConfiguration>();
		return manageableComponentConfigurations;
	}

	public void setManageableComponentConfigurations(List<ComponentConfiguration> manageableComponentConfigurations) {
		this.manageableComponentConfigurations = manageableComponentConfigurations;
	}

	public List<ManageableComponentDto> getSelectedManageableCmpDtos() {
		if (selectedManageableCmpDtos == null)
			selectedManageableCmpDtos = new ArrayList<ManageableComponentDto>();
		return selectedManageableCmpDtos;
	}

	public void setSelectedManageableCmpDtos(List<ManageableComponentDto> selectedManageableCmpDtos) {
		this.selectedManageableCmpDtos = selectedManageableCmpDtos;
	}

	public List<ManageableComponentDto> getAvailableManageableCmpDtos() {
		if (availableManageableCmpDtos == null)
			availableManageableCmpDtos = new ArrayList<ManageableComponentDto>();
		return availableManageableCmpDtos;
	}

	public void setAvailableManageableCmpDtos(List<ManageableComponentDto> availableManageableCmpDtos) {
		this.availableManageableCmpDtos = availableManageableCmpDtos;
	}

	/**
	 * Unlike the lists, this map is not created on demand and stays null until
	 * setAllComponentInstances is called.
	 */
	public Map<String, LinkedHashMap<String, ComponentInfo>> getAllComponentInstances() {
		return allComponentInstances;
	}

	public void setAllComponentInstances(Map<String, LinkedHashMap<String, ComponentInfo>> allComponentInstances) {
		this.allComponentInstances = allComponentInstances;
	}

	public EntityConfiguration getEntityConfiguration() {
		return entityConfiguration;
	}

	public void setEntityConfiguration(EntityConfiguration entityConfiguration) {
		this.entityConfiguration = entityConfiguration;
	}

	public String getCurrentRefName()
        {
                return currentRefName;
        }

        public void setCurrentRefName(String currentRefName)
        {
                this.currentRefName = currentRefName;
        }

        public ComponentInfo getCurrentComponentInfo()
	{
		return currentComponentInfo;
	}

	public void setCurrentComponentInfo(ComponentInfo currentComponentInfo)
	{
		this.currentComponentInfo = currentComponentInfo;
	}

	public Boolean getCreated()
	{
		return created;
	}

	public void setCreated(Boolean created)
	{
		this.created = created;
	}

}
