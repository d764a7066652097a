/*
 * Builds the selection model for a component that manages a group of inner components within an
 * entity configuration. The managed components are chosen through the "manageableInterfaces"
 * property. Its comma separated interface names are loaded, and every other configuration that
 * shares the manager's connection reference and whose component provides any of those data
 * interfaces is taken in. notifyAboutComponentConfigurations stores the matching configurations on
 * the SmartComponentManagerInfo runtime instance. resolveManageableComponentsAsDependencies stores
 * all instances and the entity configuration there and returns the existing instances under the
 * same parent, which getViewModel then splits into selected and available entries.
 * addComponentByRefName drives the JSF view bean to add an instance and records which one became
 * active.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfigurationsAware;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.DataObjectComponentManager;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.PropertyConfiguration;
import com.belvodex.ipb.components.domain.SmartComponentManagerInfo;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.components.dto.ManageableComponentDto;
import com.belvodex.ipb.components.rules.runtime.ComponentExpressionEvaluator;
import com.belvodex.ipb.components.util.ComponentInfoUtils;
import com.belvodex.ipb.components.util.Configurations;
import com.belvodex.ipb.product.services.LocalizationServiceFacade;
import com.google.common.collect.Lists;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.Assert;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

/**
 * Runtime instances handed to this class are cast to SmartComponentManagerInfo, so any other
 * ComponentInfo type fails with a ClassCastException, or with an assertion error in
 * resolveManageableComponentsAsDependencies.
 */
