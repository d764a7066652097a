/*
 * Supplies a fixed, one-entry list of activity categories and resolves display labels from
 * resource bundles, falling back to given defaults. The entity type and the quick-note flag come
 * from setters. The localized entity type is looked up with the entity type as both key and
 * fallback.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A default provider that exposes basic activity categories. Exposes a single GENERAL_INFO category.
 */
@CanInvoke
@CanExtend
public class DefaultCategoriesProvider implements ActivityCategoriesProvider {

	/**
	 * Bundle holding category labels read through resolveDefaultResource.
	 */
	public static final String DEFAULT_MESSSAGES_BUNDLE = "META-INF/bundles/bam/bundles/bamUILookups-labels";
	/**
	 * Bundle mapping entity type names to their localized labels.
	 */
	public static final String DEFAULT_ENTITY_TYPE_BUNDLE = "META-INF/bundles/com/belvodex/ipb/bam/domain/SupportableEntities";
	private String entityType;
	private boolean quickNoteSupported = false;

	@Override
	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	@Override
	public List<CodeValue> getCategories() {
		// A new list is built on each call, so callers may change it without affecting later
		// calls.
		List<CodeValue> actionDefinitionCategories = new ArrayList<CodeValue>();
		// The label is read from key "general_Info" in the messages bundle, with "General Info" as
		// the fallback.
		actionDefinitionCategories.add(new CodeValue("GENERAL_INFO", resolveDefaultResource("general_Info", "General Info")));
		return actionDefinitionCategories;
	}

	@Override
	public boolean isQuickNoteSupported() {
		return quickNoteSupported;
	}

	public void setQuickNoteSupported(boolean quickNoteSupported) {
		this.quickNoteSupported = quickNoteSupported;
	}

	@Override
	public String getLocalizedEntityType() {
		return ResourceBundleUtils.getString(DEFAULT_ENTITY_TYPE_BUNDLE, entityType, entityType);
	}

	/**
	 * Final, so subclasses can reuse the lookup for their own categories but cannot replace it.
	 */
	protected final String resolveDefaultResource(String value, String defaultValue) {
		return ResourceBundleUtils.getString(DEFAULT_MESSSAGES_BUNDLE, value, defaultValue);
	}
}
