/*
 * Creates, links, finds and removes the component instances of an entity, delegating per-component
 * work to components looked up by name and version in the component repository. Links have two
 * parts: a child stores its parent's instance name, and when its configuration names a port, the
 * parent's component also attaches it through that port. Elimination undoes both parts and can
 * cascade through the stored names. Finding instances walks the object graph reflectively from a
 * root, and dependency resolution and view models read the resulting map of reference name to
 * instance name to instance.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfigurationsAware;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentLoadInfo;
import com.belvodex.ipb.components.domain.ComponentManager;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.DependencyDescriptor;
import com.belvodex.ipb.components.domain.DependencyType;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.domain.PersistentComponentInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.dto.ComponentSaveInfo;
import com.belvodex.ipb.product.services.ProductRepository;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 * The product factory: creates component instances from an entity configuration (a root entity
 * takes the configuration's product code, version, root type and subtype), connects them
 * to their parent instance through the parent component's connection port, finds the instances of
 * an entity (by walking the object graph from its root), resolves component dependencies and
 * removes instances. Instances are kept per reference name, then per instance name.
 */
@Internal
public class ProductFactoryImpl implements ProductFactory, ProductFactoryFacade, ComponentInstancesConstructor {

    /**
     * Source of component implementations by name and version; it must be set through its setter
     * before any instantiation, lookup or loading.
     */
    private ComponentRepository componentRepository;
    /**
     * Source of entity configurations for the overloads that take an EntityConfigurationInfo or a
     * name and version.
     */
    private ProductRepository productRepository;

    // ---- instantiation ----

    @Override
    public ComponentInfo instantiateComponent(EntityConfiguration entityConfiguration, ComponentInfo parentComponentInstance,
            String componentName, boolean createNew, IEntityInfo entityInfo) {
        // An unknown reference name yields null without creating anything.
        ComponentConfiguration configuration = entityConfiguration.getComponentConfigurationByReferenceName(componentName);
        if (configuration == null) {
            return null;
        }
        // When reuse is allowed, an instance of this reference already connected to the parent is
        // returned as it is, so repeated calls do not stack up duplicates. Without a parent there
        // is nothing to search, so a new instance is always made.
        if (!createNew && parentComponentInstance != null) {
            ComponentInfo existing = findConnected(parentComponentInstance, componentName);
            if (existing != null) {
                return existing;
            }
        }
        Component component = getComponent(configuration);
        // A component may decline to create an instance, and the null then passes through to the
        // caller.
        ComponentInfo instance = component.instantiate(configuration);
        if (instance == null) {
            return null;
        }
        // Components that need to see the other configurations receive the whole map together with
        // the new instance before it is linked.
        if (component instanceof ComponentConfigurationsAware) {
            ((ComponentConfigurationsAware) component).notifyAboutComponentConfigurations(configuration,
                    entityConfiguration.getComponentConfigurationsMap(), instance);
        }
        // Product code, version, root type and subtype are set only on an instance created without
        // a parent. Children take no product fields here.
        if (parentComponentInstance != null) {
            connect(entityConfiguration, configuration, instance, parentComponentInstance);
        } else if (instance instanceof IEntityInfo) {
            IEntityInfo root = (IEntityInfo) instance;
            root.setProductCd(entityConfiguration.getEntityCd());
            root.setProductVersion(entityConfiguration.getEntityVersion());
            root.setRootEntityType(entityConfiguration.getRootEntityType());
            root.setEntitySubtype(entityConfiguration.getEntitySubtype());
        }
        return instance;
    }

    @Override
    public ComponentInfo instantiateComponent(EntityConfiguration entityConfiguration, ComponentInfo parentComponentInstance,
            String componentName, boolean createNew) {
        return instantiateComponent(entityConfiguration, parentComponentInstance, componentName, createNew, (IEntityInfo) null);
    }

    /**
     * With persist, the new instance is saved through its component.
     */
    @Override
    public ComponentInfo instantiateComponent(EntityConfiguration entityConfiguration, ComponentInfo parentComponentInstance,
            String componentName, boolean createNew, boolean persist) {
        ComponentInfo instance = instantiateComponent(entityConfiguration, parentComponentInstance, componentName, createNew);
        if (persist && instance != null) {
            ComponentSaveInfo saveInfo = new ComponentSaveInfo();
            saveInfo.setComponentInstance(instance);
            // The configuration is non-null here, because a null configuration makes the call
            // above return null. The saved result returned by the component replaces the unsaved
            // instance as the return value.
            instance = getComponent(entityConfiguration.getComponentConfigurationByReferenceName(componentName)).save(saveInfo);
        }
        return instance;
    }

