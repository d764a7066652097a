/*
 * Builds and maintains component DTOs for a data object manager. It finds or creates the selected
 * parent DTO for a component configuration, and creates DTOs from the component repository with
 * localized labels. It sets the selectable, addable, removable, editable and remove-all flags for
 * selected parents, selected children and available children. Instance counts come from the
 * manager's all-instances map, keyed by configuration reference name and then instance name, which
 * addToAllInstances fills. Removal messages come from the data object configuration, or from
 * localization with a property fallback. The repository, localization facade and I18n must be
 * injected through the setters first.
 */
package com.belvodex.ipb.components.manager.providers;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.components.ManageableComponent;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataObjectConfiguration;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.PropertyConfiguration;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.components.util.ComponentLocalizationUtils;
import com.belvodex.ipb.product.services.LocalizationServiceFacade;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@Internal
public class ComponentDataObjectProviderUtils extends DataObjectProviderUtils{

	public static final String DEFAULT_REMOVAL_MESSAGE_KEY = "defaultRemovalMessage";
	
	private ComponentRepository componentRepository;
	private LocalizationServiceFacade localizationServiceFacade;
	private I18n i18n;
	
	/**
	 * Claims only component DTOs; the manager info is not consulted.
	 */
	public boolean isHandling(DataObjectManagerInfo managerInfo, DataObjectDto dto) {
		return dto instanceof ComponentDataObjectDto;
	}
	
	/**
	 * Looks up the parent for this DTO's configuration without creating one, so the result may be
	 * null.
	 */
	public ComponentDataObjectDto getSelectedParentDto(DataObjectManagerInfo managerInfo, ComponentDataObjectDto dto){
		return getSelectedParentDto(managerInfo, dto.getComponentConfiguration(), false);
	}
	
	/**
	 * This lookup creates and registers a parent DTO when none is selected yet.
	 */
	public ComponentDataObjectDto getSelectedParentDto(DataObjectManagerInfo managerInfo, ComponentConfiguration srcConfiguration){
		return getSelectedParentDto(managerInfo, srcConfiguration, true);
	}
	
	public ComponentDataObjectDto getSelectedParentDto(DataObjectManagerInfo managerInfo, ComponentConfiguration srcConfiguration, boolean lazyInit){
		ComponentDataObjectDto result = null;
		// Matches on configuration reference name; the first selected component DTO with that name
		// wins.
		for (DataObjectDto dto : managerInfo.getSelected()) {
			if(dto instanceof ComponentDataObjectDto){
				ComponentDataObjectDto componentDto = (ComponentDataObjectDto)dto; 
				if(componentDto.getComponentConfiguration().getReferenceName()
						.equals(srcConfiguration.getReferenceName())){
					result = componentDto;
					break;
				}
			}
		}
		if(result == null && lazyInit){
			// A new parent gets its action flags and is appended to the selected list, so the next
			// lookup finds it instead of creating another.
			result = createDataObjectDto(srcConfiguration, null, 
					EntityConfigurationInfo.from(managerInfo.getEntityConfiguration()));
			assignSelectedParentActions(result, managerInfo);
			managerInfo.getSelected().add(result);
		}
		
		return result;
	}
	
	@Deprecated
	public ComponentDataObjectDto createDataObjectDto(ComponentConfiguration srcConfiguration, 
			ComponentInfo runtimeInstance) {
		// With no entity configuration, the DTO keeps the configured component label instead of a
		// localized one.
		return createDataObjectDto(srcConfiguration, runtimeInstance, null);
	}
		
	public ComponentDataObjectDto createDataObjectDto(ComponentConfiguration srcConfiguration,
			ComponentInfo runtimeInstance, EntityConfigurationInfo entityConfigInfo) {
		// The repository entry for this component name and version is treated as a
		// ManageableComponent, which supplies the key and description for the configuration.
		ManageableComponent componentMetatdata = (ManageableComponent) componentRepository
				.getComponent(srcConfiguration.getComponentName(),
						srcConfiguration.getComponentVersion());
		String label = srcConfiguration.getComponentLabel();
		if (entityConfigInfo != null) {
			label = localizationServiceFacade.getComponentLabel(srcConfiguration, entityConfigInfo);
		}
		ComponentDataObjectDto result = new ComponentDataObjectDto(
				label,
				componentMetatdata.getKey(srcConfiguration),
				componentMetatdata.getDescription(srcConfiguration));
		// The configured maximum becomes the DTO's max amount, which assignSelectedParentActions
		// reads back for its remove-all and single-instance checks.
		result.setMaxAmount(srcConfiguration.getMaxInstances());
		result.setComponentConfiguration(srcConfiguration);
		result.setRuntimeInstance(runtimeInstance);
		return result;
	}
	
