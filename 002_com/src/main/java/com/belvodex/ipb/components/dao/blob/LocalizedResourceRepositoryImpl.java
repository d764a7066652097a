/*
 * Stores and reads localized text resources grouped into containers, each keyed by product code,
 * product version, root entity type and entity subtype. Every write goes to the blob DAO and then
 * evicts the matching cache entry, so the next read reloads from storage. Reads go through the
 * cache, either one container by its full key or every container of a product version. Copy and
 * move read the source containers from the cache, rebuild each resource under the target product
 * and version, and save it as a new container. Move then deletes the old product version. Only
 * findAll reads the DAO directly.
 */
package com.belvodex.ipb.components.dao.blob;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ProductLocalizedResource;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.LocalizedResourceContainerKey;
import com.belvodex.ipb.components.services.LocalizedResourceKeyBuilder;
import com.belvodex.ipb.product.dto.ProductLocalizedResourceDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.springframework.beans.factory.annotation.Required;

@Internal
public class LocalizedResourceRepositoryImpl implements LocalizedResourceRepository {

    /**
     * Persistent store for containers; written by saveContainer and the remove methods, and read
     * directly only by findAll.
     */
    private LocalizedContainerDao localizedContainerBlobDao;
    /**
     * Read path for all find methods; entries are evicted after each write so a stale container is
     * not served.
     */
    private LocalizedResourceCache localizedResourceCache;
    /**
     * Builds the map key for each copied or moved resource from its key, locale code, root entity
     * type and subtype.
     */
    private LocalizedResourceKeyBuilder localizedResourceKeyBuilder;

    @Override
	public void save(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype,
                     Map<String, ProductLocalizedResource> resources) {
        // The container takes the caller's map entries as given; keys are not rebuilt here as they
        // are in copy and move.
        LocalizedResourceContainer container = new LocalizedResourceContainer();
        container.setProductCd(productCd);
        container.setProductVersion(productVersion);
        container.setRootEntityType(rootEntityType);
        container.setRootEntitySubtype(entitySubtype);
        container.getResources().putAll(resources);
        saveContainer(container);
    }

    @Override
    public void copyLocalizedResourceContainers(String productCdFrom, double productVersionFrom, String productCdTo, double productVersionTo) {
        // The cache lookup by product code and version returns every container of that product
        // version, whatever their type and subtype.
        List<LocalizedResourceContainer> containersToCopyFrom = localizedResourceCache.get(productCdFrom, productVersionFrom);

        for (LocalizedResourceContainer container : containersToCopyFrom) {
            LocalizedResourceContainer containerToCopyTo = new LocalizedResourceContainer();

            containerToCopyTo.setProductCd(productCdTo);
            containerToCopyTo.setProductVersion(productVersionTo);
            containerToCopyTo.setRootEntityType(container.getRootEntityType());
            containerToCopyTo.setRootEntitySubtype(container.getRootEntitySubtype());

            for (Entry<String, ProductLocalizedResource> resourceEntry : container.getResources().entrySet()) {
                // A clone is changed, so the cached source container keeps its own product.
                ProductLocalizedResource resource = resourceEntry.getValue().clone();

                // The id is cleared on the copy, while the move keeps it; this lets the copied
                // rows be told apart from the source rows they came from.
                resource.setId(null);
                resource.setKey(resource.getKey());
                resource.setLocaleCd(resource.getLocaleCd());
                resource.setProductCd(productCdTo);
                resource.setProductVersion(productVersionTo);
                resource.setType(resource.getType());
                resource.setComponentRefName(resource.getComponentRefName());
                resource.setValue(resource.getValue());
                resource.setRootEntityType(resource.getRootEntityType());
                resource.setEntitySubtype(resource.getEntitySubtype());

                // The entry key is rebuilt from the resource's own fields, so a source key such as
                // one built for key K, locale en_US, type T and subtype S gives the same kind of
                // key under the target product.
                containerToCopyTo.getResources().put(localizedResourceKeyBuilder.createLocalizedResourceKey(resource.getKey(), resource.getLocaleCd(),
                        resource.getRootEntityType(), resource.getEntitySubtype()), resource);
            }

            // Each target container is saved on its own, so a failure part way leaves earlier
            // containers already stored.
            saveContainer(containerToCopyTo);
        }
    }

