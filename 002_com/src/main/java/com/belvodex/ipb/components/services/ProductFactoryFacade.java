package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Component instance construction service facade.
 */
@CanInvoke
public interface ProductFactoryFacade {

	/**
	 * Constructs new component instance <b>and attaches it to the parent component instance</b>.
	 * Persists the new instance as well.
	 * @param entityConfigurationInfo - configuration of the entity instance to which the new component instance will be attached
	 * @param parentComponent - parent component instance
	 * @param componentName - componentName of the component configuration (from CDM)
	 * @param createNew - whether instance should be constructed no matter how many instances of this componentName already exist
	 * @return newly constructed instance for the componentName
	 */
	@Deprecated
	ComponentInfo instantiateComponent(EntityConfigurationInfo entityConfigurationInfo, ComponentInfo parentComponent, String componentName, boolean createNew);

	/**
	 * Constructs new component instance <b>and attaches it to the parent component instance</b>.
	 * Persists the new instance as well.
	 * @param parentComponent - parent component instance
	 * @param componentName - componentName of the component configuration (from CDM)
	 * @param createNew - whether instance should be constructed no matter how many instances of this componentName already exist
	 * @param entityInfo - entity to which newly constructed component should be attached. newly constructed component will be attached to the lead component of the entity
	 * @return newly constructed instance for the componentName
	 */
	ComponentInfo instantiateComponent(EntityConfigurationInfo entityConfigurationInfo, ComponentInfo parentComponent, String componentName, boolean createNew, IEntityInfo entityInfo);

	/**
	 * Constructs new component instance <b>and attaches it to the parent component instance</b>.
	 * @param entityConfigurationInfo - configuration of the entity instance to which the new component instance will be attached
	 * @param parentComponent - parent component instance
	 * @param componentName - componentName of the component configuration (from CDM)
	 * @param createNew - whether instance should be constructed no matter how many instances of this componentName already exist
	 * @param persist - whether newly constructed component instance should be persisted
	 * @return newly constructed instance for the componentName
	 */
	@Deprecated
	ComponentInfo instantiateComponent(EntityConfigurationInfo entityConfigurationInfo, ComponentInfo parentComponent, String componentName, boolean createNew, boolean persist);

	/**
	 * Constructs new component instance <b>and attaches it to the parent component instance</b>.
	 * Persists the new instance as well.
	 * @param entityConfiguration - entity configuration for the entity instance to which the new component instance should be attached
	 * @param parentComponentInstance - parent component instance
	 * @param componentName - componentName of the component configuration (from CDM)
	 * @param createNew - whether instance should be constructed no matter how many instances of this componentName already exist
	 * @return newly constructed instance for the componentName
	 */
	@Deprecated
	ComponentInfo instantiateComponent(EntityConfiguration entityConfiguration, ComponentInfo parentComponentInstance, String componentName, boolean createNew);

	/**
	 * Constructs new component instance <b>and attaches it to the parent component instance</b>.
	 * Persists the new instance as well.
	 * @param entityConfiguration - entity configuration for the entity instance to which the new component instance should be attached
	 * @param parentComponentInstance - parent component instance
	 * @param componentName - componentName of the component configuration (from CDM)
	 * @param createNew - whether instance should be constructed no matter how many instances of this componentName already exist
	 * @param entityInfo - entity to which newly constructed component should be attached
	 * @return newly constructed instance for the componentName
	 */
	ComponentInfo instantiateComponent(EntityConfiguration entityConfiguration, ComponentInfo parentComponentInstance, String componentName, boolean createNew,
			IEntityInfo entityInfo);

	/**
	 * Constructs new component instance <b>and attaches it to the parent component instance</b>.
	 * @param entityConfiguration - entity configuration for the entity instance to which the new component instance should be attached
	 * @param parentComponentInstance - parent component instance
	 * @param componentName - componentName of the component configuration (from CDM)
	 * @param createNew - whether instance should be constructed no matter how many instances of this componentName already exist
	 * @param persist - whether newly constructed component instance should be persisted
	 * @return newly constructed instance for the componentName
	 */
	@Deprecated
	ComponentInfo instantiateComponent(EntityConfiguration entityConfiguration, ComponentInfo parentComponentInstance, String componentName, boolean createNew,
			boolean persist);

