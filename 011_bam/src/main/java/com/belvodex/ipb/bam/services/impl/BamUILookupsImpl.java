/*
 * Supplies lists of activity categories and statuses as CodeValue items, plus maps of the same
 * items keyed by code, all cached in "BaseLookupCache". Categories come from the
 * ActivityCategoriesRegistry for an entity type. Statuses are chosen by matching the activity type
 * string against an inner enum, and only the activity-related kinds get a status list, whose
 * labels are read from a bundle with English defaults. The map methods build on the list methods
 * and wrap their result as unmodifiable.
 */
package com.belvodex.ipb.bam.services.impl;

import com.belvodex.ipb.bam.ActivityCategoriesRegistry;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.services.BamUILookups;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.cache.CacheKeyStrategy;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.Cacheable;

@Internal
public class BamUILookupsImpl implements BamUILookups {

	Logger log = LoggerFactory.getLogger(getClass());
	/**
	 * Bundle base name passed to ResourceBundleUtils for every status label.
	 */
	private static final String CUSTOM_MESSAGE = "META-INF/bundles/bam/bundles/bamUILookups-labels";
	private ActivityCategoriesRegistry activityCategoriesRegistry;

	@Override
	@Cacheable("BaseLookupCache")
	@CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
	public List<CodeValue> getCategories(String entityType) {
		// Null, empty or whitespace-only entity types give an empty list without touching the
		// registry.
		if (StringUtils.isBlank(entityType)) {
			log.debug("entityType is null!");
			return Collections.<CodeValue> emptyList();
		}
		return activityCategoriesRegistry.resolveEntityCategories(entityType);
	}

	@Override
	@Cacheable("BaseLookupCache")
	@CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
	public List<CodeValue> getStatuses(String activityType) {
		List<CodeValue> statuses = Collections.emptyList();
		if (activityType == null) {
			return statuses;
		}

		SupportableActivities activity = null;
		// valueOf needs an exact, case-sensitive constant name, so a value such as "activity" is
		// logged and answered with an empty list.
		try {
			activity = SupportableActivities.valueOf(activityType);
		} catch (IllegalArgumentException e) {
			log.error("activityType is not supportable: {}", activityType);
			return statuses;
		}

		// Activity and ActivitiesNotes both receive the full activity status list, while UserNote
		// and UserNoteAlert get an empty one.
		switch (activity) {
		case Activity: {
			statuses = initActivitiesStatuses();
		}
			break;
		case UserNote: {
			// no statuses are provided for user notes
			statuses = Collections.emptyList();
		}
			break;
		case ActivitiesNotes: {
			statuses = initActivitiesStatuses();
		}
			break;
		case UserNoteAlert: {
			// no statuses are provided for user note alerts
			statuses = Collections.emptyList();
		}
			break;
		default: {
			throw new IllegalArgumentException(new StringBuilder("Not implemented for entity: ").append(activityType).toString());
		}
		}
		return statuses;
	}

	@Override
	@Cacheable("BaseLookupCache")
	@CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
	public Map<String, CodeValue> getCategoryMap(String entityType) {
		// If two items share a code, the later one replaces the earlier one in the map.
		Map<String, CodeValue> cvMap = new HashMap<String, CodeValue>();
		for (CodeValue cv : getCategories(entityType)) {
			cvMap.put(cv.getCode(), cv);
		}
		return Collections.unmodifiableMap(cvMap);
	}

	@Override
	@Cacheable("BaseLookupCache")
	@CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
	public Map<String, CodeValue> getStatusMap(String activityType) {
		// Null or unknown activity types yield an empty map, because getStatuses returns an empty
		// list for them.
		Map<String, CodeValue> cvMap = new HashMap<String, CodeValue>();
		for (CodeValue cv : getStatuses(activityType)) {
			cvMap.put(cv.getCode(), cv);
		}
		return Collections.unmodifiableMap(cvMap);
	}

	/**
	 * Builds a new list on each call with eight statuses in fixed order; each label is looked up
	 * under a lowercase key, with the English text passed as the default.
	 */
	private List<CodeValue> initActivitiesStatuses() {
		List<CodeValue> activitiesStatuses = new ArrayList<CodeValue>();

		activitiesStatuses.add(new CodeValue(ActivityStatus.FAILED.name(), ResourceBundleUtils.getString(CUSTOM_MESSAGE, "failed", "Failed")));
		activitiesStatuses.add(new CodeValue(ActivityStatus.TIMEOUT.name(), ResourceBundleUtils.getString(CUSTOM_MESSAGE, "timed_out", "Timed out")));
		activitiesStatuses.add(new CodeValue(ActivityStatus.UNCOMMITTED.name(), ResourceBundleUtils.getString(CUSTOM_MESSAGE, "uncommitted", "Uncommitted")));
		activitiesStatuses.add(new CodeValue(ActivityStatus.INTERRUPTED.name(), ResourceBundleUtils.getString(CUSTOM_MESSAGE, "interrupted", "Interrupted")));
		activitiesStatuses.add(new CodeValue(ActivityStatus.FINISHED.name(), ResourceBundleUtils.getString(CUSTOM_MESSAGE, "finished", "Finished")));
		activitiesStatuses.add(new CodeValue(ActivityStatus.RUNNING.name(), ResourceBundleUtils.getString(CUSTOM_MESSAGE, "running", "Running")));
		activitiesStatuses.add(new CodeValue(ActivityStatus.COMMITTED.name(), ResourceBundleUtils.getString(CUSTOM_MESSAGE, "committed", "Committed")));
		activitiesStatuses.add(new CodeValue(ActivityStatus.CANCELED.name(), ResourceBundleUtils.getString(CUSTOM_MESSAGE, "canceled", "Canceled")));

		return Collections.unmodifiableList(activitiesStatuses);
	}

	public void setActivityCategoriesRegistry(ActivityCategoriesRegistry activityCategoriesRegistry) {
		this.activityCategoriesRegistry = activityCategoriesRegistry;
	}

	/**
	 * Constant names are the accepted activityType strings and must match exactly.
	 */
	@Internal
	enum SupportableActivities {
		Activity,
		UserNote,
		ActivitiesNotes,
		UserNoteAlert
	}
}