    @Override
    public ComponentInfo instantiateComponent(EntityConfigurationInfo entityConfigurationInfo, ComponentInfo parentComponent,
            String componentName, boolean createNew) {
        // Each EntityConfigurationInfo overload resolves the configuration through the product
        // repository and then delegates to the matching overload.
        return instantiateComponent(resolveEntityConfiguration(entityConfigurationInfo), parentComponent, componentName, createNew);
    }

    @Override
    public ComponentInfo instantiateComponent(EntityConfigurationInfo entityConfigurationInfo, ComponentInfo parentComponent,
            String componentName, boolean createNew, IEntityInfo entityInfo) {
        return instantiateComponent(resolveEntityConfiguration(entityConfigurationInfo), parentComponent, componentName, createNew, entityInfo);
    }

    @Override
    public ComponentInfo instantiateComponent(EntityConfigurationInfo entityConfigurationInfo, ComponentInfo parentComponent,
            String componentName, boolean createNew, boolean persist) {
        return instantiateComponent(resolveEntityConfiguration(entityConfigurationInfo), parentComponent, componentName, createNew, persist);
    }

    /**
     * The child records the parent's instance name; it is added to the parent through the port of
     * its configuration, on the component of the parent's configuration.
     */
    private void connect(EntityConfiguration entityConfiguration, ComponentConfiguration configuration, ComponentInfo instance,
            ComponentInfo parent) {
        // The name link is set first and always, even without a port, because findConnected,
        // removeFromInstances and dependency selection follow only this name.
        instance.getInstanceMetadata().setConnectedToInstanceName(parent.getInstanceMetadata().getInstanceName());
        ComponentConfiguration parentConfiguration = entityConfiguration.getComponentConfigurationByReferenceName(
                configuration.getConnectionRefName());
        // A child configuration without a port, or whose parent reference is unknown, keeps only
        // the name link.
        if (parentConfiguration != null && StringUtils.isNotEmpty(configuration.getConnectedToPort())) {
            getComponent(parentConfiguration).connectTo(instance, parent, configuration.getConnectedToPort());
        }
    }

    private ComponentInfo findConnected(ComponentInfo parent, String referenceName) {
        // Builds the full instance map reachable from the parent on each call, so the cost grows
        // with the size of that graph. The first match in that map's order wins, and the parent
        // must have an instance name.
        LinkedHashMap<String, ComponentInfo> instances = constructAllInstances(parent).get(referenceName);
        if (instances != null) {
            for (ComponentInfo instance : instances.values()) {
                if (parent.getInstanceMetadata().getInstanceName().equals(instance.getInstanceMetadata().getConnectedToInstanceName())) {
                    return instance;
                }
            }
        }
        return null;
    }

    // ---- elimination ----

    @Override
    public ComponentInfo eliminateInstance(ComponentInfo component, EntityConfiguration entityConfig,
            Map<String, LinkedHashMap<String, ComponentInfo>> instancesByName, boolean deleteHierarchy) {
        // The parent is looked up by the stored name across all reference maps; a root or orphan
        // has none, so only the map removal happens.
        ComponentInfo parent = findInstance(instancesByName, component.getInstanceMetadata().getConnectedToInstanceName());
        if (parent != null) {
            // The instance's reference name selects its configuration, and the connection
            // reference of that configuration selects the parent's configuration. The parent's
            // component then detaches through the same port used by connect.
            ComponentConfiguration configuration = entityConfig.getComponentConfigurationByReferenceName(
                    component.getInstanceMetadata().getComponentInstanceName());
            ComponentConfiguration parentConfiguration = configuration == null ? null
                    : entityConfig.getComponentConfigurationByReferenceName(configuration.getConnectionRefName());
            if (parentConfiguration != null && StringUtils.isNotEmpty(configuration.getConnectedToPort())) {
                getComponent(parentConfiguration).disconnectFrom(component, parent, configuration.getConnectedToPort());
            }
        }
        // Runs whether or not a parent was found, so the instance always leaves the map it is
        // filed under.
        removeFromInstances(component, instancesByName, deleteHierarchy);
        return component;
    }

