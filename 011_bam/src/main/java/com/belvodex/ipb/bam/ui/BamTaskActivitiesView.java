/*
 * Same contract as the entity activities view, except that viewForTask binds the view to a process
 * instance id and there are no activity type groups.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface BamTaskActivitiesView {
    String getEntityType();

    void setEntityType(String entityType);

    String getEntityRefNo();

    void setEntityRefNo(String entityRefNo);

    String getActivityGroup();

    void setActivityGroup(String activityGroup);

    String getUserNoteName();

    void setUserNoteName(String userNoteName);

    BamTaskActivitiesView viewForTask(String processInstanceId);

    BamViewState getViewState();
}
