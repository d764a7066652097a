package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.components.dao.DataObjectConfigurationDao;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfigurationsAware;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.DataObjectComponentManager;
import com.belvodex.ipb.components.domain.DataObjectConfiguration;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.domain.DataObjectManagerInfoColumns;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.domain.LocalizedComponent;
import com.belvodex.ipb.components.domain.PropertyConfiguration;
import com.belvodex.ipb.components.domain.PropertyMetadata;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.components.dto.DataObjectDtoComparator;
import com.belvodex.ipb.components.manager.providers.ComponentDataObjectDto;
import com.belvodex.ipb.components.manager.providers.ComponentDataObjectProvider;
import com.belvodex.ipb.components.manager.providers.ComponentDataObjectProviderUtils;
import com.belvodex.ipb.components.services.DataObjectManagerProvider;
import com.belvodex.ipb.components.services.DataObjectManagerRemovalMessageProvider;
import com.belvodex.ipb.components.util.ComponentLocalizationUtils;
import com.belvodex.ipb.product.services.LocalizationServiceFacade;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

/**
 * Per-view state lives on the DataObjectManagerInfo passed into each method, while the fields here
 * are constants or injected collaborators shared by all manager instances.
 */
@CanExtend
@CanInvoke
public class DataObjectManager extends SmartComponentManager implements ComponentConfigurationsAware,
        DataObjectComponentManager, ContainerComponent, ConfigurableManagerComponent, LocalizedComponent {

    private static final Logger LOG = LoggerFactory.getLogger(DataObjectManager.class);

    /**
     * Key under which the providers map must hold the ComponentDataObjectProvider;
     * getComponentDataObjectProvider casts whatever is stored there, and the inner-component and
     * availability checks need it present.
     */
    private static final String COMPONENT_PROVIDER = "componentProvider";

    /**
     * Property name in the component configuration whose value is the column expression for the
     * selected list; populateColumnsData reads it without a null check, so the property must be
     * configured.
     */
    private static final String SELECTED_COLUMNS_DATA_KEY = "selectedColumns";

    /**
     * Property name for the available-list column expression; like the selected one, it must be
     * present in the configuration.
     */
    private static final String AVAILABLE_COLUMNS_DATA_KEY = "availableColumns";

    /**
     * Attribute name under which the JSF action source carries the DataObjectManagerInfo; some
     * listeners below use the same literal string instead of the constant.
     */
    private static final String DATA_MANAGER_INFO_ATTRIBUTE = "dataManagerInfo";

    /**
     * Attribute name under which the JSF action source carries the DTO the action applies to.
     */
    private static final String DATA_MANAGER_DTO_ATTRIBUTE = "dataManagerDto";

    /**
     * Every lifecycle step loops over all values, so a DTO accepted by several providers is
     * handled by each of them, and metadata from later providers overwrites equal keys from
     * earlier ones.
     */
    private Map<String, DataObjectManagerProvider> providers;

    /**
     * May be null or empty, in which case executeFilters returns null and no filter step changes
     * the lists.
     */
    private List<DataObjectManagerFilter> filters;

    private DataObjectConfigurationDao dataObjectConfigurationDao;

    /**
     * Used only by addByCode, to reassign child actions on instances of an already selected
     * component DTO.
     */
    private ComponentDataObjectProviderUtils utils;

    /**
     * Used by addLabel to look up localized column labels before falling back to the plain label
     * from the expression.
     */
    private LocalizationServiceFacade localizationServiceFacade;

    private I18n i18n;

    /**
     * Each value selects one callback of DataObjectManagerFilter in executeFilters: INIT maps to
     * onGetViewModel, ADD to onAddDataObject, REMOVE to onRemoveDataObject, and the two PREPARE
     * values to the matching prepare callbacks.
     */
    private enum FilterType {
        INIT, ADD, REMOVE, PREPARE_REMOVE, PREPARE_ADD
    };

    public DataObjectManager() {
        super();
    }

    public DataObjectManager(Class<?> classToInstantiate) {
        super(classToInstantiate);
    }

    @Override
    public Object getViewModel(ComponentInfo runtimeInstance, List<ComponentInfo> dependencies, ViewType viewType) {
        // The runtime instance must be a DataObjectManagerInfo; any other ComponentInfo fails here
        // with ClassCastException.
        DataObjectManagerInfo info = (DataObjectManagerInfo) runtimeInstance;
        // Lists are rebuilt from the providers before the filters run, so the INIT filters see the
        // current provider state rather than the lists from the previous request.
        initViewModel(info);
        info.setDependencies(dependencies);

        // Null comes back when no filters are set or the view is in inquiry mode, and then the
        // lists stay exactly as the providers built them.
        DataObjectManagerFilterResponse response = executeFilters(FilterType.INIT, info, null);
        if (response != null) {
            processFilterResponse(response, info);
        }

        return info;
    }

    /**
     * Rebuilds the column setup and both DTO lists from the providers, registers every available
     * DTO by key in the allDtoInstances map, then applies stored form configurations so both lists
     * end up sorted by priority.
     */
    private void initViewModel(DataObjectManagerInfo info) {
        ComponentConfiguration componentConfiguration = info.getComponentConfiguration();
        EntityConfiguration entityConfiguration = info.getEntityConfiguration();
        Map<String, DataObjectConfiguration> dataObjectConfigurations = info.getDataObjectConfigurations();
        if (componentConfiguration != null) {
            populateColumnsData(componentConfiguration, info);
            // This check reads the selected list as it was before the reset just below, so the
            // selected object is blanked only when the previous state had nothing selected.
            if (info.getSelected() == null || info.getSelected().isEmpty()) {
                info.setSelectedObject("");
            }
            // Both lists are replaced with fresh empty ones, and each provider then fills them
            // through populateDataObjectDtos; nothing from the previous lists survives unless a
            // provider puts it back.
            info.setAvailable(new ArrayList<DataObjectDto>());
            info.setSelected(new ArrayList<DataObjectDto>());

            for (DataObjectManagerProvider provider : providers.values()) {
                provider.populateDataObjectDtos(info);
                List<DataObjectDto> providedDtos = provider.getAvailableManagedObjectsDtos(entityConfiguration,
                        componentConfiguration);
                if (providedDtos != null && !providedDtos.isEmpty()) {
                    for (DataObjectDto dto : providedDtos) {
                        // Keyed by DTO key, so when two providers offer the same key the later one
                        // in iteration order replaces the earlier entry; addByCode later resolves
                        // filter codes against this map.
                        info.getAllDtoInstances().put(dto.getKey(), dto);
                    }
                }
            }
        }

        // The null check guards applyConfigurations, which reads from the map for every DTO and
        // would fail on a null map whenever a list is non-empty.
        if (dataObjectConfigurations != null) {
            applyConfigurations(info.getDataObjectConfigurations(), info.getSelected());
            applyConfigurations(info.getDataObjectConfigurations(), info.getAvailable());
        }

        // Without a FacesContext, as outside a JSF request, the request-map adjustment is skipped
        // entirely.
        if (FacesContext.getCurrentInstance() != null) {
            if (info.getDisableAllControls() && StringUtils.isEmpty(info.getSelectedObject())) {
                // The status flag is only overwritten to false when some earlier step already put
                // a value there; an absent key stays absent.
                if (FacesContext.getCurrentInstance().getExternalContext().getRequestMap().get("dataObjectControlsStatus") != null) {
                    FacesContext.getCurrentInstance().getExternalContext().getRequestMap().put("dataObjectControlsStatus", Boolean.FALSE.toString());
                }
            }
        }

    }

    @Override
    public void notifyAboutComponentConfigurations(ComponentConfiguration componentConfiguration,
            Map<String, ComponentConfiguration> componentConfigurations, ComponentInfo runtimeInstance) {

        // Resolves the optional removal message provider named by this property; an absent
        // property only logs, while a named bean that cannot be found or has the wrong type stops
        // configuration with an exception.
        PropertyConfiguration propConfig = componentConfiguration.getPropertyConfiguration().get(
                "removalMessageProviderBean");
        if (propConfig != null) {
            String beanName = componentConfiguration.getPropertyConfiguration().get("removalMessageProviderBean")
                    .getValue();
            if (StringUtils.isEmpty(beanName)) {
                LOG.info(beanName + " property was not defined");
            } else {
                try {
                    ((DataObjectManagerInfo) runtimeInstance)
                            .setRemovalMessageProviderBean((DataObjectManagerRemovalMessageProvider) BeanFactoryAccess
                                    .getBean(beanName));
                } catch (NoSuchBeanDefinitionException ex) {
                    // Error code DOME01 marks a missing bean; the original exception is kept as
                    // the cause.
                    throw new ProcessingException(ResultStatus.getInstanceWithErrorMessage("DOME01",
                            "Could not find bean named " + beanName), ex);
                } catch (ClassCastException ex) {
                    // Raised when the bean exists but cannot be cast to
                    // DataObjectManagerRemovalMessageProvider.
                    throw new ValidationException(
                            "Defined bean must be an instane of DataObjectManagerRemovalMessageProvider class", ex);
                }
            }
        } else {
            LOG.info("removalMessageProviderBean property was not found");
        }

        // Providers that also implement ComponentConfigurationsAware receive the same
        // notification, so they can read their own properties from the same configuration.
        for (DataObjectManagerProvider provider : providers.values()) {
            if (provider instanceof ComponentConfigurationsAware) {
                ((ComponentConfigurationsAware) provider).notifyAboutComponentConfigurations(componentConfiguration,
                        componentConfigurations, runtimeInstance);
            }
        }
    }

    @Override
    public void navigateToInstance(ComponentInfo manager, ComponentInfo runtimeInstance,
            DataGatherContext dataGatherContext) {
        // Walks the selected DTOs looking for the component whose reference name matches the
        // runtime instance, and for a match with instances makes that group and instance current
        // and lets the providers preselect it.
        DataObjectManagerInfo domInstance = (DataObjectManagerInfo) manager;
        for (DataObjectDto selectedObjectDto : domInstance.getSelected()) {
            // The first selected entry that is not a component DTO ends the whole search, so any
            // later matching component is never reached.
            if (!(selectedObjectDto instanceof ComponentDataObjectDto)) {
                return;
            }
            String targetRefName = ((ComponentDataObjectDto) selectedObjectDto).getComponentConfiguration()
                    .getReferenceName();
            // The runtime instance's component instance name is compared against the DTO's
            // component reference name; a non-matching entry just moves the loop on.
            if (targetRefName.equals(runtimeInstance.getInstanceMetadata().getComponentInstanceName())) {
                List<DataObjectDto> instances = ((ComponentDataObjectDto) selectedObjectDto).getInstances();
                // A matching component without instances ends the search; with instances the loop
                // keeps going after preselection, so a later match can override these settings.
                if (instances != null && !instances.isEmpty()) {
                    domInstance.setCurrentGroupKey(selectedObjectDto.getKey());
                    // Rendering of the instance list is switched off so the view shows the chosen
                    // instance instead of the group.
                    domInstance.setRenderInstances(Boolean.FALSE);
                    domInstance.setCurrentDto(selectedObjectDto);
                    domInstance.setCurrentRefName(((ComponentDataObjectDto) selectedObjectDto).getComponentConfiguration()
                            .getReferenceName());
                    domInstance.setCurrentComponentInfo(runtimeInstance);
                    domInstance.setSelectCurrentComponentInfo(runtimeInstance.getInstanceMetadata().getInstanceName());
                    domInstance.setSelectedObject(runtimeInstance.getInstanceMetadata().getInstanceName());
                    preselectActiveInstance((DataObjectManagerInfo) manager, selectedObjectDto, runtimeInstance,
                            dataGatherContext);
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public List<ComponentInfo> resolveManageableComponentsAsDependencies(ComponentInfo component,
            ComponentConfiguration componentConfig, EntityConfiguration entityConfiguration,
            Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances) {
        // Stores everything later calls rely on (configuration, entity configuration, root
        // instance, the shared instance map) before the providers are asked for dependencies,
        // since initViewModel and the filter context read these back.
        DataObjectManagerInfo dataObjectManagerInfo = (DataObjectManagerInfo) component;
        dataObjectManagerInfo.setComponentConfiguration(componentConfig);
        dataObjectManagerInfo.setEntityConfiguration(entityConfiguration);
        dataObjectManagerInfo.setRootInstance(resolveRootInstance(entityConfiguration, componentAllInstances));
        dataObjectManagerInfo.setAllComponentInstances(componentAllInstances);
        List<ComponentInfo> infos = new ArrayList<ComponentInfo>();
        for (DataObjectManagerProvider provider : providers.values()) {
            // Dependencies from all providers are concatenated in provider iteration order; a
            // provider must return a list, not null, since addAll is called on it directly.
            List<ComponentInfo> dependecies = provider.resolveManageableComponentsAsDependencies(component,
                    componentConfig, entityConfiguration, componentAllInstances);
            infos.addAll(dependecies);
        }

        // Form configurations are loaded once here and kept on the info, so later initViewModel
        // calls reuse them without querying the DAO again.
        dataObjectManagerInfo.setDataObjectConfigurations(getDataObjectConfigurations(entityConfiguration,
                componentConfig.getReferenceName()));
        initViewModel(dataObjectManagerInfo);
        return infos;
    }

    private IEntityInfo resolveRootInstance(EntityConfiguration entityConfiguration,
            Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances) {
        // The product factory picks the root component of the entity, and exactly one runtime
        // instance must exist for it: getOnlyElement throws when the map has none or more than
        // one.
        String rootReferenceName = productFactory.resolveRootComponent(entityConfiguration).getReferenceName();
        ComponentInfo rootInstance = Iterables.getOnlyElement(componentAllInstances.get(rootReferenceName).values());
        // Spring's Assert throws IllegalArgumentException when the root instance does not
        // implement IEntityInfo.
        Assert.isInstanceOf(IEntityInfo.class, rootInstance);
        return (IEntityInfo) rootInstance;
    }

    /**
     * Public entry to rerun the INIT filters on demand; processFilterResponse ignores a null
     * response, so this is harmless when no filters apply.
     */
    public void executeFilters(DataObjectManagerInfo info) {
        DataObjectManagerFilterResponse response = executeFilters(FilterType.INIT, info, null);
        processFilterResponse(response, info);
    }

    private DataObjectManagerFilterResponse executeFilters(FilterType type, DataObjectManagerInfo managerInfo,
            DataObjectDto instance) {
        // In inquiry mode filters are skipped entirely, so read-only views never get objects added
        // or removed by filter rules.
        if (filters == null || filters.isEmpty() || isInquiryMode()) {
            return null;
        } else {
            DataObjectManagerFilterResponse response = new DataObjectManagerFilterResponse();
            for (DataObjectManagerFilter filter : filters) {

                // A fresh context is built for every filter, each holding read-only views of the
                // current lists; filter responses are only collected here and applied later, so
                // filters cannot change the lists for each other.
                DataObjectManagerFilterContext context = createContext(managerInfo);

                DataObjectManagerFilterResponse filterResponse = null;
                switch (type) {
                case INIT:
                    filterResponse = filter.onGetViewModel(context);
                    break;
                case ADD:
                    filterResponse = filter.onAddDataObject(instance, context);
                    break;
                case REMOVE:
                    filterResponse = filter.onRemoveDataObject(instance, context);
                    break;
                case PREPARE_REMOVE:
                    filterResponse = filter.onPrepareRemoveObject(instance, context);
                    break;
                case PREPARE_ADD:
                    filterResponse = filter.onPrepareAddObject(instance, context);
                    break;
                default:
                    break;
                }
                // Null responses are skipped and the others are merged into one response; with
                // filters present the result is never null, even if every filter returned null.
                if (filterResponse != null) {
                    response.add(filterResponse);
                }
            }
            return response;

        }
    }

    private DataObjectManagerFilterContext createContext(DataObjectManagerInfo managerInfo) {
        DataObjectManagerFilterContext context = instantiateContext();
        initializeContext(managerInfo, context);
        return context;
    }

    /**
     * Overridable hook so a subclass can supply its own context type; initializeContext then fills
     * it.
     */
    protected DataObjectManagerFilterContext instantiateContext() {
        return new DataObjectManagerFilterContext();
    }

    /**
     * Overridable; a subclass can extend it to put more data on the context, keeping this base
     * population.
     */
    protected void initializeContext(DataObjectManagerInfo managerInfo, DataObjectManagerFilterContext context) {
        context.setRootInstance(managerInfo.getRootInstance());
        context.setManagerRefName(managerInfo.getComponentConfiguration().getReferenceName());
        // Filters get unmodifiable views, so any attempt to change the lists through the context
        // throws UnsupportedOperationException instead of bypassing the providers.
        context.setSelected(Collections.unmodifiableList(managerInfo.getSelected()));
        context.setAvailable(Collections.unmodifiableList(managerInfo.getAvailable()));
        context.setAllDtoInstances(Collections.unmodifiableMap(managerInfo.getAllDtoInstances()));
    }

    /**
     * Adds each mandatory code through the providers as a mandatory object, records newly selected
     * codes in selectedForms, and re-sorts the selected list.
     */
    private void handleMandatoryCodes(DataObjectManagerFilterResponse response, DataObjectManagerInfo managerInfo,
            Set<String> selectedForms) {
        Set<String> mandatoryCodes = response.getAddToSelectedMandatory().keySet();
        if (mandatoryCodes != null && !mandatoryCodes.isEmpty()) {
            // addByCode removes from this set every code already in the selected list, so only
            // codes that were not yet selected remain and are added to selectedForms just below.
            addByCode(managerInfo, mandatoryCodes, managerInfo.getSelected(), true, true);
            selectedForms.addAll(mandatoryCodes);
            // Newly added DTOs are marked mandatory here, while DTOs already selected were marked
            // inside addByCode.
            for (DataObjectDto dataObjectDto : managerInfo.getSelected()) {
                if (mandatoryCodes.contains(dataObjectDto.getKey())) {
                    dataObjectDto.setMandatory(Boolean.TRUE);
                }
            }
            applyConfigurations(managerInfo.getDataObjectConfigurations(), managerInfo.getSelected());
        }
    }

    /**
     * Same as the mandatory case except the added objects are flagged non-mandatory, and an
     * already selected DTO matched here has its mandatory flag set to false.
     */
    private void handleOptionalCodes(DataObjectManagerFilterResponse response, DataObjectManagerInfo managerInfo,
            Set<String> selectedForms) {
        Set<String> optionalCodes = response.getAddToSelectedOptional().keySet();
        if (optionalCodes != null && !optionalCodes.isEmpty()) {
            addByCode(managerInfo, optionalCodes, managerInfo.getSelected(), true, false);
            selectedForms.addAll(optionalCodes);
            applyConfigurations(managerInfo.getDataObjectConfigurations(), managerInfo.getSelected());
        }
    }

    /**
     * After filters have selected new forms, those forms leave the available list and the whole
     * component-instance map is rebuilt from the root instance so it includes the new forms.
     */
    private void reloadAllInstancesMap(DataObjectManagerInfo managerInfo, Set<String> selectedForms) {
        removeByCode(managerInfo, selectedForms, managerInfo.getAvailable(), false);

        ComponentConfiguration rootComponentConfiguration = null;
        // The root configuration is the first one without a connection reference name; the map's
        // iteration order decides which one that is if several qualify.
        for (ComponentConfiguration componentConfiguration : managerInfo.getEntityConfiguration()
                .getComponentConfigurationsMap().values()) {
            if (StringUtils.isEmpty(componentConfiguration.getConnectionRefName())) {
                rootComponentConfiguration = componentConfiguration;
                break;
            }
        }
        ComponentInfo rootComponentInfo = managerInfo.getAllComponentInstances()
                .get(rootComponentConfiguration.getReferenceName()).values().iterator().next();
        // The map is cleared and refilled in place rather than replaced, so every holder of this
        // same map object, such as the filter contexts and the data gather context that share it,
        // sees the rebuilt instances.
        managerInfo.getAllComponentInstances().clear();
        managerInfo.getAllComponentInstances().putAll(
                componentInstancesConstructor.constructAllInstances(rootComponentInfo));
    }

    /**
     * Applies a merged filter response in a fixed order: mandatory additions, optional additions,
     * removals from selected, additions to available, removals from available, and finally an
     * instance map rebuild if anything was newly selected.
     */
    private void processFilterResponse(DataObjectManagerFilterResponse response, DataObjectManagerInfo managerInfo) {
        if (response == null) {
            return;
        }
        // Provider add and remove calls below may change the selection state, so these three
        // values are saved now and restored at the end.
        String selectedObject = managerInfo.getSelectedObject();
        String currentGroupKey = managerInfo.getCurrentGroupKey();
        DataObjectDto currentDto = managerInfo.getCurrentDto();
        Set<String> selectedForms = new HashSet<String>();
        handleMandatoryCodes(response, managerInfo, selectedForms);
        handleOptionalCodes(response, managerInfo, selectedForms);

        // Removal from selected goes through the providers (eliminate is true), so the object is
        // removed as data and not just dropped from the list.
        removeByCode(managerInfo, response.getRemoveFromSelected().keySet(), managerInfo.getSelected(), true);

        // Additions to available only put existing DTOs into the list, without creating data,
        // since instantiate is false.
        addByCode(managerInfo, response.getAddToAvailable().keySet(), managerInfo.getAvailable(), false, false);
        applyConfigurations(managerInfo.getDataObjectConfigurations(), managerInfo.getAvailable());

        // Removals from available run after the additions, so a code present in both sets ends up
        // absent from the available list.
        removeByCode(managerInfo, response.getRemoveFromAvailable().keySet(), managerInfo.getAvailable(), false);
        if (!selectedForms.isEmpty()) {
            reloadAllInstancesMap(managerInfo, selectedForms);
        }
        managerInfo.setSelectedObject(selectedObject);
        managerInfo.setCurrentGroupKey(currentGroupKey);
        managerInfo.setCurrentDto(currentDto);
    }

    /**
     * Removes the DTOs whose keys are among the codes, either through the providers (eliminate
     * true, with no data gather context) or by dropping them from the collection only.
     */
    private void removeByCode(DataObjectManagerInfo managerInfo, Set<String> codes, Collection<DataObjectDto> data,
            boolean eliminate) {
        if (data == null || data.isEmpty() || codes == null || codes.isEmpty()) {
            return;
        }
        // Matches are collected first and removed afterwards, so the collection is never changed
        // while it is being iterated.
        List<DataObjectDto> remove = new ArrayList<DataObjectDto>();
        for (DataObjectDto dto : data) {
            if (codes.contains(dto.getKey())) {
                remove.add(dto);
            }
        }

        if (eliminate) {
            for (DataObjectDto removedDto : remove) {
                removeDataObject(managerInfo, removedDto, null);
            }
        } else {
            data.removeAll(remove);
        }
    }

    /**
     * Flags DTOs already in the collection with the given mandatory value, then adds the remaining
     * codes by looking them up in allDtoInstances, either by creating them through the providers
     * or by plain list insertion.
     */
    private void addByCode(DataObjectManagerInfo managerInfo, Set<String> codes, Collection<DataObjectDto> data,
            boolean instantiate, boolean mandatory) {
        if (codes == null || codes.isEmpty()) {
            return;
        }
        List<String> alreadyExisting = new ArrayList<String>();

        // Every key in the collection is recorded as existing, not just the matching ones, so the
        // later removeAll drops every code already present.
        for (DataObjectDto dto : data) {
            if (codes.contains(dto.getKey())) {
                dto.setMandatory(mandatory);
                if (dto instanceof ComponentDataObjectDto) {
                    for (DataObjectDto instance : ((ComponentDataObjectDto) dto).getInstances()) {
                        instance.setMandatory(mandatory);
                        // Each instance of an already selected component DTO is cast to
                        // ComponentDataObjectDto here and gets its child actions reassigned for
                        // the new mandatory state.
                        utils.assignSelectedChildActions((ComponentDataObjectDto) instance, managerInfo);
                    }
                }
            }
            alreadyExisting.add(dto.getKey());
        }

        // This changes the caller's set, so afterwards it holds only codes that were not in the
        // collection, which handleMandatoryCodes and handleOptionalCodes depend on.
        codes.removeAll(alreadyExisting);

        if (codes.isEmpty()) {
            return;
        }

        for (String code : codes) {
            DataObjectDto dto = managerInfo.getAllDtoInstances().get(code);
            // Unknown codes are skipped silently, as are component DTOs whose component is not
            // available for this manager according to the component provider.
            if (dto == null
                    || (dto instanceof ComponentDataObjectDto && !componentIsAvailable(((ComponentDataObjectDto) dto),
                            managerInfo))) {
                continue;
            } else {
                dto.setMandatory(mandatory);
                if (instantiate) {
                    addDataObject(managerInfo, dto);
                } else {
                    data.add(dto);
                }
            }
        }

    }

    /**
     * Reads the inquiry flag from the current data gather context; without a context the view
     * counts as editable.
     */
    private Boolean isInquiryMode() {
        DataGatherContext dataGatherContext = extractDataGatherContext();
        if (dataGatherContext != null) {
            return dataGatherContext.getInquiryIndicator();
        } else {
            return Boolean.FALSE;
        }
    }

    private DataGatherContext extractDataGatherContext() {
        DataGatherContext dataGatherContext;
        // Outside a JSF request this is null and the call below throws NullPointerException, which
        // is caught and turned into a null result.
        FacesContext facesContext = FacesContext.getCurrentInstance();
        try {
            // Evaluates the EL expression #{pfViewApi.dataGather} against the current Faces
            // context and converts the result to DataGatherContext.
            dataGatherContext = facesContext.getApplication().evaluateExpressionGet(facesContext, "#{pfViewApi.dataGather}",
                    DataGatherContext.class);
            return dataGatherContext;
        } catch (NullPointerException npe) {
            LOG.debug(npe.getMessage(), npe);
            return null;
        }
    }

    public Map<String, DataObjectManagerProvider> getProviders() {
        return providers;
    }

    public void setProviders(Map<String, DataObjectManagerProvider> providers) {
        this.providers = providers;
    }

    public void setFilters(List<DataObjectManagerFilter> filters) {
        this.filters = filters;
    }

    public void setDataObjectConfigurationDao(DataObjectConfigurationDao dataObjectConfigurationDao) {
        this.dataObjectConfigurationDao = dataObjectConfigurationDao;
    }

    public void setUtils(ComponentDataObjectProviderUtils utils) {
        this.utils = utils;
    }

    @Override
    public Map<String, AttributeMetadata> getAttributesMetadata() {
        // Provider metadata is put into the map returned by the superclass; for equal keys the
        // provider iterated last wins.
        Map<String, AttributeMetadata> metadata = super.getAttributesMetadata();
        for (DataObjectManagerProvider provider : providers.values()) {
            Map<String, AttributeMetadata> newMetadata = provider.getAttributeMetadata();
            if (newMetadata != null && !newMetadata.isEmpty()) {
                metadata.putAll(provider.getAttributeMetadata());
            }
        }
        return metadata;
    }

    @Override
    public Map<String, PropertyMetadata> getPropertiesMetadata() {
        // Same merge as for attributes: provider entries overwrite superclass and earlier provider
        // entries with the same key.
        Map<String, PropertyMetadata> metadata = super.getPropertiesMetadata();
        for (DataObjectManagerProvider provider : providers.values()) {
            Map<String, PropertyMetadata> newMetadata = provider.getPropertyMetadata();
            if (newMetadata != null && !newMetadata.isEmpty()) {
                metadata.putAll(provider.getPropertyMetadata());
            }
        }
        return metadata;
    }

    @Override
    public void injectDependencies(ComponentInfo runtimeInstance, List<ComponentInfo> dependencies) {
        // The first dependency becomes the managed component, so the list must hold at least one
        // element or get(0) throws.
        super.injectDependencies(runtimeInstance, dependencies);
        ((DataObjectManagerInfo) runtimeInstance).setManagedComponentInfo(dependencies.get(0));
    }

    /**
     * Collects the available DTOs from every provider, skipping null results, then applies this
     * manager's form configurations so the combined list comes back sorted by priority.
     */
    @Override
    public List<DataObjectDto> getAvailableManagedObjectsDtos(EntityConfiguration entityConfiguration,
            ComponentConfiguration componentConfiguration) {
        List<DataObjectDto> result = new ArrayList<DataObjectDto>();
        Map<String, DataObjectConfiguration> configurations = getDataObjectConfigurations(entityConfiguration,
                componentConfiguration.getReferenceName());
        for (DataObjectManagerProvider provider : providers.values()) {
            List<DataObjectDto> availableManagedObjectsDtos = provider.getAvailableManagedObjectsDtos(entityConfiguration,
                    componentConfiguration);
            if (availableManagedObjectsDtos != null) {
                result.addAll(availableManagedObjectsDtos);
            }
        }

        applyConfigurations(configurations, result);
        return result;
    }

    /**
     * Adds the DTO from the action source, or the info's object for addition when the source
     * carries none, running the ADD filters around the add and then making the new object the
     * active instance.
     */
    public void addDataObject(ActionEvent actionEvent) {
        Map<String, Object> attributes = actionEvent.getComponent().getAttributes();
        DataObjectManagerInfo managerInfo = (DataObjectManagerInfo) attributes
                .get(DataObjectManager.DATA_MANAGER_INFO_ATTRIBUTE);
        DataObjectDto dto = (DataObjectDto) attributes.get(DataObjectManager.DATA_MANAGER_DTO_ATTRIBUTE);
        DataGatherContext context = (DataGatherContext) attributes.get("dataGatherContext");

        if (dto == null) {
            dto = managerInfo.getObjectForAddition();
        }
        // Filters run before the add, so their context shows the lists without the new object;
        // their response is applied only after the providers have added it.
        DataObjectManagerFilterResponse response = executeFilters(FilterType.ADD, managerInfo, dto);

        addDataObject(managerInfo, dto);
        if (response != null) {
            processFilterResponse(response, managerInfo);
        }
        // reloadUIContext returns the rebuilt instance, and the selection below must act on that
        // one rather than on the stale info read from the attributes.
        managerInfo = reloadUIContext(managerInfo, context);
        selectActiveInstance(managerInfo, dto, context);
        managerInfo = reloadUIContext(managerInfo, context);

    }

    /**
     * Saves the navigation, filter and sort state, has the product facade reload the UI context,
     * then continues on the rebuilt instance taken from the data gather context and carries the
     * state over to it.
     */
    private DataObjectManagerInfo reloadUIContext(DataObjectManagerInfo managerInfo, DataGatherContext context) {
        String selectedObject = managerInfo.getSelectedObject();
        String currentGroupKey = managerInfo.getCurrentGroupKey();
        DataObjectDto currentDto = managerInfo.getCurrentDto();
        ComponentInfo currentComponentInfo = managerInfo.getCurrentComponentInfo();
        String filterCriteria = managerInfo.getFilterCriteria();
        String currentRefName = managerInfo.getCurrentRefName();
        String sortCriteria = managerInfo.getSortCriteria();
        int sortDirection = managerInfo.getSortDirection();

        productFactoryFacade.reloadUIContext();
        // Sort settings are written back before the instance swap, so they land on the object
        // passed in, not on the one returned.
        managerInfo.setSortDirection(sortDirection);
        managerInfo.setSortCriteria(sortCriteria);
        managerInfo = extractNewInstance(context, managerInfo);
        managerInfo.setCurrentComponentInfo(currentComponentInfo);
        managerInfo.setFilterCriteria(filterCriteria);
        managerInfo.setCurrentGroupKey(currentGroupKey);
        managerInfo.setCurrentDto(currentDto);
        // When the current form is empty and the manager hides data capture for empty forms, the
        // selection is cleared and the controls disabled instead of restoring the saved reference
        // name and selected object.
        if(isEmptyForm(managerInfo, currentDto, context, findRefName(context, selectedObject))) {
            managerInfo.setCurrentRefName("");
            managerInfo.setSelectedObject(null);
            FacesContext.getCurrentInstance().getExternalContext().getRequestMap().put("dataObjectControlsStatus", Boolean.FALSE.toString());
            // For a DTO allowed only one instance the group selection is dropped too, so nothing
            // stays highlighted; currentDto is known to be non-null here because isEmptyForm only
            // returns true for a non-null DTO.
            if(currentDto.getMaxAmount().equals(1)) {
                managerInfo.setCurrentGroupKey(null);
                managerInfo.setCurrentDto(null);
            }
        } else {
            managerInfo.setCurrentRefName(currentRefName);
            managerInfo.setSelectedObject(selectedObject);
        }
        return managerInfo;
    }

    /**
     * True only when a current DTO exists, is empty or has no visible attributes, the manager
     * hides data capture on empty forms, and the form has no child forms.
     */
    private boolean isEmptyForm(DataObjectManagerInfo managerInfo, DataObjectDto currentDto, DataGatherContext context, String refName) {
        return (currentDto != null && (currentDto.isEmptyObject() || !currentDto.containsVisibleAttributes()) &&
                managerInfo.getHideDataCaptureOnEmpty() && !hasChildrenForms(managerInfo, currentDto, context, refName));
    }

    /**
     * Finds the component with the given reference name, then among its inner components the one
     * matching the manager's current reference name, and reports whether that one has inner
     * components of its own; the first such match decides.
     */
    private boolean hasChildrenForms(DataObjectManagerInfo managerInfo, DataObjectDto currentDto, DataGatherContext context, String refName) {
        for (ComponentContext componentContext : context.getCurrentComponents()) {
            if (refName.equals(componentContext.getComponentConfig().getReferenceName())) {
                if(componentContext.getInnerComponents() != null && !componentContext.getInnerComponents().isEmpty()) {
                    for(ComponentContext innerContext : componentContext.getInnerComponents()) {
                        if(managerInfo.getCurrentRefName().equals(innerContext.getComponentConfig().getReferenceName())) {
                            return(innerContext.getInnerComponents() != null && !innerContext.getInnerComponents().isEmpty());
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Searches all instance maps for the instance name and returns the component instance name of
     * the first hit, or null when no map holds it.
     */
    private String findRefName(DataGatherContext context, String instanceName) {
        for (LinkedHashMap<String, ComponentInfo> instances : context.getComponentAllInstances().values()) {
            ComponentInfo componentInstance = instances.get(instanceName);
            if (componentInstance != null) {
                return componentInstance.getInstanceMetadata().getComponentInstanceName();
            }
        }
        return null;
    }

    /**
     * Activates the first instance of a component group; anything other than a component DTO with
     * at least one instance leaves the state untouched.
     */
    public void selectSingleActiveInstance(ActionEvent actionEvent) {
        DataObjectManagerInfo managerInfo = (DataObjectManagerInfo) actionEvent.getComponent().getAttributes()
                .get(DataObjectManager.DATA_MANAGER_INFO_ATTRIBUTE);
        DataObjectDto dto = (DataObjectDto) actionEvent.getComponent().getAttributes()
                .get(DataObjectManager.DATA_MANAGER_DTO_ATTRIBUTE);
        DataGatherContext dataGatherContext = (DataGatherContext) actionEvent.getComponent().getAttributes()
                .get("dataGatherContext");
        if (!(dto instanceof ComponentDataObjectDto)) {
            return;
        }
        List<DataObjectDto> instances = ((ComponentDataObjectDto) dto).getInstances();
        if (instances != null && !instances.isEmpty()) {
            managerInfo.setCurrentGroupKey(dto.getKey());
            managerInfo.setRenderInstances(Boolean.FALSE);
            // The first child becomes current, so a group with several instances always opens on
            // its first one.
            DataObjectDto firstChild = instances.get(0);
            managerInfo.setCurrentDto(firstChild);
            selectActiveInstance(managerInfo, firstChild, dataGatherContext);
            reloadUIContext(managerInfo, dataGatherContext);
        } else {
            return;
        }
    }

    /**
     * Makes the DTO from the action source the current one, lets the handling providers activate
     * it and then reloads the UI context.
     */
    public void selectActiveInstance(ActionEvent actionEvent) {
        DataObjectManagerInfo managerInfo = (DataObjectManagerInfo) actionEvent.getComponent().getAttributes()
                .get(DataObjectManager.DATA_MANAGER_INFO_ATTRIBUTE);
        DataObjectDto dto = (DataObjectDto) actionEvent.getComponent().getAttributes()
                .get(DataObjectManager.DATA_MANAGER_DTO_ATTRIBUTE);
        DataGatherContext dataGatherContext = (DataGatherContext) actionEvent.getComponent().getAttributes()
                .get("dataGatherContext");
        managerInfo.setCurrentDto(dto);
        selectActiveInstance(managerInfo, dto, dataGatherContext);
        reloadUIContext(managerInfo, dataGatherContext);

    }

    /**
     * Every handling provider is cast to ComponentDataObjectProvider, so only that provider type
     * may accept DTOs that reach this path.
     */
    private void preselectActiveInstance(DataObjectManagerInfo managerInfo, DataObjectDto dto,
            ComponentInfo runtimeInstance, DataGatherContext dataGatherContext) {
        for (DataObjectManagerProvider provider : providers.values()) {
            if (provider.isHandling(managerInfo, dto)) {
                ((ComponentDataObjectProvider) provider).preselectActiveInstance(managerInfo, dto, runtimeInstance,
                        dataGatherContext);
            }
        }
        // Marks the data object controls as enabled for the rest of this request; initViewModel
        // and reloadUIContext may later set the flag back to false.
        FacesContext.getCurrentInstance().getExternalContext().getRequestMap().put("dataObjectControlsStatus", Boolean.TRUE.toString());
    }

    private void selectActiveInstance(DataObjectManagerInfo managerInfo, DataObjectDto dto,
            DataGatherContext dataGatherContext) {
        for (DataObjectManagerProvider provider : providers.values()) {
            if (provider.isHandling(managerInfo, dto)) {
                provider.selectActiveUIInstance(managerInfo, dto, dataGatherContext);
            }
        }
        FacesContext.getCurrentInstance().getExternalContext().getRequestMap().put("dataObjectControlsStatus", Boolean.TRUE.toString());
    }

    /**
     * Each provider that accepts the DTO performs the add, so more than one provider can act on
     * the same object.
     */
    public void addDataObject(DataObjectManagerInfo managerInfo, DataObjectDto dto) {
        for (DataObjectManagerProvider provider : providers.values()) {
            if (provider.isHandling(managerInfo, dto)) {
                provider.addDataObject(managerInfo, dto);
            }
        }
    }

    /**
     * Runs only the ADD filters for the DTO from the action source, without adding anything
     * itself.
     */
    public void processAddFilters(ActionEvent actionEvent) {
        DataObjectManagerInfo managerInfo = (DataObjectManagerInfo) actionEvent.getComponent().getAttributes()
                .get("dataManagerInfo");
        DataObjectDto dto = (DataObjectDto) actionEvent.getComponent().getAttributes().get("dataManagerDto");

        processAddFilters(managerInfo, dto);
    }

    private void processAddFilters(DataObjectManagerInfo managerInfo, DataObjectDto dto) {
        DataObjectManagerFilterResponse response = executeFilters(FilterType.ADD, managerInfo, dto);
        if (response != null) {
            processFilterResponse(response, managerInfo);
        }
    }

    /**
     * First half of a removal: the handling providers prepare it, the DTO is stored on the info
     * for removeDataObject, and for a remove-all or last-object removal the PREPARE_REMOVE filters
     * supply the related objects to show.
     */
    public void prepareDataObjectRemoval(ActionEvent actionEvent) {
        DataObjectManagerInfo managerInfo = (DataObjectManagerInfo) actionEvent.getComponent().getAttributes()
                .get("dataManagerInfo");
        DataObjectDto dto = (DataObjectDto) actionEvent.getComponent().getAttributes().get("dataManagerDto");
        Boolean removeAllIndicator = (Boolean) actionEvent.getComponent().getAttributes().get("removeAll");
        Boolean lastObject = (Boolean) actionEvent.getComponent().getAttributes().get("lastObject");
        managerInfo.setRemoveAllIndicator(removeAllIndicator);
        IEntityInfo rootComponent = (IEntityInfo) actionEvent.getComponent().getAttributes().get("rootComponent");
        for (DataObjectManagerProvider provider : providers.values()) {
            if (provider.isHandling(managerInfo, dto)) {
                provider.prepareRemoveDataObject(managerInfo, dto, rootComponent);
            }
        }

        managerInfo.setRemovedDto(dto);
        // Both attributes are unboxed here, so the action source must set removeAll and lastObject
        // or this line throws NullPointerException.
        if (removeAllIndicator || lastObject) {
            DataObjectManagerFilterResponse response = executeFilters(FilterType.PREPARE_REMOVE, managerInfo, dto);
            // Related objects are cleared before filling, so results from an earlier preparation
            // never carry over, even when the filters return nothing.
            managerInfo.getRelatedObjects().clear();
            if (response != null) {
                managerInfo.getRelatedObjects().putAll(response.getRelatedObjects());
                managerInfo.setRelatedObjectsMessageHeader(response.getRelatedObjectsMessageHeader());
                managerInfo.setRelatedObjectsMessageFooter(response.getRelatedObjectsMessageFooter());
            }
        }
    }

    /**
     * Second half of a removal: takes the DTO stored by prepareDataObjectRemoval, clears it so it
     * cannot be removed twice, and runs the REMOVE filters around the provider removal.
     */
    public void removeDataObject(ActionEvent actionEvent) {
        DataObjectManagerInfo managerInfo = (DataObjectManagerInfo) actionEvent.getComponent().getAttributes()
                .get("dataManagerInfo");
        DataGatherContext dataGatherContext = (DataGatherContext) actionEvent.getComponent().getAttributes()
                .get("dataGatherContext");
        DataObjectDto dto = managerInfo.getRemovedDto();
        managerInfo.setRemovedDto(null);
        DataObjectManagerFilterResponse response = executeFilters(FilterType.REMOVE, managerInfo, dto);
        removeDataObject(managerInfo, dto, dataGatherContext);
        if (response != null) {
            processFilterResponse(response, managerInfo);
        }
        managerInfo = reloadUIContext(managerInfo, dataGatherContext);
        // Sorting and the cleared reference name apply to the rebuilt instance returned by
        // reloadUIContext.
        managerInfo.sortDataObjects();
        managerInfo.setCurrentRefName(null);
    }

    /**
     * Runs the PREPARE_ADD filters and adds the object at once only when no related objects
     * resulted; otherwise the related objects stay on the info for the view to present before the
     * add.
     */
    public void prepareAddDataObject(ActionEvent event) {
        DataObjectManagerInfo managerInfo = (DataObjectManagerInfo) event.getComponent().getAttributes()
                .get("dataManagerInfo");
        DataObjectDto dto = (DataObjectDto) event.getComponent().getAttributes().get("dataManagerDto");
        DataObjectManagerFilterResponse response = executeFilters(FilterType.PREPARE_ADD, managerInfo, dto);
        if (response != null) {
            managerInfo.getRelatedObjects().clear();
            managerInfo.getRelatedObjects().putAll(response.getRelatedObjects());
            managerInfo.setRelatedObjectsMessageHeader(response.getRelatedObjectsMessageHeader());
            managerInfo.setRelatedObjectsMessageFooter(response.getRelatedObjectsMessageFooter());
        }
        // With no filters the response is null and the related objects are not cleared, so this
        // test sees whatever the info already held.
        if (managerInfo.getRelatedObjectList().isEmpty()) {
            addDataObject(event);
        }

    }

    /**
     * Looks up the instance with the same instance name under this manager's reference name in the
     * context's instance map; the result can be a different object than the one passed in, or null
     * when absent.
     */
    private DataObjectManagerInfo extractNewInstance(DataGatherContext dataGatherContext,
            DataObjectManagerInfo managerInfo) {
        LinkedHashMap<String, ComponentInfo> instances = dataGatherContext.getComponentAllInstances().get(
                managerInfo.getComponentConfiguration().getReferenceName());
        managerInfo = (DataObjectManagerInfo) instances.get(managerInfo.getInstanceMetadata().getInstanceName());
        return managerInfo;
    }

    /**
     * Removal is delegated entirely to the handling providers; with no handling provider nothing
     * happens.
     */
    public void removeDataObject(DataObjectManagerInfo managerInfo, DataObjectDto dto,
            DataGatherContext dataGatherContext) {
        for (DataObjectManagerProvider provider : providers.values()) {
            if (provider.isHandling(managerInfo, dto)) {
                provider.removeDataObject(managerInfo, dto, dataGatherContext);
            }
        }
    }

    public void onDataConfirmation(ActionEvent actionEvent) {
        DataObjectManagerInfo info = (DataObjectManagerInfo) actionEvent.getComponent().getAttributes()
                .get("dataManagerInfo");
        DataGatherContext dataGatherContext = (DataGatherContext) actionEvent.getComponent().getAttributes()
                .get("dataGatherContext");
        onDataConfirmation(info, dataGatherContext);
    }

    /**
     * Confirms the current DTO: a newly added component first goes through the ADD filters, then
     * the handling providers confirm the data, and finally the selected object is cleared.
     */
    public void onDataConfirmation(DataObjectManagerInfo info, DataGatherContext dataGatherContext) {
        DataObjectDto dto = info.getCurrentDto();
        if (Boolean.TRUE.equals(info.getIsAddedComponent())) {
            processAddFilters(info, dto);
        }
        for (DataObjectManagerProvider provider : providers.values()) {
            if (provider.isHandling(info, dto)) {
                provider.onDataConfirmation(info, dto, dataGatherContext);
            }
        }
        info.selectedObjectNullify(null);
    }

    /**
     * Cancels editing of the current DTO through the handling providers and clears the selection,
     * passing the action event on to selectedObjectNullify.
     */
    public void onDataCancelation(ActionEvent actionEvent) {
        DataObjectManagerInfo info = (DataObjectManagerInfo) actionEvent.getComponent().getAttributes()
                .get("dataManagerInfo");
        DataGatherContext dataGatherContext = (DataGatherContext) actionEvent.getComponent().getAttributes()
                .get("dataGatherContext");
        DataObjectDto dto = info.getCurrentDto();
        for (DataObjectManagerProvider provider : providers.values()) {
            if (provider.isHandling(info, dto)) {
                provider.onDataCancelation(info, dto, dataGatherContext);
            }
        }
        info.selectedObjectNullify(actionEvent);
    }

    /**
     * Delegates to the provider registered under componentProvider, which must be present or this
     * call fails.
     */
    @Override
    public List<String> resolveInnerComponentRefNames(ComponentConfiguration componentConfiguration,
            EntityConfiguration entityConfiguration) {
        return this.getComponentDataObjectProvider().resolveInnerComponentRefNames(componentConfiguration,
                entityConfiguration.getComponentConfigurationsMap().values());
    }

    public boolean isInnerComponent(ComponentConfiguration componentConfig, ComponentConfiguration managerConfig) {
        return this.getComponentDataObjectProvider().isInnerComponent(componentConfig, managerConfig);
    }

    /**
     * Used by addByCode to skip component DTOs whose component cannot be added to this manager.
     */
    public boolean componentIsAvailable(ComponentDataObjectDto dto, DataObjectManagerInfo managerInfo) {
        return this.getComponentDataObjectProvider().componentIsAvailable(dto.getComponentConfiguration(), managerInfo);
    }

    private ComponentDataObjectProvider getComponentDataObjectProvider() {
        return (ComponentDataObjectProvider) providers.get(COMPONENT_PROVIDER);
    }

    /**
     * Loads the stored configurations for this entity and manager and keys them by form key;
     * duplicate form keys leave the last one, and the result is never null, empty when nothing is
     * stored.
     */
    private Map<String, DataObjectConfiguration> getDataObjectConfigurations(EntityConfiguration entityConfiguration,
            String refName) {
        List<DataObjectConfiguration> configurations = dataObjectConfigurationDao.getConfigurations(
                entityConfiguration.getEntityCd(), entityConfiguration.getEntityVersion(),
                entityConfiguration.getRootEntityType(), refName);
        Map<String, DataObjectConfiguration> result = new HashMap<String, DataObjectConfiguration>();
        if (configurations != null && !configurations.isEmpty()) {
            for (DataObjectConfiguration dataObjectConfiguration : configurations) {
                result.put(dataObjectConfiguration.getFormKey(), dataObjectConfiguration);
            }
        }
        return result;
    }

    /**
     * Builds the column definitions for both lists from the two configured expressions; label keys
     * are prefixed with selected_ or available_ so each list can be localized on its own.
     */
    private void populateColumnsData(ComponentConfiguration configuration, DataObjectManagerInfo instance) {
        DataObjectManagerInfoColumns columns = new DataObjectManagerInfoColumns();
        populateColumnsData(
                configuration.getPropertyConfiguration().get(SELECTED_COLUMNS_DATA_KEY).getValue(),
                columns.getSelectedProperties(), columns.getSelectedLabels(), columns.getSelectedWidth(),
                configuration.getReferenceName(), "selected_", instance.getEntityConfiguration());
        populateColumnsData(
                configuration.getPropertyConfiguration().get(AVAILABLE_COLUMNS_DATA_KEY).getValue(),
                columns.getAvailableProperties(), columns.getAvailableLabels(), columns.getAvailableWidth(),
                configuration.getReferenceName(), "available_", instance.getEntityConfiguration());

        instance.setColumns(columns);
    }

    /**
     * Parses sections separated by ';', each split on '=' into property, label, an optional flag
     * and an optional width. A two-part section like name=Name adds property name with width 0; a
     * four-part section like amount=Amount=+=120 adds amount with width 120; a three-part section
     * whose flag lacks '+' is skipped entirely.
     */
    private void populateColumnsData(String expression, List<String> properties, Map<String, String> labels,
            List<String> width, String componentRefName, String prefix, EntityConfiguration ec) {
        String[] sections = expression.split(";");
        if (sections.length == 0) {
            return;
        }

        for (String section : sections) {
            String[] pair = section.split("=");
            // Sections are kept when they have fewer than three parts or their third part contains
            // '+'.
            if (pair.length < 3 || pair[2].contains("+")) {
                if (pair.length == 4) {
                    width.add(pair[3]);
                } else {
                    width.add("0");
                }
                if (pair.length >= 3 && pair[2].contains("+")) {
                    addLabel(properties, labels, componentRefName, prefix, ec, pair);
                } else if (pair.length == 2) {
                    addLabel(properties, labels, componentRefName, prefix, ec, pair);
                }
            }
        }
    }

    /**
     * Registers the property and its label; the label comes from the localization service for this
     * entity and locale and falls back to the plain text from the expression when nothing is
     * found.
     */
    private void addLabel(List<String> properties, Map<String, String> labels, String componentRefName, String prefix,
            EntityConfiguration ec, String[] pair) {
        properties.add(pair[0]);
        String label = localizationServiceFacade.getLocalizedResource(
                ComponentLocalizationUtils.generateKey(componentRefName, prefix + pair[0]), i18n.getLocale(),
                ec.getEntityCd(), Double.valueOf(ec.getEntityVersion()), ec.getRootEntityType(), ec.getEntitySubtype());
        if (StringUtils.isEmpty(label)) {
            label = pair[1]; // assign plain label
        }
        labels.put(pair[0], label);
    }

    /**
     * Applies stored configurations by DTO key, sorts, gives every DTO without priority the
     * current highest priority plus one, then sorts again. With priorities 3, null, 5, null the
     * first null DTO reached gets 6 and the next gets 7, since the maximum is recomputed each
     * time.
     */
    public void applyConfigurations(Map<String, DataObjectConfiguration> configurations, List<DataObjectDto> list) {

        if (list == null || list.isEmpty()) {
            return;
        }

        for (DataObjectDto dto : list) {
            DataObjectConfiguration configuration = configurations.get(dto.getKey());
            if (configuration != null) {
                dto.applyConfiguration(configuration);
            }
        }

        // The first sort fixes the order in which unprioritized DTOs receive their new priorities;
        // the second places them by those values.
        final DataObjectDtoComparator comparator = new DataObjectDtoComparator();
        Collections.sort(list, comparator);

        for (DataObjectDto dto : list) {
            if (dto.getPriority() == null) {
                dto.setPriority(getLastPriority(list) + 1);
            }
        }

        Collections.sort(list, comparator);

    }

    /**
     * Returns the highest non-null priority in the list, or 0 when none is positive, so a list
     * without any priorities is numbered 1, 2, 3 in sorted order.
     */
    private Integer getLastPriority(List<DataObjectDto> list) {
        Integer priority = 0;
        for (DataObjectDto dto : list) {
            if (dto.getPriority() != null && dto.getPriority() > priority) {
                priority = dto.getPriority();
            }
        }
        return priority;
    }

    @Override
    @Deprecated
    public String getComponentPluginKey() {
        // Fixed localization plugin key for this component type.
        return "pf.localization.DOM";
    }

    @Required
    @Override
    public void setLocalizationServiceFacade(final LocalizationServiceFacade localizationServiceFacade) {
        this.localizationServiceFacade = localizationServiceFacade;
    }

    /**
     * Required as well; addLabel takes the locale for label lookups from it.
     */
    @Required
    public void setI18n(final I18n i18n) {
        this.i18n = i18n;
    }
}
