/*
 * Backs the activities panel of one entity. It keeps the entity reference, pushes it into the
 * shared note holder and alert holder, and loads the entity's activities through the lookup
 * service, newest first, in a window that grows on demand. viewForEntity is the entry point: for
 * the same reference number it only reloads alerts, and otherwise it clears state and runs init.
 * Activities load only while the panel is expanded, either during init or when the panel toggle
 * fires. As an observer of both the note actions and the alert holder, it reloads alerts and
 * restarts paging on any BamObservedAction.
 */
package com.belvodex.ipb.bam.ui.beans;

import com.belvodex.ipb.bam.ActivityLookupCriteria;
import com.belvodex.ipb.bam.domain.UserNoteAlert;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.services.ActivityLookupService;
import com.belvodex.ipb.bam.ui.BamEntityActivitiesView;
import com.belvodex.ipb.bam.ui.BamEntityAlertHolder;
import com.belvodex.ipb.bam.ui.BamObservedAction;
import com.belvodex.ipb.bam.ui.BamUiBackingBean;
import com.belvodex.ipb.bam.ui.BamUserNoteActions;
import com.belvodex.ipb.bam.ui.BamUserNoteView;
import com.belvodex.ipb.bam.ui.BamViewState;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.datatypes.EntityRef;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import javax.faces.component.UIInput;
import javax.faces.event.ComponentSystemEvent;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.richfaces.event.PanelToggleEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@CanExtend
public class EntityActivitiesBamBackingBean implements Serializable, BamUiBackingBean, BamEntityActivitiesView, BamUserNoteView,
        Observer {
    private final static Logger log = LoggerFactory.getLogger(EntityActivitiesBamBackingBean.class);

    protected ActivityLookupService activityLookupService;
    /**
     * Supplies the note holder, whose entity, type and groups drive activity queries, and the
     * shared view state.
     */
    protected BamUserNoteActions userNoteActions;
    protected BamEntityAlertHolder entityAlertHolder;

    /**
     * Reference number of the current entity; a blank value makes loadActivities return without
     * querying.
     */
    protected String entityRefNo;
    protected String entityType;
    protected String reRenderOnViewNotes;

    /**
     * Paging step: clear and observed updates reset limitResults to it, and loadMoreActivities
     * adds ten times it, so with 24 the limit goes from 24 to 264 to 504.
     */
    protected int loadActivitiesLimit = 24;
    /**
     * Current row cap sent to the lookup; zero or less sends no limit.
     */
    protected int limitResults;
    /**
     * Size of the last loaded list; zero when nothing was loaded or the reference number was
     * empty.
     */
    protected int resultSize;

    /**
     * Expanded state taken from toggle events; it starts false, so init loads nothing until the
     * panel has been opened.
     */
    private boolean panelExpanded;

    /**
     * Last loaded activities; null means not loaded, and getActivities turns that into an empty
     * list.
     */
    protected List<ActivityInfo> activitiesCache;

    /**
     * For the same non-blank reference number as the current one, only alerts are reloaded (when
     * rendered), and paging and cached activities stay as they are. Otherwise a non-blank number
     * replaces the stored one and init rebuilds all state. A blank number reinitialises with the
     * previous reference number.
     */
    @Override
	public BamEntityActivitiesView viewForEntity(String entityRefNo) {
		if (isPageReload(entityRefNo)) {
			if (getViewState().isAlertsRendered()) {
				reloadAlerts();}
			return this;
		}
		if (StringUtils.isNotBlank(entityRefNo)) {
			this.entityRefNo = entityRefNo;
		}
		init();
		return this;
	}

	/**
	 * True only when the given number is non-blank and equal to the stored one, e.g. stored "A1"
	 * and given "A1"; a null stored value never matches.
	 */
	private boolean isPageReload(String entityRefNo) {
        if (StringUtils.isNotBlank(entityRefNo) && StringUtils.equals(this.entityRefNo, entityRefNo)) {
            return true;
        }
        return false;
    }

    /**
     * Takes the entity from the note holder rather than from this bean's fields, so the alert
     * holder shows the same entity as the note panel.
     */
    private void reloadAlerts() {
        EntityRef entity = userNoteActions.getUserNoteHolder().getEntity();
        entityAlertHolder.setEntity(entity);
        entityAlertHolder.loadAlerts();
    }

    /**
     * Resets paging to one step, drops the cached activities and clears both holders; init runs
     * this before binding the new entity, so no data from the previous entity remains.
     */
    protected void clear() {
        limitResults = loadActivitiesLimit;
        activitiesCache = null;
        resultSize = 0;
        userNoteActions.clear();
        entityAlertHolder.clear();
    }

    /**
     * Builds one entity reference from the stored type and number and gives it to both holders.
     * Alerts load only when the view state renders them. Afterwards the bean registers itself with
     * both observables and loads activities if the panel is already expanded.
     */
    public void init() {
        clear();
        EntityRef entity = EntityRef.create(null, entityType, entityRefNo);
        userNoteActions.getUserNoteHolder().setEntity(entity);
        entityAlertHolder.setEntity(entity);

        log.trace("init bamBackingBean for entity {}", entity);
        // reload alert
        if (getViewState().isAlertsRendered()) {
        	
        	entityAlertHolder.loadAlerts();}
        // this bean subscribes to following events
        userNoteActions.addObserver(this);
        entityAlertHolder.addObserver(this);
        // load activities initially
        if (panelExpanded) {
            loadActivities();
        }
    }

    /**
     * The panel counts as expanded only when the event's flag is true; expanding reloads
     * activities from scratch with the current limit, while collapsing keeps the cache.
     */
    @Override
    public void panelToggleListener(PanelToggleEvent event) {
        log.debug("{} BAM view expanded: {}", userNoteActions.getUserNoteHolder().getEntity(), event.getExpanded());
        panelExpanded = BooleanUtils.toBoolean(event.getExpanded());
        if (panelExpanded) {
            loadActivities();
        }
    }

    /**
     * Discards the cache first, so an early return leaves an empty list and a result size of zero.
     * The criteria exclude alert-type notes and take the entity id, type and groups from the note
     * holder. Optional values are set only when non-null, and the limit only when positive.
     */
    protected void loadActivities() {
        activitiesCache = null;
        resultSize = 0;
        // The guard checks this bean's reference number, although the query below reads the number
        // from the note holder.
        if (StringUtils.isEmpty(entityRefNo)) {
            log.error("Error, entityRefNo is not set. Returning empty Activities for {}, activity group {}",
                    userNoteActions.getUserNoteHolder().getEntity(), userNoteActions.getUserNoteHolder().getActivityGroup());
            return;
        }
        ActivityLookupCriteria criteria = new ActivityLookupCriteria();
        criteria.setNotesTypeExclude(UserNoteAlert.class);
        criteria.setEntityId(userNoteActions.getUserNoteHolder().getEntityRefNo());
        if (userNoteActions.getUserNoteHolder().getEntityType() != null) {
            criteria.setEntityType(userNoteActions.getUserNoteHolder().getEntityType());
        }
        if (userNoteActions.getUserNoteHolder().getActivityGroup() != null) {
            criteria.setActivityGroup(userNoteActions.getUserNoteHolder().getActivityGroup());
        }
        if (userNoteActions.getUserNoteHolder().getActivityTypeGroups() != null) {
            criteria.setActivityTypeGroups(userNoteActions.getUserNoteHolder().getActivityTypeGroups());
        }
        // A limit of zero or less leaves the lookup unbounded.
        if (limitResults > 0) {
            criteria.setLimitResults(limitResults);
        }
        // The returned list is sorted in place, so the lookup must return a mutable list.
        List<ActivityInfo> activities = activityLookupService.findByEntity(criteria);
        Collections.sort(activities, ActivityInfo.DescendCreateTimeComparator.INSTANCE);
        log.info("{} got {} activities", userNoteActions.getUserNoteHolder().getEntity(), activities.size());
        activitiesCache = activities;
        resultSize = activitiesCache.size();
    }

    @Override
    public List<ActivityInfo> getActivities() {
        if (activitiesCache == null)
            return Collections.emptyList();
        return activitiesCache;
    }

    /**
     * Widens the cap by ten steps and reloads the whole list instead of appending: with a step of
     * 24, a limit of 24 becomes 264 and all rows up to that count are fetched again.
     */
    @Override
    public void loadMoreActivities() {
        log.debug("+loadMoreActivities");
        limitResults += loadActivitiesLimit * 10;
        loadActivities();
        log.debug("-loadMoreActivities: limit now is {}", limitResults);
    }

    /**
     * When the radio input's submitted value differs from its current value, resets the sibling
     * input with id createNote_note so that it drops its local and submitted value. The event
     * source must be a UIInput, and its parent must be able to find that id.
     */
    public void handleRadioButtonChanges(ComponentSystemEvent event) {
        UIInput input = (UIInput) event.getComponent();
        if (!Objects.equals(input.getValue(), input.getSubmittedValue())) {
            UIInput comment = (UIInput) event.getComponent().getParent().findComponent("createNote_note");
            comment.resetValue();
        }
    }

    @Override
    public int getLimitResults() {
        return limitResults;
    }

    @Override
    public void setLimitResults(int limitResults) {
        this.limitResults = limitResults;
    }

    @Override
    public int getResultSize() {
        return resultSize;
    }
    
    @Override
    public String getEntityType() {
        return entityType;
    }

    @Override
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
    
    @Override
    public String getEntityRefNo() {
        return entityRefNo;
    }
    
    @Override
    public void setEntityRefNo(String entityRefNo) {
        this.entityRefNo = entityRefNo;
    }

    /**
     * Activity group, note name and type groups live in the note holder, so these accessors share
     * them with the note actions instead of keeping copies.
     */
    @Override
    public String getActivityGroup() {
        return userNoteActions.getUserNoteHolder().getActivityGroup();
    }

    @Override
    public void setActivityGroup(String activityGroup) {
        userNoteActions.getUserNoteHolder().setActivityGroup(activityGroup);
    }

    @Override
    public String getUserNoteName() {
        return userNoteActions.getUserNoteHolder().getUserNoteName();
    }

    @Override
    public void setUserNoteName(String userNoteName) {
        userNoteActions.getUserNoteHolder().setUserNoteName(userNoteName);
    }

    @Override
    public String getReRenderOnViewNotes() {
        return reRenderOnViewNotes;
    }

    public void setReRenderOnViewNotes(String reRenderOnViewNotes) {
        this.reRenderOnViewNotes = reRenderOnViewNotes;
    }

    /**
     * Changing the step affects only later resets and load-more calls; the current limitResults
     * stays unchanged.
     */
    public int getLoadActivitiesLimit() {
        return loadActivitiesLimit;
    }

    public void setLoadActivitiesLimit(int loadActivitiesLimit) {
        this.loadActivitiesLimit = loadActivitiesLimit;
    }

    @Override
    public String getActivityTypeGroups() {
        return userNoteActions.getUserNoteHolder().getActivityTypeGroups();
    }

    @Override
    public void setActivityTypeGroups(String activityTypeGroups) {
        userNoteActions.getUserNoteHolder().setActivityTypeGroups(activityTypeGroups);
    }

    public ActivityLookupService getActivityLookupService() {
        return activityLookupService;
    }

    /**
     * Marked required for Spring wiring; the bean's methods use all three collaborators without
     * null checks.
     */
    @Required
    public void setActivityLookupService(ActivityLookupService activityLookupService) {
        this.activityLookupService = activityLookupService;
    }

    @Override
    public BamUserNoteActions getUserNoteActions() {
        return userNoteActions;
    }

    @Required
    @Override
    public void setUserNoteActions(BamUserNoteActions userNoteActions) {
        this.userNoteActions = userNoteActions;
    }

    @Override
    public BamEntityAlertHolder getEntityAlertHolder() {
        return entityAlertHolder;
    }

    @Required
    @Override
    public void setEntityAlertHolder(BamEntityAlertHolder entityAlertHolder) {
        this.entityAlertHolder = entityAlertHolder;
    }

    /**
     * True when something was loaded and the cap was reached: a limit of 24 with 24 rows returns
     * true, while 20 rows return false because fewer came back than were asked for.
     */
    @Override
    public boolean isCanLoadMore() {
        if (resultSize > 0 && limitResults <= resultSize) {
            return true;
        } else {
            return false;
        }
    }

    // reloads alerts and activities when an observed BAM action is published
    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public void update(Observable o, Object arg) {
        // Any other argument type is ignored. The alert holder takes the note holder's entity and
        // reloads, then paging restarts at one step before the activities reload, so an earlier
        // load-more expansion is lost. Transaction propagation SUPPORTS joins a running
        // transaction if there is one and otherwise runs without one.
        if (arg instanceof BamObservedAction) {
            BamObservedAction action = (BamObservedAction) arg;
            entityAlertHolder.setEntity(userNoteActions.getUserNoteHolder().getEntity());
            log.debug("(observed {}) reloading alerts and activities for {}", action, entityAlertHolder.getEntity());
            entityAlertHolder.loadAlerts();
            limitResults = loadActivitiesLimit;
            loadActivities();
        }
    }

    /**
     * Delegates to the note actions, so this bean and the note actions read and change one shared
     * view state.
     */
    @Override
    public BamViewState getViewState() {
        return userNoteActions.getViewState();
    }
}
