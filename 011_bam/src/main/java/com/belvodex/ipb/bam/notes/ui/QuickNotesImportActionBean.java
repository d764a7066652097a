/*
 * Applies imported quick-note configurations. create builds a note from the DTO's data and saves
 * it together with its unique key through QuickNotesImportService. update finds the note by that
 * key and applies the data the way the screen's save does, including the disable activity. The
 * creation, update and activity helpers come from QuickNotesActionBean, so the parent's DAO,
 * dispatcher and user service setters must also be set.
 */
package com.belvodex.ipb.bam.notes.ui;

import com.belvodex.ipb.bam.domain.QuickNote;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.bam.notes.services.QuickNotesImportService;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.ImportAction;
import com.belvodex.ipb.ead.common.ModuleName;
import com.belvodex.ipb.ead.common.dto.DefaultConfigurationDTO;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Required;

@CanInvoke
@CanExtend
public class QuickNotesImportActionBean extends QuickNotesActionBean implements
        ImportAction<DefaultConfigurationDTO<QuickNoteInfo>> {

    protected QuickNotesImportService service;

    @Override
    public void create(DefaultConfigurationDTO<QuickNoteInfo> dto) {
        QuickNoteInfo quickNoteInfo = dto.getDataInfo();
        if (quickNoteInfo != null) {
            // Any incoming id is dropped from the data object, so the new note's id comes only
            // from the save.
            quickNoteInfo.setId(null);
            QuickNote quickNote = createQuickNote(quickNoteInfo);
            if (quickNote != null) {
                getService().saveQuickNote(quickNote, dto);
            }
        }
    }

    @Override
    public void update(DefaultConfigurationDTO<QuickNoteInfo> dto) {
        QuickNoteInfo quickNoteInfo = dto.getDataInfo();
        if (quickNoteInfo != null) {
            // The note is located by the configuration's unique key, not by the data's id, and the
            // status is compared before the fields are copied.
            QuickNote quickNote = getService().findQuickNote(dto);
            boolean statusChanged = isStatusChanged(quickNote, quickNoteInfo);
            quickNote = updateQuickNote(quickNote, quickNoteInfo);
            // Unlike create, the update goes straight to the DAO rather than through the import
            // service.
            getExtendedNotesDao().update(quickNote);
            if (statusChanged) {
                recordDisableActivity(Collections.singletonList(quickNoteInfo));
            }
        }
    }

    public boolean supports(IConfigurationDTO dto) {
        // The configuration's unique key must be non-null, and only NOTE module keys are accepted.
        return ModuleName.NOTE.equals(dto.getUniqueKey().getModuleName());
    }

    public QuickNotesImportService getService() {
        return service;
    }

    @Required
    public void setService(QuickNotesImportService service) {
        this.service = service;
    }
}
