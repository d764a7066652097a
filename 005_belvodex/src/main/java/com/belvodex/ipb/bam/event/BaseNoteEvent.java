/*
 * The shared payload for the note events: entity reference and type, note text, task id, note
 * type, creation date and a NoteActivityStatus. Subclasses fill these fields through the setters
 * or by overriding populateFromDTO, and each override copies a different subset. The state name is
 * derived from status on every call rather than stored, so a listener sees a non-null state name
 * only after setStatus has been called.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

import java.util.Date;

import org.apache.commons.lang3.ObjectUtils;

@Event
@CanInvoke
@CanExtend
public class BaseNoteEvent extends BamSpringEvent {

    private static final long serialVersionUID = 1478107214647283357L;

    private String entityRefNo;

    private String entityType;

    private String note;

    /**
     * Neither constructor sets status, so it starts as null.
     */
    private NoteActivityStatus status;

    private String taskId;

    private String noteType;

    private Date noteCreationDate;

    /**
     * Protected constructors limit creation to subclasses. The no-argument form uses the
     * commons-lang ObjectUtils.NULL singleton as the source.
     */
    protected BaseNoteEvent() {
        super(ObjectUtils.NULL);
    }

    protected BaseNoteEvent(Object source) {
        super(source);
    }

    public String getEntityRefNo() {
        return entityRefNo;
    }

    public void setEntityRefNo(String entityRefNo) {
        this.entityRefNo = entityRefNo;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public NoteActivityStatus getStatus() {
        return status;
    }

    public void setStatus(NoteActivityStatus status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public Date getNoteCreationDate() {
        return noteCreationDate;
    }

    public void setNoteCreationDate(Date noteCreationDate) {
        this.noteCreationDate = noteCreationDate;
    }

    @Override
    public String getStateName() {
        return status == null ? null : status.name();
    }
}
