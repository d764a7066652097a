/*
 * Bridges design-time product configuration to runtime component APIs. Each adapter method
 * converts the design-time entity and/or component configuration with the ProductModelConverter,
 * calls the runtime component, and, where the result holds runtime types, maps it back into
 * design-time objects through EntityAdapter or RuntimeComponentAdapterConversionUtils using the
 * entityFactory. Within this class only resolveGroupingMarkerProvider reuses converted entity
 * configurations, via the short-lived cache keyed by entity code, version, root type and subtype.
 * The other methods convert afresh on every call. All three collaborators must be injected through
 * the setters before any method runs.
 */
package com.belvodex.ipb.product.component.adapter;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ContainerComponent;
import com.belvodex.ipb.components.StateHolderComponent;
import com.belvodex.ipb.components.domain.DataObjectComponentManager;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.GroupingMarkerRetrievalStrategy;
import com.belvodex.ipb.components.domain.MultiViewOnlyComponent;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.domain.ViewOnlyComponent;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.components.rules.MultipleRuleSourceResolver;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.model.conversion.ProductModelConverter;
import com.belvodex.ipb.product.slcache.ShortLivedCache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import migration.EntityAdapter;
import migration.MigrationUtils;

@Internal
public class RuntimeComponentAdapterImpl implements RuntimeComponentAdapter {

    /**
     * Passed to the mapping helpers so they can build design-time objects from runtime results.
     */
    private EntityFactory entityFactory;

    private ProductModelConverter productModelConverter;

    /**
     * Runtime entity configurations keyed by the string from generateKey, filled lazily by
     * retrieveConvertedEntityConfiguration on a miss.
     */
    private ShortLivedCache<String, com.belvodex.ipb.components.domain.EntityConfiguration> shortLivedCache;

    @Override
    public List<String> resolveInnerComponentRefNames(ContainerComponent component, ComponentConfiguration componentConfiguration, com.belvodex.ipb.product.designtime.model.EntityConfiguration entityConfiguration) {
        com.belvodex.ipb.components.domain.EntityConfiguration runtimeEntityConfiguration = productModelConverter.convert(entityConfiguration);
        // The component is converted together with the entity's component configurations map;
        // generateSublistConditionExpression has no entity and passes an empty map instead.
        com.belvodex.ipb.components.domain.ComponentConfiguration runtimeComponentConfiguration = productModelConverter.convert(componentConfiguration, entityConfiguration.getComponentConfigurations());
        return component.resolveInnerComponentRefNames(runtimeComponentConfiguration,runtimeEntityConfiguration);
    }

    @Override
    public String generateStateHolderReferenceName(StateHolderComponent component, ComponentConfiguration componentConfiguration, com.belvodex.ipb.product.designtime.model.EntityConfiguration entityConfiguration) {
        com.belvodex.ipb.components.domain.ComponentConfiguration runtimeComponentConfiguration = productModelConverter.convert(componentConfiguration, entityConfiguration.getComponentConfigurations());
        // Only the component configuration is converted here, since generateReferenceName takes no
        // entity configuration.
        return component.generateReferenceName(runtimeComponentConfiguration);
    }

    @Override
    public List<DataObjectDto> getAvailableManagedObjectsDtos(DataObjectComponentManager componentManager, ComponentConfiguration componentConfiguration, com.belvodex.ipb.product.designtime.model.EntityConfiguration entityConfiguration) {
        com.belvodex.ipb.components.domain.EntityConfiguration runtimeEntityConfiguration = productModelConverter.convert(entityConfiguration);
        com.belvodex.ipb.components.domain.ComponentConfiguration runtimeComponentConfiguration = productModelConverter.convert(componentConfiguration, entityConfiguration.getComponentConfigurations());
        return componentManager.getAvailableManagedObjectsDtos(runtimeEntityConfiguration, runtimeComponentConfiguration);
    }

    @Override
    public Map<String, AttributeConfiguration> getParentComponentAttributes(ViewOnlyComponent viewOnlyComponent, ComponentConfiguration componentConfiguration, com.belvodex.ipb.product.designtime.model.EntityConfiguration entityConfiguration) {
        com.belvodex.ipb.components.domain.EntityConfiguration runtimeEntityConfiguration = productModelConverter.convert(entityConfiguration);
        com.belvodex.ipb.components.domain.ComponentConfiguration runtimeComponentConfiguration = productModelConverter.convert(componentConfiguration, entityConfiguration.getComponentConfigurations());
        // The runtime attribute map is converted back to design-time AttributeConfiguration values
        // with EntityAdapter.map and the entityFactory.
        return EntityAdapter.map(viewOnlyComponent.getParentComponentAttributes(runtimeComponentConfiguration, runtimeEntityConfiguration), entityFactory);
    }

    @Override
    public Map<String, AttributeConfiguration> getAvailableComponentsAttributes(MultiViewOnlyComponent multiViewOnlyComponent, Collection<String> proxyComponentReferences, com.belvodex.ipb.product.designtime.model.EntityConfiguration entityConfiguration) {
        com.belvodex.ipb.components.domain.EntityConfiguration runtimeEntityConfiguration = productModelConverter.convert(entityConfiguration);
        // A new HashMap is created on each call and filled by EntityAdapter.copy, so callers get
        // their own map.
        Map<String, AttributeConfiguration> resultMap = new HashMap<>();
        EntityAdapter.copy(multiViewOnlyComponent.getAvailableComponentsAttributes(proxyComponentReferences, runtimeEntityConfiguration), resultMap, entityFactory);
        return resultMap;
    }

