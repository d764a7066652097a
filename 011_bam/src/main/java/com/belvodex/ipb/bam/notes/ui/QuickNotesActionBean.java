/*
 * Drives the quick-notes screen, where each public action takes the flow-scoped holder and reads
 * or replaces its search criteria, result list, edited note and chosen id. init prepares an empty
 * form and the type options, and search fills the result list sorted by id. save creates or
 * updates a note through ExtendedNotesDao. disable and save report disabled notes as finished
 * activities on the event dispatcher. The DAO, dispatcher, current-user service and category
 * registry are injected by setters and must be set before the actions that use them run.
 */
package com.belvodex.ipb.bam.notes.ui;

import com.belvodex.bam2.EventDispatcher;
import com.belvodex.ipb.bam.ActivityCategoriesRegistry;
import com.belvodex.ipb.bam.activity.QuickNoteDisableActivity;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.domain.QuickNote;
import com.belvodex.ipb.bam.domain.QuickNoteStatus;
import com.belvodex.ipb.bam.event.ActivityCreatedEvent;
import com.belvodex.ipb.bam.notes.dao.ExtendedNotesDao;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.bam.notes.dto.QuickNoteSearch;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.security.CurrentUserService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

@CanInvoke
@CanExtend
public class QuickNotesActionBean {

    private static final String QUICK_NOTE_ENTITIES_BUNDLE =
            "META-INF/bundles/com/belvodex/ipb/bam/domain/SupportableEntities";

    private ExtendedNotesDao extendedNotesDao;
    private EventDispatcher bamDispatcher;
    private CurrentUserService currentUserService;
    private ActivityCategoriesRegistry activityCategoriesRegistry;

    /**
     * An existing criteria object is cleared in place rather than replaced, while the edited note
     * is always swapped for a fresh QuickNoteInfo and the type options are rebuilt from the
     * registry on every call.
     */
    public void init(QuickNotesFlowBeanHolder quickNoteHolder) {
        if (quickNoteHolder.getSearchCriteria() != null) {
            quickNoteHolder.getSearchCriteria().clear();
        } else {
            quickNoteHolder.setSearchCriteria(new QuickNoteSearch());
        }
        quickNoteHolder.setQuickNoteInfo(new QuickNoteInfo());
        quickNoteHolder.setQuickNoteTypes(resolveQuickNoteTypes());
    }

    /**
     * Builds one option per supported entity, with the raw entity string as value and its
     * localized name as label, in the order the registry returns them.
     */
    private Collection<SelectItem> resolveQuickNoteTypes() {
        List<String> supportedEntities = activityCategoriesRegistry.getQuickNoteSupportedEntities();
        Collection<SelectItem> items = new ArrayList<>();
        for (String entity : supportedEntities) {
            items.add(new SelectItem(entity, activityCategoriesRegistry.getLocalizedEntityType(entity)));

        }

        return items;
    }

    /**
     * With null criteria nothing happens and earlier results stay in the holder.
     */
    public void search(QuickNotesFlowBeanHolder quickNoteHolder) {
        QuickNoteSearch searchCriteria = quickNoteHolder.getSearchCriteria();
        if (searchCriteria != null) {
            List<QuickNoteInfo> quickNotes = getExtendedNotesDao().findQuickNotes(searchCriteria);
            // Sorts the DAO's list in place by ascending id, so ids 7, 3, 5 come out as 3, 5, 7;
            // the list must be modifiable and every id non-null, since the ids are unboxed.
            Collections.sort(quickNotes, new Comparator<QuickNoteInfo>() {
                @Override
                public int compare(QuickNoteInfo o1, QuickNoteInfo o2) {
                    Long id1 = o1.getId();
                    Long id2 = o2.getId();
                    return id1 > id2 ? 1 : id1 < id2 ? -1 : 0;
                }
            });
            quickNoteHolder.setSearchResult(quickNotes);
        }
    }

    /**
     * Only rows whose select flag is Boolean.TRUE are taken, and a null flag counts as not
     * selected. The DAO is called even when nothing is selected. Every selected note gets an
     * activity, whatever its earlier status was. The holder's result list must be non-null.
     */
    public void disable(QuickNotesFlowBeanHolder quickNoteHolder) {
        List<Long> notesToUpdate = new ArrayList<>();
        List<QuickNoteInfo> disabledQuickNotes = new ArrayList<>();
        for (QuickNoteInfo noteInfo : quickNoteHolder.getSearchResult()) {
            if (BooleanUtils.isTrue(noteInfo.getSelect())) {
                notesToUpdate.add(noteInfo.getId());
                disabledQuickNotes.add(noteInfo);
            }
        }
        getExtendedNotesDao().updateStatus(QuickNoteStatus.DISABLED, notesToUpdate);
        recordDisableActivity(disabledQuickNotes);
    }

