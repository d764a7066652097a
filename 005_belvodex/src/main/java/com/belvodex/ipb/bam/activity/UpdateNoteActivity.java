/*
 * Note activity for an updated note. It adds the note's creation date and a formatted form of that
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
public class UpdateNoteActivity extends NoteActivity {


    /**
     * Stored in the column actionDate.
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
     * The formatted value comes from DateUtils.formatDateTime applied to the stored date.
     */
    public String getDisplayNoteCreationDate(){
        return DateUtils.formatDateTime(noteCreationDate);
    }



}
