/*
 * Holds one alert as a serializable bean of plain properties. The jobs test passes it to the alert
 * manager's create, load and delete calls, and converts it to note info for display. It records
 * the entity the alert belongs to (type and reference number), the alert's name, text and
 * category, the version it was read at, who last performed on it and when, and a message id.
 */
package com.belvodex.ipb.bam.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.Date;

/**
 * An alert of an entity (type and reference number): its text and category, who wrote it and when it last
 * changed, and the version the alert was read at.
 */
@CanInvoke
public class UserAlertDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String entityType;
    private String entityRefNo;
    private String name;
    private String text;
    private String category;
    /**
     * This is a primitive int, so a version that was never set reads as 0, not null.
     */
    private int version;
    /**
     * This is the login of the user recorded as performer. In the jobs test, an alert created
     * while signed in as admin loads back with admin here, and the converter maps it to the
     * performer's login name.
     */
    private String performerId;
    /**
     * The Date is held by reference, so the getter and setter share one instance with their
     * callers.
     */
    private Date updatedOn;
    private String messageId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityRefNo() {
        return entityRefNo;
    }

    public void setEntityRefNo(String entityRefNo) {
        this.entityRefNo = entityRefNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public Date getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
