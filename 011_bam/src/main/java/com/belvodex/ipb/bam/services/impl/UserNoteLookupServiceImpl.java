/*
 * Serves note lookups by entity, process or task. Each lookup requires the "Notes Inquiry"
 * security attribute, sends the query to the injected activity lookup, and turns each result into
 * a UserNoteInfo through the injected converter. Entity lookups return note and profile pairs that
 * already carry the performer. Process and task lookups return bare activities, so their
 * performers' login names are resolved in one batch through the user DAO. The converter, lookup
 * and DAO are injected through setters marked required and must be set before any find call.
 */
package com.belvodex.ipb.bam.services.impl;

import com.belvodex.epb.security.dto.UserHelper;
import com.belvodex.ipb.bam.ActivityLookup;
import com.belvodex.ipb.bam.converters.ActivityInfoConverter;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.bam.services.UserNoteLookupService;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.parties.dao.UserDao;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.security.access.annotation.Secured;

@CanExtend
public class UserNoteLookupServiceImpl implements UserNoteLookupService {

	private ActivityInfoConverter userNoteInfoConverter;
	private ActivityLookup activityLookup;
	private UserDao userDao;


	@Override
	@Secured("Notes Inquiry")
	public List<UserNoteInfo> findByEntity(String entityType, String entityRefNo, String userId, String activityGroup) {
		// Each element is a two-slot array holding a UserNote at index 0 and its performer's
		// UserProfile at index 1; convert depends on that order.
		List<Object[]> userNoteUserProfilePairs = getActivityLookup().lookupNotesByEntity(userId, entityRefNo, entityType, activityGroup);
		return convert(userNoteUserProfilePairs);
	}

	@Override
	@Secured("Notes Inquiry")
	public List<UserNoteInfo> findByProcess(String processId, String userId, String activityGroup) {
		List<Activity> userNotes = getActivityLookup().lookupNotesByProcessId(userId, processId, activityGroup);
		return convertList(userNotes);
	}

	@Override
	@Secured("Notes Inquiry")
	public List<UserNoteInfo> findByTask(String taskId, String userId, String activityGroup) {
		List<Activity> userNotes = getActivityLookup().lookupNotesByTaskId(userId, taskId, activityGroup);
		return convertList(userNotes);
	}

	/**
	 * Casts the two slots of each pair directly, so a pair in another order or holding other types
	 * throws ClassCastException. An empty list gives an empty result. The converter gets an empty
	 * string as its second argument, and the profile is reduced to a UserRef first.
	 */
	protected List<UserNoteInfo> convert(List<Object[]> userNoteUserProfilePairs) {
		List<UserNoteInfo> userNoteInfos = new ArrayList<UserNoteInfo>();
		for (int i = 0; i < userNoteUserProfilePairs.size(); i++) {
			Object[] userNoteUserProfilePair = userNoteUserProfilePairs.get(i);
			UserNote userNote = (UserNote) userNoteUserProfilePair[0];
			UserProfile performer = (UserProfile) userNoteUserProfilePair[1];
			UserNoteInfo userNoteInfo = (UserNoteInfo) getUserNoteInfoConverter().convert(userNote, StringUtils.EMPTY, UserHelper.asRef(performer));
			userNoteInfos.add(userNoteInfo);
		}
		return userNoteInfos;
	}

	// performers of all notes are resolved in a single lookup before conversion
	protected List<UserNoteInfo> convertList(List<Activity> userNotes) {
		// The set drops duplicate login names, so several notes by the same performer add only one
		// key to the DAO lookup.
		Set<String> loginNames = Sets.newHashSetWithExpectedSize(userNotes.size());
		for (Activity activity : userNotes) {
			loginNames.add(activity.getPerformerId());
		}
		Map<String, UserRef> performer = userDao.findUsersByLogin(loginNames);

		List<UserNoteInfo> userNoteInfos = Lists.newArrayListWithCapacity(userNotes.size());
		for (Activity activity : userNotes) {
			// If a performer id is missing from the DAO's map, Map.get returns null and that null
			// is passed to the converter as the performer.
			UserNoteInfo userNoteInfo = (UserNoteInfo) getUserNoteInfoConverter().convert(activity, StringUtils.EMPTY, performer.get(activity.getPerformerId()));
			userNoteInfos.add(userNoteInfo);
		}
		return userNoteInfos;
	}

	protected ActivityInfoConverter getUserNoteInfoConverter() {
		return this.userNoteInfoConverter;
	}

	@Required
	public void setUserNoteInfoConverter(ActivityInfoConverter userNoteInfoConverter) {
		this.userNoteInfoConverter = userNoteInfoConverter;
	}

	protected ActivityLookup getActivityLookup() {
		return this.activityLookup;
	}

	@Required
	public void setActivityLookup(ActivityLookup activityLookup) {
		this.activityLookup = activityLookup;
	}

	@Required
	public void setUserDao(UserDao userDao) {
		// convertList reads this field directly, with no getter in between.
		this.userDao = userDao;
	}
}
