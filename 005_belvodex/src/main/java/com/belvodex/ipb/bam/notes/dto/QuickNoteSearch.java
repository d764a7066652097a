/*
 * Holds the criteria of a quick-note template search as four nullable fields, read and written
 * through plain getters and setters. clear() puts every field back to null, which by the class
 * comment's rule means the next search filters on nothing.
 */
package com.belvodex.ipb.bam.notes.dto;

import com.belvodex.ipb.bam.domain.QuickNoteStatus;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * Search criteria of the quick-note templates screen: entity type, category, title and status. Empty fields do
 * not filter.
 */
@CanInvoke
public class QuickNoteSearch implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    private String category;

    private String title;

    private QuickNoteStatus status;

    /**
     * Nulls all four criteria together. A criterion field added later must also be reset here, or
     * it survives a clear.
     */
    public void clear() {
        type = null;
        category = null;
        title = null;
        status = null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public QuickNoteStatus getStatus() {
        return status;
    }

    public void setStatus(QuickNoteStatus status) {
        this.status = status;
    }
}
