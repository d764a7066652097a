/*
 * A deprecated Spring event for archiving a note. It carries the entity reference, entity type,
 * task id, note text and note type. Both constructors fix the state name to "Archived" through
 * BamSpringEvent's setStateName, so the state name does not depend on any field. populateFromDTO
 * copies most of the payload from a UserNoteInfo.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

import org.apache.commons.lang3.ObjectUtils;

@Deprecated
@Event
@CanInvoke
@CanExtend
public class ArchiveAlertEvent extends BamSpringEvent {

    private static final long serialVersionUID = -7140920967320612906L;

    private String entityRefNo;

    private String entityType;

    private String note;

    private String taskId;

    private String noteType;

    public ArchiveAlertEvent() {
        // ObjectUtils.NULL is the commons-lang singleton that represents null. It gives this
        // no-argument form a non-null source object.
        super(ObjectUtils.NULL);
        setStateName("Archived");
    }

    public ArchiveAlertEvent(Object source) {
        super(source);
        setStateName("Archived");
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

    @Override
    public void populateFromDTO(UserNoteInfo userNoteInfo) {
        // noteType is not copied, so it stays null unless setNoteType is called. The DTO's getText
        // feeds the note field. A null userNoteInfo throws NullPointerException here.
        setEntityRefNo(userNoteInfo.getEntityRefNo());
        setEntityType(userNoteInfo.getEntityType());
        setTaskId(userNoteInfo.getTaskId());
        setNote(userNoteInfo.getText());
    }
}
