/*
 * Persists imported quick notes and ties each one to a unique key, and later finds a note again by
 * that key. saveQuickNote writes the note through the notes DAO and then registers the key against
 * the id that saving produced, all in one transaction. findQuickNote resolves a key back to its
 * entity through the same unique-key service. Both collaborators come in through required setters
 * and must be set before either method runs.
 */
package com.belvodex.ipb.bam.notes.services;

import com.belvodex.ipb.bam.domain.QuickNote;
import com.belvodex.ipb.bam.notes.dao.ExtendedNotesDao;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.common.dto.DefaultConfigurationDTO;
import com.belvodex.ipb.ead.common.services.VCSupportedUniqueKeyService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;

@Internal
public class QuickNotesImportService {

    private static final Logger log = LoggerFactory.getLogger(QuickNotesImportService.class);

    protected ExtendedNotesDao extendedNotesDao;

    protected VCSupportedUniqueKeyService<?> uniqueKeyService;

    /**
     * The note is saved first so it has an id for key registration. A failed registration is
     * logged and rethrown, so the transaction is rolled back and no note is kept without a key.
     */
    @Transactional
    public void saveQuickNote(QuickNote quickNote, DefaultConfigurationDTO<QuickNoteInfo> dto) {
        getExtendedNotesDao().save(quickNote);
        try {
            // The key comes from the import configuration, and the id is only known once the save
            // above has run.
            getUniqueKeyService().registerUniqueKey(quickNote.getId(), dto.getUniqueKey());
        } catch (Exception e) {
            log.error("Failed to register unique key.", e);
            throw new IllegalStateException("Failed to register unique key.", e);
        }
    }

    public QuickNote findQuickNote(DefaultConfigurationDTO<QuickNoteInfo> dto) {
        // Only the first entity returned for the key is used, and it is cast to QuickNote, so the
        // key must resolve to at least one quick note.
        return (QuickNote) getUniqueKeyService().findEntityByUniqueKey(dto.getUniqueKey()).get(0);
    }

    public ExtendedNotesDao getExtendedNotesDao() {
        return extendedNotesDao;
    }

    @Required
    public void setExtendedNotesDao(ExtendedNotesDao extendedNotesDao) {
        this.extendedNotesDao = extendedNotesDao;
    }

    public VCSupportedUniqueKeyService getUniqueKeyService() {
        return uniqueKeyService;
    }

    @Required
    public void setUniqueKeyService(VCSupportedUniqueKeyService uniqueKeyHandler) {
        this.uniqueKeyService = uniqueKeyHandler;
    }
}
