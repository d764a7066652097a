/*
 * Declares lookups of UserNote records by task id, on top of the GenericDAO operations keyed by
 * Long.
 */
package com.belvodex.ipb.bam.notes.dao;

import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;

import java.util.List;

@CanInvoke
public interface TaskNoteDao extends GenericDAO<UserNote, Long> {

	List<UserNote> findTaskNotesByTaskId(String sTaskId, boolean showInactive);

	/**
	 * Returns a list rather than a single note, so callers must handle empty or multi-element
	 * results.
	 */
	List<UserNote> findTaskNoteByTaskAndNoteId(String sTaskId, Long noteId);

}
