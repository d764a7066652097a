/*
 * Builds and maintains the entries a data-object manager shows for its inner components. A
 * configuration counts as managed when its component provides one of the interfaces listed in the
 * manager's "manageableInterfaces" property, it is not the manager itself, and it has the same
 * connection reference name as the manager. notifyAboutComponentConfigurations stores the managed
 * configurations in a context kept on the DataObjectManagerInfo, and populateDataObjectDtos later
 * reads that context, so it must run first for anything to appear. populateDataObjectDtos then
 * builds one selected group per reference name, holding instance entries, and puts template
 * entries in the available list. The add, confirm, cancel and remove methods keep those lists, the
 * all-instances map and the product factory's instances in step, while the confirmation,
 * cancelation and selection hooks synchronize, discard or rebuild history clones for
 * ManagedHistoryComponent.
 */
package com.belvodex.ipb.components.manager.providers;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.ManageableComponent;
import com.belvodex.ipb.components.ManagedHistoryComponent;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentAppliedRule;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfigurationsAware;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.domain.MultiColumnInfo;
import com.belvodex.ipb.components.domain.PropertyConfiguration;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.components.rules.runtime.ComponentExpressionEvaluator;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.components.services.ComponentTemplating;
import com.belvodex.ipb.components.services.ContextPathFacade;
import com.belvodex.ipb.components.services.DataObjectManagerRemovalMessageProvider;
import com.belvodex.ipb.components.services.InstanceHistoryHandler;
import com.belvodex.ipb.components.services.ProductFactory;
import com.belvodex.ipb.components.services.ProductFactoryFacade;
import com.belvodex.ipb.components.util.ComponentContextUtils;
import com.belvodex.ipb.components.util.Components;
import com.belvodex.ipb.product.services.LocalizationServiceFacade;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

/**
 * Holds no per-manager state of its own beyond the injected collaborators; everything that changes
 * per manager lives in the DataObjectManagerInfo passed in, with the provider context stored under
 * getClass(), so a subclass would keep its context under its own class key.
 */
