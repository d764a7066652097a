/*
 * Turns the values of a configured lookup into data objects for a component manager. The lookup
 * name comes from the component's "lookupName" attribute metadata, and `LookupAccessFacade`
 * supplies the values. `LookupFormsProcessor` builds, adds and removes the matching forms. For a
 * concrete manager, parameters are taken from the lookup's bindings: each binding names
 * "componentRef.attribute", whose entity field path is evaluated with MVEL against the first
 * instance of that component. The three collaborators arrive through setters and must be set
 * before any method runs.
 */
package com.belvodex.ipb.components.manager.providers;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.LookupAccessFacade;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.domain.LookUpInfo;
import com.belvodex.ipb.components.domain.LookupBinding;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.components.services.LookupFormsProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.mvel2.MVEL;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Internal
public class LookupDataObjectProvider extends AbstractDataObjectProvider {

    /**
     * Key of the lookup attribute in the component's attribute configuration; every method reads
     * lookup metadata through it, so a component without this attribute fails with a
     * NullPointerException on `getAttributeMetadata()`.
     */
    public static final String ATTRIBUTE_NAME = "lookupName";
    public static final String PARAM_APPLICABLE_TO = "applicableTo";

    private LookupAccessFacade lookupAccessFacade;

    private LookupFormsProcessor lookupFormsProcessor;

    private DataObjectProviderUtils utils;

    @Override
    public List<DataObjectDto> getAvailableManagedObjectsDtos(EntityConfiguration entityConfiguration, ComponentConfiguration componentConfiguration) {
        List<DataObjectDto> result = new ArrayList<>();
        AttributeMetadata lookupMetadata = componentConfiguration.getAttributeConfiguration().get(ATTRIBUTE_NAME).getAttributeMetadata();
        // A missing metadata entry, missing lookup info or blank lookup name all yield an empty
        // list rather than null.
        if (lookupMetadata == null || lookupMetadata.getLookupInfo() == null) {
            return result;
        }

        String lookupName = lookupMetadata.getLookupInfo().getLookupName();
        if (!StringUtils.hasText(lookupName)) {
            return result;
        }

        // Values are fetched with null parameters, so this listing ignores bindings, unlike
        // `resolveLookupValues`, which fills parameters from component instances.
        Map<String, Object> lookupValues = lookupAccessFacade.getAvailableValues(lookupName, null);

        return lookupFormsProcessor.getAvailableDataObjects(lookupValues);
    }

    @Override
    public void populateDataObjectDtos(DataObjectManagerInfo dataObjectManagerInfo) {
        Map<String, Object> lookupValues = resolveLookupValues(dataObjectManagerInfo);
        // Null means no usable lookup name and empty means the lookup returned nothing; in both
        // cases no forms are added.
        if (lookupValues == null || lookupValues.isEmpty()) {
            return;
        }

        lookupFormsProcessor.processFormAddition(dataObjectManagerInfo, lookupValues);
    }

    @Override
    public void addDataObject(DataObjectManagerInfo managerInfo, DataObjectDto dto) {
        // Here a null result from `resolveLookupValues` is not filtered out and reaches `addForm`
        // as is.
        Map<String, Object> lookupValues = resolveLookupValues(managerInfo);
        lookupFormsProcessor.addForm(managerInfo, dto, lookupValues);
    }

    @Override
    public void prepareRemoveDataObject(DataObjectManagerInfo managerInfo, DataObjectDto dto, IEntityInfo rootComponent) {
        String removalMessage = null;
        // The variable starts as null, so the stored message is always the default one built by
        // `DataObjectProviderUtils` from the manager and DTO.
        if (removalMessage == null) {
            removalMessage = utils.resolveDefaultRemovalMessage(managerInfo, dto);
        }
        managerInfo.setCurrentRemovalMessage(removalMessage);
    }

    @Override
    public void removeDataObject(DataObjectManagerInfo managerInfo, DataObjectDto dto, DataGatherContext dataGatherContext) {
        lookupFormsProcessor.removeForm(managerInfo, dto);
    }

    @Override
    public boolean isHandling(DataObjectManagerInfo managerInfo, DataObjectDto dto) {
        // Only the DTO's runtime type decides; the manager info is not consulted.
        return dto instanceof LookupDataObjectDto;
    }

    @Override
    public void navigateToInstance(ComponentInfo manager, ComponentInfo componentInstance, DataGatherContext dataGatherContext) {
        // do nothing
    }