	public void assignSelectedParentActions(ComponentDataObjectDto dto,
			DataObjectManagerInfo managerInfo) {
		ComponentConfiguration configuration = dto.getComponentConfiguration();
		Map<String, ComponentInfo> allInstancesMap = 
				managerInfo.getAllComponentInstances().get(configuration.getReferenceName());
		
		// Counts only the instances connected to the managed component's current instance, so
		// instances under other parents are ignored.
		Integer instanceAmount = getInstanceCount(managerInfo.getManagedComponentInfo().getInstanceMetadata().getInstanceName(), allInstancesMap);
		
		// Addable while below the maximum: with a maximum of 3 and 2 connected instances this is
		// true; with 3 connected instances it is false.
		Boolean isAddable = configuration.getMaxInstances() > instanceAmount;
		
		// Editable in place only for single-instance components that have at least one attribute
		// with the full-quote indicator. For example, a maximum of 1 with such an attribute is
		// editable, while a maximum of 2 is not.
		Boolean isEditable = containsVisibleAttributes(configuration.getAttributeConfiguration()) ?
				configuration.getMaxInstances().intValue() == 1 : Boolean.FALSE;
		
		// Initial removability covers only single-instance optional components (maximum 1, minimum
		// 0). It is refined below once an inner instance exists.
		Boolean isRemovable = configuration.getMaxInstances().intValue() == 1 ?
				configuration.getMinInstances().intValue() < 1 : Boolean.FALSE;
		
		boolean isMandatoryForm = configuration.getMinInstances().intValue() != 0;
		
		//it may still remains to be true if "removeAll" is disabled by user in case of mandatory form
		boolean isMultipleIntances = dto.getMaxAmount()>1;
		
		// The hideRemoveAllForMandatoryForms property is read with Boolean.valueOf, so any value
		// other than "true" (in any case) keeps remove-all visible.
		boolean isHiddenRemoveAll = false;
		PropertyConfiguration hideRemoveAllPropCfg = managerInfo.getComponentConfiguration().getPropertyConfiguration().get("hideRemoveAllForMandatoryForms");
		if(hideRemoveAllPropCfg != null){
			isHiddenRemoveAll = Boolean.valueOf(hideRemoveAllPropCfg.getValue());
		}
		
		// Remove-all needs more than one allowed instance. For a mandatory form (minimum not 0),
		// the property can also hide it: minimum 1, maximum 5 and the property set to true give
		// false.
		boolean isRemovableAll = isMandatoryForm ? (!isHiddenRemoveAll) && isMultipleIntances
				: isMultipleIntances;

		List<DataObjectDto> innerInstances = dto.getInstances();
		// Once the single allowed instance is filled, removal is blocked only when both the parent
		// and its inner instance are mandatory.
		if(dto.getMaxAmount().intValue() == 1 
				&& innerInstances != null 
				&& !innerInstances.isEmpty()){
			isRemovable = (!Boolean.TRUE.equals(dto.getMandatory())) ||
					(!Boolean.TRUE.equals(innerInstances.get(0).getMandatory()));
		}
		
		dto.setSelectable(Boolean.TRUE);
		dto.setAddable(isAddable);
		dto.setRemovable(isRemovable);
		dto.setEditable(isEditable);
		dto.setRemovableAll(isRemovableAll);
	}

	public void assignSelectedChildActions(ComponentDataObjectDto dto,
			DataObjectManagerInfo managerInfo) {
		ComponentConfiguration configuration = dto.getComponentConfiguration();
		Map<String, ComponentInfo> allInstancesMap = 
				managerInfo.getAllComponentInstances().get(configuration.getReferenceName());
		
		Integer instanceAmount = getInstanceCount(managerInfo.getManagedComponentInfo().getInstanceMetadata().getInstanceName(), allInstancesMap);
		
		// A child is removable while the connected count exceeds the minimum: with a minimum of 1,
		// two instances allow removal but one does not.
		Boolean isRemovable = configuration.getMinInstances().intValue() < instanceAmount;

		//Additional check on mandatory Form 
		dto.setRemovable( (dto.getMandatory() != null && dto.getMandatory() && instanceAmount == 1) ? Boolean.FALSE
				: isRemovable);
		// Children are editable whenever any attribute carries the full-quote indicator,
		// regardless of the maximum.
		dto.setEditable(containsVisibleAttributes(configuration.getAttributeConfiguration()));
		// Selected children cannot be added, selected or removed in bulk; those actions are set on
		// the parent.
		dto.setAddable(Boolean.FALSE);
		dto.setSelectable(Boolean.FALSE);
		dto.setRemovableAll(Boolean.FALSE);
	}

