/*
 * Loads activities by entity criteria or by task and turns them into ActivityInfo objects. Each
 * lookup goes through ActivityLookup, either directly or, when BamRunAsManagerResolver supplies a
 * RunAsManager, inside a small Runnable loader run under the current Spring Security
 * authentication; the loader's stored result is then read back. Entity lookups receive activity
 * and UserProfile pairs and convert each row on its own, while task lookups receive bare
 * activities and resolve all their performers with one UserDao call. Criteria objects passed in
 * are changed in place.
 */
package com.belvodex.ipb.bam.services.impl;

import com.belvodex.epb.security.dto.UserHelper;
import com.belvodex.ipb.bam.ActivityLookup;
import com.belvodex.ipb.bam.ActivityLookupCriteria;
import com.belvodex.ipb.bam.converters.ActivityInfoConverter;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.services.ActivityLookupService;
import com.belvodex.ipb.bam.spring.BamRunAsManagerResolver;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.parties.dao.UserDao;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.security.RunAsManager;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation for retrieving of activities. <br>
 * Activities retrieving by task is executed in following steps:
 * <UL>
 * <LI>call persistence service according to specified lookup criteria
 * <LI>get unique set of loginNames, constructed from activities
 * <LI>resolve loginNames with user identity info, i.e. to convert into UserRef
 * <LI>construct list of ActivityInfo, from ActivityInfoConverter converting each activity with corresponded loginName
 * (its UserRef)
 * </UL>
 * 
 */
@Transactional
@CanExtend
public class ActivityLookupServiceImpl implements ActivityLookupService {

	private UserDao userDao;
	private ActivityLookup activityLookup;
	private ActivityInfoConverter activityInfoConverter;
	/**
	 * May yield a null RunAsManager, in which case lookups run directly under the caller's own
	 * security context.
	 */
	private BamRunAsManagerResolver bamRunAsManagerResolver;

	@Override
	@Transactional(readOnly = true)
	public List<ActivityInfo> findByEntity(ActivityLookupCriteria activityLookupCriteria) {
		// Without an activityTypeGroups string, the criteria's existing entity type and group are
		// used as given.
		if (activityLookupCriteria.getActivityTypeGroups() == null) {
			return findByEntityOneGroupOnly(activityLookupCriteria);
		} else {
			Map<String, String> entityTypeGroupPairs = parseMapParameter(activityLookupCriteria.getActivityTypeGroups());
			// A single pair returns that lookup's list as it is; zero pairs give an empty new
			// list, and several pairs are appended into a new list. For example,
			// "Note:Notes,Task:Alerts" runs two lookups and appends their results in that order.
			List<ActivityInfo> result = (entityTypeGroupPairs.size() != 1 ? (new ArrayList<ActivityInfo>()) : null);
			for (Map.Entry<String, String> entry : entityTypeGroupPairs.entrySet()) {
				// The same criteria object is reused for every pair, so after the loop it holds
				// the last pair's entity type and group.
				activityLookupCriteria.setEntityType(entry.getKey());
				activityLookupCriteria.setActivityGroup(entry.getValue());
				if (result == null) {
					result = findByEntityOneGroupOnly(activityLookupCriteria);
				} else {
					result.addAll(findByEntityOneGroupOnly(activityLookupCriteria));
				}
			}
			return result;
		}
	}

	public List<ActivityInfo> findByEntityOneGroupOnly(ActivityLookupCriteria activityLookupCriteria) {
		// Sets the activity class on the criteria before every lookup, overwriting whatever the
		// caller set.
		activityLookupCriteria.setActivityClass(Activity.class);

		List<Object[]> activityUserProfilePairs = null;
		RunAsManager runAsManager = bamRunAsManagerResolver.getRunAsManager();
		if (runAsManager == null) {
			activityUserProfilePairs = getActivityLookup().lookupByGroupExtended(activityLookupCriteria);
		} else {
			// The loader keeps the lookup result in a field, which is read back once runAs has
			// returned.
			ActivityLoaderByOneGroup runnable = new ActivityLoaderByOneGroup(activityLookupCriteria);
			runAsManager.runAs(SecurityContextHolder.getContext().getAuthentication(), runnable);
			activityUserProfilePairs = runnable.getActivityUserProfilePairs();
		}

		// Uses the group from the criteria, which in the multi-pair path is the one just set for
		// this iteration.
		return convert(activityUserProfilePairs, activityLookupCriteria.getActivityGroup());
	}

	@Override
	public List<ActivityInfo> findByTask(String userId, String taskId, String activityGroup, ActivityLookupCriteria activityLookupCriteria) {

		List<Activity> activities = null;
		RunAsManager runAsManager = bamRunAsManagerResolver.getRunAsManager();
		if (runAsManager == null) {
			activities = activityLookup.lookupByTaskIdExt(userId, taskId, activityGroup, activityLookupCriteria);
		} else {
			ActivityLoaderByTask runnable = new ActivityLoaderByTask(userId, taskId, activityGroup, activityLookupCriteria);
			runAsManager.runAs(SecurityContextHolder.getContext().getAuthentication(), runnable);
			activities = runnable.getActivities();
		}

		return convertList(activities, activityGroup);
	}