    @Override
    public ComponentInfo eliminateInstance(ComponentInfo component, EntityConfiguration entityConfig,
            Map<String, LinkedHashMap<String, ComponentInfo>> instancesByName) {
        return eliminateInstance(component, entityConfig, instancesByName, true);
    }

    @Override
    public void eliminate(ComponentInfo root, EntityConfiguration config, Map<String, LinkedHashMap<String, ComponentInfo>> allInstances) {
        eliminateInstance(root, config, allInstances, true);
    }

    @Override
    public ComponentInfo eliminate(ComponentInfo componentInfo, DataGatherContext context) {
        return eliminateInstance(componentInfo, context.getEntityConfig(), context.getComponentAllInstances(), true);
    }

    /**
     * With the hierarchy, every instance connected (directly or below) to the removed one goes too.
     */
    private void removeFromInstances(ComponentInfo component, Map<String, LinkedHashMap<String, ComponentInfo>> instancesByName,
            boolean deleteHierarchy) {
        String instanceName = component.getInstanceMetadata().getInstanceName();
        // Instances are filed under their reference name, so only that one inner map is touched
        // for the instance itself.
        LinkedHashMap<String, ComponentInfo> siblings = instancesByName.get(component.getInstanceMetadata().getComponentInstanceName());
        if (siblings != null) {
            siblings.remove(instanceName);
        }
        if (!deleteHierarchy) {
            return;
        }
        // Children are gathered first and removed afterwards, because removing them while
        // iterating the maps would raise a ConcurrentModificationException. For example, with B
        // connected to A and C to B, removing A removes A, then B, then C.
        List<ComponentInfo> children = new ArrayList<ComponentInfo>();
        for (LinkedHashMap<String, ComponentInfo> instances : instancesByName.values()) {
            for (ComponentInfo instance : instances.values()) {
                if (instanceName.equals(instance.getInstanceMetadata().getConnectedToInstanceName())) {
                    children.add(instance);
                }
            }
        }
        // Children are only taken out of the maps; their port links are not touched here.
        for (ComponentInfo child : children) {
            removeFromInstances(child, instancesByName, true);
        }
    }

    private ComponentInfo findInstance(Map<String, LinkedHashMap<String, ComponentInfo>> instancesByName, String instanceName) {
        if (instanceName == null) {
            return null;
        }
        // Returns the first hit in reference-map order; the same instance name under two
        // references resolves to the earlier one.
        for (LinkedHashMap<String, ComponentInfo> instances : instancesByName.values()) {
            if (instances.containsKey(instanceName)) {
                return instances.get(instanceName);
            }
        }
        return null;
    }

    // ---- instances of an entity ----

    /**
     * Walks every readable property of the root (and of what it reaches), collecting the component
     * instances; universal port wrappers are loaded through their component. Unpersistent instances
     * (managers, views) own no instances, so their properties are not walked.
     */
    @Override
    public Map<String, LinkedHashMap<String, ComponentInfo>> constructAllInstances(ComponentInfo rootInfo) {
        Map<String, LinkedHashMap<String, ComponentInfo>> result = new LinkedHashMap<String, LinkedHashMap<String, ComponentInfo>>();
        // Identity-based tracking stops cycles in the graph and lets two distinct but equal
        // instances both be collected.
        collect(rootInfo, result, new IdentityHashMap<Object, Boolean>());
        return result;
    }

    @Override
    public Map<String, LinkedHashMap<String, ComponentInfo>> constructAllInstances(IEntityInfo componentInfo) {
        // The argument must also be a ComponentInfo, or the cast throws ClassCastException.
        return constructAllInstances((ComponentInfo) componentInfo);
    }

    @Override
    public Map<String, LinkedHashMap<String, ComponentInfo>> loadInstances(ComponentLoadInfo componentLoadInfo, ComponentInfo componentInfo) {
        return constructAllInstances(componentInfo);
    }

