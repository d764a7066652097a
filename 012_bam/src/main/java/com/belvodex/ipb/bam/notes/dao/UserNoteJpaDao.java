/*
 * Lists and counts user notes that are not attached to a task, filtered by entity type, entity
 * reference, confidentiality and note id. Both operations build their JPQL through buildQuery,
 * which also fills the parameter map, so a page of notes and the total count always apply the same
 * filters; applyQueryParameters then binds that map to the created query.
 */
package com.belvodex.ipb.bam.notes.dao;

import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.notes.dto.UserNoteFilterCriteria;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.springframework.transaction.annotation.Transactional;

@Internal
@Transactional
public class UserNoteJpaDao extends GenericJPADAO<UserNote, Long> implements UserNoteDao {

    public UserNoteJpaDao() {
        super(UserNote.class);
    }

    /**
     * A filter field that is null leaves its condition out of the query. With count set, the query
     * selects COUNT(n.id) and skips ordering; otherwise it returns whole notes with the newest
     * startedTime first.
     */
    private String buildQuery(boolean count, UserNoteFilterCriteria filterCriteria, Map<String, Object> queryParamHolder) {

        StringBuilder sb = new StringBuilder();

        if (count) {
            sb.append("SELECT COUNT(n.id) FROM UserNote n, UserProfile u ");
        } else {
            sb.append("SELECT n FROM UserNote n, UserProfile u ");
        }

        // Because of the join to UserProfile by performer name, a note whose performer has no
        // matching profile is neither listed nor counted.
        sb.append("WHERE n.performerId = u.name ");
        // Notes that carry a task id are excluded here; TaskNoteJpaDao reads those.
        sb.append("AND n.taskId IS NULL ");

        if (filterCriteria.getEntityType() != null){
            sb.append("AND n.primaryEntityClass = :entityType ");
            queryParamHolder.put("entityType", filterCriteria.getEntityType());
        }

        if (filterCriteria.getEntityRefNo() != null){
            sb.append("AND n.primaryEntityId = :entityRefNo ");
            queryParamHolder.put("entityRefNo", filterCriteria.getEntityRefNo());
        }

        if(filterCriteria.getConfidential() != null){
            sb.append("AND n.confidential = :confidential ");
            queryParamHolder.put("confidential", filterCriteria.getConfidential());
        }

        if(filterCriteria.getNoteId() != null){
            sb.append("AND n.id = :noteId ");
            queryParamHolder.put("noteId", filterCriteria.getNoteId());
        }

        if (!count) {
            sb.append("order by n.startedTime desc");
        }

        return sb.toString();
    }


    @Transactional(readOnly = true)
    @Override
    public List<UserNote> retrieveNotes(UserNoteFilterCriteria filterCriteria) {
        Map<String, Object> queryParamHolder = new HashMap<>();
        String SELECT_QUERY = buildQuery(false, filterCriteria, queryParamHolder);

        TypedQuery<UserNote> query = getEntityManager().createQuery(SELECT_QUERY, UserNote.class);

        // Offset and limit page through the sorted result; for example, offset 20 with limit 10
        // returns the 21st to 30th newest notes.
        query.setFirstResult(filterCriteria.getOffset());
        query.setMaxResults(filterCriteria.getLimit());

        applyQueryParameters(query, queryParamHolder);

        return query.getResultList();
    }

    @Transactional(readOnly = true)
    @Override
    public long count(UserNoteFilterCriteria filterCriteria) {
        Map<String, Object> queryParamHolder = new HashMap<>();
        String COUNT_QUERY = buildQuery(true, filterCriteria, queryParamHolder);
        TypedQuery<Long> query = getEntityManager().createQuery(COUNT_QUERY, Long.class);

        applyQueryParameters(query, queryParamHolder);

        // COUNT without grouping yields one row, so getSingleResult returns the total, including 0
        // when nothing matches.
        return query.getSingleResult();
    }

    private void applyQueryParameters(Query query, Map<String, Object> queryParamHolder) {
        for(Map.Entry<String, Object> entry: queryParamHolder.entrySet()){
            query.setParameter(entry.getKey(), entry.getValue());
        }
    }
}
