/*
 * Declares lookups that return UserNoteInfo lists for one entity, process or task, each narrowed
 * by an activity group and, for process and task, by a user id.
 */
package com.belvodex.ipb.bam.services;

import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface UserNoteLookupService {

	public List<UserNoteInfo> findByEntity(String entityType, String entityId, String entityKey, String activityGroup);

	public List<UserNoteInfo> findByProcess(String processId, String userId, String activityGroup);

	public List<UserNoteInfo> findByTask(String taskId, String userId, String activityGroup);

}
