/*
 * Read-through cache over LocalizedContainerDao, using the cache named
 * ProductLocalizedResourceCache from the Spring EhCacheCacheManager and keyed by
 * LocalizedResourceContainerKey. A single-key lookup checks the cache, then the DAO, and stores
 * what it returns. A product-wide lookup always reads the DAO and then stores each result. Both
 * setters must be called before any method is used.
 */
package com.belvodex.ipb.components.dao.blob;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.LocalizedResourceContainerKey;

import java.util.List;

import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.cache.ehcache.EhCacheCacheManager;

@Internal
public class LocalizedResourceCacheImpl implements LocalizedResourceCache {

    private static final Logger LOG = LoggerFactory.getLogger(LocalizedResourceCacheImpl.class);

    private LocalizedContainerDao localizedContainerDao;

    private EhCacheCacheManager cacheManager;

    /**
     * Native Ehcache handle, fetched again from cacheManager on every put and cache lookup instead
     * of once.
     */
    private Ehcache cache;

    @Override
    public LocalizedResourceContainer get(LocalizedResourceContainerKey key) {
        return getCached(key);
    }

    @Override
    public List<LocalizedResourceContainer> get(String productCd, double productVersion) {
        // Always reads storage, never the cache; findProductScope gives an empty list when nothing
        // is stored, so the caching loop then does nothing.
        List<LocalizedResourceContainer> containers = localizedContainerDao.findProductScope(productCd, productVersion);
        cache(containers);
        return containers;
    }

    @Override
    public void put(LocalizedResourceContainer localizedResourceContainer) {
        cache = (Ehcache) cacheManager.getCache("ProductLocalizedResourceCache").getNativeCache();
        // The key is built from the container's own fields, so the entry sits under the same four
        // parts the container carries.
        LocalizedResourceContainerKey key = new LocalizedResourceContainerKey(localizedResourceContainer.getProductCd(), localizedResourceContainer.getProductVersion(),
                localizedResourceContainer.getRootEntityType(), localizedResourceContainer.getRootEntitySubtype());
        // Replaces any entry already held under an equal key.
        cache.put(new Element(key, localizedResourceContainer));
    }

    @Override
    public void remove(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype) {
        // Evicts through the Spring cache wrapper rather than the native cache.
        cacheManager.getCache("ProductLocalizedResourceCache").evict(new LocalizedResourceContainerKey(productCd, productVersion, rootEntityType, entitySubtype));
    }

    @Override
    public void flush() {
        // Drops every entry of this cache, for all products.
        cacheManager.getCache("ProductLocalizedResourceCache").clear();
    }

    private LocalizedResourceContainer getCached(LocalizedResourceContainerKey key) {
        cache = (Ehcache) cacheManager.getCache("ProductLocalizedResourceCache").getNativeCache();
        Element cachedContainer = cache.get(key);
        // Cache miss: try storage first.
        if (cachedContainer == null) {
            LocalizedResourceContainer container = localizedContainerDao.find(key.getProductCd(), key.getProductVersion(), key.getRootEntityType(), key.getRootEntitySubtype());
            if (container != null) {
                cache.put(new Element(key, container));
                return container;
            }
            // With nothing stored, an empty container carrying the key's four fields is cached and
            // returned, so callers never receive null and this key keeps returning the empty
            // container until removed or flushed.
            container = new LocalizedResourceContainer();
            container.setProductCd(key.getProductCd());
            container.setProductVersion(key.getProductVersion());
            container.setRootEntityType(key.getRootEntityType());
            container.setRootEntitySubtype(key.getRootEntitySubtype());
            cache.put(new Element(key, container));
            return container;
        }
        // Returns the value that was already present in the cache.
        return (LocalizedResourceContainer) cachedContainer.getObjectValue();
    }

    private void cache(List<LocalizedResourceContainer> containers) {
        // Each container goes through put, overwriting any cached container under the same key.
        for (LocalizedResourceContainer container : containers) {
            put(container);
        }
    }

    @Required
    public void setLocalizedContainerDao(LocalizedContainerDao localizedContainerDao) {
        this.localizedContainerDao = localizedContainerDao;
    }

    @Required
    public void setCacheManager(EhCacheCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }
}
