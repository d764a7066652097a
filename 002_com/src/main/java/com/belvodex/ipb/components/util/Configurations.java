package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.Cardinality;
import com.belvodex.ipb.components.ContainerComponent;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguraitonReference;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentDependency;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.PropertyConfiguration;
import com.belvodex.ipb.components.domain.Tab;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains utility methods for components configuration structures.
 */
@Internal
public class Configurations {

    public static final String DATAGATHER_COMPONENT_SEPARATOR = "/components/datagather/componentViewSeparator.xhtml";
    public static final String DATAGATHER_COMPONENT_TEXT = "/components/datagather/componentViewText.xhtml";

    public static final String PF_SPACER = "PF_Spacer";
    public static final String PF_TEXT = "PF_Text";

    public static final String PF_COMPONENT = "PF_Component";
    private static final Logger LOG = LoggerFactory.getLogger(Configurations.class);

    /**
     * Singleton key extractor for sorting by order number.
     */
    @Internal
    public static enum ComponentOrderNr implements Function<ComponentConfiguration, Integer> {

        INSTANCE;

        @Override
        @Nullable
        public Integer apply(@Nullable ComponentConfiguration input) {
            return input.getOrderNr();
        }

    }

    /**
     * Creates a correct (from a view layout perspective) ordering
     * (by ordinal and then by dependency relationship) for the components.
     * Actually, the component configurations order uses together with the actual configuration
     * maps in order to construct it. The ordering is ready to be used immediately.
     * On the other side, the hierarchy used in the components configurations is
     * not taken into account here. It's just a flat ordering of the values.
     *
     * @param configurations the configurations to build the ordering for (must be a Map
     * from name to value of the configurations themselves)
     * @return the Ordered instance
     */
    public static final Ordering<ComponentConfiguration> byDependencyOrder(Map<String, ComponentConfiguration> configurations) {
        // Sorts by order number ascending, with a null order number after every numbered one. Ties
        // go to the relationship comparator built from the map. For example, order numbers 2,
        // null, 1 sort as 1, 2, null.
        return Ordering
        		.natural().nullsLast().onResultOf(Configurations.ComponentOrderNr.INSTANCE)
        		.compound(new ConfigurationRelationshipComparator(configurations));
    }



    /**
     * Creates a unique ordering for instances of <code>ComponentConfiguration</code> with taking into account their
     * ordinals and relationships simultaneously.
     *
     * @param configurations the collection of <code>ComponentConfiguration</code> to order
     * @return the ordered <code>ComponentConfiguration</code> list (or an empty list if the input argument <code>configurations</code> is null or empty)
     * @see #byDependencyOrder(Map)
     */
    public static List<ComponentConfiguration> flatOrder(Collection<ComponentConfiguration> configurations) {
        if (CollectionUtils.isEmpty(configurations)) {
            return Collections.emptyList();
        }

        // The map is built from the same collection being sorted, so the comparator can look up
        // every element it compares. The result is immutable.
        return byDependencyOrder(toMap(configurations)).immutableSortedCopy(configurations);
    }

    /**
     * Sorts a <code>ComponentConfiguration</code> list in its place.
     *
     * @param configurations the list to sort
     */
    public static void orderList(List<ComponentConfiguration> configurations) {
        // Sorts in place, so the list must be mutable. Reference names must be unique, as in
        // toMap.
        Collections.sort(configurations, byDependencyOrder(toMap(configurations)));
    }

    /**
     * A simple ordering method which takes into account ordinals as well as
     * relationship dependencies. So the way how it works is first of all
     * to order the components in a correct from view layout perspective
     * way. After this <code>List</code> of components will be divided into intermediate
     * <code>List</code>'s by their ordinal values, each of them ordered by relationship.
     * The less ordinal value will be at the front of the returned list.<br>
     *
     * The orderings are ready to be used immediately.
     *
     * @param configurations the configurations to order
     * @return the ordered configurations grouped by their ordinal values
     * @see #flatOrder(Collection)
     * @see #byDependencyOrder(Map)
     */
    public static List<List<ComponentConfiguration>> order(Collection<ComponentConfiguration> configurations) {
        List<List<ComponentConfiguration>> sortedConfigurations = Lists.newArrayList();
        List<ComponentConfiguration> sortedFlatConfigurations = flatOrder(configurations);
        // Groups depend on the flat order placing equal order numbers next to each other. A change
        // of order number, null included, opens a new group. For example, order numbers 1, 1, 2,
        // null give [[a, b], [c], [d]].
        Integer prevOrder = -1;
        List<ComponentConfiguration> currentCofigurations = Lists.newArrayList();

        for (ComponentConfiguration configuration: sortedFlatConfigurations) {
            // Objects.equal treats two nulls as equal, so all null order numbers fall into one
            // group.
            if (!Objects.equal(prevOrder, configuration.getOrderNr())) {
                currentCofigurations = Lists.newArrayList();
                sortedConfigurations.add(currentCofigurations);
                prevOrder = configuration.getOrderNr();
            }
            currentCofigurations.add(configuration);
        }

        return sortedConfigurations;
    }