@CanExtend
@CanInvoke
public class SmartComponentManager extends SmartComponent implements DataObjectComponentManager, ContainerComponent, ComponentConfigurationsAware,
        NoPreviewComponent {

    /**
     * Key of {@link com.belvodex.ipb.components.domain.PropertyConfiguration} with comma separated list of FQNs of interface
     * implemented by {@link ManageableComponent} components to be managed by this {@link ComponentManager components group}.
     */
    public static final String MANAGEABLE_INTERFACES_PROPERTY_KEY = "manageableInterfaces";
    /**
     * Delimiter for the manageableInterfaces value; each piece is trimmed before loading, so "a.X,
     * b.Y" is read as two names.
     */
    public static final String SEPARATOR = ",";
    /**
     * Shared with subclasses; this class writes its messages through debug(), which formats them
     * only when debug logging is on.
     */
    protected static final Log LOG = LogFactory.getLog(SmartComponentManager.class);
    private static final long serialVersionUID = 1L;

    /**
     * Used only by evaluatesComponentAppliedRule, and only after instances have been stored on the
     * manager info and a non-blank rule expression is present; it is set through its setter.
     */
    protected ComponentExpressionEvaluator componentExpressionEvaluator;

    /**
     * Supplies the localized name for each DTO built in getAvailableManagedObjectsDtos; it is set
     * through its setter.
     */
    private LocalizationServiceFacade localizationServiceFacade;

    /**
     * Default constructor.
     */
    public SmartComponentManager() {
        super();
    }

    /**
     * Passes the class to instantiate on to SmartComponent.
     */
    public SmartComponentManager(Class<?> classToInstantiate) {
        super(classToInstantiate);
    }

    /**
     * Resolves list of referenceNames of inner {@link ManageableComponent components} to be managed, using all component
     * configurations of the given entity configuration.
     */
    @Override
    public List<String> resolveInnerComponentRefNames(ComponentConfiguration componentConfiguration, EntityConfiguration ec) {
        // Delegates to the collection overload with every component configuration of the entity,
        // so the result follows the iteration order of the map's values.
        debug("[resolveInnerComponentRefNames] values are not resolved. resolving");
        List<String> refNames = resolveInnerComponentRefNames(componentConfiguration, ec.getComponentConfigurationsMap().values());
        debug("[resolveInnerComponentRefNames] resolved ref names{0}", refNames);
        return refNames;
    }

    /**
     * Builds one DTO for each managed reference whose component is a ManageableComponent and drops
     * the others. The map lookup finds each name because the names were resolved from the same
     * map's values. Key and description come from the component, and the name is the localized
     * component label.
     */
    @Override
    public List<DataObjectDto> getAvailableManagedObjectsDtos(EntityConfiguration entityConfiguration, ComponentConfiguration componentConfiguration) {
        List<DataObjectDto> result = new ArrayList<DataObjectDto>();
        List<String> managedRefNames = resolveInnerComponentRefNames(componentConfiguration, entityConfiguration);
        for (String refName : managedRefNames) {
            ComponentConfiguration configuration = entityConfiguration.getComponentConfigurationsMap().get(refName);
            Component component = componentRepository.getComponent(configuration.getComponentName(), configuration.getComponentVersion());
            if (component instanceof ManageableComponent) {
                ManageableComponent manageableComponent = (ManageableComponent) component;
                DataObjectDto dto = new DataObjectDto();
                dto.setKey(manageableComponent.getKey(configuration));
                dto.setDescription(manageableComponent.getDescription(configuration));
                dto.setName(localizationServiceFacade.getComponentLabel(configuration, new EntityConfigurationInfo(entityConfiguration)));
                result.add(dto);
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Override this method to create {@link com.belvodex.ipb.components.dto.ManageableComponentDto View DTOs} for of already created inner
     * Manageable Component`s or create predefined amount of them.
     */
    @Override
    public Object getViewModel(ComponentInfo runtimeInstance, List<ComponentInfo> dependencies, ViewType viewType) {
        // Both DTO lists are replaced on every call, so the view model is rebuilt rather than
        // appended to. The manageable configurations are sorted in place, which also changes the
        // order kept on the info for later calls.
        debug("[getViewModel] dependencies {0}", dependencies);

        SmartComponentManagerInfo viewModel = (SmartComponentManagerInfo) runtimeInstance;
        viewModel.setSelectedManageableCmpDtos(new ArrayList<ManageableComponentDto>());
        viewModel.setAvailableManageableCmpDtos(new ArrayList<ManageableComponentDto>());
        viewModel.setDependencies(dependencies);
        Configurations.orderList(viewModel.getManageableComponentConfigurations());
        debug("[getViewModel]Ordered ManageableComponentConfigurations: {0}", viewModel.getManageableComponentConfigurations());
        // Each manageable configuration contributes its existing instances to the selected list
        // and, while it is under its maximum, one entry to the available list.
        for (ComponentConfiguration cmpConfig : viewModel.getManageableComponentConfigurations()) {
            Component component = componentRepository.getComponent(cmpConfig.getComponentName(), cmpConfig.getComponentVersion());

            if (!(component instanceof ManageableComponent)) {
                debug("[getViewModel] {0} does not support ManageableComponent interface. skip it.", cmpConfig.getComponentName());
                continue; // skip this auto component as not supported by component type
            }

            addManageableComponentDtos(viewModel, dependencies, runtimeInstance, cmpConfig, component);

            instantiateMaxInstances(viewModel, dependencies, runtimeInstance, cmpConfig, component);

        }
        return viewModel;
    }

    /**
     * Creates one selected DTO per dependency whose component instance name equals the
     * configuration's reference name, so three instances of one configuration give three DTOs,
     * each named by its own instance name.
     */
    private void addManageableComponentDtos(SmartComponentManagerInfo viewModel, List<ComponentInfo> dependencies, ComponentInfo runtimeInstance,
            ComponentConfiguration cmpConfig, Component component) {
        ManageableComponent manageableComponent = (ManageableComponent) component;
        for (ComponentInfo cmpInfo : dependencies) {

            if (cmpInfo.getInstanceMetadata().getComponentInstanceName().equals(cmpConfig.getReferenceName())) {
                debug("[getViewModel]dependency already created add to selected list: {0}", cmpInfo);
                ManageableComponentDto componentDto = new ManageableComponentDto(cmpInfo.getInstanceMetadata().getInstanceName(), manageableComponent.getKey(cmpConfig), manageableComponent.getDescription(cmpConfig));
                componentDto.setRealComponentReferenceName(cmpConfig.getReferenceName());

                // Only the lowest-numbered instance of a configuration with minInstances 1 becomes
                // mandatory, and only if its initialization condition holds. For example, with
                // instances numbered 1 and 2, only instance 1 is mandatory. The condition is
                // tested last, so it is not evaluated when an earlier test fails.
                if (cmpInfo instanceof Numbered && isFirstAdded(((Numbered) cmpInfo).getSeqNo(), cmpConfig.getReferenceName(), dependencies)
                        && cmpConfig.getMinInstances() == 1
                        && this.evaluatesConditionalComponent(cmpConfig, runtimeInstance, component,
                                cmpInfo.getInstanceMetadata().getConnectedToInstanceName())) {
                    componentDto.setMandatoryInd(Boolean.TRUE);
                }

                viewModel.getSelectedManageableCmpDtos().add(componentDto);
            }
        }
    }

    /**
     * A configuration is offered for a new instance only while its existing instances are fewer
     * than its maximum and its applied rule passes. For example, with a maximum of 3 it is offered
     * when 2 instances exist and not when 3 exist.
     */
    private void instantiateMaxInstances(SmartComponentManagerInfo viewModel, List<ComponentInfo> dependencies, ComponentInfo runtimeInstance,
            ComponentConfiguration cmpConfig, Component component) {
        ManageableComponent manageableComponent = (ManageableComponent) component;
        Integer count = instantiatedCount(cmpConfig, dependencies);
        debug("[getViewModel] {0}: max limit {1}, current {2}.", cmpConfig, cmpConfig.getMaxInstances(), count);
        if (count < cmpConfig.getMaxInstances()) {
            if (!evaluatesComponentAppliedRule(runtimeInstance, cmpConfig)) {
                return;
            }

            debug("[getViewModel] add to avaible list:{0}", cmpConfig);
            // The available DTO uses the configuration reference name as its instance name,
            // because no instance exists for it yet.
            ManageableComponentDto componentDto = new ManageableComponentDto(cmpConfig.getReferenceName(), manageableComponent.getKey(cmpConfig), manageableComponent
                    .getDescription(cmpConfig));
            componentDto.setRealComponentReferenceName(cmpConfig.getReferenceName());
            viewModel.getAvailableManageableCmpDtos().add(componentDto);
        } else {
            debug("[getViewModel]max limit alreadry reached. not avaible to instatiate more: {0}", cmpConfig);
        }
    }

    /**
     * Components that are not ConditionalComponent pass, and so do managers with no stored
     * instances. Otherwise the condition is evaluated against the root instance and the instance
     * named parentInstanceName, both looked up in the stored instance map.
     */
    protected Boolean evaluatesConditionalComponent(ComponentConfiguration cmpConfig, ComponentInfo componentManagerInfo, Component component,
            String parentInstanceName) {
        if (!(component instanceof ConditionalComponent)) {
            return Boolean.TRUE;
        }

        SmartComponentManagerInfo managerInfo = (SmartComponentManagerInfo) componentManagerInfo;

        if (managerInfo.getAllComponentInstances() == null || managerInfo.getAllComponentInstances().size() == 0) {
            return Boolean.TRUE;
        }

        Map<String, LinkedHashMap<String, ComponentInfo>> allInstances = managerInfo.getAllComponentInstances();
        ComponentInfo rootComponentInfo = ComponentInfoUtils.findRootComponentInfo(allInstances);
        ConditionalComponent conditionalComp = (ConditionalComponent) component;
        ComponentInfo parentCI = ComponentInfoUtils.findComponentInfoByInstanceName(allInstances, parentInstanceName);
        return conditionalComp.evaluateInitializationCondition(cmpConfig, rootComponentInfo, parentCI);
    }

    /**
     * Returns false when another dependency with the same reference name has a smaller sequence
     * number. Equal numbers do not disqualify, so tied instances all count as first. Every
     * dependency with a matching name is cast to Numbered.
     */
    private boolean isFirstAdded(Integer nr, String referenceName, List<ComponentInfo> dependencies) {
        for (ComponentInfo cmpInfo : dependencies) {
            if (referenceName.equals(cmpInfo.getInstanceMetadata().getComponentInstanceName())) {
                if (nr.compareTo(((Numbered) cmpInfo).getSeqNo()) > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Stores the full instance map and the entity configuration on the info first. The conditional
     * and applied-rule checks in getViewModel read them, and both pass everything while they are
     * absent.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<ComponentInfo> resolveManageableComponentsAsDependencies(ComponentInfo component, ComponentConfiguration componentConfig,
            EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances) {
        Assert.isTrue(component instanceof SmartComponentManagerInfo, "[ComponentManager]: SmartComponentManagerInfo expected");

        // save all component instances into updated runtime instance
        ((SmartComponentManagerInfo) component).setAllComponentInstances(componentAllInstances);
        ((SmartComponentManagerInfo) component).setEntityConfiguration(entityConfiguration);

        List<String> innerComponentRefNames = this.resolveInnerComponentRefNames(componentConfig, entityConfiguration);
        debug("[resolveManageableComponentsAsDependencies]innerComponentRefNames: {0}", innerComponentRefNames);
        String connectedToInstanceName = component.getInstanceMetadata().getConnectedToInstanceName();
        List<ComponentInfo> dependantInstances = new ArrayList<ComponentInfo>();

        for (String innerComponentRefName : innerComponentRefNames) {
            if (componentAllInstances.get(innerComponentRefName) != null) {
                // Copies the instances into a new list so that the filtering below removes entries
                // from the copy and not from the shared map.
                Collection<ComponentInfo> avaibleInstances = new ArrayList<ComponentInfo>();
                avaibleInstances.addAll(componentAllInstances.get(innerComponentRefName).values());
                // Keeps only instances connected to the same parent instance as the manager, so
                // instances belonging to another parent of the same reference are left out.
                avaibleInstances = removeNotApplicable(connectedToInstanceName, avaibleInstances);

                debug("[resolveManageableComponentsAsDependencies]adding all the instances: {0}", avaibleInstances);
                dependantInstances.addAll(avaibleInstances);
            }
        }
        return dependantInstances;
    }

    /**
     * Filters in place through the iterator and returns the same collection, with every entry
     * whose connected-to name differs from the given one removed.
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

    /**
     * Notifies component about initial component configurations to be managed.
     */
    @Override
    public void notifyAboutComponentConfigurations(ComponentConfiguration componentConfiguration, Map<String, ComponentConfiguration> componentConfigurationsMap,
            ComponentInfo runtimeInstance) {
        // The info's manageable configuration list is cleared and refilled in place, so anyone
        // holding that list sees the new contents. Entries are added in the order of the map's
        // values, and getViewModel sorts them later.
        SmartComponentManagerInfo smartComponentManagerInfo = (SmartComponentManagerInfo) runtimeInstance;
        Collection<ComponentConfiguration> componentConfigurations = componentConfigurationsMap.values();
        List<String> innerComponentRefNames = this.resolveInnerComponentRefNames(componentConfiguration, componentConfigurations);
        debug("[notifyAboutComponentConfigurations] resolved inner component ref names: {0}", innerComponentRefNames);
        List<ComponentConfiguration> manageableComponentConfigurations = smartComponentManagerInfo.getManageableComponentConfigurations();
        manageableComponentConfigurations.clear();

        for (ComponentConfiguration cmpConfig : componentConfigurations) {
            for (String refName : innerComponentRefNames) {
                if (refName.equals(cmpConfig.getReferenceName())) {
                    debug("[notifyAboutComponentConfigurations] add the manageable component configurations: {0}", cmpConfig);
                    manageableComponentConfigurations.add(cmpConfig);
                }
            }
        }
    }

    /**
     * Returns an empty list when there is no manager configuration, no properties, no
     * manageableInterfaces entry or no value for it. Otherwise a candidate is kept when it passes
     * validManageableConfiguration and its component provides at least one listed interface, in
     * the collection's iteration order.
     */
    protected List<String> resolveInnerComponentRefNames(ComponentConfiguration componentConfiguration,
            Collection<ComponentConfiguration> componentConfigurations) {
        ArrayList<String> result = new ArrayList<String>();

        if (componentConfiguration != null && !MapUtils.isEmpty(componentConfiguration.getPropertyConfiguration())) {
            PropertyConfiguration manageableInterfaces = componentConfiguration.getPropertyConfiguration().get(MANAGEABLE_INTERFACES_PROPERTY_KEY);

            debug("[resolveInnerComponentRefNames]manageableInterfaces: {0}", manageableInterfaces);

            if (manageableInterfaces != null && manageableInterfaces.getValue() != null) {
                List<Class<?>> managedInterfaces = this.extractInterfaces(manageableInterfaces.getValue());

                for (ComponentConfiguration componentConfig : componentConfigurations) {
                    if (validManageableConfiguration(componentConfiguration, componentConfig)) {
                        Component component = componentRepository.getComponent(componentConfig.getComponentName(),
                                componentConfig.getComponentVersion());
                        if (this.containsAny(component.getProvidedDataInterfaces(), managedInterfaces)) {
                            debug("[resolveInnerComponentRefNames]add resolved inner Component Ref Name: {0}", componentConfig.getReferenceName());
                            result.add(componentConfig.getReferenceName());
                        }
                    }
                }

                return result;
            }
            return result;
        }

        return result;
    }

    /**
     * Excludes the manager itself and requires the manager to have a non-blank connection
     * reference equal to the candidate's. Only configurations attached to the same connection are
     * therefore managed, and a manager with no connection reference manages nothing.
     */
    protected boolean validManageableConfiguration(ComponentConfiguration managerConfiguration, ComponentConfiguration componentConfiguration) {
        return !managerConfiguration.getReferenceName().equals(componentConfiguration.getReferenceName())
                && StringUtils.hasText(managerConfiguration.getConnectionRefName())
                && managerConfiguration.getConnectionRefName().equals(componentConfiguration.getConnectionRefName());
    }

    /**
     * Stops at the first element of the list that the set contains; an empty list gives false.
     */
    private <V> boolean containsAny(Set<V> set, List<V> list) {
        for (V v : list) {
            if (set.contains(v)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits on commas and trims each name before loading it with the default class loader. The
     * try covers the whole loop, so the first name that fails to load or link ends it after
     * logging. For example, "a.A, b.Missing, c.C" yields only a.A.
     */
    private List<Class<?>> extractInterfaces(String interfacesStr) {
        String[] interfacesSplit = interfacesStr.split(SEPARATOR);
        List<Class<?>> interfaces = Lists.newArrayList();
        try {
            for (String interfaceSplit : interfacesSplit) {
                Class<?> clazz = ClassUtils.forName(interfaceSplit.trim(), ClassUtils.getDefaultClassLoader());
                if (clazz != null) {
                    interfaces.add(clazz);
                }
            }
        } catch (ClassNotFoundException e) {
            LOG.error("Class not found ", e);
        } catch (LinkageError e) {
            LOG.error("Class not found ", e);
        }
        return interfaces;
    }

    /**
     * Skips the MessageFormat work entirely when debug logging is off; the arguments fill
     * placeholders such as {0} in the pattern.
     */
    private void debug(String pattern, Object... arguments) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(MessageFormat.format(pattern, arguments));
        }
    }

    /**
     * Counts the dependencies whose component instance name equals the configuration's reference
     * name, giving zero when none match.
     */
    private Integer instantiatedCount(ComponentConfiguration componentCfg, List<ComponentInfo> dependencies) {
        Integer instanceCount = 0;

        for (ComponentInfo componentInfo : dependencies) {
            if (componentInfo.getInstanceMetadata().getComponentInstanceName().equals(componentCfg.getReferenceName())) {
                instanceCount++;
            }
        }
        return instanceCount;
    }

    /**
     * Passes without evaluating when no instances are stored, the configuration has no applied
     * rule, the converted expression is blank, or no instances exist under the configuration's
     * connection reference.
     */
    protected Boolean evaluatesComponentAppliedRule(ComponentInfo instance, ComponentConfiguration configuration) {
        SmartComponentManagerInfo managerInfo = (SmartComponentManagerInfo) instance;
        if (managerInfo.getAllComponentInstances() == null || managerInfo.getAllComponentInstances().size() == 0
                || configuration.getComponentAppliedRule() == null) {
            return Boolean.TRUE;
        }

        String expression = configuration.getComponentAppliedRule().getConvertedConditionExpression();
        if (!StringUtils.hasText(expression)) {
            return Boolean.TRUE;
        }

        ComponentInfo parent = null;

        String parentReferenceName = configuration.getConnectionRefName();
        if (managerInfo.getAllComponentInstances().get(parentReferenceName) == null) {
            return Boolean.TRUE;
        }

        // The parent is looked up among the connection reference's instances by the manager's
        // connected-to instance name. If that key is absent, null is passed to the evaluator.
        String rootId = instance.getInstanceMetadata().getConnectedToInstanceName();

        parent = managerInfo.getAllComponentInstances().get(parentReferenceName).get(rootId);

        // Besides the parent, the evaluator receives the rule's referenced attributes, all stored
        // instances and the stored entity configuration.
        return componentExpressionEvaluator.evaluateComponentApplicabilityExpression(expression, configuration.getReferenceName(), parent,
                managerInfo.getAllComponentInstances(), configuration.getComponentAppliedRule().getReferencedAttributes().values(),
                managerInfo.getEntityConfiguration());
    }

    /**
     * Add instance of component with specified 'refName'.
     */
    public void addComponentByRefName(ActionEvent event) {
        // Both the manager info and the reference name come from attributes set on the JSF
        // component that fired the event.
        SmartComponentManagerInfo managerInfo = (SmartComponentManagerInfo) event.getComponent().getAttributes().get("componentManagerInfo");

        String refName = (String) event.getComponent().getAttributes().get("refName");

        FacesContext facesContext = FacesContext.getCurrentInstance();
        // The reference name is set on the view bean before the add action is invoked, and the
        // active instance name is read only after that action has run.
        facesContext.getApplication().evaluateExpressionGet(facesContext, "#{pfViewApi.setModifyReferenceName(\"" + refName + "\")}", Void.class);
        facesContext.getApplication().evaluateExpressionGet(facesContext, "#{pfViewApi.addInstanceAction()}", Void.class);
        String activeRuntimeInstanceName = facesContext.getApplication().evaluateExpressionGet(facesContext,
                "#{pfViewApi.dataGather.pathContext[\"" + refName + "\"].activeRuntimeInstanceName}", String.class);
        // Records that active instance as the selected one and flags the info as created.
        managerInfo.setSelectCurrentComponentInfo(activeRuntimeInstanceName);
        managerInfo.setCreated(true);
    }

    /**
     * Setter injection for the evaluator used by evaluatesComponentAppliedRule.
     */
    public void setComponentExpressionEvaluator(ComponentExpressionEvaluator componentExpressionEvaluator) {
        this.componentExpressionEvaluator = componentExpressionEvaluator;
    }

    /**
     * Setter injection for the facade that getAvailableManagedObjectsDtos calls.
     */
    public void setLocalizationServiceFacade(LocalizationServiceFacade localizationServiceFacade) {
        this.localizationServiceFacade = localizationServiceFacade;
    }

    /**
     * Has an empty body, so navigating to an instance has no effect for this manager.
     */
    @Override
    public void navigateToInstance(ComponentInfo manager, ComponentInfo componentInstance, DataGatherContext dataGatherContext) {
    }

}
