package com.belvodex.ipb.bam;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;

import java.util.List;

/**
 * Must return a non-blank type; the registry rejects blank types with IllegalArgumentException and
 * stores providers under this value.
 */
@CanInvoke
@CanExtend
public interface ActivityCategoriesProvider {
    /**
     * Business entity type of activity categories provided by this provider
     *
     * @return Business entity (model) ID (@see com.belvodex.ipb.bam.domain.Activity)
     */
    String getEntityType();

    /**
     * Returns activity categories supported by entity type <code>entityType</code>
     *
     * @return A list of activity categories.
     */
    List<CodeValue> getCategories();

    /**
     * Types whose provider returns true are listed by the registry's
     * getQuickNoteSupportedEntities.
     */
    boolean isQuickNoteSupported();

    String getLocalizedEntityType();
}