    @Override
    public void moveLocalizedResourceContainers(String oldProductCd, double oldProjectVersion, String newProductCd, double newProductVersion) {
        // The list comes from the cache before any change, so saving and evicting within the loop
        // does not alter what is iterated.
        List<LocalizedResourceContainer> containersToMove = localizedResourceCache.get(oldProductCd, oldProjectVersion);

        for (LocalizedResourceContainer container : containersToMove) {
            LocalizedResourceContainer newContainer = new LocalizedResourceContainer();
            newContainer.setProductCd(newProductCd);
            newContainer.setProductVersion(newProductVersion);
            newContainer.setRootEntityType(container.getRootEntityType());
            newContainer.setRootEntitySubtype(container.getRootEntitySubtype());

            Map<String, ProductLocalizedResource> movedResources = new HashMap<>();

            for (Entry<String, ProductLocalizedResource> resourceEntry : container.getResources().entrySet()) {
                // The resource is cloned so the cached source container is not changed while new
                // entries are built.
                ProductLocalizedResource resource = resourceEntry.getValue().clone();
                resource.setId(resource.getId());
                resource.setKey(resource.getKey());
                resource.setLocaleCd(resource.getLocaleCd());
                resource.setProductCd(newProductCd);
                resource.setProductVersion(newProductVersion);
                resource.setType(resource.getType());
                resource.setComponentRefName(resource.getComponentRefName());
                resource.setValue(resource.getValue());
                resource.setRootEntityType(resource.getRootEntityType());
                resource.setEntitySubtype(resource.getEntitySubtype());

                movedResources.put(localizedResourceKeyBuilder.createLocalizedResourceKey(resource.getKey(), resource.getLocaleCd(),
                        resource.getRootEntityType(), resource.getEntitySubtype()), resource);
            }

            // Resources are gathered in a separate map first and added to the new container in one
            // step.
            newContainer.getResources().putAll(movedResources);

            // The new container is stored before the old cache entry is evicted and before the old
            // product version is deleted, so the moved data is written first.
            saveContainer(newContainer);
            localizedResourceCache.remove(oldProductCd, oldProjectVersion, container.getRootEntityType(), container.getRootEntitySubtype());
        }
        // Once every container is saved, this removes all containers of the old product and
        // version and flushes the whole cache.
        removeProductScopeLocalizedResources(oldProductCd, oldProjectVersion);
    }

    @Override
	public LocalizedResourceContainer find(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype) {
        // Returns whatever the cache yields for the composite key, with no further check.
        return localizedResourceCache.get(new LocalizedResourceContainerKey(productCd, productVersion, rootEntityType, entitySubtype));
    }
    
    @Override
    public ProductLocalizedResource findResource(String productCd, String key, double productVersion, RootEntityType rootEntityType, String entitySubtype){
    	// Assumes the cache gives a container for this key; the resource map is then searched with
    	// the plain key argument.
    	LocalizedResourceContainer container = localizedResourceCache.get(new LocalizedResourceContainerKey(productCd, productVersion, rootEntityType, entitySubtype));
    	return container.getResources().get(key);
    }
    
    @Override
    public List<ProductLocalizedResource> findResourcesByType(String productCd, String locale, String type, double productVersion, RootEntityType rootEntityType,
			String entitySubtype) {
    	List<ProductLocalizedResource> resources = new ArrayList<>();
    	LocalizedResourceContainer container = localizedResourceCache.get(new LocalizedResourceContainerKey(productCd, productVersion, rootEntityType, entitySubtype));
        for(Entry<String, ProductLocalizedResource> resource:container.getResources().entrySet()){
        	// Both tests call equals on the resource's values, so a null type or locale argument
        	// matches nothing; with type "LABEL" and locale "en", only entries of exactly that
        	// type and locale are kept.
        	if(resource.getValue().getType().equals(type) && resource.getValue().getLocaleCd().equals(locale)){
        		resources.add(resource.getValue());
        	}
        }
		return resources;
	}
    
    @Override
    public List<ProductLocalizedResource> findResources(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype) {
    	// Returns the values of one container in the map's iteration order, which a HashMap does
    	// not fix.
    	LocalizedResourceContainer container = localizedResourceCache.get(new LocalizedResourceContainerKey(productCd, productVersion, rootEntityType, entitySubtype));
        List<ProductLocalizedResource> resources = new ArrayList<>();
        for(Entry<String, ProductLocalizedResource> resource:container.getResources().entrySet()){
        	resources.add(resource.getValue());
        }
        return resources;
    }

