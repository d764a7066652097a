package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A note a user writes on an entity (primary entity class and id) or on a task: a titled text of a category,
 * possibly confidential. It lives in the ACTIVITY table beside the other activities (DTYPE 'UserNote').
 */
@Entity
@CanInvoke
@CanExtend
public class UserNote extends Activity {

    private static final long serialVersionUID = 1L;

    private String title;

    private String category;

    private Boolean confidential;

    /**
     * The note text; the validators allow up to 4000 characters.
     */
    @Column(length = 4000)
    private String userText;

    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedOn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
