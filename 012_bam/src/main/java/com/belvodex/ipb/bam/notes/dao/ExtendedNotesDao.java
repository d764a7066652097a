/*
 * Declares the persistence operations for quick notes: lookups by id that return either the entity
 * or the QuickNoteInfo view, a filtered search, bulk status changes, deletion by id, and a check
 * that a category name is not yet used for a primary entity type.
 */
package com.belvodex.ipb.bam.notes.dao;

import com.belvodex.ipb.bam.domain.QuickNote;
import com.belvodex.ipb.bam.domain.QuickNoteStatus;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.bam.notes.dto.QuickNoteSearch;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;

import java.util.List;

@CanInvoke
@CanExtend
public interface ExtendedNotesDao extends GenericDAO<QuickNote, Long> {
    List<QuickNoteInfo> findQuickNotes(QuickNoteSearch searchCriteria);

    QuickNoteInfo findQuickNoteInfoById(Long id);

    QuickNote findQuickNoteById(Long id);

    int updateStatus(QuickNoteStatus status, List<Long> notesToUpdate);

    boolean deleteQuickNoteById(Long quickNoteId);

    boolean isCategoryUnique(String category, String type);
}
