package com.belvodex.ipb.bam.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;

import java.util.List;
import java.util.Map;

/**
 * Provide common interface for retrieving different types of lookup items for Bam entities as {@link CodeValue} lists
 * and maps keyed by code.
 * 
 */
@CanInvoke
public interface BamUILookups {

	/**
	 * Each list holds CodeValue items; the map variants below key the same items by code.
	 */
	public List<CodeValue> getCategories(String entityType);

	public List<CodeValue> getStatuses(String activityType);

	public Map<String, CodeValue> getCategoryMap(String entityType);

	public Map<String, CodeValue> getStatusMap(String activityType);
}
