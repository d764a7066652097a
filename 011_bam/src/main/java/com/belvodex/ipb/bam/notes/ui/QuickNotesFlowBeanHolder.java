/*
 * Keeps the quick-notes screen state between requests: criteria, result list, edited note, the id
 * chosen for load or delete, type options and export flags. QuickNotesActionBean reads and
 * replaces these fields, and the class is Serializable so the whole state can be stored with the
 * flow. Export starts disabled and is enabled only when updateExportStatus finds a selected row in
 * the current results.
 */
package com.belvodex.ipb.bam.notes.ui;

import com.belvodex.ipb.bam.domain.QuickNoteStatus;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.bam.notes.dto.QuickNoteSearch;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.EnumUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import javax.faces.event.AjaxBehaviorEvent;
import javax.faces.model.SelectItem;

import org.apache.commons.collections.CollectionUtils;

/**
 * Simplistic bean-holder, used to keep screen data in the flow scope.
 */
@CanInvoke
@CanExtend
public class QuickNotesFlowBeanHolder implements Serializable {

    private static final long serialVersionUID = 1L;

    private QuickNoteSearch searchCriteria;

    private List<QuickNoteInfo> searchResult;

    private QuickNoteInfo quickNoteInfo;

    /**
     * Kept as text and parsed to a Long by the action bean's load and delete.
     */
    private String currentQuickNoteId;

    private Collection<SelectItem> quickNoteTypes;

    /**
     * Defaults: export mode off, and export disabled until a row is selected.
     */
    private boolean exportMode = false;

    private boolean disableExport = true;


    public boolean isExportMode() {
        return exportMode;
    }

    public void setExportMode(boolean exportMode) {
        this.exportMode = exportMode;
    }

    public boolean isDisableExport() {
        return disableExport;
    }

    public void setDisableExport(boolean disableExport) {
        this.disableExport = disableExport;
    }


    public QuickNoteSearch getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(QuickNoteSearch searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public List<QuickNoteInfo> getSearchResult() {
        return searchResult;
    }

    public QuickNoteInfo getQuickNoteInfo() {
        return quickNoteInfo;
    }

    public void setQuickNoteInfo(QuickNoteInfo quickNoteInfo) {
        this.quickNoteInfo = quickNoteInfo;
    }

    public void setSearchResult(List<QuickNoteInfo> searchResult) {
        this.searchResult = searchResult;
    }

    public String getCurrentQuickNoteId() {
        return currentQuickNoteId;
    }

    public void setCurrentQuickNoteId(String currentQuickNoteId) {
        this.currentQuickNoteId = currentQuickNoteId;
    }

    public Collection<SelectItem> getQuickNoteTypes() {
        return quickNoteTypes;
    }

    public void setQuickNoteTypes(Collection<SelectItem> quickNoteTypes) {
        this.quickNoteTypes = quickNoteTypes;
    }

    /**
     * Builds new options from the QuickNoteStatus enum on every call, and turns the checked
     * IOException into an unchecked IllegalArgumentException.
     */
    public Collection<SelectItem> getQuickNoteStatuses() {
        try {
            return EnumUtil.getEnumItems(QuickNoteStatus.class);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot parse enums from " + QuickNoteStatus.class.getName(), e);
        }
    }

    /**
     * A null result list counts as empty, just like a list with no rows.
     */
    public boolean isEmptySearch() {
        if (CollectionUtils.isNotEmpty(searchResult)) {
            return false;
        }
        return true;
    }

    /**
     * The flag is reset first so that clearing the last selection disables export again, and the
     * scan stops at the first selected row; searchResult must be non-null here.
     */
    public void updateExportStatus(AjaxBehaviorEvent event) {
        disableExport = true;
        for (QuickNoteInfo quickNoteInfo : searchResult) {
            // The null check comes before the comparison, which unboxes the Boolean and would
            // otherwise throw on a null flag.
            if (quickNoteInfo.getSelect() != null && quickNoteInfo.getSelect() == true) {
                disableExport = false;
                break;
            }
        }
    }
}