	@Override
	public List<ActivityInfo> findByTask(String userId, String taskId, String activityGroup) {
		// Delegates with null criteria, which the interface documents as allowed.
		return findByTask(userId, taskId, activityGroup, null);
	}

	/**
	 * Convert list of activities to list of corresponded activity infos. Note: the performers of all activities are
	 * resolved in a single lookup.
	 * 
	 * @param activities list of activities to convert
	 */
	protected List<ActivityInfo> convertList(List<Activity> activities, String activityGroup) {
		// Collecting ids into a set removes duplicates, so each performer is looked up once
		// however many activities share it.
		Set<String> loginNames = Sets.newHashSetWithExpectedSize(activities.size());
		for (Activity activity : activities) {
			loginNames.add(activity.getPerformerId());
		}

		Map<String, UserRef> performer = userDao.findUsersByLogin(loginNames);
		List<ActivityInfo> activityInfos = Lists.newArrayListWithCapacity(activities.size());

		for (Activity activity : activities) {
			// A performer id that is absent from the returned map yields null here, and that null
			// is passed to the converter as it is.
			ActivityInfo activityInfo = activityInfoConverter.convert(activity, activityGroup, performer.get(activity.getPerformerId()));
			activityInfos.add(activityInfo);
		}

		return activityInfos;
	}

	protected List<ActivityInfo> convert(List<Object[]> activityUserProfilePairs, String activityGroup) {
		List<ActivityInfo> activityInfos = new ArrayList<ActivityInfo>();
		// Each row holds the Activity at index 0 and the performer's UserProfile at index 1; any
		// other layout fails on the casts.
		for (int i = 0; i < activityUserProfilePairs.size(); i++) {
			Object[] activityUserProfilePair = activityUserProfilePairs.get(i);
			Activity activity = (Activity) activityUserProfilePair[0];
			UserProfile performer = (UserProfile) activityUserProfilePair[1];
			ActivityInfo activityInfo = getActivityInfoConverter().convert(activity, activityGroup, UserHelper.asRef(performer));
			activityInfos.add(activityInfo);
		}

		return activityInfos;
	}

	/**
	 * Splits comma-separated "key:value" pairs, trims both parts and keeps input order. For
	 * example, " Note : Notes ,Task" gives {Note=Notes, Task=null}. A part after a second colon is
	 * ignored, empty tokens between commas are skipped, and a repeated key keeps its first
	 * position but takes the later value.
	 */
	protected static Map<String, String> parseMapParameter(String mapValue) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		StringTokenizer commaTokenizer = new StringTokenizer(mapValue, ",");
		while (commaTokenizer.hasMoreTokens()) {
			StringTokenizer semicolonTokenizer = new StringTokenizer(commaTokenizer.nextToken(), ":");
			if (semicolonTokenizer.hasMoreTokens()) {
				String key = semicolonTokenizer.nextToken().trim();
				String value = (semicolonTokenizer.hasMoreTokens() ? semicolonTokenizer.nextToken().trim() : null);
				result.put(key, value);
			}
		}
		return result;
	}

	/**
	 * Runnable wrapper that lets the group lookup be handed to RunAsManager; its result is
	 * available only after run.
	 */
	@Internal
	protected class ActivityLoaderByOneGroup implements Runnable {

		private List<Object[]> activityUserProfilePairs = null;
		private ActivityLookupCriteria activityLookupCriteria;

		public ActivityLoaderByOneGroup(ActivityLookupCriteria activityLookupCriteria) {
			this.activityLookupCriteria = activityLookupCriteria;
		}

		public void run() {
			activityUserProfilePairs = getActivityLookup().lookupByGroupExtended(activityLookupCriteria);
		}

		public List<Object[]> getActivityUserProfilePairs() {
			return activityUserProfilePairs;
		}
	}

	/**
	 * Follows the same pattern as ActivityLoaderByOneGroup and carries the task lookup arguments.
	 */
	@Internal
	protected class ActivityLoaderByTask implements Runnable {

		private List<Activity> activities = null;
		private ActivityLookupCriteria activityLookupCriteria;
		private String userId;
		private String taskId;
		private String activityGroup;

		public ActivityLoaderByTask(String userId, String taskId, String activityGroup, ActivityLookupCriteria activityLookupCriteria) {
			this.activityLookupCriteria = activityLookupCriteria;
			this.userId = userId;
			this.taskId = taskId;
			this.activityGroup = activityGroup;
		}

		public void run() {
			activities = getActivityLookup().lookupByTaskIdExt(userId, taskId, activityGroup, activityLookupCriteria);
		}

		public List<Activity> getActivities() {
			return activities;
		}
	}

	protected ActivityInfoConverter getActivityInfoConverter() {
		return activityInfoConverter;
	}

	@Required
	public void setActivityInfoConverter(ActivityInfoConverter activityInfoConverter) {
		this.activityInfoConverter = activityInfoConverter;
	}

	protected ActivityLookup getActivityLookup() {
		return activityLookup;
	}

	@Required
	public void setActivityLookup(ActivityLookup activityLookup) {
		this.activityLookup = activityLookup;
	}

	@Required
	public void setUserDao(UserDao userDao) {
		this.userDao = userDao;
	}

	@Required
	public void setBamRunAsManagerResolver(BamRunAsManagerResolver bamRunAsManagerResolver) {
		this.bamRunAsManagerResolver = bamRunAsManagerResolver;
	}

}
