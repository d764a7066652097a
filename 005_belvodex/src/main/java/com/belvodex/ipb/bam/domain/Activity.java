/*
 * Persistent record of one activity. Every subclass shares the ACTIVITY table and is told apart by
 * the 64-character DTYPE discriminator column. It stores a name, a status that starts as RUNNING,
 * start, end and valid-until timestamps, and string links to a performer, a primary entity, a
 * task, a process and a message. Before each insert and update, the JPA callback updateDuration
 * turns the start and end times into a duration in seconds. The create and update time contracts
 * map onto those same start and end fields, and static limitSize helpers cut strings to a column
 * length.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.WorkTaskNavigation;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.CreateTimeAware;
import com.belvodex.ipb.base.datatypes.UpdateTimeAware;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * This class is base class for activities.
 * It keeps minimal information to reconstruct activities passed/completed previously.
 * @see AbstractActivityDefinition
 */
@Entity
@Table(name = "ACTIVITY")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.STRING, length = 64)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public class Activity extends BaseEntity implements Serializable, CreateTimeAware, UpdateTimeAware {
    private static final long serialVersionUID = -6089330395482675483L;

    @Column(name = "NAME")
    private String name;

    @Column(name = "STATUS")
    @Enumerated(javax.persistence.EnumType.STRING)
    private ActivityStatus lastStatus = ActivityStatus.RUNNING;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "STARTED")
    private Date startedTime;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "ENDED")
    private Date endedTime;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "VALID_UNTIL")
    private Date validUntil;

    @Column(insertable = false, updatable = false)
    private String DTYPE;

    private String performerId;

    private String primaryEntityId;

    private String primaryEntityClass;

    @Column(name = "ACT_TASK_ID")
    private String taskId;

    @Column(name = "ACT_PROCESS_ID")
    private String processId;

    /**
     * Elapsed whole seconds from startedTime to endedTime. updateDuration overwrites it on every
     * save and sets it to 0 when either time is missing.
     */
    @Column(name = "DURATION")
    private Long duration = 0L;

    private String actionDisplayValue;

    private String messageId;

    /**
     * JPA optimistic-lock counter. A save that carries a stale version fails instead of
     * overwriting a newer row.
     */
    @Version
    private int version;

    /**
     * Not persisted, so it is null after loading until a caller sets it.
     */
    @Transient
    private String primaryEntityClassDesc;

    /**
     * Numeric task id in the older taskId column. It is separate from the String taskId in
     * ACT_TASK_ID, and nothing in this class copies between the two.
     */
    @Deprecated
    @Column(name = "taskId")
    private Long legacyTaskId;

    @Deprecated
    @Column(name = "processId")
    private Long legacyProcessId;

    public static final int COLUMN_LENGTH = 254;

    public Activity() {
    }

    public Activity(String name) {
        setName(name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastStatus(ActivityStatus lastStatus) {
        this.lastStatus = lastStatus;
    }

    public ActivityStatus getLastStatus() {
        return lastStatus;
    }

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

    public Date getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPerformerId() {
        return performerId;
    }

    public void setPerformerId(String performerId) {
        this.performerId = performerId;
    }

    public String getPrimaryEntityClass() {
        return primaryEntityClass;
    }

    public void setPrimaryEntityClass(String primaryEntityClass) {
        this.primaryEntityClass = primaryEntityClass;
    }

    public String getPrimaryEntityId() {
        return primaryEntityId;
    }

    public void setPrimaryEntityId(String primaryEntityId) {
        this.primaryEntityId = primaryEntityId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @WorkTaskNavigation
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String actTaskId) {
        this.taskId = actTaskId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String actProcessId) {
        this.processId = actProcessId;
    }

    /**
     * Runs before insert and update, so the stored duration always follows the two times and any
     * value passed to setDuration is replaced on save. Integer division truncates: a start of
     * 10:00:00.000 and an end of 10:01:30.900 give 90900 ms / 1000 = 90 seconds.
     */
    @PrePersist
    @PreUpdate
    protected void updateDuration() {
        if (this.startedTime != null && this.endedTime != null) {
            this.duration = (this.endedTime.getTime() - this.startedTime.getTime()) / 1000;
        } else {
            this.duration = 0L;
        }
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        // A null argument is stored as 0, so this setter never leaves duration null.
        this.duration = duration == null ? 0L : duration;
    }

    public String getActionDisplayValue() {
        return actionDisplayValue;
    }

    public void setActionDisplayValue(String actionDisplayValue) {
        this.actionDisplayValue = actionDisplayValue;
    }

    public String getPrimaryEntityClassDesc() {
        return primaryEntityClassDesc;
    }

    public void setPrimaryEntityClassDesc(String primaryEntityClassDesc) {
        this.primaryEntityClassDesc = primaryEntityClassDesc;
    }

    /**
     * Null, and any string of up to 254 characters, is returned unchanged. A 300-character string
     * comes back as its first 254 characters.
     */
    public static String limitSize(String field) {
        if (field != null && field.length() > COLUMN_LENGTH) {
            return field.substring(0, COLUMN_LENGTH);
        }
        return field;
    }

    /**
     * Same truncation with a size the caller chooses. A size of 0 turns any non-empty string into
     * an empty one.
     */
    public static String limitSize(String field, int size) {
        if (field != null && field.length() > size) {
            return field.substring(0, size);
        }
        return field;
    }

    public boolean isNavigatesToTask() {
        return false;
    }

    @Deprecated
    public Long getLegacyTaskId() {
        return legacyTaskId;
    }

    @Deprecated
    public void setLegacyTaskId(Long legacyTaskId) {
        this.legacyTaskId = legacyTaskId;
    }

    @Deprecated
    public Long getLegacyProcessId() {
        return legacyProcessId;
    }

    @Deprecated
    public void setLegacyProcessId(Long legacyProcessId) {
        this.legacyProcessId = legacyProcessId;
    }

    /**
     * Create time is stored as startedTime, so setting it also sets the start that updateDuration
     * reads.
     */
    @Override
    public void setCreateTime(Date createTime) {
        this.startedTime = createTime;
    }

    @Override
    public Date getCreateTime() {
        return this.startedTime;
    }

    /**
     * Update time is stored as endedTime, and the next save recomputes duration from it.
     */
    @Override
    public void setUpdateTime(Date updateTime) {
        this.endedTime = updateTime;
    }

    @Override
    public Date getUpdateTime() {
        return this.endedTime;
    }
}
