/*
 * Mutable filter bean describing which activities a lookup should return, by user, entity, group,
 * type, category, status, time range and result count. The setters perform no checks. The two
 * status lists are created on first read, so callers can add to them in place. The result limit
 * can be set from a string, and it falls back to zero when the string won't parse.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
@CanExtend
public class ActivityLookupCriteria {
    private static final Logger LOG = LoggerFactory.getLogger(ActivityLookupCriteria.class);

    /**
     * Fields are package-private, so classes in this package can read or set them directly. Doing
     * so bypasses the lazy list creation in the getters below.
     */
    String userId;
    String entityId;
    String entityType;
    String activityGroup;
    String activityTypeGroups;
    /**
     * Starts true, while showHistory starts false, so an untouched criteria object has returnUsers
     * set and history off.
     */
    boolean returnUsers = true;
    Class<? extends Activity> activityClass;
    Class<? extends Activity> notesTypeInclude;
    /**
     * Unlike the two status lists, this list is not created lazily. getActivityTypeExcludes
     * therefore returns null until a list is set.
     */
    List<Class<? extends Activity>> activityTypeExcludes;
    Class<? extends Activity> notesTypeExclude;
    List<ActivityStatus> statusesExclude;
    List<ActivityStatus> statusesInclude;
    String category;
    ActivityStatus status;
    Date startedTime;
    Date endedTime;
    boolean showHistory = false;
    /**
     * Zero by default, and also zero after a failed parse in setLimitResults(String).
     */
    private int limitResults;

    public Date getStartedTime() {
        return startedTime;
    }

    public void setStartedTime(Date startedTime) {
        this.startedTime = startedTime;
    }

    public Date getEndedTime() {
        return endedTime;
    }

    public void setEndedTime(Date endedTime) {
        this.endedTime = endedTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getActivityGroup() {
        return activityGroup;
    }

    public void setActivityGroup(String activityGroup) {
        this.activityGroup = activityGroup;
    }

    public boolean isReturnUsers() {
        return returnUsers;
    }

    public void setReturnUsers(boolean returnUsers) {
        this.returnUsers = returnUsers;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    public Class<? extends Activity> getNotesTypeInclude() {
        return notesTypeInclude;
    }

    public void setNotesTypeInclude(Class<? extends Activity> noteClazz) {
        this.notesTypeInclude = noteClazz;
    }

    public Class<? extends Activity> getNotesTypeExclude() {
        return notesTypeExclude;
    }

    /**
     * The parameter is bounded to UserNote subclasses, although the field and its getter are typed
     * with the wider Activity bound.
     */
    public void setNotesTypeExclude(Class<? extends UserNote> notesTypeExclude) {
        this.notesTypeExclude = notesTypeExclude;
    }

    public List<ActivityStatus> getStatusesExclude() {
        // The list is created on first read and stored, so the returned list is the live one:
        // adding to it changes this criteria object. Setting the field to null brings back a new
        // empty list on the next read.
        if (statusesExclude == null) {
            statusesExclude = new ArrayList<ActivityStatus>();
        }
        return statusesExclude;
    }

    public void setStatusesExclude(List<ActivityStatus> statusesExclude) {
        this.statusesExclude = statusesExclude;
    }

    public List<ActivityStatus> getStatusesInclude() {
        // Uses the same lazy creation as getStatusesExclude: the returned list is live and is
        // never null.
        if (statusesInclude == null) {
            statusesInclude = new ArrayList<ActivityStatus>();
        }
        return statusesInclude;
    }

    public void setStatusesInclude(List<ActivityStatus> statusesInclude) {
        this.statusesInclude = statusesInclude;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ActivityStatus getStatus() {
        return status;
    }

    public void setStatus(ActivityStatus status) {
        this.status = status;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    public String getActivityTypeGroups() {
        return activityTypeGroups;
    }

    public void setActivityTypeGroups(String activityTypeGroups) {
        this.activityTypeGroups = activityTypeGroups;
    }

    public List<Class<? extends Activity>> getActivityTypeExcludes() {
        return activityTypeExcludes;
    }

    public void setActivityTypeExcludes(List<Class<? extends Activity>> activityTypeExcludes) {
        this.activityTypeExcludes = activityTypeExcludes;
    }

    /**
     * Parses with Integer.valueOf. For example, "50" gives 50, while "abc" or null throws, is
     * logged and leaves 0. Catching Exception covers the NumberFormatException as well as any
     * other failure.
     */
    public void setLimitResults(String value) {
        try {
            limitResults = Integer.valueOf(value);
        } catch (Exception e) {
            LOG.error("failed to limit BAM activity result set size: can not parse[{}] - {}", value, e);
            limitResults = 0;
        }
    }

    public int getLimitResults() {
        return limitResults;
    }

    /**
     * Stores the number as given, with no range check, so a negative value is kept unchanged.
     */
    public void setLimitResults(int limitResults) {
        this.limitResults = limitResults;
    }
}
