/*
 * Holds the UI state for writing a note on an entity and filtering its activities. The note info
 * is created lazily, seeded from the entity, task, process and note name current at that moment.
 * Quick-note templates, loaded once and keyed by category code, fill a non-alert note's title and
 * description. Category lookups come from the notes category resolver or, for alerts, from the UI
 * lookups service. generatePreview snapshots the criteria, results and category map for printing.
 */
package com.belvodex.ipb.bam.dto;

import com.belvodex.ipb.bam.ActivityCategoriesRegistry;
import com.belvodex.ipb.bam.notes.UserNotesCategoryResolver;
import com.belvodex.ipb.bam.notes.dao.ExtendedNotesDao;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.bam.notes.dto.QuickNoteSearch;
import com.belvodex.ipb.bam.services.BamUILookups;
import com.belvodex.ipb.bam.support.PrintPreviewData;
import com.belvodex.ipb.bam.ui.BamUserNoteHolder;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.lookups.CodeValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

@Internal
public class UserNoteHolder implements Serializable, BamUserNoteHolder {
	private ExtendedNotesDao extendedNotesDao;
	private UserNotesCategoryResolver userNotesCategoryResolver;
    private ActivityCategoriesRegistry activityCategoriesRegistry;
	private BamUILookups bamUILookups;

	private UserNoteInfo userNoteInfo;
    private PrintPreviewData printPreviewData;
	/**
	 * Built on first use and never reset by clear, so templates stay as loaded for this holder's
	 * lifetime.
	 */
	private Map<String, QuickNoteInfo> quickNotesMap;

	private ActivityFilterCriteria filterCriteria = new ActivityFilterCriteria();
	private List<ActivityInfo> filterResults = new ArrayList<ActivityInfo>();
    private EntityRef entity;
    private String activityGroup;
    private String activityTypeGroups;
    private String userNoteName;

    private String taskId;
    private String processId;

    /**
     * Needs a non-null entity, because the category map is resolved from its type.
     */
    public void generatePreview() {
        printPreviewData = new PrintPreviewData(getFilterCriteria(), getFilterResults(), getCategoriesLookupMap());
    }
	/**
	 * Keeps only the entity type: the reference number, note, criteria, task and process ids are
	 * dropped, while filter results stay.
	 */
	public void clear(){
        clearNote();
		entity = EntityRef.create(null, getEntityType(), null);
        taskId = null;
        processId = null;
	}

	/**
	 * A fresh criteria object also resets the date range to its defaults on next read.
	 */
	public void clearNote(){
		userNoteInfo = null;
        filterCriteria = new ActivityFilterCriteria();
	}

    /**
     * Unticks the print indicator of every current result, leaving the list itself unchanged.
     */
    public void clearSelection() {
        if (filterResults != null) {
            for (ActivityInfo aInfo : filterResults) {
                aInfo.setPrintInd(Boolean.FALSE);
            }
        }
    }

	/**
	 * Alert notes are skipped. Otherwise the note's category selects a template; with no match,
	 * title and description are cleared so text from an earlier category does not remain.
	 */
	public void fillQuickNoteData(){
		UserNoteInfo userNote = getUserNoteInfo();
		if (!UserNoteInfo.NoteTypeEnum.alert.name().equals(userNote.getNoteType())){
			if (quickNotesMap == null){
				generateQuickNotesMap();
			}
			QuickNoteInfo qNote = quickNotesMap.get(userNote.getCategory());
			if (qNote != null){
				userNote.setTitle(qNote.getTitle());
				userNote.setDescription(qNote.getUserText());
			} else {
				userNote.setTitle(null);
				userNote.setDescription(null);
			}
		}
	}

	private void generateQuickNotesMap() {
		quickNotesMap = new HashMap<String, QuickNoteInfo>();
		// The DAO result is cast through a raw List; when two templates share a category code, the
		// later one replaces the earlier.
		for (QuickNoteInfo quickNote : (List<QuickNoteInfo>) (List) extendedNotesDao.findQuickNotes(new QuickNoteSearch())){
			quickNotesMap.put(quickNote.getCategoryCd(), quickNote);
		}

	}

	@Override
	public List<CodeValue>  getStatusesLookup(){
		return bamUILookups.getStatuses(getFilterCriteria().getActivityType());
	}