	/**
	 * Removes the component instance <b>from the parent component instance - doesn't delete persistent entities</b>.
	 * @param entityConfig - entity configuration for the entity instance to which the components instance should be attached
	 * @param parentComponent - parent component instance which should be cleaned from child component instance
	 * @param refObject - component instance to be deleted
	 */
	@Deprecated
	ComponentInfo eliminateInstance(EntityConfiguration entityConfig, ComponentInfo parentComponent, ComponentInfo refObject);

	/**
	 * Removes entity by the highest component instance <b>hierarchy is deleted as well if specified</b>.
	 * If component is a part of persistent entity - corresponding persistent object is also deleted.
	 * Entity from leadInfoComponent is recognized, and its entity configuration is loaded in order to obtain reference entity configuration component.
	 * @param refObject - component instance to be deleted
	 * @param leadInfoComponent - lead component instance of entity to be removed
	 * @param deleteHierarchy - whether component's hierarchy should be deleted together with component itself
	 * @return component unmodified
	 */
	ComponentInfo eliminateInstance(ComponentInfo refObject, IEntityInfo leadInfoComponent, EntityConfiguration entityConfig, boolean deleteHierarchy);

	/**
	 * Removes entity by the highest component instance <b>hierarchy is deleted as well if specified, parent component instance can be provided (when it is null, parent component is managed by factory)</b>.
	 * If component is a part of persistent entity - corresponding persistent object is also deleted.
	 * Entity from leadInfoComponent is recognized, and its entity configuration is loaded in order to obtain reference entity configuration component.
	 * @param component - component instance to be deleted
	 * @param leadInfoComponent - lead component instance of entity to be removed
	 * @param parentComponent - parent component instance from which {@param component} should be removed
	 * @param entityConfig - entity configuration managing factory
	 * @param deleteHierarchy - whether {@param component}'s hierarchy should be deleted together with component itself
	 * @return component unmodified
	 */
	ComponentInfo eliminateInstance(ComponentInfo component, IEntityInfo leadInfoComponent, ComponentInfo parentComponent, EntityConfiguration entityConfig, boolean deleteHierarchy);

	/**
	 * Removes entity by the highest component instance <b>hierarchy is deleted as well - providing instancesByName is used to find parent and sibling connections</b>.
	 * If component is a part of persistent entity - corresponding persistent object is also deleted.
	 * Entity from leadInfoComponent is recognized, and its entity configuration is loaded in order to obtain reference entity configuration component.
	 * @param component - component instance to be deleted
	 * @param entityConfig - entity configuration managing factory
	 * @param instancesByName - map instanceName->Map<ReferenceEntityConfigurationPrefix,List<ComponentInfo>> which maps instances of entity configuration component's instances map
	 * @return component unmodified
	 */
	ComponentInfo eliminateInstance(ComponentInfo component, EntityConfiguration entityConfig, Map<String, LinkedHashMap<String, ComponentInfo>> instancesByName);

	/**
	 * Removes entity by the highest component instance <b>hierarchy is deleted as well if specified - providing instancesByName is used to find parent and sibling connections</b>.
	 * If component is a part of persistent entity - corresponding persistent object is also deleted.
	 * @param component - component instance to be deleted
	 * @param entityConfig - entity configuration managing factory
	 * @param instancesByName - map instanceName->Map<ReferenceEntityConfigurationPrefix,List<ComponentInfo>> which maps instances of entity configuration component's instances map
	 * @param deleteHierarchy - whether {@param component}'s hierarchy should be deleted together with component itself
	 * @return component unmodified
	 */
	ComponentInfo eliminateInstance(ComponentInfo component, EntityConfiguration entityConfig, Map<String, LinkedHashMap<String, ComponentInfo>> instancesByName, boolean deleteHierarchy);

