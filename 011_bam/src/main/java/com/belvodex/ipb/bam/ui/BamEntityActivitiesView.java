/*
 * Contract for a view that lists the activities of one entity. It carries the entity type,
 * reference number, activity group, note name and type groups, and getViewState exposes the shared
 * display flags.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface BamEntityActivitiesView {
    String getEntityType();

    void setEntityType(String entityType);

    String getEntityRefNo();

    void setEntityRefNo(String entityRefNo);

    String getActivityGroup();

    void setActivityGroup(String activityGroup);

    String getUserNoteName();

    void setUserNoteName(String userNoteName);

    String getActivityTypeGroups();

    void setActivityTypeGroups(String activityTypeGroups);

    BamEntityActivitiesView viewForEntity(String entityRefNo);

    BamViewState getViewState();
}
