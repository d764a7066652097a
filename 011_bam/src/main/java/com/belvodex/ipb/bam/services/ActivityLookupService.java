package com.belvodex.ipb.bam.services;

import com.belvodex.ipb.bam.ActivityLookupCriteria;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

/**
 * Read-only lookups of activities, returned as ActivityInfo DTOs.
 */
@CanInvoke
public interface ActivityLookupService {

	/**
	 * Find activities according to given criteria.
	 * 
	 * @param activityLookupCriteria lookup criteria
	 */
	List<ActivityInfo> findByEntity(ActivityLookupCriteria activityLookupCriteria);

	/**
	 * Find activities for specific task according to given lookup criteria.
	 * 
	 * @param activityLookupCriteria lookup criteria, may be null
	 */
	List<ActivityInfo> findByTask(String userId, String taskId, String activityGroup, ActivityLookupCriteria activityLookupCriteria);

	/**
	 * Find all activities for specific task, i.e. {@link #findByTask(String, String, String, ActivityLookupCriteria)}
	 * without criteria.
	 */
	List<ActivityInfo> findByTask(String userId, String taskId, String activityGroup);

}
