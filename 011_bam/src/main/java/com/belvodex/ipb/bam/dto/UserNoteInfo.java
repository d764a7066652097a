package com.belvodex.ipb.bam.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * A user note or an alert (by its note type) as the screens show and edit it: title and text, with the version
 * of an alert. The text is the note's description.
 */
@CanInvoke
@CanExtend
public class UserNoteInfo extends ActivityInfo {

    private static final long serialVersionUID = 1L;

    @CanInvoke
    public enum NoteTypeEnum {
        note, alert
    }

    private String title;
    private String text;
    private String noteType;
    private int version;

    @Override
    public boolean isNote() {
        return true;
    }

    public boolean isAlert() {
        return NoteTypeEnum.alert.name().equals(noteType);
    }

    @Override
    public String getDescription() {
        return text;
    }

    @Override
    public void setDescription(String description) {
        this.text = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
