/*
 * Builds a composite view-only component whose attributes are borrowed from other, "proxied"
 * components named in the same entity configuration. Each borrowed attribute is renamed to
 * "<ref>.<attr>" and bound under "proxiedComponents.<ref>.", so the ref names can later be split
 * back out of attribute names and binding paths. resolveDependencies uses those ref names to find
 * one instance per proxied component. getViewModel then stores the found instances in a map on the
 * MultiViewOnlyComponentInfo before delegating to the superclass. Runtime instances must be
 * MultiViewOnlyComponentInfo, and load produces one that carries only metadata.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.AttributeReference;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentLoadInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.MultiViewOnlyComponent;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.paths.ComponentPath;
import com.belvodex.ipb.components.paths.ComponentPaths;
import com.belvodex.ipb.components.services.ProductFactory;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

@CanExtend
@CanInvoke
public class SmartMultiViewOnlyComponent extends SmartComponent implements MultiViewOnlyComponent {

	private ProductFactory productFactoryService;

	public SmartMultiViewOnlyComponent() {
	}

	public SmartMultiViewOnlyComponent(Class<?> classToInstantiate) {
		super(classToInstantiate);
	}

	public ProductFactory getProductFactoryService() {
		return productFactoryService;
	}

	public void setProductFactoryService(ProductFactory productFactoryService) {
		this.productFactoryService = productFactoryService;
	}

	/**
	 * References whose component is not configured, or whose component lacks the named attribute,
	 * are skipped silently. For the rest, the parent's metadata is passed to a new
	 * AttributeMetadata, which is then renamed and re-pathed. The map is keyed by the prefixed
	 * name, so equal attribute names from two components do not collide. It is a HashMap, so
	 * callers get no ordering.
	 */
	@Override
	public Map<String, AttributeConfiguration> createAttributesConfiguration(
			List<AttributeReference> attributeReferences,
			EntityConfiguration entityConfiguration) {

		Map<String, AttributeConfiguration> attributesConfigurations = new HashMap<String, AttributeConfiguration>();

		for (AttributeReference attributeReference : attributeReferences) {

			ComponentConfiguration componentConfig = entityConfiguration
					.getComponentConfigurationsMap().get(
							attributeReference.getComponentRefName());

			if (componentConfig != null
					&& componentConfig.getAttributeConfiguration()
							.containsKey(attributeReference.getAttributeName())) {

				AttributeConfiguration parentAttribute = componentConfig
						.getAttributeConfiguration().get(
								attributeReference.getAttributeName());

				AttributeMetadata attributeMetadata = new AttributeMetadata(
						parentAttribute.getAttributeMetadata());
				AttributeConfiguration attribute = new AttributeConfiguration();
				attribute.setAttributeMetadata(attributeMetadata);
				// Example: ref "addr" with an attribute path "street" gives
				// "proxiedComponents.addr.street". That is the form convertBindingPathToOriginal
				// later strips back to "street".
				attributeMetadata.setPathToEntityField("proxiedComponents."
						+ attributeReference.getComponentRefName() + "."
						+ attribute.getAttributeMetadata()
								.getPathToEntityField());
				// The name becomes "addr.street" for ref "addr" and attribute "street".
				// getComponentRefNameByAttribute relies on this prefix to recover "addr".
				attributeMetadata.setName(attributeReference
						.getComponentRefName()
						+ "."
						+ attribute.getAttributeMetadata().getName());
				attributesConfigurations.put(attribute.getAttributeMetadata()
						.getName(), attribute);
			}
		}
		return attributesConfigurations;
	}

	/**
	 * A new map replaces the proxied map on every call, so entries from an earlier call do not
	 * survive. Entries are keyed by each dependency's instance name, and a later dependency with
	 * the same name overwrites an earlier one. A non-MultiViewOnlyComponentInfo instance fails the
	 * assertion before anything is changed.
	 */
	@Override
	public Object getViewModel(
			ComponentInfo runtimeInstance,
			List<ComponentInfo> dependencies, ViewType viewType) {
		Assert.isTrue(runtimeInstance instanceof MultiViewOnlyComponentInfo,
				"Runtime instance should be MultiViewOnlyComponentInfo");

		((MultiViewOnlyComponentInfo)runtimeInstance)
				.setProxiedComponents(new HashMap<String, ComponentInfo>());
		for (ComponentInfo componentInfo : dependencies) {
			((MultiViewOnlyComponentInfo)runtimeInstance).getProxiedComponents()
					.put(componentInfo.getInstanceMetadata()
									  .getComponentInstanceName(), componentInfo);
		}

		return super.getViewModel(runtimeInstance, dependencies,
				viewType);

	}

	/**
	 * Expands each named component into one reference per configured attribute, then reuses
	 * createAttributesConfiguration so the same prefixing applies. Unknown components and
	 * components with a null or empty attribute map add nothing.
	 */
	@Override
	public Map<String, AttributeConfiguration> getAvailableComponentsAttributes(
			Collection<String> componentRefNames,
			EntityConfiguration entityConfiguration) {
		List<AttributeReference> references = new ArrayList<>();
		for (String componentRefName : componentRefNames) {
			ComponentConfiguration configuration = entityConfiguration
					.getComponentConfigurationsMap().get(componentRefName);
			if (configuration == null
					|| configuration.getAttributeConfiguration() == null
					|| configuration.getAttributeConfiguration().isEmpty()) {
				continue;
			}
			for (String attributeName : configuration
					.getAttributeConfiguration().keySet()) {
				AttributeReference attributeReference = new AttributeReference();
				attributeReference.setAttributeName(attributeName);
				attributeReference.setComponentRefName(componentRefName);
				references.add(attributeReference);
			}
		}
		return createAttributesConfiguration(references, entityConfiguration);
	}

	/**
	 * Collects distinct ref-name prefixes in the order the attribute map yields them. For example,
	 * "addr.street", "addr.city" and "owner.name" give [addr, owner]. The contains check makes
	 * this quadratic in the number of attributes.
	 */
	@Override
	public List<String> getProxiedComponentsRefNames(
			ComponentConfiguration componentConfiguration) {
		List<String> proxiedComponentsRefNames = new ArrayList<>();
		for (AttributeConfiguration attributeConfiguration : componentConfiguration
				.getAttributeConfiguration().values()) {
			String componentRefName = getComponentRefNameByAttribute(attributeConfiguration
					.getAttributeMetadata().getName());
			if (!proxiedComponentsRefNames.contains(componentRefName)) {
				proxiedComponentsRefNames.add(componentRefName);
			}
		}
		return proxiedComponentsRefNames;
	}

	/**
	 * substringBefore returns the text before the first dot. If there is no dot it returns the
	 * whole name, so "street" yields "street" rather than an error. Only an empty or null result,
	 * as from ".x" or "", makes checkArgument throw IllegalArgumentException.
	 */
	@Override
	public String getComponentRefNameByAttribute(String attributeName) {
		String componentRefName = StringUtils.substringBefore(attributeName,
				".");
		Preconditions
				.checkArgument(
						StringUtils.isNotEmpty(componentRefName),
						"[MultiViewOnlyComponent]: Failed to find component's ref name in attribute: [%s]",
						attributeName);
		return componentRefName;
	}

	/**
	 * Returns one instance per proxied component that could be reached. A path is built from this
	 * component's reference name to each proxied ref, and the instance is extracted along it. Null
	 * results are dropped, so the list may be shorter than the ref-name list and is not
	 * index-aligned with it.
	 */
	@Override
	public List<ComponentInfo> resolveDependencies(
			ComponentInfo runtimeInstance,
			ComponentConfiguration componentConfiguration,
			EntityConfiguration entityConfig, Map<String,LinkedHashMap<String,ComponentInfo>> componentAllInstances) {
		Assert.isTrue(runtimeInstance instanceof MultiViewOnlyComponentInfo,
				"[ViewOnlyComponent]: MultiViewOnlyComponentInfo expected");

		List<String> proxiedComponentsRefNames = getProxiedComponentsRefNames(componentConfiguration);

		List<ComponentInfo> dependantInstances = new ArrayList<>();

		// collect the instance of each proxied component reachable from this component
		for (String proxiedComponentRefName : proxiedComponentsRefNames) {
			ComponentPath componentPath = componentPathBuilder
					.buildPath(componentConfiguration.getReferenceName(),
							proxiedComponentRefName, entityConfig);

			ComponentInfo extractedComponentInfo = ComponentPaths
					.extractComponent(componentPath, runtimeInstance, componentAllInstances);

			if (extractedComponentInfo != null) {
				dependantInstances.add(extractedComponentInfo);
			}
		}

		return dependantInstances;
	}

	/**
	 * Ensures a key exists for every proxied ref name, adding null for each missing one and
	 * leaving existing entries untouched. The proxied map must already exist, because this method
	 * does not create it.
	 */
	@Override
	public void prefillNullProxiedInstances(ComponentInfo runtimeInstance,
			ComponentConfiguration componentConfiguration) {
		List<String> proxiedComponentNames = getProxiedComponentsRefNames(componentConfiguration);
		MultiViewOnlyComponentInfo multiViewComponentInfo = (MultiViewOnlyComponentInfo)runtimeInstance;
		for (String proxiedComponentName : proxiedComponentNames) {
			if (!multiViewComponentInfo.getProxiedComponents().containsKey(proxiedComponentName)) {
				multiViewComponentInfo.getProxiedComponents().put(proxiedComponentName, null);
			}
		}

	}

	/**
	 * Drops the first two dot-separated segments. "proxiedComponents.addr.street" becomes
	 * "street", and "proxiedComponents.addr.street.no" becomes "street.no". substringAfter yields
	 * an empty string when no dot remains, so "proxiedComponents.addr" fails the second assertion.
	 */
	@Override
	public String convertBindingPathToOriginal(String bindingPath) {
		String originalPath = StringUtils.substringAfter(bindingPath, ".");
		Assert.isTrue(!StringUtils.isEmpty(originalPath), "[MultiViewOnlyComponent]: Binding path is not correct: [" + bindingPath + "]");
		originalPath = StringUtils.substringAfter(originalPath, ".");
		Assert.isTrue(!StringUtils.isEmpty(originalPath), "[MultiViewOnlyComponent]: Binding path is not correct: [" + bindingPath + "]");
		return originalPath;
	}

	/**
	 * Nothing is read from storage. The result is a new MultiViewOnlyComponentInfo carrying only
	 * the given instance's metadata, and its proxied map is filled later by getViewModel.
	 */
	@Override
	public ComponentInfo load(ComponentLoadInfo componentLoadInfo, ComponentInfo instanceToBeLoaded) {
		MultiViewOnlyComponentInfo universalUnpersistentEntity = new MultiViewOnlyComponentInfo();
		universalUnpersistentEntity
				.setInstanceMetadata(instanceToBeLoaded.getInstanceMetadata());
		return universalUnpersistentEntity;
	}

}
