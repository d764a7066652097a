/*
 * Implements quick-note persistence with JPA queries on the QuickNote entity. The search builds
 * JPQL from whichever QuickNoteSearch fields are filled, collects the matching parameters in a map
 * that is bound after the query is created, and selects rows straight into QuickNoteInfo objects.
 * Reads run in read-only transactions, and updates and deletes run in writable ones.
 */
package com.belvodex.ipb.bam.notes.dao;

import com.belvodex.ipb.bam.domain.QuickNote;
import com.belvodex.ipb.bam.domain.QuickNoteStatus;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.bam.notes.dto.QuickNoteSearch;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.dao.GenericJPADAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Transactional;

@CanExtend
public class ExtendedNotesJpaDao extends GenericJPADAO<QuickNote, Long> implements ExtendedNotesDao {

    /**
     * Category here is compared exactly, after lowercasing the stored value, unlike the substring
     * match used by the search; isCategoryUnique passes a trimmed, lowercased value.
     */
    private static final String QUICK_NOTE_CATEGORY_SEARCH ="SELECT COUNT(note.id) FROM QuickNote note " +
            "WHERE lower(note.category) = :category AND note.primaryEntityClass = :type";
    /**
     * This is a JPQL constructor expression, so QuickNoteInfo needs a public constructor that
     * takes these seven fields in exactly this order.
     */
    private static final String QUICK_NOTE_INFO_SELECTION = "new " + QuickNoteInfo.class.getName() +
            "(t.id, t.primaryEntityClass, t.categoryCd, t.category, t.title, t.userText, t.status)";
    private static final String QUICK_NOTE_STATUS_UPDATE = "UPDATE QuickNote note SET note.status = :status WHERE note.id IN ( :notesToUpdate )";

    public ExtendedNotesJpaDao() {
        super(QuickNote.class);
    }

    @Transactional(readOnly = true)
    @Override
    public List<QuickNoteInfo> findQuickNotes(QuickNoteSearch searchCriteria) {
        Map<String, Object> params = new HashMap<>();

        StringBuilder searchQuery = buildSearchQueryParams(searchCriteria, params);

        StringBuilder sb = new StringBuilder()
                .append("select ")
                .append(QUICK_NOTE_INFO_SELECTION)
                .append(" from QuickNote")
                .append(" t where 1=1 ")
                .append(searchQuery);

        Query query = getEntityManager().createQuery(sb.toString());

        for (Map.Entry<String, Object> paramEntry : params.entrySet()) {
            query.setParameter(paramEntry.getKey(), paramEntry.getValue());
        }

        return query.getResultList();
    }

    @Transactional
    @Override
    public int updateStatus(QuickNoteStatus status, List<Long> notesToUpdate) {
        // A null status or a null list returns 0 without querying. Otherwise the result is the
        // number of rows updated. The update runs directly in the database, so QuickNote entities
        // already loaded in the persistence context keep their old status.
        if (status == null || notesToUpdate == null) {
            return 0;
        }

        Query query = getEntityManager().createQuery(QUICK_NOTE_STATUS_UPDATE);
        query.setParameter("status", status);
        query.setParameter("notesToUpdate", notesToUpdate);

        return query.executeUpdate();
    }

    @Transactional(readOnly = true)
    @Override
    public QuickNoteInfo findQuickNoteInfoById(Long id) {
        QuickNote quickNote = getEntityManager().find(QuickNote.class, id);

        if(quickNote != null) {
            return new QuickNoteInfo(quickNote);
        }

        return null;
    }

    @Transactional(readOnly = true)
    @Override
    public QuickNote findQuickNoteById(Long id) {
        QuickNote quickNote = getEntityManager().find(QuickNote.class, id);

        if(quickNote != null) {
            return quickNote;
        }

        return null;
    }

    @Transactional
    @Override
    public boolean deleteQuickNoteById(Long id) {
        QuickNote quickNote = getEntityManager().find(QuickNote.class, id);

        if(quickNote != null) {
            // The entity is loaded first because remove works only on managed instances; the
            // return value tells whether a note with that id existed.
            getEntityManager().remove(quickNote);
            return true;
        } else {
            return false;
        }

    }

    private StringBuilder buildSearchQueryParams(QuickNoteSearch searchCriteria, Map<String, Object> params) {
        StringBuilder searchQuery = new StringBuilder();

        // Type is matched exactly. Category and title are trimmed, lowercased and wrapped in %, so
        // they match as case-insensitive substrings; for example, a category of " Fee " becomes
        // "%fee%".
        if (!StringUtils.isEmpty(searchCriteria.getType())) {
            searchQuery.append(" AND t.primaryEntityClass = :type ");
            params.put("type", searchCriteria.getType());
        }

        if (!StringUtils.isEmpty(searchCriteria.getCategory())) {
            searchQuery.append(" AND lower(t.category) like :category ");
            params.put("category", "%" + searchCriteria.getCategory().trim().toLowerCase() + "%");
        }

        if (!StringUtils.isEmpty(searchCriteria.getTitle())) {
            searchQuery.append(" AND lower(t.title) like :title ");
            params.put("title", "%" + searchCriteria.getTitle().trim().toLowerCase() + "%");
        }

        if (searchCriteria.getStatus() != null) {
            searchQuery.append(" AND t.status = :status ");
            params.put("status", searchCriteria.getStatus());
        }
        return searchQuery;
    }

    @Transactional(readOnly = true)
    @Override
    public boolean isCategoryUnique(String category, String type) {
        // An empty category or a null type yields false, the same answer given when a duplicate
        // exists.
        if (StringUtils.isEmpty(category) || type == null) {
            return false;
        }

        Query query = getEntityManager().createQuery(QUICK_NOTE_CATEGORY_SEARCH);
        query.setParameter("category", category.trim().toLowerCase());
        query.setParameter("type", type);

        @SuppressWarnings("unchecked")
        Long count = (Long) query.getResultList().get(0);

        // A COUNT query returns exactly one row, read here through get(0); a count of 0 means no
        // note of this type uses the category yet.
        return count <= 0;
    }
}
