package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.notes.dto.UserNoteFilterCriteria;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface UserNoteManager {
	/**
	 * Creates note and triggers "create note activity" workflow
	 * @param note
	 */
	public void addUserNote(final UserNote note);
	/**
	 * Creates note WITHOUT triggering "create note activity" workflow
	 */
	@Deprecated
	public void importUserNote(final UserNote note);
	public void removeUserNote(final UserNote note);
	public void updateUserNote(final UserNote note);

	public UserNote load(final UserNote note);

	public UserNote findUserNoteById(final Long userNoteId);

	public List<UserNote> retrieveNotes(UserNoteFilterCriteria userNoteFilterCriteria);
                
	/**
	 * Takes the same filter criteria as retrieveNotes and returns only the count.
	 */
	public long countNotes(UserNoteFilterCriteria userNoteFilterCriteria);

	/**
	 * Copies existing note to the archive. Leaves the note untouched.
	 *
	 * @param note
	 */
	@Deprecated
	public void archiveUserNote(UserNote note);
	
	/**
	 * Triggers create note event
	 * @param note
	 */
	public void fireCreateNoteEvent(UserNote note);
	/**
	 * Update counterpart of fireCreateNoteEvent; raises the event for an already existing note.
	 */
	public void fireUpdateNoteEvent(UserNote note);

	UserNote findTaskNoteByTaskAndNoteId(String taskId, Long noteId);

	/**
	 * Notes attached to the given task id.
	 */
	List<UserNote> findTaskNotesByTaskId(String taskId);
}
