/*
 * Entity for a quick note with a title, a category code and a category text, the note text, a
 * status and the class name of the primary entity it belongs to. All fields except status use
 * default JPA column mapping.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@Entity
@CanInvoke
@CanExtend
public class QuickNote extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;

    /**
     * Stored independently of category, and this class keeps no link between the code and the
     * text.
     */
    private String categoryCd;

    private String category;

    /**
     * Has no length setting, so the default column length applies, unlike Alert's 2048-character
     * userText.
     */
    private String userText;

    /**
     * Stored as the constant's name, ACTIVE or DISABLED, so renaming a QuickNoteStatus constant
     * stops existing rows from loading.
     */
    @Enumerated(EnumType.STRING)
    private QuickNoteStatus status;

    private String primaryEntityClass;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public QuickNoteStatus getStatus() {
        return status;
    }

    public void setStatus(QuickNoteStatus status) {
        this.status = status;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setUserText(String userText) {
        this.userText = userText;
    }

    public String getUserText() {
        return userText;
    }

    public void setCategoryCd(String categoryCd) {
        this.categoryCd = categoryCd;
    }

    public String getCategoryCd() {
        return categoryCd;
    }

    public void setPrimaryEntityClass(String primaryEntityClass) {
        this.primaryEntityClass = primaryEntityClass;
    }

    public String getPrimaryEntityClass() {
        return primaryEntityClass;
    }
}