	@Override
	public Map<String, CodeValue> getCategoriesLookupMap(){
		Map<String, CodeValue> result = new HashMap<String, CodeValue>();
        List<CodeValue> categories = userNotesCategoryResolver.resolveCategories(entity.getEntityType());
        for (CodeValue cv : categories) {
            result.put(cv.getCode(), cv);
        }

		return result;
	}

	@Override
	public List<CodeValue> getCategoriesLookup() {
		// Creates the note if absent; alert notes use the alert category list, others the notes
		// resolver.
		if (UserNoteInfo.NoteTypeEnum.alert.name().equals(getUserNoteInfo().getNoteType())) {
			return alertCategories();
		}
		return userNotesCategoryResolver.resolveCategories(entity.getEntityType());
	}

	private List<CodeValue> alertCategories(){
		return bamUILookups.getCategories(entity.getEntityType());
	}

	/**
	 * The seed values are copied only on creation, so changing entity, task, process or name
	 * afterwards does not affect an existing note until clearNote; the name is set even when null.
	 */
	@Override
	public UserNoteInfo getUserNoteInfo() {
		if (userNoteInfo == null){
			userNoteInfo = new UserNoteInfo();
            if (entity != null) {
                userNoteInfo.setEntityType(entity.getEntityType());
                userNoteInfo.setEntityRefNo(entity.getEntityRefNo());
            }
            if (taskId != null) {
                userNoteInfo.setTaskId(taskId);
            }
            if (processId != null) {
                userNoteInfo.setProcessId(processId);
            }
			userNoteInfo.setName(userNoteName);
		}
		return userNoteInfo;
	}

	@Override
	public void setUserNoteInfo(UserNoteInfo userNoteInfo) {
		this.userNoteInfo = userNoteInfo;
	}


	@Override
	public ActivityFilterCriteria getFilterCriteria() {
		return filterCriteria;
	}

	@Override
	public List<ActivityInfo> getFilterResults() {
		return filterResults;
	}

	@Override
	public void setFilterResults(List<ActivityInfo> filterResults) {
		this.filterResults = filterResults;
	}

	/**
	 * Not marked required, but fillQuickNoteData depends on it when templates are first loaded.
	 */
	public void setExtendedNotesDao(ExtendedNotesDao extendedNotesDao) {
		this.extendedNotesDao = extendedNotesDao;
	}

	public void setBamUILookups(BamUILookups bamUILookups) {
		this.bamUILookups = bamUILookups;
	}

    public void setActivityCategoriesRegistry(ActivityCategoriesRegistry activityCategoriesRegistry) {
        this.activityCategoriesRegistry = activityCategoriesRegistry;
    }

    @Override
    public String getEntityTypeLabel() {
        // Reads through the getter, so the note is created if absent.
        return activityCategoriesRegistry.getLocalizedEntityType(getUserNoteInfo().getEntityType());
    }

    @Override
    public String getActivityGroup() {
        return activityGroup;
    }

    @Override
    public void setActivityGroup(String activityGroup) {
        this.activityGroup = activityGroup;
    }

    @Override
    public String getActivityTypeGroups() {
        return activityTypeGroups;
    }

    @Override
    public void setActivityTypeGroups(String activityTypeGroups) {
        this.activityTypeGroups = activityTypeGroups;
    }

    @Override
    public String getEntityType() {
        if (entity == null) {
            return null;
        }
        return entity.getEntityType();
    }

    public PrintPreviewData getPrintPreviewData() {
        return printPreviewData;
    }

    @Override
    public String getEntityRefNo() {
        if (entity == null) {
            return null;
        }
        return entity.getEntityRefNo();
    }

    @Override
    public void setEntity(EntityRef entityRef) {
        this.entity = entityRef;
    }

    @Override
    public EntityRef getEntity() {
        return entity;
    }

    @Override
    public String getUserNoteName() {
        return userNoteName;
    }

    @Override
    public void setUserNoteName(String userNoteName) {
        this.userNoteName = userNoteName;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getProcessId() {
        return processId;
    }

    @Override
    public void setProcessId(String processId) {
        this.processId = processId;
    }

    @Required
    public void setUserNotesCategoryResolver(UserNotesCategoryResolver userNotesCategoryResolver) {
        this.userNotesCategoryResolver = userNotesCategoryResolver;
    }
}