    @Override
    public void removeProductScopeLocalizedResources(String productCd, double productVersion) {
		// The DAO removes every container of the product version; the whole cache is then flushed,
		// not only this product's entries.
		localizedContainerBlobDao.removeLocalizedResources(productCd, productVersion);
		localizedResourceCache.flush();
	}

	@Override
	public void removeEntityScopeRuleLocalizedResources(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype, String localeCd) {
		// The DAO delete is narrowed by locale code, but the cache eviction drops the whole
		// container entry, so the next read reloads every locale for that type and subtype.
		localizedContainerBlobDao.removeEntityScopeRuleLocalizedResources(productCd, productVersion, rootEntityType, entitySubtype, localeCd);
		localizedResourceCache.remove(productCd, productVersion, rootEntityType, entitySubtype);
	}

	@Override
	public List<ProductLocalizedResource> findProductScopeResourcesByLocale(String productCd, double productVersion, String localeCd) {
		// Gathers resources across every container of the product version, keeping only those
		// whose locale code equals the argument.
		List<LocalizedResourceContainer> containers = localizedResourceCache.get(productCd, productVersion);
        List<ProductLocalizedResource> resources = new ArrayList<>();
        for(LocalizedResourceContainer container : containers) {
        	for(Entry<String, ProductLocalizedResource> resource : container.getResources().entrySet()) {
        		if(resource.getValue().getLocaleCd().equals(localeCd)) {
        			resources.add(resource.getValue());
        		}
        	}
		}
        return resources;
	}

    @Override
    public List<ProductLocalizedResource> findProductScopeResources(String productCd, double productVersion) {
        // Same traversal as the locale variant but without a filter, so every resource of every
        // container is returned.
        List<LocalizedResourceContainer> containers = localizedResourceCache.get(productCd, productVersion);
        List<ProductLocalizedResource> resources = new ArrayList<>();
        for(LocalizedResourceContainer container : containers) {
            for(Entry<String, ProductLocalizedResource> resource : container.getResources().entrySet()) {
                resources.add(resource.getValue());
            }
        }
        return resources;
    }

	@Override
	public List<ProductLocalizedResourceDTO> findEntityScopeResourcesByLocale(String productCd, double productVersion, RootEntityType rootEntityType,
			String entitySubtype, String localeCd) {
		// Reuses findResources so the container comes from the cache, then keeps only the
		// resources of the given locale.
		List<ProductLocalizedResource> containerResources = findResources(productCd, productVersion, rootEntityType, entitySubtype);
		List<ProductLocalizedResourceDTO> resources = new ArrayList<>();
		for(ProductLocalizedResource resource : containerResources) {
			if(resource.getLocaleCd().equals(localeCd)) {
				// The DTO takes the resource's fields, including its debug appendix and entity
				// subtype, but not its id.
				resources.add(new ProductLocalizedResourceDTO(resource.getRootEntityType(), resource.getKey(), resource.getLocaleCd(), resource.getProductCd(),
					resource.getProductVersion(), resource.getComponentRefName(), resource.getValue(), resource.getType(), resource.getDebugAppendix(), resource.getEntitySubtype()));
			}
		}
		return resources;
	}

	@Override
	public List<LocalizedResourceContainer> findAll() {
		// Reads straight from the DAO, bypassing the cache, so it sees stored containers even for
		// entries not yet cached.
		return localizedContainerBlobDao.findAll();
	}

	/**
	 * Shared write step for save, copy and move: the DAO write comes first, then the cache entry
	 * for the container's own key is evicted so the next read loads the saved version.
	 */
	private void saveContainer(LocalizedResourceContainer container) {
        localizedContainerBlobDao.save(container);
        localizedResourceCache.remove(container.getProductCd(), container.getProductVersion(),
                container.getRootEntityType(), container.getRootEntitySubtype());
    }

    @Required
    public void setLocalizedResourceCache(LocalizedResourceCache localizedResourceCache) {
        this.localizedResourceCache = localizedResourceCache;
    }

    @Required
    public void setLocalizedContainerBlobDao(LocalizedContainerDao localizedContainerBlobDao) {
        this.localizedContainerBlobDao = localizedContainerBlobDao;
    }

    @Required
    public void setLocalizedResourceKeyBuilder(LocalizedResourceKeyBuilder localizedResourceKeyBuilder) {
        this.localizedResourceKeyBuilder = localizedResourceKeyBuilder;
    }

}