    /**
     * Returns null when lookup info is absent or the lookup name is blank; otherwise it queries
     * the facade with parameters built for this manager.
     */
    private Map<String, Object> resolveLookupValues(DataObjectManagerInfo dataObjectManagerInfo) {
        AttributeMetadata lookupMetadata = dataObjectManagerInfo.getComponentConfiguration()
                .getAttributeConfiguration().get(ATTRIBUTE_NAME)
                .getAttributeMetadata();

        LookUpInfo lookupInfo = lookupMetadata.getLookupInfo();
        if (lookupInfo == null || !StringUtils.hasText(lookupInfo.getLookupName())) {
            return null;
        }

        String lookupName = lookupInfo.getLookupName();
        Map<String, Object> lookupParams = resolveLookupParameters(dataObjectManagerInfo);
        // Bound parameters are resolved first and then handed to the processor in the same map, so
        // whatever the processor puts there is included in the facade call.
        lookupFormsProcessor.populateLookupParams(dataObjectManagerInfo, lookupParams);

        return lookupAccessFacade.getAvailableValues(lookupName, lookupParams);
    }

    /**
     * Resolve lookup parameters from its bindings.
     */
    protected Map<String, Object> resolveLookupParameters(DataObjectManagerInfo dataObjectManagerInfo) {
        AttributeConfiguration attributeConfiguration = dataObjectManagerInfo.getComponentConfiguration().getAttributeConfiguration().get(ATTRIBUTE_NAME);
        AttributeMetadata attributeMetadata = attributeConfiguration.getAttributeMetadata();

        Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances = dataObjectManagerInfo.getAllComponentInstances();
        EntityConfiguration entityConfiguration = dataObjectManagerInfo.getEntityConfiguration();
        // Keys are the binding keys; each value is the bound attribute's current value.
        Map<String, Object> resultMap = new HashMap<>();

        Map<String, LookupBinding> bindings = attributeMetadata.getLookupInfo().getBindings();

        if (bindings == null || bindings.isEmpty()) {
            // No bindings gives an empty, non-null map, so `populateLookupParams` still receives a
            // map it can fill.
            return resultMap;
        }

        for (String key : bindings.keySet()) {

            LookupBinding lookupBinding = attributeMetadata.getLookupInfo().getBindings().get(key);

            String bindedTo = lookupBinding.getBindedTo();
            // Three characters is the shortest form "a.b"; `Assert.isTrue` throws
            // `IllegalArgumentException` for shorter or dot-less values.
            Assert.isTrue(bindedTo.length() >= 3);

            // Splits at the first dot, so "policy.startDate" gives reference "policy" and
            // attribute "startDate", while "a.b.c" gives reference "a" and attribute "b.c".
            int pointInd = bindedTo.indexOf(".");
            Assert.isTrue(pointInd != -1);
            //cmp ref
            String refName = bindedTo.substring(0, pointInd);
            //attr name
            String attrName = bindedTo.substring(pointInd + 1);

            //get cmp
            ComponentConfiguration cmpConfig = entityConfiguration.getComponentConfigurationByReferenceName(refName);
            //path to attr
            String pathToAttr = cmpConfig.getAttributeConfiguration().get(attrName).getAttributeMetadata().getPathToEntityField();

            //component instance
            if (componentAllInstances.get(refName) != null && !componentAllInstances.get(refName).isEmpty()) {
                // When a component has several instances, only the first in the LinkedHashMap's
                // insertion order supplies the value. A binding whose component has no instances
                // is left out of the map, not mapped to null.
                ComponentInfo instance = componentAllInstances.get(refName).values().iterator().next();
                Assert.notNull(instance);

                // The attribute's entity field path is an MVEL expression evaluated with the
                // `ComponentInfo` instance as root object.
                Object value = MVEL.eval(pathToAttr, instance);
                resultMap.put(key, value);
            }

        }
        return resultMap;
    }

    /**
     * Setter injection; `getAvailableManagedObjectsDtos` and `resolveLookupValues` dereference the
     * facade without a null check.
     */
    public void setLookupAccessFacade(LookupAccessFacade lookupAccessFacade) {
        this.lookupAccessFacade = lookupAccessFacade;
    }

    public void setLookupFormsProcessor(LookupFormsProcessor lookupFormsProcessor) {
        this.lookupFormsProcessor = lookupFormsProcessor;
    }

    public void setUtils(DataObjectProviderUtils utils) {
        this.utils = utils;
    }
}
