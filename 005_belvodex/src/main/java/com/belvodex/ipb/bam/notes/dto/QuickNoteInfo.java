/*
 * Carries one quick-note template between the QuickNote entity and the screens. The entity
 * constructor copies the entity's fields, with the primary entity class becoming the type, while
 * clear resets an instance so it can be reused as a blank template. The select flag and
 * oldCategory are screen state that is never taken from the entity.
 */
package com.belvodex.ipb.bam.notes.dto;

import com.belvodex.ipb.bam.domain.QuickNote;
import com.belvodex.ipb.bam.domain.QuickNoteStatus;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * A quick-note template as the screens show it: the entity type it is for, its category (code and text), title,
 * text and status, with the row's selection and the category it had when loaded. A new template is active.
 */
@CanInvoke
public class QuickNoteInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String type;

    private String categoryCd;

    private String category;

    private String title;

    private String userText;

    /**
     * ACTIVE is only the default of the no-argument constructor; the full constructor stores the
     * status it is given, even null.
     */
    private QuickNoteStatus status = QuickNoteStatus.ACTIVE;

    private Boolean select;

    /**
     * Only stored here; callers set and read it.
     */
    private String oldCategory;

    public QuickNoteInfo() {
    }

    public QuickNoteInfo(Long id, String type, String categoryCd, String category, String title, String userText,
            QuickNoteStatus status) {
        this.id = id;
        this.type = type;
        this.categoryCd = categoryCd;
        this.category = category;
        this.title = title;
        this.userText = userText;
        this.status = status;
    }

    public QuickNoteInfo(QuickNote quickNote) {
        // The quick note must not be null, and select and oldCategory stay null.
        this(quickNote.getId(), quickNote.getPrimaryEntityClass(), quickNote.getCategoryCd(), quickNote.getCategory(),
                quickNote.getTitle(), quickNote.getUserText(), quickNote.getStatus());
    }

    /**
     * Back to a new template.
     */
    public void clear() {
        id = null;
        type = null;
        categoryCd = null;
        category = null;
        title = null;
        userText = null;
        // Status goes back to ACTIVE, not null, so a cleared instance matches one built with the
        // no-argument constructor.
        status = QuickNoteStatus.ACTIVE;
        select = null;
        oldCategory = null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategoryCd() {
        return categoryCd;
    }

    public void setCategoryCd(String categoryCd) {
        this.categoryCd = categoryCd;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserText() {
        return userText;
    }

    public void setUserText(String userText) {
        this.userText = userText;
    }

    public QuickNoteStatus getStatus() {
        return status;
    }

    public void setStatus(QuickNoteStatus status) {
        this.status = status;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public String getOldCategory() {
        return oldCategory;
    }

    public void setOldCategory(String oldCategory) {
        this.oldCategory = oldCategory;
    }
}