@Internal
public class ComponentDataObjectProvider extends AbstractDataObjectProvider implements
			ComponentConfigurationsAware {
	private static final Logger LOG = LoggerFactory.getLogger(ComponentDataObjectProvider.class);

	/**
	 * The property value is a comma-separated list of interface class names;
	 * getManageableInterfaces splits it, and isInnerComponent trims each part before loading it as
	 * a class.
	 */
	public static final String MANAGEABLE_INTERFACES_PROPERTY_KEY = "manageableInterfaces";
	public static final String SEPARATOR = ",";
	
	/**
	 * Collaborators are injected through setters; only localizationServiceFacade is treated as
	 * optional (see resolveName), the others are used without null checks.
	 */
	private ComponentRepository componentRepository;
	private ProductFactoryFacade productFactoryFacade;
	private ContextPathFacade contextPathFacade;
	private ComponentExpressionEvaluator componentExpressionEvaluator;
	private ComponentDataObjectProviderUtils utils;
	private InstanceHistoryHandler instanceHistoryHandler;
	private ComponentTemplating componentTemplating;
	private ProductFactory productFactory;
	private LocalizationServiceFacade localizationServiceFacade;

	public ComponentDataObjectProvider() {
	}

	@Override
	public List<DataObjectDto> getAvailableManagedObjectsDtos(EntityConfiguration entityConfiguration, ComponentConfiguration componentConfig) { 
		List<DataObjectDto> data = new ArrayList<>();
		ResultStatus resultStatus = new ResultStatus();
		List<String> refNames = resolveInnerComponentRefNames(componentConfig, entityConfiguration.getComponentConfigurationsMap().values());
		if (refNames == null || refNames.isEmpty()) {
			return data;
		}
		for (String refName : refNames) {
			// The reference names were derived from this same map's values, so the lookup finds
			// the matching configuration.
			ComponentConfiguration configuration = entityConfiguration.getComponentConfigurationsMap().get(refName);
			Component component = componentRepository.getComponent(configuration.getComponentName(), configuration.getComponentVersion());
			if (component instanceof ManageableComponent) {
				ComponentDataObjectDto dataObjectDto = new ComponentDataObjectDto();
				dataObjectDto.setComponentConfiguration(configuration);
				ManageableComponent manageableComponent = (ManageableComponent) component;
				dataObjectDto.setKey(manageableComponent.getKey(configuration));
				dataObjectDto.setName(resolveName(configuration, entityConfiguration));
				dataObjectDto.setDescription(manageableComponent.getDescription(configuration));
				dataObjectDto.setMaxAmount(configuration.getMaxInstances());
				data.add(dataObjectDto);
			}
			else {
				Message message = new Message();
				message.setCode("CDOP001");
				message.setMessage("Component " + configuration.getComponentName() + " "+ configuration.getComponentVersion() + " is not instance of ManageableComponent");
				message.setSeverity(Message.Severity.ERROR);
				resultStatus.addMessage(message);
			}
		}
		List<Message> messageList = resultStatus.getMessageList();
		if (messageList != null && !messageList.isEmpty()) {
			throw new ProcessingException(resultStatus); 
		}
		return data;
	}

	/**
	 * Without a localization facade the plain configured label is used; otherwise the facade
	 * resolves the label in the context of the entity configuration.
	 */
	private String resolveName(ComponentConfiguration configuration, EntityConfiguration entityConfiguration) {
		if (localizationServiceFacade == null) {
			return configuration.getComponentLabel();
		}

		return localizationServiceFacade.getComponentLabel(configuration, new EntityConfigurationInfo(entityConfiguration));
	}

	/*
	 * Caution: this method works with given ComponentInfo tree (and initially created dataObjectDtos inside <code>componentInfo</code>) and may produce messy results if method called multiple times
	 */
	@Override
	public void populateDataObjectDtos(DataObjectManagerInfo dataObjectManagerInfo) {
		Map<String, ComponentDataObjectDto> selectedData = new HashMap<>();
		List<ComponentDataObjectDto> availableData = new ArrayList<>();
		List<ComponentConfiguration> managedConfigurations = Collections.emptyList();
		
		DataObjectProviderContext context = dataObjectManagerInfo.getContexts().get(getClass());
		
		if (context != null) {
			managedConfigurations = ((ComponentDataObjectProviderContext) context).getManagedComponents();
		}
		
		// Selected groups are keyed by reference name, so each managed configuration produces at
		// most one group.
		createDtosOfAvailableManageableComponents(managedConfigurations, dataObjectManagerInfo, selectedData, availableData);
		
		dataObjectManagerInfo.getSelected().addAll(selectedData.values());
		dataObjectManagerInfo.getAvailable().addAll(availableData);
	}

	/**
	 * For each managed configuration whose component is manageable and whose applicability rule
	 * passes, either a selected group with its connected instances or one available template entry
	 * is produced. Example: a reference with three instances, two connected to the managed
	 * instance, gives one group with two children; if none is connected, it gives one available
	 * entry with no runtime instance.
	 */
	private void createDtosOfAvailableManageableComponents(List<ComponentConfiguration> managedConfigurations, DataObjectManagerInfo dataObjectManagerInfo, Map<String, ComponentDataObjectDto> selectedData,
			List<ComponentDataObjectDto> availableData) {
		EntityConfigurationInfo entityInfo = EntityConfigurationInfo.from(dataObjectManagerInfo.getEntityConfiguration());
		Map<String, LinkedHashMap<String, ComponentInfo>> allComponentInstances = dataObjectManagerInfo.getAllComponentInstances();
		for (ComponentConfiguration cmpConfig : managedConfigurations) {
			Component component = componentRepository.getComponent(cmpConfig.getComponentName(), cmpConfig.getComponentVersion());
			if (component instanceof ManageableComponent && componentIsAvailable(cmpConfig, dataObjectManagerInfo)) {
				LinkedHashMap<String, ComponentInfo> instances = allComponentInstances.get(cmpConfig.getReferenceName());
				// createInstancesDtos returns the incoming count plus the number added, so
				// starting from 0 the sum equals the number of connected instances.
				int instanceCount = 0;
				// Child instances must name this instance as the one they are connected to in
				// order to be listed.
				String managedComponentInstanceName = dataObjectManagerInfo.getManagedComponentInfo().getInstanceMetadata().getInstanceName();
				if (instances != null && !instances.isEmpty()) {
					instanceCount += createInstancesDtos(managedComponentInstanceName, instanceCount, instances, dataObjectManagerInfo, selectedData, cmpConfig);
				}
				// A count above zero guarantees the group was created, which
				// setActionsForNewInstances relies on.
				if (instanceCount > 0) {
					setActionsForNewInstances(selectedData, cmpConfig);
				} else {
					availableData.add(utils.createDataObjectDto(cmpConfig, null, entityInfo));
				}
			}
		}
	}

	/**
	 * Walks the instances in the map's insertion order, skipping those connected to another
	 * instance, and returns the incoming count plus the number of entries added to the group.
	 */
	private int createInstancesDtos(String managedComponentInstanceName, int instanceCount, LinkedHashMap<String, ComponentInfo> instances, DataObjectManagerInfo dataObjectManagerInfo,
			Map<String, ComponentDataObjectDto> selectedData, ComponentConfiguration cmpConfig) {
		EntityConfigurationInfo entityInfo = EntityConfigurationInfo.from(dataObjectManagerInfo.getEntityConfiguration());
		for (ComponentInfo info : instances.values()) {
			// Instances of one reference can belong to several managed instances; only those
			// attached to the current one are listed.
			if (!info.getInstanceMetadata().getConnectedToInstanceName().equals(managedComponentInstanceName)) {
				continue;
			}
			ComponentDataObjectDto dto = utils.createDataObjectDto(cmpConfig, info, entityInfo);
			
			//check which actions are available/enabled
			utils.assignSelectedChildActions(dto, dataObjectManagerInfo);

			//try to set instanceLabel and multicolumn data
			populateColumnData(dataObjectManagerInfo, dto);
			// The group is created lazily on the first matching instance, so a reference with no
			// connected instances gets no group and the caller offers it as available instead.
			ComponentDataObjectDto group = selectedData.get(cmpConfig.getReferenceName());
			if (group == null) {
				group = utils.createDataObjectDto(cmpConfig, null, entityInfo);
				utils.assignSelectedParentActions(group, dataObjectManagerInfo);
				selectedData.put(cmpConfig.getReferenceName(), group);
				group.setInnerTableLabel(cmpConfig.getInstancesListLabel());
			}
			group.getInstances().add(dto);
			instanceCount++;
		}
		return instanceCount;
	}

	/**
	 * Overwrites, with a fixed set of flags, the actions that assignSelectedChildActions gave each
	 * child; the meaning of the four flags is defined by DataObjectDto. Only called when the group
	 * exists.
	 */
	private void setActionsForNewInstances(Map<String, ComponentDataObjectDto> selectedData, ComponentConfiguration cmpConfig) {
		ComponentDataObjectDto componentDataObjectDto = selectedData.get(cmpConfig.getReferenceName());
		for (DataObjectDto child: componentDataObjectDto.getInstances()) {
			child.assignAvailableActions(false, true, false, true);
		}
	}

	/**
	 * We take all managed components configuration keys and link them with concrete ComponentInfo selected for this action.
	 */
	@Override
	public void notifyAboutComponentConfigurations(ComponentConfiguration componentConfiguration, Map<String, ComponentConfiguration> componentConfigurationsMap, ComponentInfo runtimeInstance) {
		// The runtime instance must be a DataObjectManagerInfo; any other type fails with a
		// ClassCastException.
		DataObjectManagerInfo managerInfo = (DataObjectManagerInfo) runtimeInstance;
		Collection<ComponentConfiguration> componentConfigurations = componentConfigurationsMap.values();
		List<String> innerComponentRefNames = resolveInnerComponentRefNames(componentConfiguration, componentConfigurations);
		ComponentDataObjectProviderContext context = (ComponentDataObjectProviderContext) managerInfo.getContexts().get(getClass());
		if (context == null) {
			context = new ComponentDataObjectProviderContext();
			// The context is created once per manager info and reused by later calls and by
			// populateDataObjectDtos.
			managerInfo.getContexts().put(getClass(), context);
		}
		context.getManagedComponents().clear();
		for (ComponentConfiguration cmpConfig : componentConfigurations) {
			for (String refName : innerComponentRefNames) {
				if (refName.equals(cmpConfig.getReferenceName())) {
					context.getManagedComponents().add(cmpConfig);
				}
			}
		}
	}

	/**
	 * Never returns null: the list is empty when the manager has no manageable interfaces,
	 * otherwise it holds the reference names of the configurations passing isInnerComponent, in
	 * collection order.
	 */
	public List<String> resolveInnerComponentRefNames(ComponentConfiguration componentConfiguration, Collection<ComponentConfiguration> componentConfigurations) {
		List<String> refNames = new ArrayList<>();
		
		String[] manageableInterfaces = getManageableInterfaces(componentConfiguration);
		if (manageableInterfaces == null) {
			return refNames;
		}
		
		for (ComponentConfiguration componentConfig : componentConfigurations) {
			if (isInnerComponent(componentConfig, componentConfiguration, manageableInterfaces)) {
				refNames.add(componentConfig.getReferenceName());
			}
		}
		return refNames;
	}

	/**
	 * Reads the interface list from the manager's own "manageableInterfaces" property before
	 * testing.
	 */
	public boolean isInnerComponent(ComponentConfiguration componentConfig, ComponentConfiguration managerConfig) {
		return isInnerComponent(componentConfig, managerConfig, getManageableInterfaces(managerConfig));
	}

	/**
	 * Returns true on the first interface that the component provides, provided the configuration
	 * has a different reference name from the manager and an equal connection reference name,
	 * where two nulls count as equal. Example: interfaces "a.B, c.D" are tried as "a.B" then
	 * "c.D"; if the component provides only c.D, the second iteration returns true.
	 */
	public boolean isInnerComponent(ComponentConfiguration componentConfig, ComponentConfiguration managerConfig, String[] interfaces) {
		Component component = componentRepository.getComponent(componentConfig.getComponentName(), componentConfig.getComponentVersion());
		for (String interfaceString : interfaces) {
			try {
				// With a null class loader Spring falls back to its default loader; names that
				// cannot be loaded or linked are logged at debug level and skipped, so one bad
				// entry does not fail the whole check.
				Class<?> clazz = ClassUtils.forName(interfaceString.trim(), null);
				boolean isClassApplicable = component.getProvidedDataInterfaces().contains(clazz);
				boolean sameComponent = com.google.common.base.Objects.equal(componentConfig.getReferenceName(), managerConfig.getReferenceName());
				boolean sameParent = com.google.common.base.Objects.equal(componentConfig.getConnectionRefName(), managerConfig.getConnectionRefName());
				if (isClassApplicable && !sameComponent && sameParent) {
					return true;
				}
			} catch (ClassNotFoundException e) {
				//interfaces that cannot be loaded here are skipped
				LOG.debug(e.getMessage(), e);
			} catch (LinkageError e) {
				LOG.debug(e.getMessage(), e);
			}
		}
		return false;
	}

	/**
	 * Returns null when the configuration is null, the property is missing or its value is empty;
	 * otherwise the raw comma-split parts, still untrimmed.
	 */
	private String[] getManageableInterfaces(ComponentConfiguration componentConfig) {
		if (componentConfig == null) {
			return null;
		}

		PropertyConfiguration prop = componentConfig.getPropertyConfiguration().get(MANAGEABLE_INTERFACES_PROPERTY_KEY);
		return prop != null && !StringUtils.isEmpty(prop.getValue()) ? prop.getValue().split(SEPARATOR) : null;
	}

	@Override
	public List<ComponentInfo> resolveManageableComponentsAsDependencies(ComponentInfo component, ComponentConfiguration componentConfig, EntityConfiguration entityConfiguration,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances) {
		List<ComponentInfo> dependantInstances = new ArrayList<>();
		List<String> innerComponentRefNames = resolveInnerComponentRefNames(componentConfig, entityConfiguration.getComponentConfigurationsMap().values());
		String connectedToInstanceName = component.getInstanceMetadata().getConnectedToInstanceName();
		for (String innerComponentRefName : innerComponentRefNames) {
			if (componentAllInstances.get(innerComponentRefName) != null) {
				// The values are copied first because removeNotApplicable removes through an
				// iterator; on the map's live values view that would delete entries from the
				// shared all-instances map.
				Collection<ComponentInfo> availableInstances = new ArrayList<ComponentInfo>();
				availableInstances.addAll(componentAllInstances.get(innerComponentRefName).values());
				availableInstances = removeNotApplicable(connectedToInstanceName, availableInstances);
				dependantInstances.addAll(availableInstances);
			}
		}
		return dependantInstances;
	}

	/**
	 * Filters the given collection in place and returns that same collection; the name passed in
	 * must not be null.
	 */
	private Collection<ComponentInfo> removeNotApplicable(String connectedToInstanceName, Collection<ComponentInfo> values) {
		Iterator<ComponentInfo> iter = values.iterator();
		while (iter.hasNext()) {
			ComponentInfo cmpInfo = iter.next();
			if (!connectedToInstanceName.equals(cmpInfo.getInstanceMetadata().getConnectedToInstanceName())) {
				iter.remove();
			}
		}
		return values;
	}

	@Override
	public boolean isHandling(DataObjectManagerInfo managerInfo, DataObjectDto dto) {
		return utils.isHandling(managerInfo, dto);
	}

	@Override
	public void addDataObject(DataObjectManagerInfo managerInfo, DataObjectDto dto) {
		ComponentDataObjectDto componentDto = (ComponentDataObjectDto) dto;
		ComponentConfiguration configuration = componentDto.getComponentConfiguration();
		// A group that holds its maximum of instances is not addable.
		ComponentDataObjectDto group = utils.getSelectedParentDto(managerInfo, configuration, false);
		if (group != null && !Boolean.TRUE.equals(group.getAddable())) {
			return;
		}
		ComponentInfo newInstance = productFactoryFacade.instantiateComponent(managerInfo.getEntityConfiguration(), managerInfo.getManagedComponentInfo(), configuration.getReferenceName(), true);
		if (newInstance == null) {
			LOG.warn("Could not instantiate: " + configuration.getReferenceName());
			return;
		}
		// Counted from now on (cancelAddDataObject's elimination takes it out again); the entry
		// leaves the available list for its group among the selected.
		utils.addToAllInstances(managerInfo, componentDto, newInstance);
		managerInfo.getAvailable().remove(dto);
		managerInfo.setIsAddedComponent(Boolean.TRUE);
		
		// The new child copies the template's mandatory flag.
		ComponentDataObjectDto newDto = utils.createDataObjectDto(componentDto.getComponentConfiguration(), newInstance, EntityConfigurationInfo.from(managerInfo.getEntityConfiguration()));
		newDto.setMandatory(dto.getMandatory());
		//check which actions are available/enabled
		utils.assignSelectedChildActions(newDto, managerInfo);

		// Passing true creates the group when none exists, so the first added instance opens a new
		// group.
		ComponentDataObjectDto selectedParentDto = utils.getSelectedParentDto(managerInfo, configuration, true);
		selectedParentDto.getInstances().add(newDto);
		utils.assignSelectedParentActions(selectedParentDto, managerInfo);
		// The current DTO is the hand-over to the later confirm or cancel action.
		managerInfo.setSelectedObject(newInstance.getInstanceMetadata().getInstanceName());
		managerInfo.setCurrentGroupKey(dto.getKey());
		managerInfo.setCurrentDto(newDto);
	}

	/**
	 * JSF action listener: the manager info comes from the "managerInfo" attribute of the
	 * component that fired the event, and the entry to confirm is the current DTO set by
	 * addDataObject.
	 */
	public void confirmAddDataObject(ActionEvent actionEvent){
		DataObjectManagerInfo info = (DataObjectManagerInfo) actionEvent.getComponent().getAttributes().get("managerInfo");
		confirmAddDataObject(info, (ComponentDataObjectDto)info.getCurrentDto());
	}
	/**
	 * When the entry is not yet in its group it is registered, copied into a fresh child entry,
	 * and its own runtime instance is cleared so the template holds no instance. In both cases it
	 * leaves the available list and the selection is reset.
	 */
	private void confirmAddDataObject(DataObjectManagerInfo info, ComponentDataObjectDto dto) {
		ComponentDataObjectDto parent = utils.getSelectedParentDto(info, dto.getComponentConfiguration());
		// A DTO already listed in its group by addDataObject is already registered and kept as is.
		if (!parent.getInstances().contains(dto)) {
			utils.addToAllInstances(info, dto, dto.getRuntimeInstance());
			
			//transfer the dto
			ComponentDataObjectDto newDto = utils.createDataObjectDto(dto.getComponentConfiguration(), dto.getRuntimeInstance(), EntityConfigurationInfo.from(info.getEntityConfiguration()));
			utils.assignSelectedChildActions(newDto, info);
			parent.getInstances().add(newDto);
			dto.setRuntimeInstance(null);
		}
		info.getAvailable().remove(dto);
		info.setSelectedObject(null);
	}

	/**
	 * Also a JSF action listener reading "managerInfo"; it requires the current DTO left by
	 * addDataObject, with its runtime instance still set.
	 */
	public void cancelAddDataObject(ActionEvent actionEvent) {
		DataObjectManagerInfo info = (DataObjectManagerInfo) actionEvent.getComponent().getAttributes().get("managerInfo");
		ComponentDataObjectDto dto = (ComponentDataObjectDto)info.getCurrentDto();
		// Undoes the instantiation done in addDataObject; the DTO leaves its group, marked as not
		// editable.
		productFactoryFacade.eliminateInstance(dto.getRuntimeInstance(), info.getEntityConfiguration(), info.getAllComponentInstances(), true);
		ComponentDataObjectDto group = utils.getSelectedParentDto(info, dto);
		group.getInstances().remove(dto);
		// Parent actions are recomputed because the group's instance count has changed.
		utils.assignSelectedParentActions(group, info);
		dto.setEditable(Boolean.FALSE);
		info.setSelectedObject(null);
		info.setIsAddedComponent(Boolean.FALSE);
	}
	
	@Override
	public void onDataConfirmation(DataObjectManagerInfo info, DataObjectDto dataObjectDto, DataGatherContext dataGatherContext) {
		ComponentDataObjectDto componentDto = (ComponentDataObjectDto) dataObjectDto;
		ComponentContext currentContext = resolveComponentContext(componentDto, dataGatherContext.getCurrentComponents());
		Component component = getComponent(componentDto);
		if (currentContext != null && component instanceof ManagedHistoryComponent) {
			instanceHistoryHandler.deepSynchronization(currentContext, dataGatherContext.getInstanceClones());
		}
		ComponentDataObjectDto parentDto = utils.getSelectedParentDto(info, componentDto);
		for (DataObjectDto child: parentDto.getInstances()) {
			populateColumnData(info, (ComponentDataObjectDto) child);
		}
	}

	@Override
	public void onDataCancelation(DataObjectManagerInfo info, DataObjectDto dataObjectDto, DataGatherContext dataGatherContext) {
		ComponentDataObjectDto componentDto = (ComponentDataObjectDto) dataObjectDto;
		ComponentContext currentContext = resolveComponentContext(componentDto, dataGatherContext.getCurrentComponents());
		Component component = getComponent(componentDto);
		if (currentContext != null && component instanceof ManagedHistoryComponent) {
			instanceHistoryHandler.deepDiscard(currentContext, dataGatherContext.getInstanceClones());
		}
	}
	
	/**
	 * Depth-first search: each context is compared before its inner contexts are searched, and the
	 * first match wins; null when no context in the tree has the entry's reference name.
	 */
	private ComponentContext resolveComponentContext(ComponentDataObjectDto dataObjectDto, List<ComponentContext> currentComponents) {
		for (ComponentContext context: currentComponents) {
			if (dataObjectDto.getComponentConfiguration().getReferenceName().equals(context.getComponentConfig().getReferenceName())) {
				return context;
			}
			List<ComponentContext> innerComponents = context.getInnerComponents();
			if (innerComponents != null && !innerComponents.isEmpty()) {
				ComponentContext childContext = resolveComponentContext(dataObjectDto, innerComponents);
				if (childContext != null) {
					return childContext;
				}
			}
		}
		return null;
	}

	@Override
	public void prepareRemoveDataObject(DataObjectManagerInfo managerInfo, DataObjectDto dto, IEntityInfo rootComponent) {
		String removalMessage = utils.resolveRemovalMessage(managerInfo, dto);
		if(removalMessage == null) {
			removalMessage = utils.resolveDefaultRemovalMessage(managerInfo, dto);
		}
		
		DataObjectManagerRemovalMessageProvider provider = managerInfo.getRemovalMessageProviderBean();
		if(provider != null){
			ComponentDataObjectDto componentDto = ((ComponentDataObjectDto)dto);
			String tempRemovalMessage = null;
			if((Integer) componentDto.getContext().get("maxAmount")==1){
				tempRemovalMessage = provider.retrieveMessage(managerInfo.getComponentConfiguration(), rootComponent, ((ComponentDataObjectDto) componentDto.getInstances().iterator().next()).getRuntimeInstance());
			}else{
				tempRemovalMessage = provider.retrieveMessage(managerInfo.getComponentConfiguration(), rootComponent, componentDto.getRuntimeInstance());
			}
			if(StringUtils.hasText(tempRemovalMessage)){
				removalMessage = tempRemovalMessage;
			}
		}
		
		managerInfo.setCurrentRemovalMessage(removalMessage);
	}
	
	@Override
	public void removeDataObject(DataObjectManagerInfo managerInfo, DataObjectDto dto, DataGatherContext dataGatherContext) {
		ComponentDataObjectDto componentDto = (ComponentDataObjectDto) dto;
		List<DataObjectDto> instances = componentDto.getInstances();
		if (!Boolean.TRUE.equals(managerInfo.getRemoveAllIndicator()) && componentDto.getRuntimeInstance() != null) {
			ComponentDataObjectDto selectedParentDto = utils.getSelectedParentDto(managerInfo, componentDto);
			selectedParentDto.getInstances().remove(dto);
			// When the last instance leaves, the group moves from selected to available with
			// available-entry actions, so it can be added again.
			if (selectedParentDto.getInstances().isEmpty()) {
				managerInfo.getSelected().remove(selectedParentDto);
				utils.assignAvailableChildActions(selectedParentDto, managerInfo);
				managerInfo.getAvailable().add(selectedParentDto);
			}

			// The instance is eliminated only after its entry has been detached from the group.
			productFactoryFacade.eliminateInstance(componentDto.getRuntimeInstance(), managerInfo.getEntityConfiguration(), managerInfo.getAllComponentInstances(), true);
			utils.assignSelectedParentActions(selectedParentDto, managerInfo);
		}else{
			managerInfo.setRemoveAllIndicator(Boolean.FALSE);
			if(componentDto.getInstances() == null || instances.isEmpty()){
				return;
			}
			// Iterates over a copy because each recursive removal shrinks the group's own list.
			List<DataObjectDto> children = new ArrayList<>(instances);
			for(DataObjectDto child : children){
				removeDataObject(managerInfo, child, dataGatherContext);
			}
			
			Integer minInstances = componentDto.getComponentConfiguration().getMinInstances();
			// minInstances is unboxed here, so the configuration must define it.
			if(minInstances > 0){
				EntityConfigurationInfo entityInfo = EntityConfigurationInfo.from(managerInfo.getEntityConfiguration());
				for(int i = 0; i < minInstances; i++){
					ComponentDataObjectDto newChild = utils.createDataObjectDto(componentDto.getComponentConfiguration(), null, entityInfo);
					addDataObject(managerInfo, newChild);
					// addDataObject makes each new instance the current one, so after the loop the
					// last added instance is the active one in the UI.
					selectActiveUIInstance(managerInfo, newChild, dataGatherContext);
				}
			}
		}
	}

	@Override
	public void navigateToInstance(ComponentInfo manager, ComponentInfo componentInstance, DataGatherContext dataGatherContext) {
		//nothing to do in this implementation
	}
	
	public void setComponentRepository(ComponentRepository componentRepository) {
		this.componentRepository = componentRepository;
	}

	public void setProductFactoryFacade(ProductFactoryFacade productFactoryFacade) {
		this.productFactoryFacade = productFactoryFacade;
	}

	public void setComponentExpressionEvaluator(ComponentExpressionEvaluator componentExpressionEvaluator) {
		this.componentExpressionEvaluator = componentExpressionEvaluator;
	}

	public void setUtils(ComponentDataObjectProviderUtils utils) {
		this.utils = utils;
	}

	public void setContextPathFacade(ContextPathFacade contextPathFacade) {
		this.contextPathFacade = contextPathFacade;
	}

	public void setInstanceHistoryHandler(InstanceHistoryHandler instanceHistoryHandler) {
		this.instanceHistoryHandler = instanceHistoryHandler;
	}
	
	public void setComponentTemplating(ComponentTemplating componentTemplating) {
		this.componentTemplating = componentTemplating;
	}
	
	public void setProductFactory(ProductFactory productFactory) {
		this.productFactory = productFactory;
	}

	/**
	 * Returns true when there is no rule or its converted expression is blank; otherwise the
	 * evaluator decides, receiving an empty reference list when the rule names no referenced
	 * attributes.
	 */
	public boolean componentIsAvailable(ComponentConfiguration cmpConfig, DataObjectManagerInfo dataObjectManagerInfo) {
		boolean result = true;
		
		ComponentAppliedRule componentAppliedRule = cmpConfig.getComponentAppliedRule();
		if (componentAppliedRule != null && StringUtils.hasText(componentAppliedRule.getConvertedConditionExpression())) {
			Collection<BusinessRuleReference> references = Lists.newArrayList();
			if (componentAppliedRule.getReferencedAttributes() != null && !componentAppliedRule.getReferencedAttributes().isEmpty()) {
				references = componentAppliedRule.getReferencedAttributes().values();
			}
			result = componentExpressionEvaluator.evaluateComponentApplicabilityExpression(componentAppliedRule.getConvertedConditionExpression(), cmpConfig.getReferenceName(), dataObjectManagerInfo.getManagedComponentInfo(),
					dataObjectManagerInfo.getAllComponentInstances(), references, dataObjectManagerInfo.getEntityConfiguration());
		}
		
		return result;
	}

	/**
	 * Expressions are evaluated against the runtime instance, or against the component's view
	 * model for the data-gather view when the component asks for it, with dependencies resolved
	 * first. The label is empty when no label expression is configured, and column data is only
	 * filled when multi-column info exists.
	 */
	private void populateColumnData(DataObjectManagerInfo info, ComponentDataObjectDto componentDataObjectDto) {
		String instanceLabel = "";
		ComponentConfiguration componentConfiguration = componentDataObjectDto.getComponentConfiguration();
		
		Object expressionContext = componentDataObjectDto.getRuntimeInstance();
		Component component = componentRepository.getComponent(componentConfiguration.getComponentName(), componentConfiguration.getComponentVersion());
		
		if (Components.useViewModelAsContext(component)) {
			List<ComponentInfo> dependencies = productFactory.resolveDependenciesForComponent(componentDataObjectDto.getRuntimeInstance(), info.getEntityConfiguration(), info.getAllComponentInstances());
			
			LOG.debug("Calling getViewModel on component with name: {}, version: {}. Instance toString(): {}", component.getComponentName(), component.getComponentVersion(), componentDataObjectDto.getRuntimeInstance());
			expressionContext = component.getViewModel(componentDataObjectDto.getRuntimeInstance(), dependencies, ViewType.dataGather);
		}
		
		if (StringUtils.hasText(componentConfiguration.getInstanceLabelExpression())) {
			instanceLabel = ObjectUtils.toString(componentTemplating.eval(componentConfiguration.getInstanceLabelExpression(), componentConfiguration, expressionContext, info.getEntityConfiguration()));
		}
		componentDataObjectDto.setInstanceLabel(instanceLabel);
		
		if (componentConfiguration.getMultiColumnInfo() == null || componentConfiguration.getMultiColumnInfo().isEmpty()) {
			return;
		}
		
		// Column definitions are stored in the manager info when none are found there yet.
		List<MultiColumnInfo> innerColumns = info.getInnerColumns().get(componentConfiguration.getReferenceName());
		if (innerColumns == null) {
			innerColumns = new ArrayList<>(componentConfiguration.getMultiColumnInfo());
			info.getInnerColumns().put(componentDataObjectDto.getKey(), innerColumns);
		}
		// Values are keyed by the expression text, so two columns with the same expression share
		// one entry.
		Map<String, String> columnData = new HashMap<>();
		for (MultiColumnInfo columnInfo : componentConfiguration.getMultiColumnInfo()) {
			String columnValue = ObjectUtils.toString(componentTemplating.eval(columnInfo.getExpression(), componentConfiguration, expressionContext, info.getEntityConfiguration()));
			columnData.put(columnInfo.getExpression(), columnValue);
		}
		
		componentDataObjectDto.setColumnData(columnData);
	}

	@Override
	public void selectActiveUIInstance(DataObjectManagerInfo managerInfo, DataObjectDto dto, DataGatherContext dataGatherContext) {
		ComponentDataObjectDto componentDto = (ComponentDataObjectDto)dto;
		ComponentDataObjectDto currentDto = (ComponentDataObjectDto) managerInfo.getCurrentDto();
		if (currentDto == null) {
			return;
		}

		String instanceName = currentDto.getRuntimeInstance().getInstanceMetadata().getInstanceName();
		Component component = getComponent(componentDto);
		
		managerInfo.setCurrentRefName(componentDto.getComponentConfiguration().getReferenceName());
		managerInfo.setCurrentGroupKey(dto.getKey());
		managerInfo.setCurrentComponentInfo(currentDto.getRuntimeInstance());
		managerInfo.setSelectCurrentComponentInfo(instanceName);
		managerInfo.setSelectedObject(instanceName);
		
		// Without a data gather context only the selection fields on the manager info are updated.
		if (dataGatherContext == null || dataGatherContext.getCurrentComponents() == null) {
			return;
		}
		
		//following code handles UI navigation among children
		ComponentContext parentContext = ComponentContextUtils.findComponentContext(managerInfo.getComponentConfiguration().getReferenceName(), dataGatherContext.getCurrentComponents());
		if (parentContext == null) {
			return;
		}
		ComponentContext currentContext = null;
		// Only the manager context's direct inner contexts are searched, unlike the recursive
		// resolveComponentContext.
		for (ComponentContext child : parentContext.getInnerComponents()) {
			if (child.getComponentConfig().getReferenceName().equals(currentDto.getComponentConfiguration().getReferenceName())) {
				contextPathFacade.changeCurrentInstanceTo(currentDto.getRuntimeInstance(), dataGatherContext);
				child.setRuntimeInstance(currentDto.getRuntimeInstance());
				currentContext = child;
				break;
			}
		}
		
		if (currentContext != null && component instanceof ManagedHistoryComponent) {
			instanceHistoryHandler.rebuildFormInstanceClone(currentContext, dataGatherContext.getInstanceClones());
		}
	}
	
	/**
	 * Performs the same navigation as the second half of selectActiveUIInstance but for an
	 * explicitly given runtime instance, without touching the selection fields on the manager
	 * info; it returns quietly on a null entry, a null gather context or a missing manager
	 * context.
	 */
	public void preselectActiveInstance(DataObjectManagerInfo managerInfo, DataObjectDto dto, ComponentInfo runtimeInstance, DataGatherContext dataGatherContext) {
		ComponentDataObjectDto componentDto = (ComponentDataObjectDto) dto;
		if (componentDto == null) {
			return;
		}

		if (dataGatherContext == null) {
			return;
		}
		
		ComponentContext parentContext = ComponentContextUtils.findComponentContext(managerInfo.getComponentConfiguration().getReferenceName(), dataGatherContext.getCurrentComponents());
		if (parentContext == null) {
			return;
		}
		ComponentContext currentContext = null;
		for (ComponentContext child : parentContext.getInnerComponents()) {
			if (child.getComponentConfig().getReferenceName().equals(componentDto.getComponentConfiguration().getReferenceName())) {
				contextPathFacade.changeCurrentInstanceTo(runtimeInstance, dataGatherContext);
				child.setRuntimeInstance(runtimeInstance);
				currentContext = child;
				break;
			}
		}

		Component component = getComponent(componentDto);
		if (currentContext != null && component instanceof ManagedHistoryComponent) {
			instanceHistoryHandler.rebuildFormInstanceClone(currentContext, dataGatherContext.getInstanceClones());
		}
	}
	
	/**
	 * Resolves the component by the entry's configured name and version.
	 */
	private Component getComponent(ComponentDataObjectDto componentDto) {
		ComponentConfiguration configuration = componentDto.getComponentConfiguration();
		return componentRepository.getComponent(configuration.getComponentName(), configuration.getComponentVersion());
	}

	public void setLocalizationServiceFacade(LocalizationServiceFacade localizationServiceFacade) {
		this.localizationServiceFacade = localizationServiceFacade;
	}
}