    public void reload(QuickNotesFlowBeanHolder quickNoteHolder) {
    }

    public void save(QuickNotesFlowBeanHolder quickNoteHolder) {
        QuickNoteInfo quickNoteInfo = quickNoteHolder.getQuickNoteInfo();
        if (quickNoteInfo != null) {
            if (quickNoteInfo.getId() == null) {
                // prepare quick note for creation
                QuickNote quickNote = createQuickNote(quickNoteInfo);
                if (quickNote != null) {
                    getExtendedNotesDao().save(quickNote);
                    // Copying the generated id back means a second save of the same form updates
                    // the note instead of inserting it again.
                    quickNoteInfo.setId(quickNote.getId());
                }
            } else {
                // prepare quick note DB object for update
                QuickNote quickNote = getExtendedNotesDao().findQuickNoteById(quickNoteInfo.getId());
                // This must run before updateQuickNote copies the new status onto the loaded note;
                // afterwards both sides would hold the same status and no change would be seen.
                boolean statusChanged = isStatusChanged(quickNote, quickNoteInfo);
                // The loaded note must exist, because updateQuickNote dereferences it without a
                // check.
                quickNote = updateQuickNote(quickNote, quickNoteInfo);
                getExtendedNotesDao().update(quickNote);
                if (statusChanged) {
                    recordDisableActivity(Collections.singletonList(quickNoteInfo));
                }
            }
        }
    }

