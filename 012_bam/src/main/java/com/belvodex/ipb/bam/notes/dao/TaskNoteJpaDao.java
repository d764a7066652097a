/*
 * Reads user notes attached to a task: either notes matching both a task id and a note id, or all
 * notes of a task with the newest update first, optionally without confidential ones. Every method
 * runs inside the class-level transaction.
 */
package com.belvodex.ipb.bam.notes.dao;

import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;

import java.util.List;

import javax.persistence.TypedQuery;

import org.springframework.transaction.annotation.Transactional;

@Internal
@Transactional
public class TaskNoteJpaDao extends GenericJPADAO<UserNote, Long> implements TaskNoteDao {

    public static final String QUERY_TASK_NOTES_BY_TASK_AND_NOTE_ID = "SELECT n FROM UserNote n WHERE n.taskId = :taskId AND n.id = :noteId";

    public static final String QUERY_TASK_NOTES_BY_TASK_ID = "SELECT n FROM UserNote n WHERE n.taskId = :taskId ";

    public TaskNoteJpaDao() {
        super(UserNote.class);
    }

    @Override
    public List<UserNote> findTaskNoteByTaskAndNoteId(String taskId, Long noteId) {
        TypedQuery<UserNote> query = getEntityManager().createQuery(QUERY_TASK_NOTES_BY_TASK_AND_NOTE_ID, UserNote.class);
        query.setParameter("taskId", taskId);
        query.setParameter("noteId", noteId);
        return query.getResultList();
    }

    @Override
    public List<UserNote> findTaskNotesByTaskId(String taskId, boolean includeConfidential) {
        // The base query ends with a space, and each appended clause ends with one too, so the
        // pieces join into valid JPQL.
        StringBuilder sb = new StringBuilder(QUERY_TASK_NOTES_BY_TASK_ID);
        if (!includeConfidential) {
            // When confidential notes are not wanted, the query excludes them rather than having
            // them filtered out afterwards in Java.
            sb.append("AND n.confidential = false ");
        }
        sb.append("ORDER BY n.updatedOn DESC");

        TypedQuery<UserNote> query = getEntityManager().createQuery(sb.toString(), UserNote.class);
        query.setParameter("taskId", taskId);
        return query.getResultList();
    }
}