    /**
     * Converts some list or collection of the components configurations presentations into their map representation
     * in <code>&lt;referenceName, ComponentConfiguration&gt;</code> format.
     *
     * @param componentConfigurations the collection of components to be converted into a map
     * @return the map representation of the specified collection of components
     */
    public static Map<String, ComponentConfiguration> toMap(Collection<ComponentConfiguration> componentConfigurations) {
        // Maps.uniqueIndex throws IllegalArgumentException on a duplicate reference name and
        // NullPointerException on a null one. The returned map is immutable and keeps the
        // collection's iteration order.
        return Maps.uniqueIndex(componentConfigurations, new Function<ComponentConfiguration, String>() {
            @Override
            public String apply(ComponentConfiguration input) {
                return input.getReferenceName();
            }
        });
    }

    /**
     * Keeps the order of refNames and skips names that have no configuration. Repeated names give
     * repeated entries.
     */
    public static List<ComponentConfiguration> resolve(EntityConfiguration entityConfiguration, Collection<String> refNames) {
        List<ComponentConfiguration> intersection = Lists.newArrayList();
        Map<String, ComponentConfiguration> componentConfigurationsMap = entityConfiguration.getComponentConfigurationsMap();
        for (String refName : refNames) {
            ComponentConfiguration componentConfiguration = componentConfigurationsMap.get(refName);
            if (componentConfiguration != null) {
                intersection.add(componentConfiguration);
            }
        }
        return intersection;
    }

    /**
     * Root means a configuration with a null or empty connection reference. If several qualify,
     * the collection's iteration order decides which one is returned. Returns null if none
     * qualify.
     */
    public static ComponentConfiguration resolveRoot(Collection<ComponentConfiguration> componentConfigurations) {
        for (ComponentConfiguration componentConfiguration : componentConfigurations) {
            if (StringUtils.isEmpty(componentConfiguration.getConnectionRefName())) {
                return componentConfiguration;
            }
        }

        return null;
    }

    /**
     * Keys are referenced components: the connection target and any component named by the applied
     * rule's referenced attributes. Values are the reference names of the configurations that
     * point at them. HashMultimap keeps each key/value pair once. Only a null connection is
     * skipped here.
     */
    public static Multimap<String, String> createReverseDependencyMap(Collection<ComponentConfiguration> configurations) {
        Multimap<String, String> multimap = HashMultimap.create();
        for (ComponentConfiguration componentConfiguration : configurations) {
            if (componentConfiguration.getConnectionRefName() != null) {
                multimap.put(componentConfiguration.getConnectionRefName(), componentConfiguration.getReferenceName());
            }
            if (componentConfiguration.getComponentAppliedRule() != null &&
                    MapUtils.isNotEmpty(componentConfiguration.getComponentAppliedRule().getReferencedAttributes())) {

                for (BusinessRuleReference ruleReference : componentConfiguration.getComponentAppliedRule().getReferencedAttributes().values()) {
                    multimap.put(ruleReference.getComponentReferenceName(), componentConfiguration.getReferenceName());
                }
            }
        }
        return multimap;
    }

    /**
     * Returns map of component dependencies gathered from their meta.
     *
     * @return map. Key is {@link ComponentConfiguration#getReferenceName() component configuration reference name} of a dependency owner.
     * Value is set of {@link ComponentConfiguration#getReferenceName() component configuration reference names} of its dependent components.
     */
    public static Map<String, Set<String>> extractComponentDependencies(Collection<ComponentConfiguration> configurationList, EntityConfiguration entityConfiguration, ComponentRepository componentRepository) {
        // With no owners, the result is an immutable empty map. Otherwise it is a new mutable
        // HashMap.
        Map<String, ComponentDependency> dependencyOwners = entityConfiguration.getDependencyOwnerComponents();
        if (dependencyOwners == null) {
            return Collections.emptyMap();
        }
        Map<String, Set<String>> rtnMap = new HashMap<>();

        addComponentDependencies(rtnMap, configurationList, dependencyOwners
                , entityConfiguration, componentRepository);

        return rtnMap;
    }