    /**
     * Method returns true if original quick note has status "ACTIVE" and
     * target quick note has status "DISABLED", otherwise return false.
     *
     * @param original original quickNote
     * @param changed target quickNote with altered field status (if status changed)
     * @return resulted boolean value
     */
    protected boolean isStatusChanged(QuickNote original, QuickNoteInfo changed) {
        if (original == null || changed == null) {
            return false;
        } else if (QuickNoteStatus.ACTIVE == original.getStatus()
                && QuickNoteStatus.DISABLED == changed.getStatus()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The category is stored twice, as entered and as the code built by categoryCode; the info's
     * id is not copied, so the new entity gets its id when it is saved.
     */
    protected QuickNote createQuickNote(QuickNoteInfo quickNoteInfo) {
        QuickNote quickNote = new QuickNote();
        quickNote.setPrimaryEntityClass(quickNoteInfo.getType());
        quickNote.setCategoryCd(categoryCode(quickNoteInfo.getCategory()));
        quickNote.setCategory(quickNoteInfo.getCategory());
        quickNote.setTitle(quickNoteInfo.getTitle());
        quickNote.setUserText(quickNoteInfo.getUserText());
        quickNote.setStatus(quickNoteInfo.getStatus());
        return quickNote;
    }

    /**
     * Copies the same six fields as createQuickNote onto the loaded entity, changing it in place,
     * and returns that same instance.
     */
    protected QuickNote updateQuickNote(QuickNote quickNote, QuickNoteInfo quickNoteInfo) {
        quickNote.setPrimaryEntityClass(quickNoteInfo.getType());
        quickNote.setCategoryCd(categoryCode(quickNoteInfo.getCategory()));
        quickNote.setCategory(quickNoteInfo.getCategory());
        quickNote.setTitle(quickNoteInfo.getTitle());
        quickNote.setUserText(quickNoteInfo.getUserText());
        quickNote.setStatus(quickNoteInfo.getStatus());
        return quickNote;
    }

    /**
     * Clearing in place keeps the same object bound to the holder, and a new one is set only when
     * none exists yet.
     */
    public void addQuickNote(QuickNotesFlowBeanHolder quickNoteHolder) {
        QuickNoteInfo quickNoteInfo = quickNoteHolder.getQuickNoteInfo();
        if (quickNoteInfo != null) {
            // clear leftovers of the previous create operation
            quickNoteInfo.clear();
        } else {
            quickNoteInfo = new QuickNoteInfo();
            quickNoteHolder.setQuickNoteInfo(quickNoteInfo);
        }
    }

    /**
     * A null or empty id does nothing. A non-numeric id makes Long.parseLong throw
     * NumberFormatException, and the DAO must find a note for the id. The loaded category is also
     * kept as oldCategory before any edit.
     */
    public void loadQuickNote(QuickNotesFlowBeanHolder quickNoteHolder) {
        String quickNoteId = quickNoteHolder.getCurrentQuickNoteId();
        if (!StringUtils.isEmpty(quickNoteId)) {
            Long id = Long.parseLong(quickNoteId);
            QuickNoteInfo quickNoteInfo = getExtendedNotesDao().findQuickNoteInfoById(id);
            quickNoteInfo.setOldCategory(quickNoteInfo.getCategory());
            quickNoteHolder.setQuickNoteInfo(quickNoteInfo);
        }
    }

    /**
     * Uses the same id rules as loadQuickNote: null or empty is ignored and a non-numeric id
     * throws.
     */
    public void delete(QuickNotesFlowBeanHolder quickNoteHolder) {
        String quickNoteId = quickNoteHolder.getCurrentQuickNoteId();
        if (!StringUtils.isEmpty(quickNoteId)) {
            Long id = Long.parseLong(quickNoteId);
            getExtendedNotesDao().deleteQuickNoteById(id);
        }
    }

    /**
     * Search criteria and quick note info must be non-null, as init leaves them. A null result
     * list is skipped, and a non-empty one is cleared in place, so it must be modifiable.
     */
    public void reset(QuickNotesFlowBeanHolder quickNoteHolder) {
        quickNoteHolder.getSearchCriteria().clear();
        if (!CollectionUtils.isEmpty(quickNoteHolder.getSearchResult())) {
            quickNoteHolder.getSearchResult().clear();
        }
        quickNoteHolder.getQuickNoteInfo().clear();
    }

    /**
     * Splits on single spaces, upper-cases each part in the default locale and joins the parts
     * with underscores, so "Billing follow up" becomes "BILLING_FOLLOW_UP". Doubled spaces leave
     * empty parts ("a  b" gives "A__B"), a leading space gives a leading underscore, trailing
     * spaces are dropped by split, and null stays null.
     */
    static String categoryCode(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(" ");
        String code = "";
        int partIndex = 0;
        for (String part : parts) {
            if (partIndex == 0) {
                code = part.toUpperCase();
            } else {
                code = new StringBuilder(code).append("_").append(part.toUpperCase()).toString();
            }
            partIndex++;
        }
        return code;
    }

    /**
     * A null or empty list records nothing; otherwise each note yields its own activity, so each
     * note's id must be non-null.
     */
    protected void recordDisableActivity(List<QuickNoteInfo> disabledQuickNotes) {
        if (disabledQuickNotes == null || disabledQuickNotes.isEmpty()) {
            return;
        } else {
            for (QuickNoteInfo noteInfo : disabledQuickNotes) {
                QuickNoteDisableActivity activity = new QuickNoteDisableActivity();
                activity.setPrimaryEntityId(noteInfo.getId().toString());
                activity.setCategory(noteInfo.getCategory());
                // Start and end are read by separate calls, so they mark the same moment only to
                // within the time between the two reads.
                activity.setStartedTime(DateUtils.getCurrentTimestamp());
                activity.setEndedTime(DateUtils.getCurrentTimestamp());
                activity.setPerformerId(String.valueOf(currentUserService.getCurrentUser().getLoginName()));
                activity.setLastStatus(ActivityStatus.FINISHED);
                bamDispatcher.dispatch(new ActivityCreatedEvent(activity));
            }
        }
    }

    public ExtendedNotesDao getExtendedNotesDao() {
        return extendedNotesDao;
    }

    public void setExtendedNotesDao(ExtendedNotesDao extendedNotesDao) {
        this.extendedNotesDao = extendedNotesDao;
    }

    public void setBamDispatcher(EventDispatcher bamDispatcher) {
        this.bamDispatcher = bamDispatcher;
    }

    public void setCurrentUserService(CurrentUserService currentUserService) {
        this.currentUserService = currentUserService;
    }

    public void setActivityCategoriesRegistry(ActivityCategoriesRegistry activityCategoriesRegistry) {
        this.activityCategoriesRegistry = activityCategoriesRegistry;
    }
}
