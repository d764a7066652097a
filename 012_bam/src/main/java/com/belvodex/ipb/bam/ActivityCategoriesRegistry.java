package com.belvodex.ipb.bam;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;

import java.util.List;

@CanInvoke
public interface ActivityCategoriesRegistry {
    /**
     * Delegates resolution of activity categories to proper ActivityCategoriesProvider by entity type <code>entityType</code>
     *
     * @return a list of {@link CodeValue} objects which are identifiers of activity categories
     * @see com.belvodex.ipb.bam.domain.Activity
     */
    List<CodeValue> resolveEntityCategories(String entityType);

    /**
     * Registers new provider in the registry under entityType specified by {@link ActivityCategoriesProvider#getEntityType()}.
     * If provider with given entity type already exists, it will be overridden.
     * Provider could later be removed from registry.
     * @see {@link #removeCategoriesProvider(ActivityCategoriesProvider)}
     *
     * @param provider Activity categories provider implementation. Cannot be <code>null</code>.
     */
    void addCategoriesProvider(ActivityCategoriesProvider provider);

    /**
     * Removes provider from registry by entity type specified by {@link ActivityCategoriesProvider#getEntityType()}.
     *
     * @param provider  Activity categories provider implementation. Cannot be <code>null</code>.
     */
    void removeCategoriesProvider(ActivityCategoriesProvider provider);

    /**
     * Lists the entity type of every registered provider whose isQuickNoteSupported returns true.
     */
    List<String> getQuickNoteSupportedEntities();

    /**
     * Returns the provider's localized name for entityType. The implementation falls back to
     * entityType itself when no provider is registered for it.
     */
    String getLocalizedEntityType(String entityType);
}
