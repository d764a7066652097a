package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.EntityType;
import com.belvodex.ipb.product.commons.ProductType;

import java.util.Collection;

/**
 * Provides an access to all plugins should be implemented on product level.
 * Methods of this class helps differentiate plugins by interface which they implement. and if plugin interface extends {@link com.belvodex.ipb.components.plugin.ProductPluggable} or similar add extra criteria like product type
 *
 */
@Internal
public interface PluginManager {

    /**
     * Returns all plugins available or registered in the system.
     * @return Returns all plugins inherits or of interface T available or registered in the system.
     */
    <T extends Pluggable> Collection<T> getPlugins(Class<T> pluginClass);

    /**
     * Returns all plugins inherits or of interface T that have no productType defined.
     */
    <T extends ProductPluggable> Collection<T> getRootlessProductPlugins(Class<T> pluginClass);

    /**
     * Plugin that can be applied to specified productType only.
     * If there is only one plugin available for specified productType - it will be returned. If there is more than one - method throws exception
     * If there is no plugin and interface T is not annotated with <code>Mandatory</code> it returns null
     * Otherwise exception is thrown.
     * @return plugin inherits or of interface T that can be applied for productType specified
     */
    <T extends ProductPluggable> T getProductPlugin(Class<T> pluginClass, ProductType productType);
    /**
     * Plugin that can be applied to specified entity type only.
     * If there is only one plugin available for specified entityType - it will be returned. If there is more than one - method throws exception
     * If there is no plugin and interface T is not annotated with <code>Mandatory</code> it returns null
     * Otherwise exception is thrown.
     * @return plugin inherits or of interface T that can be applied for entityType specified
     */
    <T extends EntityPluggable> T getEntityPlugin(Class<T> pluginClass, EntityType entityType);

    <T extends EntityPluggable> Collection<T> getEntityPlugins(Class<T> pluginClass, EntityType entityType);

    /**
     * Returns plugins inherits or of interface T that provides some logic for component only.
     * @return plugin inherits or of interface T that can be applied for component specified
     */
    <T extends ComponentPlugin> Collection<T> getComponentPlugins(Class<T> pluginClass, final String componentPluginKey);

    /**
     * Returns plugins inherits or of interface T that applies only for specified product type and lob combination.
     * @return  plugins inherits or of interface T that can be applied for current lob && product type combination.
     */
    <T extends LobPlugin> Collection<T> getLobSpecificPlugins(Class<T> pluginClass, final Lob lob, final ProductType productType);
}
