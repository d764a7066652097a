/*
 * JPA entity for a user-written note about a primary entity, which it identifies by id and class
 * name. It records the performer, a category, a confidentiality flag, a message id and an optional
 * numeric task id. The userText column allows up to 2048 characters. The @Version field gives
 * optimistic locking, so two concurrent saves of one alert conflict instead of one silently
 * overwriting the other. This class never sets updatedOn itself, so callers must fill it.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.WorkTaskNavigation;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

@Entity
@CanInvoke
@CanExtend
public class Alert extends BaseEntity {

    private static final long serialVersionUID = 8284515049620389065L;

    public static final String DEFAULT_NAME = "USER_NOTE";

    private String performerId;

    private String primaryEntityId;

    private String primaryEntityClass;

    /**
     * Not persisted, so it is null after loading until a caller sets it.
     */
    @Transient
    private String primaryEntityClassDesc;

    @Version
    private int version;

    /**
     * Longer than the default column length, so text beyond 255 characters fits up to 2048.
     */
    @Column(length = 2048)
    private String userText;

    @Column
    private String category;

    /**
     * A Boolean wrapper, so a row can hold null as well as true and false.
     */
    @Column
    private Boolean confidential;

    @Column
    private String messageId;

    /**
     * Stored with date and time, and set only through setUpdatedOn.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedOn;

    /**
     * Numeric, unlike the String task id that Activity stores in ACT_TASK_ID.
     */
    private Long taskId;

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

    public String getPrimaryEntityClassDesc() {
        return primaryEntityClassDesc;
    }

    public void setPrimaryEntityClassDesc(String primaryEntityClassDesc) {
        this.primaryEntityClassDesc = primaryEntityClassDesc;
    }

    public String getUserText() {
        return userText;
    }

    public void setUserText(String userText) {
        this.userText = userText;
    }

    public Date getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Boolean getConfidential() {
        return confidential;
    }

    public void setConfidential(Boolean confidential) {
        this.confidential = confidential;
    }

    @WorkTaskNavigation
    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
