package com.belvodex.ipb.bam.notes.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * Filter of the user notes: an entity (type and reference number), a note id, confidential or not, and a page
 * (offset of the first note and the page size; by default every note). A null field does not filter.
 */
@CanInvoke
public class UserNoteFilterCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private String entityType;

    private String entityRefNo;

    private Boolean confidential;

    private Long noteId;

    private int offset;

    private int limit = Integer.MAX_VALUE;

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

    public Boolean getConfidential() {
        return confidential;
    }

    public void setConfidential(Boolean confidential) {
        this.confidential = confidential;
    }

    public Long getNoteId() {
        return noteId;
    }

    public void setNoteId(Long noteId) {
        this.noteId = noteId;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