    private void collect(Object value, Map<String, LinkedHashMap<String, ComponentInfo>> result, Map<Object, Boolean> visited) {
        // Elements of any type are walked one by one and filtered below. Control then falls
        // through, so an object that is both a collection and a ComponentInfo is handled both
        // ways.
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                collect(element, result, visited);
            }
        }
        // Null and anything that is not a ComponentInfo end the walk here, as does an object
        // already seen.
        if (!(value instanceof ComponentInfo) || visited.containsKey(value)) {
            return;
        }
        // The object is marked before loading replaces it, so a wrapper reached along several
        // paths is loaded only once.
        visited.put(value, Boolean.TRUE);
        if (value instanceof PersistentComponentInfo) {
            value = load((PersistentComponentInfo) value);
        }
        ComponentInfo instance = (ComponentInfo) value;
        // An instance without metadata or reference name is not recorded, but its properties are
        // still walked.
        if (instance.getInstanceMetadata() != null && instance.getInstanceMetadata().getComponentInstanceName() != null) {
            String referenceName = instance.getInstanceMetadata().getComponentInstanceName();
            if (!result.containsKey(referenceName)) {
                result.put(referenceName, new LinkedHashMap<String, ComponentInfo>());
            }
            // A second instance with the same instance name under the same reference replaces the
            // first.
            result.get(referenceName).put(instance.getInstanceMetadata().getInstanceName(), instance);
        }
        if (instance instanceof UniversalUnpersistentEntity) {
            return;
        }
        // Only properties with a no-argument getter whose declared type is a ComponentInfo or a
        // Collection are followed; maps and arrays are not.
        for (PropertyDescriptor property : BeanUtils.getPropertyDescriptors(instance.getClass())) {
            if (property.getReadMethod() != null && property.getReadMethod().getParameterTypes().length == 0
                    && (ComponentInfo.class.isAssignableFrom(property.getPropertyType())
                            || Collection.class.isAssignableFrom(property.getPropertyType()))) {
                try {
                    collect(property.getReadMethod().invoke(instance), result, visited);
                } catch (ReflectiveOperationException e) {
                    // Any reflective failure, including an exception thrown by the getter, aborts
                    // the whole walk, and the message names the property and class.
                    throw new IllegalStateException("Cannot read " + property.getName() + " of " + instance.getClass(), e);
                }
            }
        }
    }

    private ComponentInfo load(PersistentComponentInfo wrapper) {
        Component component = componentRepository.getComponent(wrapper.getInstanceMetadata().getProducerComponentName(),
                wrapper.getInstanceMetadata().getProducerComponentVersion());
        // If the producer component is not found, the wrapper itself stands in the result, filed
        // under its own metadata.
        return component == null ? wrapper : component.load(new ComponentLoadInfo(), wrapper);
    }

    // ---- resolution ----

    /**
     * The configuration without a parent reference is the root one.
     */
    @Override
    public ComponentConfiguration resolveRootComponent(EntityConfiguration config) {
        // Returns the first match in the configuration map's iteration order, or null if every
        // configuration names a parent.
        for (ComponentConfiguration configuration : config.getComponentConfigurationsMap().values()) {
            if (StringUtils.isEmpty(configuration.getConnectionRefName())) {
                return configuration;
            }
        }
        return null;
    }

    @Override
    public ComponentConfiguration resolveComponentConfiguration(EntityConfiguration config, String name) {
        return config.getComponentConfigurationByReferenceName(name);
    }

    @Override
    public Map<String, ComponentConfiguration> getComponentConfigurationsForEntityConfig(EntityConfiguration config) {
        return config.getComponentConfigurationsMap();
    }

    /**
     * A managing component names its dependencies itself. Any other component depends on the
     * instances of the data types it declares: a single one, the nearest one above it
     * (immediate), those connected to the same parent (sibling) or all of them.
     */
    @Override
    public List<ComponentInfo> resolveDependenciesForComponent(ComponentInfo componentInfo, EntityConfiguration config,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances) {
        ComponentConfiguration configuration = config.getComponentConfigurationByReferenceName(
                componentInfo.getInstanceMetadata().getComponentInstanceName());
        // The instance's reference name must exist in the configuration, since the component is
        // looked up from that configuration.
        Component component = getComponent(configuration);
        if (component instanceof ComponentManager) {
            return ((ComponentManager) component).resolveManageableComponentsAsDependencies(componentInfo, configuration, config, allInstances);
        }
        List<ComponentInfo> dependencies = new ArrayList<ComponentInfo>();
        if (component.getDependencies() == null) {
            return dependencies;
        }
        // For each declared class, the candidates are every instance of that class or a subclass
        // except the instance itself. The lists are appended in declaration order, so an instance
        // matching two declared classes appears twice.
        for (Map.Entry<Class<?>, DependencyDescriptor> dependency : component.getDependencies().entrySet()) {
            List<ComponentInfo> candidates = new ArrayList<ComponentInfo>();
            for (LinkedHashMap<String, ComponentInfo> instances : allInstances.values()) {
                for (ComponentInfo instance : instances.values()) {
                    if (instance != componentInfo && dependency.getKey().isInstance(instance)) {
                        candidates.add(instance);
                    }
                }
            }
            dependencies.addAll(select(candidates, dependency.getValue().getDependencyType(), componentInfo, allInstances));
        }
        return dependencies;
    }

    private List<ComponentInfo> select(List<ComponentInfo> candidates, DependencyType type, ComponentInfo componentInfo,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances) {
        // An empty candidate list, a missing type or the all type returns every candidate
        // unchanged.
        if (candidates.isEmpty() || type == null || type == DependencyType.all) {
            return candidates;
        }
        if (type == DependencyType.single) {
            // The single type takes the first candidate in the instance map's order, returned as a
            // view of the candidate list.
            return candidates.subList(0, 1);
        }
        String parentName = componentInfo.getInstanceMetadata().getConnectedToInstanceName();
        // Sibling keeps the candidates connected to the same parent name; an instance without a
        // parent has no siblings.
        if (type == DependencyType.sibling) {
            List<ComponentInfo> siblings = new ArrayList<ComponentInfo>();
            for (ComponentInfo candidate : candidates) {
                if (parentName != null && parentName.equals(candidate.getInstanceMetadata().getConnectedToInstanceName())) {
                    siblings.add(candidate);
                }
            }
            return siblings;
        }
        // Any remaining type climbs the parent names. For example, with C connected to B, B to A
        // and the candidates holding only A, B is skipped and A is returned alone; if no ancestor
        // is a candidate, the result is empty.
        for (ComponentInfo ancestor = findInstance(allInstances, parentName); ancestor != null;
                ancestor = findInstance(allInstances, ancestor.getInstanceMetadata().getConnectedToInstanceName())) {
            if (candidates.contains(ancestor)) {
                return Collections.singletonList(ancestor);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public Object getViewModel(ComponentInfo componentInfo, EntityConfiguration config, Map<String, LinkedHashMap<String, ComponentInfo>> allInstances) {
        ComponentConfiguration configuration = config.getComponentConfigurationByReferenceName(
                componentInfo.getInstanceMetadata().getComponentInstanceName());
        // The view model is built by the instance's own component from its resolved dependencies,
        // always for the data gather view.
        return getComponent(configuration).getViewModel(componentInfo, resolveDependenciesForComponent(componentInfo, config, allInstances),
                ViewType.dataGather);
    }

    @Override
    public EntityConfiguration resolveEntityConfiguration(EntityConfigurationInfo entityConfigInfo) {
        // The entity code, version, root type and subtype of the info are passed on unchanged.
        return productRepository.findEntityConfiguration(entityConfigInfo.getEntityCode(), entityConfigInfo.getEntityVersion(),
                entityConfigInfo.getRootEntityType(), entityConfigInfo.getEntitySubtype());
    }

    @Override
    public EntityConfiguration resolveEntityConfiguration(String name, double version, RootEntityType rootEntityType, String path) {
        return productRepository.findEntityConfiguration(name, version, rootEntityType, path);
    }

    @Override
    public EntityConfiguration resolveEntryPointEntityConfiguration(String name, double version) {
        return productRepository.findEntryPointEntityConfiguration(name, version);
    }

    // ---- UI context ----

    /**
     * Rebuilds the view model of every component shown in the current data gather context.
     */
    @Override
    public void reloadUIContext() {
        // With no current data gather context, or one without shown components, nothing is
        // rebuilt.
        DataGatherContext context = DataGatherContext.getCurrentInstance();
        if (context != null && context.getCurrentComponents() != null) {
            reloadViewModels(context.getCurrentComponents(), context);
        }
    }

    @Override
    public void reloadUIContext(ComponentInfo componentInstanceForUI) {
        reloadUIContext();
    }

    private void reloadViewModels(List<ComponentContext> contexts, DataGatherContext context) {
        for (ComponentContext componentContext : contexts) {
            // A context whose runtime instance is not a ComponentInfo keeps its view model, but
            // its inner contexts are still visited.
            if (componentContext.getRuntimeInstance() instanceof ComponentInfo) {
                componentContext.setViewModel(getViewModel((ComponentInfo) componentContext.getRuntimeInstance(),
                        context.getEntityConfig(), context.getComponentAllInstances()));
            }
            if (componentContext.getInnerComponents() != null) {
                reloadViewModels(componentContext.getInnerComponents(), context);
            }
        }
    }

    @Override
    public void setViewModel(ComponentContext componentContext, List<ComponentInfo> instances, DataGatherContext dataGatherContext) {
        // The context's runtime instance must be a ComponentInfo, or the cast throws
        // ClassCastException.
        componentContext.setViewModel(getViewModel((ComponentInfo) componentContext.getRuntimeInstance(),
                dataGatherContext.getEntityConfig(), dataGatherContext.getComponentAllInstances()));
    }

    private Component getComponent(ComponentConfiguration configuration) {
        // Components are keyed by both name and version, so two versions of one component resolve
        // to different implementations.
        return componentRepository.getComponent(configuration.getComponentName(), configuration.getComponentVersion());
    }

    // ---- not used by the runtime of this program ----

    @Override
    public void instantiateManageableComponents(List<ComponentContext> componentContexts,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, EntityConfiguration config, Boolean initOnlyMissingInstances) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void instantiateSiblings(ComponentConfiguration newConf, Set<String> newSiblings, DataGatherContext context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void instantiateSiblings(ComponentConfiguration newConf, EntityConfiguration config,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void eliminateSiblings(ComponentConfiguration initialConf, EntityConfiguration config,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveAllComponentInstances(DataGatherContext context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ComponentInfo saveAllComponentInstances(ComponentInfo formInfoParent, Map<String, LinkedHashMap<String, ComponentInfo>> allInstances) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T extends ComponentInfo> T copyComponentAllInstances(T componentInfo, boolean resetIds, boolean isClone) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ComponentInfo resolveNavigableComponentInstance(ComponentInfo source, DataGatherContext context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ComponentInfo eliminateInstance(EntityConfiguration entityConfig, ComponentInfo parentComponent, ComponentInfo refObject) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ComponentInfo eliminateInstance(ComponentInfo refObject, IEntityInfo leadInfoComponent, EntityConfiguration entityConfig,
            boolean deleteHierarchy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ComponentInfo eliminateInstance(ComponentInfo component, IEntityInfo leadInfoComponent, ComponentInfo parentComponent,
            EntityConfiguration entityConfig, boolean deleteHierarchy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ComponentInfo eliminateInstance(EntityConfiguration entityConfig, ComponentInfo parentComponent, ComponentInfo refObject,
            boolean deleteConsumerEntities) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ComponentInfo eliminateInstance(EntityConfigurationInfo entityConfigurationInfo, ComponentInfo componentId,
            ComponentInfo parentInstance) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyComponentAttributesContents(ComponentInfo componentSource, ComponentInfo componentTarget,
            EntityConfigurationInfo entityConfigurationInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyComponentAttributesContents(ComponentInfo componentSource, ComponentInfo componentTarget,
            EntityConfiguration entityConfiguration) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyComponentAttributesContents(ComponentInfo componentSource, ComponentInfo componentTarget,
            EntityConfigurationInfo entityConfigurationInfo, Boolean overwrite) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyComponentAttributesContents(ComponentInfo componentSource, ComponentInfo componentTarget,
            EntityConfiguration entityConfiguration, Boolean overwrite) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IEntityInfo saveInstances(IEntityInfo iEntityInfo) {
        throw new UnsupportedOperationException();
    }

    /**
     * Injection point for the component repository, which every instantiation, elimination with a
     * port and load needs.
     */
    public void setComponentRepository(ComponentRepository componentRepository) {
        this.componentRepository = componentRepository;
    }

    /**
     * Injection point for the product repository, which the EntityConfigurationInfo overloads
     * need.
     */
    public void setProductRepository(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }
}