	public void assignAvailableChildActions(ComponentDataObjectDto dto,
			DataObjectManagerInfo managerInfo) {
		// Available children can only be added; every other action is turned off.
		dto.setAddable(Boolean.TRUE);
		dto.setRemovable(Boolean.FALSE);
		dto.setEditable(Boolean.FALSE);
		dto.setSelectable(Boolean.FALSE);
		dto.setRemovableAll(Boolean.FALSE);
	}

	public void setComponentRepository(ComponentRepository componentRepository) {
		this.componentRepository = componentRepository;
	}

	public void addToAllInstances(DataObjectManagerInfo managerInfo,
			ComponentDataObjectDto parentDto, ComponentInfo newInstance) {
			LinkedHashMap<String, ComponentInfo> instancesMap = managerInfo
					.getAllComponentInstances().get(
							parentDto.getComponentConfiguration()
									.getReferenceName());
			// Creates the per-reference-name map on first use, so an instance is registered even
			// for a configuration that has no instances yet.
			if (instancesMap == null) {
				instancesMap = new LinkedHashMap<String, ComponentInfo>();
				managerInfo.getAllComponentInstances().put(
						parentDto.getComponentConfiguration().getReferenceName(), instancesMap);
			}
			// Keyed by instance name. A duplicate name replaces the earlier entry and keeps that
			// entry's original insertion position.
			instancesMap.put(newInstance.getInstanceMetadata().getInstanceName(),
					newInstance);
	}
	
	public void removeFromAllInstances(DataObjectManagerInfo managerInfo,
			ComponentDataObjectDto parentDto, ComponentInfo removedInstance){
		// Does nothing by default
	}
	
	private boolean containsVisibleAttributes(Map<String, AttributeConfiguration> attributeMap) {
		for(AttributeConfiguration attributeConfiguration : attributeMap.values()){
			// Returns at the first attribute whose metadata has the full-quote indicator; an empty
			// map gives false.
			if(attributeConfiguration.getAttributeMetadata().getFullQuoteInd()){
				return true;
			}
		}
		return false;
	}

	private int getInstanceCount(String parentInstanceName,
			Map<String, ComponentInfo> instances) {
		int result = 0;

		// A null or empty map counts as zero. Otherwise, each instance whose connected-to name
		// equals the parent instance name adds one.
		if (instances != null && !instances.isEmpty()) {
			for (ComponentInfo instance : instances.values()) {
				if (instance.getInstanceMetadata().getConnectedToInstanceName()
						.equals(parentInstanceName)) {
					result++;
				}
			}
		}

		return result;
	}
	
	public String resolveRemovalMessage(DataObjectManagerInfo managerInfo,
			DataObjectDto dto) {
		// Configurations are looked up by the DTO key; when there is none, no message applies and
		// null is returned.
		DataObjectConfiguration configuration = managerInfo.getDataObjectConfigurations().get(dto.getKey());
		if(configuration == null){
			return null;
		}
		
		// The remove-all message applies only when the manager's remove-all indicator is TRUE and
		// the DTO allows more than one instance; otherwise the single removal message is used.
		return (Boolean.TRUE.equals(managerInfo.getRemoveAllIndicator()) 
				&& dto.getMaxAmount() > 1) ?
						configuration.getRemoveAllMessage() :
						configuration.getRemovalMessage();
	}
	
	@Override
	public String resolveDefaultRemovalMessage(
			DataObjectManagerInfo managerInfo, DataObjectDto dto) {		
		// The key combines the manager's component reference name with the default removal message
		// key. It is looked up for the current locale and the entity's code, version, root type
		// and subtype.
		String key = ComponentLocalizationUtils.generateKey(
				managerInfo.getComponentConfiguration().getReferenceName(),
				DEFAULT_REMOVAL_MESSAGE_KEY);
		String localizedValue = localizationServiceFacade.getLocalizedResource(key, i18n.getLocale(), 
				managerInfo.getEntityConfiguration().getEntityCd(), 
				Double.valueOf(managerInfo.getEntityConfiguration().getEntityVersion()), 
				managerInfo.getEntityConfiguration().getRootEntityType(),
				managerInfo.getEntityConfiguration().getEntitySubtype());
		
		// A null or empty localized value falls back to the component's defaultRemovalMessage
		// property value.
		return StringUtils.isEmpty(localizedValue) ? 
				managerInfo.getComponentConfiguration().getPropertyConfiguration().get(DEFAULT_REMOVAL_MESSAGE_KEY).getValue()
				: localizedValue;		
	}

	public void setLocalizationServiceFacade(
			LocalizationServiceFacade localizationServiceFacade) {
		this.localizationServiceFacade = localizationServiceFacade;
	}

	public void setI18n(I18n i18n) {
		this.i18n = i18n;
	}
}
