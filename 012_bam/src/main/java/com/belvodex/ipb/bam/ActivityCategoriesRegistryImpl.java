/*
 * Keeps a map of activity category providers keyed by each provider's entity type, and answers
 * lookups against that map. registerBeans must run first, since it creates the map that every
 * other method reads or locks on; it then passes each bean through addCategoriesProvider. Lookups
 * lock on the map itself. A lookup that finds no provider returns an empty list or the raw entity
 * type instead of failing.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.util.BeanRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

@Internal
public class ActivityCategoriesRegistryImpl implements ActivityCategoriesRegistry, BeanRegistry<ActivityCategoriesProvider> {
	private final static Logger log = LoggerFactory.getLogger(ActivityCategoriesRegistryImpl.class);
	/**
	 * Keyed by each provider's getEntityType(), so a later provider with the same key replaces the
	 * earlier one. The map is null until registerBeans runs. Each call to registerBeans replaces
	 * it with a fresh map, which drops any providers added before.
	 */
	private Map<String, ActivityCategoriesProvider> categoryProviders;

	@Override
	public void registerBeans(Map<String, ActivityCategoriesProvider> map) {
		categoryProviders = new HashMap<String, ActivityCategoriesProvider>();
		for (Map.Entry<String, ActivityCategoriesProvider> entry : map.entrySet()) {
			ActivityCategoriesProvider provider = entry.getValue();
			log.debug("Registering categories provider bean {} for entity type {}", entry.getKey(), provider.getEntityType());
			addCategoriesProvider(provider);
		}
	}

	@Override
	public List<CodeValue> resolveEntityCategories(String entityType) {
		// Spring's Assert.notNull throws IllegalArgumentException for a null type, before the map
		// is touched.
		Assert.notNull(entityType, "entityType cannot be null");
		ActivityCategoriesProvider provider;

		synchronized (categoryProviders) {
			provider = categoryProviders.get(entityType);
		}

		if (provider == null) {
			log.warn("Provider for entityType {} is not found", entityType);
			return Collections.emptyList();
		}
		// The provider is called outside the lock, so a slow provider does not block other
		// registry calls.
		List<CodeValue> categories = provider.getCategories();
		if (categories == null) {
			log.warn("Provider {} for entityType {} returned null categories list", provider.getClass().getName(), entityType);
			return Collections.emptyList();
		}
		// Returns a read-only view over the provider's own list. Callers cannot add or remove
		// through it, but later changes the provider makes to that list still show through.
		return Collections.unmodifiableList(categories);
	}

	@Override
	public void addCategoriesProvider(ActivityCategoriesProvider provider) {

		validateProvider(provider);
		if (categoryProviders.containsKey(provider.getEntityType())) {
			log.debug("Overriding categories provider for entity {} with {}", provider.getEntityType(), provider.getClass().getName());
		}

		log.debug("Adding provider {} for entityType {} to registry", provider.getClass().getName(), provider.getEntityType());
		// Only the write is synchronized here; the containsKey check above is not.
		synchronized (categoryProviders) {
			categoryProviders.put(provider.getEntityType(), provider);
		}
	}

	@Override
	public void removeCategoriesProvider(ActivityCategoriesProvider provider) {
		// Removal goes by entity type alone, so passing any provider with the same entity type
		// removes whichever provider is registered under it.
		validateProvider(provider);

		if (!categoryProviders.containsKey(provider.getEntityType())) {
			log.debug("Provider {} for entityType {} is not registered", provider.getClass().getName(), provider.getEntityType());
			return;
		}

		log.debug("Removing provider {} for entityType {} from registry", provider.getClass().getName(), provider.getEntityType());
		synchronized (categoryProviders) {
			categoryProviders.remove(provider.getEntityType());
		}
	}

	@Override
	public List<String> getQuickNoteSupportedEntities() {
		// A new list is built on each call. Its order follows HashMap iteration and so is
		// unspecified.
		List<String> supportedEntities = new ArrayList<String>();
		synchronized (categoryProviders) {
			for (ActivityCategoriesProvider provider : categoryProviders.values()) {
				if (provider.isQuickNoteSupported()) {
					supportedEntities.add(provider.getEntityType());
				}
			}
		}
		return supportedEntities;
	}

	@Override
	public String getLocalizedEntityType(String entityType) {
		Assert.notNull(entityType, "entityType cannot be null");
		ActivityCategoriesProvider provider;
		synchronized (categoryProviders) {
			provider = categoryProviders.get(entityType);
		}
		if (provider == null) {
			log.warn("Provider not found for entity type: {}", entityType);
			// With no provider the unlocalized string is returned as it is. For example, asking
			// for an unknown type returns that same type string.
			return entityType;
		} else {
			return provider.getLocalizedEntityType();
		}

	}

	protected void validateProvider(ActivityCategoriesProvider provider) {
		Assert.notNull(provider, "Provider cannot be null");
		// A null or whitespace-only entity type would be an unusable map key, so it is rejected
		// before any map access. Both this failure and a null provider surface as
		// IllegalArgumentException.
		if (StringUtils.isBlank(provider.getEntityType())) {
			throw new IllegalArgumentException("Provider " + provider.getClass().getName() + " entityType is not found");
		}
	}
}
