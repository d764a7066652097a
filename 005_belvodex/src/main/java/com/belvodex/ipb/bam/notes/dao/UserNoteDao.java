/*
 * Declares filtered queries over UserNote records, on top of the GenericDAO operations keyed by
 * Long. One method returns the notes matching a UserNoteFilterCriteria and the other counts them.
 */
package com.belvodex.ipb.bam.notes.dao;

import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.notes.dto.UserNoteFilterCriteria;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.dao.GenericDAO;

import java.util.List;

@CanExtend
public interface UserNoteDao extends GenericDAO<UserNote, Long> {

    List<UserNote> retrieveNotes(UserNoteFilterCriteria userNoteFilterCriteria);

    /**
     * Returns a primitive long, so there is no null result.
     */
    long count(UserNoteFilterCriteria userNoteFilterCriteria);

}
