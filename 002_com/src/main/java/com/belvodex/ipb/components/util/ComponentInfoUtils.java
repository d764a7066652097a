/*
 * Static helpers over a two-level instance map: the outer key is a component reference name and
 * the inner LinkedHashMap maps instance names to ComponentInfo in insertion order. An instance is
 * the child of another when its connected-to instance name equals the other's instance name, and
 * every parent, child, root and count lookup scans for that link. putInstance and removeInstance
 * keep the map in this shape. Attribute values are read and written through MVEL property paths.
 * The context-path helpers pick which runtime instance is active and which parent it hangs under.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.mvel2.MVEL;
import org.springframework.util.Assert;

@Internal
public class ComponentInfoUtils {
	/**
	 * Guava function that maps an instance to its instance name; toMap uses it as the index key.
	 */
	public static Function<ComponentInfo, String> TO_INSTANCE_MAP = new Function<ComponentInfo, String>() {
		@Override
		public String apply(ComponentInfo input) {
			return input.getInstanceMetadata().getInstanceName();
		}
	};

	/**
	 * Null target or path is rejected before MVEL runs, and any MVEL failure is rethrown as
	 * IllegalArgumentException, so callers only need to catch that one type.
	 */
	public static void assignComponentAttributeValue(Object target,
			String path, Object value) throws IllegalArgumentException {
		if (target == null) {
			throw new IllegalArgumentException("ComponentInfo can not be null");
		}
		if (path == null) {
			throw new IllegalArgumentException(
					"Path to entity can not be null");
		}
		try {
			MVEL.setProperty(target, path, value);
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	/**
	 * Returns the first instance, in map iteration order, that has no connected-to name and is an
	 * IEntityInfo. A parentless instance of another type is skipped, and null comes back when none
	 * match.
	 */
	public static IEntityInfo findRootComponentInfo(
			Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances) {
		for (LinkedHashMap<String, ComponentInfo> componentInfos : componentAllInstances
				.values()) {
			for (Map.Entry<String, ComponentInfo> componentEntry : componentInfos
					.entrySet()) {
				ComponentInstanceMetadata instanceMetadata = componentEntry
						.getValue().getInstanceMetadata();
				if (instanceMetadata.getConnectedToInstanceName() == null
						&& (componentEntry.getValue() instanceof IEntityInfo)) {
					return (IEntityInfo) componentEntry.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * Returns list of child {@link ComponentInfo} of given componentRefName and parent.  
	 *
	 * @param allInstances component allInstances
	 * @param componentRefName  component ref name
	 * @param parent parent component info
	 * @return list of child component info or empty list
	 */
	public static List<ComponentInfo> findChildInstances(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, String componentRefName,
			ComponentInfo parent) {
		if (parent == null) {
			return Collections.emptyList();
		}
		
		List<ComponentInfo> children = Lists.newArrayList();
		
		String parentName = parent.getInstanceMetadata().getInstanceName();
		// A missing key and a key mapped to null both give an empty list. Note that a null parent
		// returns the immutable Collections.emptyList, while this path returns a mutable list.
		if (!allInstances.containsKey(componentRefName) || allInstances.get(componentRefName) == null) {
			return children;
		}
		
		LinkedHashMap<String, ComponentInfo> instances = allInstances.get(componentRefName);
		
		for (ComponentInfo instance : instances.values()) {
			// The comparison is called on parentName, so children whose connected-to name is null
			// simply do not match.
			if (parentName.equals(instance.getInstanceMetadata().getConnectedToInstanceName()))
				children.add(instance);
		}
		return children;
	}
	
	/**
	 * Returns all children (no matter componentRefName) of {@link ComponentInfo} 
	 *
	 * @param allInstances component allInstances
	 * @param parent parent component info
	 * @return list of child component info or empty list
	 */
	public static List<ComponentInfo> findChildInstances(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances,	ComponentInfo parent) {
		if (parent == null) {
			return Collections.emptyList();
		}

		List<ComponentInfo> children = Lists.newArrayList();

		String parentName = parent.getInstanceMetadata().getInstanceName();	
		// Unlike the overload above, every reference group is scanned, so children of all
		// component types are collected in group order.
		for (LinkedHashMap<String, ComponentInfo> instances : allInstances.values()) {
				for (ComponentInfo instance : instances.values()) {
					if (parentName.equals(instance.getInstanceMetadata().getConnectedToInstanceName())) {
						children.add(instance);
					}
				}
		}
		return children;
	}


	/**
	 * A null parent yields an empty list and therefore false.
	 */
	public static boolean isInstantiated(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, String componentRefName, ComponentInfo parent) {
		return !findChildInstances(allInstances, componentRefName, parent).isEmpty();
	}

	/**
	 * MVEL.getProperty takes the path first, while setProperty takes the target first.
	 */
	public static Object retrieveComponentAttributeValue(Object target,
			String path) throws IllegalArgumentException {
		if (target == null) {
			throw new IllegalArgumentException("ComponentInfo can not be null");
		}
		if (path == null) {
			throw new IllegalArgumentException(
					"Path to entity can not be null");
		}
		try {
			return MVEL.getProperty(path, target);
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	/**
	 * Objects.equals treats null as a value, so passing a null parent name counts the instances in
	 * the group that have no parent.
	 */
	public static int countChildrenInstancesForParentInstance(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances,
			String connectedToInstanceName, String childReferenceName) {
		int count = 0;
		LinkedHashMap<String, ComponentInfo> instancesForReference = allInstances
				.get(childReferenceName);
		if (instancesForReference == null) {
			return count;
		}

		for (ComponentInfo instance : instancesForReference.values()) {
			if (Objects.equals(instance.getInstanceMetadata()
					.getConnectedToInstanceName(), connectedToInstanceName)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * The first group containing the name wins, so if two groups share an instance name, the
	 * result depends on the outer map's iteration order.
	 */
	public static ComponentInfo findComponentInfoByInstanceName(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, String instanceName) {
		for (LinkedHashMap<String, ComponentInfo> relatedInstancesMap : allInstances.values()) {
			if (relatedInstancesMap.containsKey(instanceName)) {
				return relatedInstancesMap.get(instanceName);
			}
		}
		return null;
	}

	/**
	 * The group key and the instance key both come from the instance's own metadata. A missing
	 * group is a no-op, and a group that becomes empty stays in the outer map.
	 */
	public static void removeInstance(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, ComponentInfo instance) {
		String componentRefName = instance.getInstanceMetadata().getComponentInstanceName();
		String instanceName = instance.getInstanceMetadata().getInstanceName();

		LinkedHashMap<String, ComponentInfo> similarInstances = allInstances.get(componentRefName);
		if (similarInstances != null) {
			similarInstances.remove(instanceName);
		}
	}
	
	/**
	 * The group is created on demand. Putting an instance whose name already exists replaces the
	 * old entry but keeps its original LinkedHashMap position.
	 */
	public static void putInstance(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, ComponentInfo instance) {
		String componentRefName = instance.getInstanceMetadata().getComponentInstanceName();
		String instanceName = instance.getInstanceMetadata().getInstanceName();

		LinkedHashMap<String, ComponentInfo> similarInstances = allInstances.get(componentRefName);
		if (similarInstances == null) {
			similarInstances = new LinkedHashMap<>();
			allInstances.put(componentRefName, similarInstances);
		}

		similarInstances.put(instanceName, instance);
	}

	/**
	 * Guava uniqueIndex throws IllegalArgumentException when two instances share a name. The
	 * result is immutable and keeps list order.
	 */
	public static Map<String, ComponentInfo> toMap(List<ComponentInfo> instances) {
		return Maps.uniqueIndex(instances, TO_INSTANCE_MAP);
	}

	/**
	 * Example: the active name is "B" and the current instance "A" is connected to "P". The method
	 * returns the first filtered runtime instance connected to "P", or "A" if there is none.
	 */
	public static ComponentInfo resolveNextInstance(ContextPathInfo contextPathInfo, ComponentInfo currentInstance) {
		if (currentInstanceIsNotActive(contextPathInfo, currentInstance)) {
			String parentInstanceName = currentInstance.getInstanceMetadata().getConnectedToInstanceName();
			return getNextFilteredInstanceConnectedToParent(parentInstanceName, contextPathInfo, currentInstance);
		}
		return currentInstance;
	}

	/**
	 * StringUtils.equals is null-safe, so a null parent name matches instances with no
	 * connected-to name. The default instance is returned when nothing matches.
	 */
	public static ComponentInfo getNextFilteredInstanceConnectedToParent(String parentInstanceName, ContextPathInfo ctxPathInfo, ComponentInfo defaultInstance) {
		for (ComponentInfo cInfo : ctxPathInfo.getFilteredRuntimeInstances().values()) {
			if (StringUtils.equals(parentInstanceName, cInfo.getInstanceMetadata().getConnectedToInstanceName())) {
				return cInfo;
			}
		}
		return defaultInstance;
	}


	/**
	 * The parent comes from the active runtime instance's connected-to name. Without an active
	 * instance, it is the active instance name of the parent reference's context, found through
	 * the connection reference name. The result is null when neither applies.
	 */
	public static String getActiveParentInstanceName(ContextPathInfo contextPathInfo, LinkedHashMap<String, ContextPathInfo> pathContext) {
		String activeParentInstanceName = null;
		if (contextPathInfo.getActiveRuntimeInstance() != null) {
			activeParentInstanceName = contextPathInfo.getActiveRuntimeInstance().getInstanceMetadata().getConnectedToInstanceName();
		}
		else {
			String parentReferenceName = contextPathInfo.getComponentConfig().getConnectionRefName();
			if (parentReferenceName != null) {
				ContextPathInfo parentContextPathInfo = pathContext.get(parentReferenceName);
				activeParentInstanceName = parentContextPathInfo.getActiveRuntimeInstanceName();
			}
		}
		return activeParentInstanceName;
	}


	/**
	 * Same match as getNextFilteredInstanceConnectedToParent, but it scans the unfiltered runtime
	 * instances and collects every match instead of the first.
	 */
	public static List<ComponentInfo> getInstancesConnectedToParent(String parentInstanceName, ContextPathInfo ctxPathInfo) {
		List<ComponentInfo> instances = Lists.newArrayList();
		for (ComponentInfo cInfo : ctxPathInfo.getRuntimeInstances().values()) {
			if (StringUtils.equals(parentInstanceName, cInfo.getInstanceMetadata().getConnectedToInstanceName())) {
				instances.add(cInfo);
			}
		}
		return instances;
	}

	/**
	 * A null context or an empty active name means there is nothing to switch to, so the result is
	 * false.
	 */
	private static boolean currentInstanceIsNotActive(ContextPathInfo contextPathInfo, ComponentInfo currentInstance) {
		return contextPathInfo != null && !StringUtils.isEmpty(contextPathInfo.getActiveRuntimeInstanceName())
				&& !contextPathInfo.getActiveRuntimeInstanceName().equals(currentInstance.getInstanceMetadata().getInstanceName());
	}

	/**
	 * Plain concatenation with no separator, so reference "Ref" and instance "1" give "Ref1".
	 */
	public static String getOptionalQuestionMapKey(ComponentInfo instance) {
		String referenceName = instance.getInstanceMetadata().getComponentInstanceName();
		String instanceName = instance.getInstanceMetadata().getInstanceName();
		return referenceName.concat(instanceName);
	}

	public static ComponentInfo findParentComponentInfo(DataGatherContext context, String instanceName) {
		return findParentComponentInfo(context.getComponentAllInstances(), instanceName);
	}

	public static ComponentInfo findParentComponentInfo(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, ComponentInfo instance) {
		return findParentComponentInfo(allInstances, instance.getInstanceMetadata().getInstanceName());
	}

	/**
	 * Assert.hasText throws IllegalArgumentException for a null or blank name. The result is null
	 * when the child is absent, has no metadata or no connected-to name, or when the parent is not
	 * in the map.
	 */
	public static ComponentInfo findParentComponentInfo(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, String instanceName) {
		Assert.hasText(instanceName);
		ComponentInfo childCi = findComponentInfoByInstanceName(allInstances, instanceName);
		if(childCi != null && childCi.getInstanceMetadata() != null && StringUtils.isNotEmpty(childCi.getInstanceMetadata().getConnectedToInstanceName())){
			String parentInstanceName = childCi.getInstanceMetadata().getConnectedToInstanceName();
			return findComponentInfoByInstanceName(allInstances, parentInstanceName);
		}
		return null;
	}
}