    private static void addComponentDependencies(Map<String, Set<String>> rtnMap, Collection<ComponentConfiguration> configurationList,
                                                 Map<String, ComponentDependency> dependencyOwners
                        , EntityConfiguration entityConfiguration, ComponentRepository componentRepository) {
        // For a container component, its inner components are processed first, recursively. A
        // component the repository does not return as a ContainerComponent is handled as a plain
        // one.
        for (ComponentConfiguration cmpCfg : configurationList) {
            Component component = componentRepository.getComponent(cmpCfg.getComponentName(), cmpCfg.getComponentVersion());
            if (component instanceof ContainerComponent) {
                Set<ComponentConfiguration> innerCmpConfigs = getInnerComponentconfigurations((ContainerComponent) component, cmpCfg, entityConfiguration);
                addComponentDependencies(rtnMap, innerCmpConfigs, dependencyOwners, entityConfiguration, componentRepository);
            }

            // Owners are looked up by the configuration's reference name. The map key, however, is
            // the dependency's own component reference name.
            ComponentDependency componentDependency = dependencyOwners.get(cmpCfg.getReferenceName());
            if (componentDependency != null) {
                // owner component are found, put it as the key in the map
                // and fill by all its dependencies:
                for (ComponentDependency dependant : componentDependency.getDependentComponents().values()) {
                    safePut(rtnMap, componentDependency.getComponentRefName(), dependant.getComponentRefName());
                }
            }
        }
    }

    public static Set<ComponentConfiguration> getInnerComponentconfigurations(ContainerComponent component, ComponentConfiguration cmpCfg, EntityConfiguration entityConfiguration) {
        Set<ComponentConfiguration> result = new HashSet<>();
        // Inner reference names that do not resolve are dropped. The set holds each configuration
        // once.
        for (String innerCmpRefName : component.resolveInnerComponentRefNames(cmpCfg, entityConfiguration)) {
            ComponentConfiguration innerCmpCfg = entityConfiguration.getComponentConfigurationByReferenceName(innerCmpRefName);
            if (innerCmpCfg != null) {
                result.add(innerCmpCfg);
            }
        }
        return result;
    }

    /**
     * Creates the value set on the first use of a key. Because it is a HashSet, a dependent added
     * twice is stored once.
     */
    private static <K, V> void safePut(Map<K, Set<V>> map, K key, V value) {
        Set<V> currentSet = map.get(key);
        if (currentSet == null) {
            currentSet = Sets.newHashSet();
            map.put(key, currentSet);
        }
        currentSet.add(value);
    }

    /**
     * Returns not system ComponentConfiguration on the Tab.
     * System are PF_Spacer and PF_Text
     */
    public static Set<ComponentConfiguration> getTabComponents(EntityConfiguration entityConfiguration, Tab tab) {
        Set<ComponentConfiguration> tabComponents = Sets.newHashSet();
        // A null tab or entity configuration gives an empty mutable set rather than null.
        if (tab == null || entityConfiguration == null) {
            return tabComponents;
        }
        for (ComponentConfiguraitonReference reference : tab.getAssignedComponents()) {
            if (reference == null) {
                continue;
            }
            String referenceName = reference.getComponentReferenceName();
            // Spacer and text entries are layout placeholders and are not collected.
            if (!isSpacer(referenceName) && !isText(referenceName)) {
                tabComponents.add(entityConfiguration.getComponentConfigurationByReferenceName(referenceName));
            }
        }
        return tabComponents;
    }

    public static boolean isSpacer(String referenceName) {
        return PF_SPACER.equals(referenceName);
    }

    public static boolean isText(String referenceName) {
        return PF_TEXT.equals(referenceName);
    }

    /**
     * A null reference name counts as a component, because neither constant equals null.
     */
    public static boolean isComponent(String referenceName) {
        return !isSpacer(referenceName) && !isText(referenceName);
    }

    public static ComponentContext createSeparatorContext() {
        return createSeparatorContext(mockConfiguration(Configurations.PF_SPACER));
    }

