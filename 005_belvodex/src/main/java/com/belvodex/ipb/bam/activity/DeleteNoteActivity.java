/*
 * Note activity for a deleted note. It adds the note's creation date and a formatted form of that
 * date.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class DeleteNoteActivity extends NoteActivity {

    /**
     * Stored in the column actionDate, not a column named after the field.
     */
    @Column(name="actionDate")
    private Date noteCreationDate;

    public void setNoteCreationDate(Date noteCreationDate) {
        this.noteCreationDate = noteCreationDate;
    }

    public Date getNoteCreationDate() {
        return noteCreationDate;
    }

    /**
     * Delegates to DateUtils.formatDateTime, so formatting depends on that utility.
     */
    public String getDisplayNoteCreationDate(){
        return DateUtils.formatDateTime(noteCreationDate);
    }

}