	/**
	 * Removes the component instance <b>from the parent component instance and removes its connection - deletes persistent entities attached to persistent consumers and
	 * persistent sources if specified</b>.
	 * @param entityConfig - entity configuration for the entity instance to which the components instance should be attached
	 * @param parentComponent - parent component instance which should be cleaned from child component instance
	 * @param refObject - component instance to be deleted
	 * @param deleteConsumerEntities - there can be entities attached to elements the persistent instances are attached to.
	 * Hence if we delete persistent connection, these related entities will be deleted as well.
	 * Here we can decide whether we want to delete those related entities, default behaviour
	 * is that we don't want to delete them.
	 */
	@Deprecated
	ComponentInfo eliminateInstance(EntityConfiguration entityConfig, ComponentInfo parentComponent,
									ComponentInfo refObject, boolean deleteConsumerEntities);

	/**
	 * Removes component by parent component instance <b>- doesnt delete persistent entities</b>.
	 * If component is a part of persistent entity - corresponding persistent object is also deleted.
	 * @param entityConfigurationInfo - entity configuration for the entity instance containing component to be deleted
	 * @param componentId - component id for the component which should be deleted
	 * @param parentInstance - parent component instance which should be cleaned from child component instance
	 */
	@Deprecated
	ComponentInfo eliminateInstance(EntityConfigurationInfo entityConfigurationInfo, ComponentInfo componentId, ComponentInfo parentInstance);

	/**
	 * Copies contents from source component instance to target component instance <b>including complex attributes, components and their respective attributes,
	 * connections do not copy and do not remove target attributes which are not present in source component instance</b>
	 * @param componentSource - source component instance
	 * @param componentTarget - target component instance
	 * @param entityConfigurationInfo - entity configuration for which instances of source and target components hold
	 */
	void copyComponentAttributesContents(ComponentInfo componentSource, ComponentInfo componentTarget, EntityConfigurationInfo entityConfigurationInfo);

	/**
	 * Copies contents from source component instance to target component instance <b>including complex attributes, components and their respective attributes,
	 * connections do not copy and do not remove target attributes which are not present in source component instance</b>
	 * @param componentSource - source component instance
	 * @param componentTarget - target component instance
	 * @param entityConfiguration - entity configuration for which instances of source and target components hold
	 */
	void copyComponentAttributesContents(ComponentInfo componentSource, ComponentInfo componentTarget, EntityConfiguration entityConfiguration);

	/**
	 * Copies contents from source component instance to target component instance including complex attributes,
	 * components and their respective attributes. Removes first target component instance contents (if overwrite is set to true).
	 * @param componentSource - source component instance
	 * @param componentTarget - target component instance
	 * @param entityConfigurationInfo - configuration of the entity instance which holds instances of source and target components
	 * @param overwrite whether target component instance should be completely overwritten by modified children components hierarchy
	 */
	void copyComponentAttributesContents(ComponentInfo componentSource, ComponentInfo componentTarget, EntityConfigurationInfo entityConfigurationInfo, Boolean overwrite);

	/**
	 * Copies contents from source component instance to target component instance including complex attributes,
	 * components and their respective attributes. Removes first target component instance contents (if overwrite is set to true).
	 * @param componentSource - source component instance
	 * @param componentTarget - target component instance
	 * @param entityConfiguration - configuration of the entity instance which holds instances of source and target components
	 * @param overwrite whether target component instance should be completely overwritten by modified children components hierarchy
	 */
	void copyComponentAttributesContents(ComponentInfo componentSource, ComponentInfo componentTarget, EntityConfiguration entityConfiguration, Boolean overwrite);

	/**
	 * Reloads underlying UIContext and component instance hierarchy
	 */
	void reloadUIContext();

	/**
	 * Reloads underlying UIContext and component instance hierarchy
	 * @param componentInstanceForUI - component instance to be set as a new root component for DataGatherer
	 */
	void reloadUIContext(ComponentInfo componentInstanceForUI);

	/**
	 * Persists given entity and its instance hierarchy
	 * @param iEntityInfo - entity to be persisted
	 * @return newly persisted IEntityInfo
	 */
	IEntityInfo saveInstances(IEntityInfo iEntityInfo);

	/**
	 * Constructs maps componentName->List<ComponentInfo> containing all component instances once more, inner maps are linked hash maps which do not change ordering for entries
	 * @param iEntityInfo - entity from which all instances should be loaded
	 * @return map containing all component instances grouped by their componentNames
	 */
	Map<String, LinkedHashMap<String, ComponentInfo>> constructAllInstances(IEntityInfo iEntityInfo);
}