    @Override
    public Map<String, List<BusinessRule>> partitionRuleListBySource(MultipleRuleSourceResolver component, List<BusinessRule> rules, com.belvodex.ipb.product.designtime.model.EntityConfiguration entityConfiguration, ComponentConfiguration componentConfiguration) {
        com.belvodex.ipb.components.domain.EntityConfiguration runtimeEntityConfiguration = productModelConverter.convert(entityConfiguration);
        com.belvodex.ipb.components.domain.ComponentConfiguration runtimeComponentConfiguration = productModelConverter.convert(componentConfiguration, entityConfiguration.getComponentConfigurations());
        // Rules go to the runtime form before partitioning, and the resulting map of rule lists
        // comes back as design-time BusinessRule lists.
        return RuntimeComponentAdapterConversionUtils.convert(component.partitionRuleListBySource(RuntimeComponentAdapterConversionUtils.convert(rules), runtimeEntityConfiguration, runtimeComponentConfiguration), entityFactory);
    }

    @Override
    public String generateSublistConditionExpression(MultipleRuleSourceResolver component, String groupKey, String expressionLanguage, ComponentConfiguration componentConfiguration) {
        // No entity configuration is available in this method, so an empty map stands in for the
        // entity's component configurations.
        com.belvodex.ipb.components.domain.ComponentConfiguration runtimeComponentConfiguration = productModelConverter.convert(componentConfiguration, Collections.emptyMap());
        return component.generateSublistConditionExpression(groupKey, expressionLanguage, runtimeComponentConfiguration);
    }

    @Override
    public ComponentConfiguration resolveGroupingMarkerProvider(
            GroupingMarkerRetrievalStrategy strategy, ComponentConfiguration componentConfiguration, com.belvodex.ipb.product.designtime.model.EntityConfiguration entityConfiguration) {
        // Unlike the other methods, this goes through the cache, so repeated calls for the same
        // entity reuse one converted object.
        com.belvodex.ipb.components.domain.EntityConfiguration runtimeEntityConfiguration = retrieveConvertedEntityConfiguration(entityConfiguration);
        // The runtime component is taken from the converted entity's map by reference name rather
        // than converted separately; if the name is absent, the strategy receives null.
        com.belvodex.ipb.components.domain.ComponentConfiguration runtimeComponentConfiguration =
                runtimeEntityConfiguration.getComponentConfigurationsMap().get(componentConfiguration.getReferenceName());
        com.belvodex.ipb.components.domain.ComponentConfiguration provider = strategy.resolveGroupingMarkerProviderComponent(runtimeComponentConfiguration, runtimeEntityConfiguration);
        // The runtime provider is mapped back by reference name to the caller's design-time
        // configuration; a null provider, or a name with no entry in that map, yields null.
        return provider == null ? null : entityConfiguration.getComponentConfigurations().get(provider.getReferenceName());
    }

    protected com.belvodex.ipb.components.domain.EntityConfiguration retrieveConvertedEntityConfiguration(com.belvodex.ipb.product.designtime.model.EntityConfiguration entityConfiguration) {
        // The design-time entity type goes through MigrationUtils.rootEntityType so the lookup key
        // is built from the same RootEntityType that putEntityConfigurationToCache later reads
        // from the runtime object.
        com.belvodex.ipb.components.domain.EntityConfiguration runtimeEntityConfiguration =
                getEntityConfigurationFromCache(entityConfiguration.getEntityCd(), entityConfiguration.getEntityVersion(),
                        MigrationUtils.rootEntityType(entityConfiguration.getEntityType()), entityConfiguration.getEntitySubtype());
        // On a miss the entity is converted once and stored, so the next call with the same code,
        // version, type and subtype hits the cache.
        if (runtimeEntityConfiguration == null) {
            runtimeEntityConfiguration = productModelConverter.convert(entityConfiguration);
            putEntityConfigurationToCache(runtimeEntityConfiguration);
        }
        return runtimeEntityConfiguration;
    }

    protected void putEntityConfigurationToCache(com.belvodex.ipb.components.domain.EntityConfiguration entityConfiguration){
        // The key comes from the runtime object's own fields and must equal the key built in
        // getEntityConfigurationFromCache for the cache to hit.
        String key = generateKey(entityConfiguration);
        shortLivedCache.put(key, entityConfiguration);
    }

    protected com.belvodex.ipb.components.domain.EntityConfiguration getEntityConfigurationFromCache(String entityCd, double version, RootEntityType entityType, String subtype){
        String key = generateKey(entityCd, version, entityType, subtype);
        return shortLivedCache.get(key);
    }

    private String generateKey(com.belvodex.ipb.components.domain.EntityConfiguration entityConfiguration){
        return generateKey(entityConfiguration.getEntityCd(), entityConfiguration.getEntityVersion(), entityConfiguration.getRootEntityType(), entityConfiguration.getEntitySubtype());
    }
    private String generateKey(String entityCd, double version, com.belvodex.ipb.components.domain.RootEntityType entityType, String subtype){
        // Fields are joined with "-" using string concatenation. For example, code "HOME", version
        // 2.0 and a null subtype give "HOME-2.0-" plus the type's toString and then "-null".
        return entityCd + "-" + version + "-" + entityType + "-" + subtype;
    }

    /**
     * Setter injection; the converter must be set before any adapter method is called.
     */
    public void setProductModelConverter(ProductModelConverter productModelConverter) {
        this.productModelConverter = productModelConverter;
    }

    public void setEntityFactory(EntityFactory entityFactory) {
        this.entityFactory = entityFactory;
    }

    /**
     * Accepts a raw ShortLivedCache, which is assigned to the typed field.
     */
    public void setShortLivedCache(ShortLivedCache shortLivedCache) {
        this.shortLivedCache = shortLivedCache;
    }
}