    public static ComponentContext createTextContext(ComponentConfiguraitonReference reference) {
        return createTextContext(mockText(reference));
    }

    public static ComponentContext createSeparatorContext(ComponentConfiguration configuration) {
        ComponentContext context = new ComponentContext();
        // Mutates the passed configuration by appending its id to the reference name. For example,
        // "PF_Spacer" with id 4217 becomes "PF_Spacer4217". Calling this twice on one
        // configuration appends twice, and a null id appends "null".
        configuration.setReferenceName(configuration.getReferenceName() + configuration.getId());

        context.setComponentConfig(configuration);
        context.setComponentView(DATAGATHER_COMPONENT_SEPARATOR);
        context.setIsSeparator(Boolean.TRUE);
        context.setCardinality(new Cardinality(1, 1));
        return context;
    }

    public static ComponentContext createTextContext(ComponentConfiguration configuration) {
        ComponentContext context = new ComponentContext();
        configuration.setReferenceName(configuration.getReferenceName() + configuration.getId());

        context.setComponentConfig(configuration);
        context.setComponentView(DATAGATHER_COMPONENT_TEXT);
        context.setIsSeparator(Boolean.TRUE);
        context.setCardinality(new Cardinality(1, 1));
        return context;
    }

    /**
     * Copies four text properties from the reference into a fresh property map. Values are stored
     * as given, null included. ref must be non-null.
     */
    public static ComponentConfiguration mockText(ComponentConfiguraitonReference ref) {
        ComponentConfiguration text = mockConfiguration(Configurations.PF_TEXT);
        text.setPropertyConfiguration(new HashMap<String, PropertyConfiguration>());
        PropertyConfiguration textValue = new PropertyConfiguration();
        textValue.setValue(ref.getTextValue());
        text.getPropertyConfiguration().put("textValue", textValue);
        PropertyConfiguration textContainerClass = new PropertyConfiguration();
        textContainerClass.setValue(ref.getTextContainerClass());
        text.getPropertyConfiguration().put("textContainerClass", textContainerClass);
        PropertyConfiguration textClass = new PropertyConfiguration();
        textClass.setValue(ref.getTextClass());
        text.getPropertyConfiguration().put("textClass", textClass);
        PropertyConfiguration textName = new PropertyConfiguration();
        textName.setValue(ref.getTextName());
        text.getPropertyConfiguration().put("textName", textName);
        return text;
    }

    private static ComponentConfiguration mockConfiguration(String name) {
        ComponentConfiguration config = new ComponentConfiguration();
        // The id is used by the context factories to make the reference name distinct. It is
        // random, so it is not guaranteed unique.
        config.setId(generateIdentifier());
        config.setComponentName(name);
        config.setReferenceName(name);
        config.setComponentLabel(name);
        return config;
    }

    public static Long generateIdentifier() {
        Long id = null;
        try {
           // A new SHA1PRNG instance is created on each call. nextInt(1000000) gives 0 to 999999,
           // so ids are random but can repeat. If the algorithm is unavailable, the method returns
           // null and logs only at debug level.
           id = (long) SecureRandom.getInstance("SHA1PRNG").nextInt(1000000);
        } catch (NoSuchAlgorithmException e) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("[ComponentConfigUtil.generateIdentifier] The specified Random Number Generator (RNG) algorithm not found ", e);
            }
        }

        return id;
    }

    public static boolean isDescendantOf(ComponentConfiguration descendant, ComponentConfiguration parent,
            Map<String, ComponentConfiguration> componentConfigurationsMap) {
        // Walks up the connection references one parent at a time. The walk ends with false at a
        // configuration without a connection, or when a connection name is absent from the map.
        // The parent must be non-null.
        if (descendant == null || StringUtils.isEmpty(descendant.getConnectionRefName())) {
            return false;
        }
        if (descendant.getConnectionRefName().equals(parent.getReferenceName())) {
            return true;
        }
        return isDescendantOf(componentConfigurationsMap.get(descendant.getConnectionRefName()), parent, componentConfigurationsMap);
    }

    public static boolean containsComponent(final String refName, Collection<ComponentConfiguration> components) {
        return Iterables.any(components, new Predicate<ComponentConfiguration>() {

            @Override
            public boolean apply(ComponentConfiguration input) {
                // Compares each configuration's reference name with refName. A null refName
                // matches no configuration whose name is non-null.
                return input.getReferenceName().equals(refName);
            }
        });
    }

}
