/*
 * Holds the state of the note panel for one entity or task: the entity reference, activity group
 * and type groups, note name, task and process ids, the note being edited, filter criteria and
 * results, and the status and category lookups. The backing bean stores its entity here in init.
 * It reads the entity, type, reference number and groups back from here when it builds activity
 * queries, so the two objects share these values rather than keeping copies.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.bam.dto.ActivityFilterCriteria;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.lookups.CodeValue;

import java.util.List;
import java.util.Map;

@CanInvoke
public interface BamUserNoteHolder {
    void generatePreview();

    void clear();

    void clearNote();

    void clearSelection();

    void fillQuickNoteData();

    List<CodeValue> getStatusesLookup();

    Map<String, CodeValue> getCategoriesLookupMap();

    List<CodeValue> getCategoriesLookup();

    UserNoteInfo getUserNoteInfo();

    ActivityFilterCriteria getFilterCriteria();

    List<ActivityInfo> getFilterResults();

    String getEntityTypeLabel();

    String getActivityGroup();

    String getActivityTypeGroups();

    String getEntityType();

    String getEntityRefNo();

    String getUserNoteName();

    String getTaskId();

    String getProcessId();

    EntityRef getEntity();

    void setEntity(EntityRef entity);

    void setActivityTypeGroups(String activityTypeGroups);

    void setFilterResults(List<ActivityInfo> filterResults);

    void setActivityGroup(String activityGroup);

    void setUserNoteInfo(UserNoteInfo createNote);

    void setUserNoteName(String string);

    void setTaskId(String taskId);

    void setProcessId(String processInstanceId);
}
