package com.belvodex.ipb.bam.notes;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;

import java.util.List;

/**
 * Class resolves categories for User Notes functionality.
 * Resolution of the categories performed by entityType parameter.
 */
@Internal
public interface UserNotesCategoryResolver {

    /**
     * Receives the primary entity type and depending on it returns the list of categories.
     * If entityType is null or blank then no categories will be resolved on returned.
     *
     * @param entityType name of the primary entity class
     * @return list of {@link CodeValue} objects
     */
    List<CodeValue> resolveCategories(String entityType);
}
