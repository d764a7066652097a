/*
 * Finds plugin beans in the Spring context and filters them by product type, entity type,
 * component key or lob. getPlugins scans once per requested class, sorts the result with
 * OrderedComparator and caches the list, and every other method starts from that list.
 * Single-plugin lookups count matches and throw when there is more than one; they throw on none
 * only when the requested interface carries Mandatory. setApplicationContext must run before the
 * first lookup.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.OrderedComparator;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.EntityType;
import com.belvodex.ipb.product.commons.ProductType;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.Assert;

@Internal
public final class PluginManagerImpl implements PluginManager, ApplicationContextAware {

    private ApplicationContext context;
    /**
     * Keyed by the requested class and never cleared, so beans added to the context after a
     * class's first lookup are not seen.
     */
    private final Map<Class<?>, List<Pluggable>> cache = new ConcurrentHashMap<>();

    @Override
    public <T extends Pluggable> Collection<T> getPlugins(Class<T> targetClass) {
        //Scan for beans once per plugin class and cache the sorted result
        List<Pluggable> plugins = cache.get(targetClass);
        if (plugins == null) {
            // getBeansOfType returns every bean assignable to the class, including beans of
            // subtypes.
            plugins = new ArrayList<>(context.getBeansOfType(targetClass).values());
            Collections.sort(plugins, new OrderedComparator());
            cache.put(targetClass, plugins);
        }
        // The cached list itself is returned, and it is shared by all callers.
        return (Collection<T>) plugins;
    }

    @Override
    public <T extends ProductPluggable> Collection<T> getRootlessProductPlugins(Class<T> targetClass) {
        List<T> rootless = new ArrayList<>();
        for (T plugin : getPlugins(targetClass)) {
            if (plugin.getProductType() == null) {
                rootless.add(plugin);
            }
        }
        return rootless;
    }

    @Override
    public <T extends ProductPluggable> T getProductPlugin(Class<T> targetClass, ProductType productType) {
        // A null productType fails here with IllegalArgumentException before any scan takes place.
        Assert.notNull(productType);
        Collection<T> productPlugins = getPlugins(targetClass);
        T foundPlugin = null;
        int foundPluginsCount = 0;
        for (ProductPluggable productPlugin : productPlugins) {
            if (productType.equals(productPlugin.getProductType())) {
                foundPlugin = (T) productPlugin;
                foundPluginsCount++;
            }
        }
        // Two matches throw IllegalStateException. No match returns null, unless Mandatory sits on
        // targetClass, in which case IllegalArgumentException is thrown.
        if (foundPluginsCount == 1) {
            return foundPlugin;
        } else if (foundPluginsCount > 1) {
            throw new IllegalStateException("More than one plugin of class " + targetClass.getSimpleName() + " for product type " + productType.name() + " exists.");
        } else if (targetClass.isAnnotationPresent(Mandatory.class)) {
            throw new IllegalArgumentException("Could not find instance of mandatory plugin " + targetClass.getSimpleName() + " for product type " + productType.name());
        }
        return null;
    }

    @Override
    public <T extends EntityPluggable> T getEntityPlugin(Class<T> targetClass, EntityType entityType) {
        Assert.notNull(entityType);
        Collection<T> entityPlugins = getPlugins(targetClass);
        T foundPlugin = null;
        int foundPluginsCount = 0;
        // Same counting rule as getProductPlugin, but matched on entity type.
        for (EntityPluggable entityPlugin : entityPlugins) {
            if (entityType.equals(entityPlugin.getEntityType())) {
                foundPlugin = (T) entityPlugin;
                foundPluginsCount++;
            }
        }
        if (foundPluginsCount == 1) {
            return foundPlugin;
        } else if (foundPluginsCount > 1) {
            throw new IllegalStateException("More than one plugin of class " + targetClass.getSimpleName() + " for entity type " + entityType.name() + " exists.");
        } else if (targetClass.isAnnotationPresent(Mandatory.class)) {
            throw new IllegalArgumentException("Could not find instance of mandatory plugin " + targetClass.getSimpleName() + " for entity type " + entityType.name());
        }
        return null;
    }

    @Override
    public <T extends EntityPluggable> Collection<T> getEntityPlugins(Class<T> targetClass, EntityType entityType) {
        Assert.notNull(entityType);
        Collection<T> entityPlugins = getPlugins(targetClass);
        Collection<T> filteredEntityPlugins = new ArrayList<>();
        // Keeps every match in the cached sorted order. An empty result is returned unless the
        // class carries Mandatory.
        for (EntityPluggable entityPlugin : entityPlugins) {
            if (entityType.equals(entityPlugin.getEntityType())) {
                filteredEntityPlugins.add((T) entityPlugin);
            }
        }
        if (targetClass.isAnnotationPresent(Mandatory.class) && filteredEntityPlugins.isEmpty()) {
            throw new IllegalArgumentException("Could not find instance of mandatory plugin " + targetClass.getSimpleName() + " for entity type " + entityType.name());
        }
        return filteredEntityPlugins;
    }

    @Override
    public <T extends ComponentPlugin> Collection<T> getComponentPlugins(Class<T> targetClass, final String componentPluginKey) {
        Collection<T> plugins = getPlugins(targetClass);

        // Results go into a HashSet, so the sorted order is lost. A null componentPluginKey
        // matches nothing, and each plugin's own key must be non-null for equals to be called on
        // it.
        return Sets.newHashSet(Iterables.filter(plugins, new Predicate<ComponentPlugin>() {
            @Override
            public boolean apply(ComponentPlugin plugin) {
                return plugin.getComponentPluginKey().equals(componentPluginKey);
            }
        }));
    }

    @Override
    public <T extends LobPlugin> Collection<T> getLobSpecificPlugins(Class<T> targetClass, final Lob lob, final ProductType productType) {
        Collection<T> plugins = getPlugins(targetClass);

        FluentIterable<T> filtered = FluentIterable.from(plugins).filter(new Predicate<T>() {
            @Override
            public boolean apply(T input) {
                // Product type is compared by reference, and a null productType matches plugins
                // that have none. isApplicable runs only for plugins whose product type already
                // matched.
                return input.getProductType() == productType && input.isApplicable(lob);
            }
        });
        // toList returns an immutable list that keeps the cached sorted order.
        return filtered.toList();
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.context = applicationContext;
    }
}
