/*
 * Backs the notepad screen for an entity, where users create, update, load and delete user notes
 * and alerts and filter the entity's activity list. Most actions read or write two shared session
 * objects: userNoteHolder (current note, filter criteria, results, selection) and viewState (which
 * panel and view are shown). Many then pass the note to activityEvents.processActivity, which
 * publishes any activity event named on the triggering component. saveOrUpdate and eliminateNote
 * notify observers with what changed. Deletion takes two calls: prepareEliminateNote, then
 * eliminateNote or eliminateNoteCancel.
 */
package com.belvodex.ipb.bam.support;

import com.belvodex.ipb.bam.ActivityLookupCriteria;
import com.belvodex.ipb.bam.UserAlertManager;
import com.belvodex.ipb.bam.UserNoteManager;
import com.belvodex.ipb.bam.converters.ActivityInfoConverter;
import com.belvodex.ipb.bam.converters.UserNoteConverter;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.domain.UserNote;
import com.belvodex.ipb.bam.domain.UserNoteAlert;
import com.belvodex.ipb.bam.dto.ActivityFilterCriteria;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.dto.UserAlertDto;
import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.bam.services.ActivityLookupService;
import com.belvodex.ipb.bam.ui.BamObservedAction;
import com.belvodex.ipb.bam.ui.BamUserNoteActions;
import com.belvodex.ipb.bam.ui.BamUserNoteHolder;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.security.CurrentUserService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;

@Internal
public class UserNoteActions implements Serializable, BamUserNoteActions {

	private static final Logger log = LoggerFactory.getLogger(UserNoteActions.class);
	/**
	 * Activity type value that doFilterResults treats specially: notes plus activities are
	 * included, but alerts are not. The opening methods force the filter to this value.
	 */
	protected static final String ACTIVITIES_NOTES = "ActivitiesNotes";

	protected ActivityInfoConverter activityInfoConverter;
	protected CurrentUserService currentUserService;
	protected UserNoteConverter userNoteConverter;
	protected UserNoteManager userNoteManager;
	protected UserAlertManager userAlertManager;
	protected ActivityLookupService lookupService;
	protected BamUserNoteHolder userNoteHolder;
	protected UserNoteActivityActions activityEvents;
	protected ActivityViewState viewState;

	/**
	 * Public Observable subclass, so callers can trigger a notification from outside; observers
	 * are added through addObserver.
	 */
	@Internal
	public static class UserNoteObservable extends Observable {
		/**
		 * setChanged must come first, because Observable.notifyObservers does nothing unless the
		 * changed flag is set. A null action is dropped without notifying.
		 */
		public void afterAction(BamObservedAction observedAction) {
			if (observedAction == null) {
				return;
			}
			setChanged();
			notifyObservers(observedAction);
		}
	}

	public final UserNoteObservable observable = new UserNoteObservable();

	/**
	 * Maps the filter's activity type names to the class used as the notes type include. A name
	 * that is not a key makes get return null, so no class is set.
	 */
	protected static final Map<String, Class<? extends Activity>> noteTypes = new HashMap<String, Class<? extends Activity>>() {
		{
			put("Activity", Activity.class);
			put("UserNote", UserNote.class);
			put("UserNoteAlert", UserNoteAlert.class);
		}
	};

	/**
	 * Id kept between prepareEliminateNote and eliminateNote; null means no deletion is pending.
	 */
	protected Long eliminateNoteId;

	/** {@inheritDoc} */
	@Override
	@Transactional
	public void saveOrUpdate(ActionEvent event) {
		UserNoteInfo userNoteInfo = userNoteHolder.getUserNoteInfo();

		BamObservedAction observedAction = null;
		Map<String, Object> attributes = event.getComponent().getAttributes();
		if ("create".equals(attributes.get("action_type"))) {
			observedAction = createNoteOrAlert(userNoteInfo);
		} else {
			observedAction = updateNoteOrAlert(userNoteInfo, attributes);
		}
		viewState.setShowActivitiesFilter(false);
		viewState.setShowUserNotes(false);
		activityEvents.processActivity(userNoteInfo, event);

		observable.afterAction(observedAction);
	}

	/**
	 * Alerts are converted and sent whole to the alert manager. Notes are reloaded by id, and only
	 * text, category, confidential and title are copied onto the stored note, so its other stored
	 * fields are kept.
	 */
	private BamObservedAction updateNoteOrAlert(UserNoteInfo userNoteInfo, Map<String, Object> attributes) {
		BamObservedAction observedAction;
		if (userNoteInfo.isAlert()) {
			UserAlertDto userAlertDto = userNoteConverter.convertNoteInfoToAlertDto(userNoteInfo);
			userAlertManager.update(userAlertDto);
			observedAction = BamObservedAction.alertChanged;
		} else {
			UserNote userNote = new UserNote();
			userNote.setId(userNoteInfo.getId());
			userNote = userNoteManager.load(userNote);
			userNote.setUserText(userNoteInfo.getText());
			userNote.setCategory(userNoteInfo.getCategory());
			userNote.setConfidential(userNoteInfo.getConfidential());
			userNote.setTitle(userNoteInfo.getTitle());
			userNoteManager.updateUserNote(userNote);
			observedAction = BamObservedAction.activityListChanged;
		}
		return observedAction;
	}

	/**
	 * Performer and COMMITTED status are stamped on the info before conversion, so they end up in
	 * the created note or alert.
	 */
	private BamObservedAction createNoteOrAlert(UserNoteInfo userNoteInfo) {
		userNoteInfo.setPerformer(currentUserService.getCurrentUserRef());
		userNoteInfo.setStatus(ActivityStatus.COMMITTED);
		BamObservedAction observedAction;
		if (userNoteInfo.isAlert()) {
			UserAlertDto userAlertDto = userNoteConverter.convertNoteInfoToAlertDto(userNoteInfo);
			userAlertManager.create(userAlertDto);
			observedAction = BamObservedAction.alertChanged;
		} else {
			UserNote userNote = userNoteConverter.convert(userNoteInfo);
			userNoteManager.addUserNote(userNote);
			observedAction = BamObservedAction.activityListChanged;
		}
		return observedAction;
	}

	/** {@inheritDoc} */
	@Override
	public void resetUserNoteInfo(ActionEvent event) {
		userNoteHolder.clearNote();
		viewState.setShowActivitiesFilter(false);
		viewState.setShowUserNotes(false);
		activityEvents.processActivity(userNoteHolder.getUserNoteInfo(), event);
	}

	/** {@inheritDoc} */
	@Override
	public void loadUserNote(ActionEvent event) {
		load(resolvedSelectedNoteId());
		viewState.setShowActivitiesFilter(false);
		viewState.setShowUserNotes(true);
		viewState.setViewToShow("updateUserNote");
		activityEvents.processActivity(userNoteHolder.getUserNoteInfo(), event);
	}

	/** {@inheritDoc} */
	@Override
	public void prepareEliminateNote(ActionEvent event) {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String noteId = params.get("noteId");
		log.debug("{} prepareEliminateNote(selected note id={})", userNoteHolder.getEntity(), noteId);
		eliminateNoteId = Long.valueOf(noteId);
		load(eliminateNoteId);
		activityEvents.processActivity(userNoteHolder.getUserNoteInfo(), event);
	}

	/** {@inheritDoc} */
	@Override
	@Transactional
	public void eliminateNote(ActionEvent event) {
		if (eliminateNoteId == null) {
			log.error("Warning, eliminateNote() called with empty eliminateNoteId - possibly prepareEliminateNote was not invoked before?");
			return;
		}
		UserNote userNote = new UserNote();
		userNote.setId(eliminateNoteId);
		userNoteManager.removeUserNote(userNote);
		eliminateNoteId = null;
		userNoteHolder.clearNote();
		activityEvents.processActivity(userNoteHolder.getUserNoteInfo(), event);
		observable.afterAction(BamObservedAction.activityListChanged);
	}

	/** {@inheritDoc} */
	@Override
	public void eliminateNoteCancel(ActionEvent event) {
		// cancel was pressed, clear cash state
		eliminateNoteId = null;
		activityEvents.processActivity(userNoteHolder.getUserNoteInfo(), event);
	}

	/** {@inheritDoc} */
	@Override
	public void loadAlert(ActionEvent event) {
		// Alerts and notes are kept in separate tables whose ids can coincide, so the alert is looked up among the alerts.
		userNoteHolder.setUserNoteInfo(findAlertInfo(resolvedSelectedNoteId()));
		viewState.setShowActivitiesFilter(false);
		viewState.setShowUserNotes(true);
		viewState.setViewToShow("updateAlert");
		activityEvents.processActivity(userNoteHolder.getUserNoteInfo(), event);
	}

	/**
	 * Replaces the holder's note info; the id may belong to a note or an alert.
	 */
	public void load(Long userNoteId) {
		userNoteHolder.setUserNoteInfo(findUserNoteInfo(userNoteId));
	}

	/**
	 * A null or empty id does nothing. The view is chosen from the loaded info, so an id that
	 * resolves to an alert opens "updateAlert".
	 */
	public void prepareUpdateNoteOrAlert(String userNoteId) {
		if (StringUtils.isEmpty(userNoteId)) {
			return;
		}

		load(Long.valueOf(userNoteId));
		viewState.setShowActivitiesFilter(false);
		viewState.setShowUserNotes(true);
		if (userNoteHolder.getUserNoteInfo().isAlert()) {
			viewState.setViewToShow("updateAlert");
		} else {
			viewState.setViewToShow("updateUserNote");
		}
		// Reset this to let publishNotepadStartupEvent publish again
		viewState.setNotepadStartupEventPublished(false);
	}

	/**
	 * The note manager is asked first. When it returns null, the alerts are searched instead, and
	 * an id found in neither makes findAlertInfo throw IllegalArgumentException.
	 */
	protected UserNoteInfo findUserNoteInfo(Long userNoteId) {
		UserNote userNote = new UserNote();
		userNote.setId(userNoteId);
		userNote = userNoteManager.load(userNote);

		if (userNote == null) {
			// Didn't find it, try Alerts.
			return findAlertInfo(userNoteId);
		}

		return (UserNoteInfo) activityInfoConverter.convert(userNote, "");
	}

	/**
	 * Loads every alert of the holder's entity and returns the first whose id equals alertId.
	 * alertId must be non-null, since equals is called on it.
	 */
	protected UserNoteInfo findAlertInfo(Long alertId) {
		List<UserAlertDto> results = userAlertManager.load(userNoteHolder.getEntity());
		for (UserAlertDto alert : results) {
			if (alertId.equals(alert.getId())) {
				return userNoteConverter.convertAlertDtoToNoteInfo(alert);
			}
		}
		throw new IllegalArgumentException("Alert[id=" + alertId + "] on " + userNoteHolder.getEntity() + " not found");
	}

	/** {@inheritDoc} */
	@Override
	public void capture(ActionEvent event) {
		activityEvents.processActivity(userNoteHolder.getUserNoteInfo(), event);
	}

	/**
	 * Returns null when the "noteId" request parameter is missing or empty; a non-numeric value
	 * throws NumberFormatException.
	 */
	protected Long resolvedSelectedNoteId() {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String noteId = params.get("noteId");
		return StringUtils.isEmpty(noteId)  ? null : Long.valueOf(noteId);
	}

	public void filterViewAll() {
		userNoteHolder.clearSelection();
		viewState.setFilterViewAll(true);
	}

	/**
	 * Also run at the start of every doFilterResults, so each new filter drops the previous
	 * checkbox selection.
	 */
	public void clearFilterSelection() {
		viewState.setBamFilterSelectAll(false);
		viewState.setHasCheckedFilterItems(false);
		userNoteHolder.clearSelection();
	}

	/** {@inheritDoc} */
	@Override
	public void clear() {
		userNoteHolder.clear();
	}

	/** {@inheritDoc} */
	@Override
	public void addObserver(Observer observable) {
		this.observable.addObserver(observable);
	}

	/** {@inheritDoc} */
	@Override
	public boolean isUserNoteEnabled() {
		if (StringUtils.isEmpty(userNoteHolder.getEntityRefNo())) {
			return false;
		} else {
			return true;
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onNotesAlertsClicked(ActionEvent event) {

		viewState.setShowActivitiesFilter(false);
		viewState.setShowUserNotes(true);

		viewState.setViewToShow("createNotesAlerts");

		viewState.setFilterViewAll(false);

		userNoteHolder.clearNote();

		// Reset this to let publishNotepadStartupEvent publish again
		viewState.setNotepadStartupEventPublished(false);

		userNoteHolder.getFilterCriteria().setActivityType(ACTIVITIES_NOTES);
		doFilterResults(userNoteHolder.getFilterCriteria());
		activityEvents.processActivity(userNoteHolder.getUserNoteInfo(), event);

	}

	/** {@inheritDoc} */
	@Override
	public void onActivitiesFilter(ActionEvent event) {
		viewState.setShowActivitiesFilter(false);
		viewState.setShowUserNotes(true);

		viewState.setViewToShow("createNotesAlerts");
		doFilterResults(userNoteHolder.getFilterCriteria());
		activityEvents.processActivity(userNoteHolder.getUserNoteInfo(), event);
	}

	/**
	 * A non-empty id opens that note or alert for update. Otherwise it does what
	 * onNotesAlertsClicked does, but leaves filterViewAll unchanged and publishes no activity
	 * event.
	 */
	public void doOpenNotepad(String userNoteId) {
		if (StringUtils.isNotEmpty(userNoteId)) {
			prepareUpdateNoteOrAlert(userNoteId);
			return;
		}

		userNoteHolder.clearNote();

		viewState.setShowActivitiesFilter(false);
		viewState.setShowUserNotes(true);

		viewState.setViewToShow("createNotesAlerts");

		// Reset this to let publishNotepadStartupEvent publish again
		viewState.setNotepadStartupEventPublished(false);

		userNoteHolder.getFilterCriteria().setActivityType(ACTIVITIES_NOTES);
		doFilterResults(userNoteHolder.getFilterCriteria());
	}

	/** {@inheritDoc} */
	@Override
	public void doFilterResults(ActivityFilterCriteria filterCriteria) {
		clearFilterSelection();
		userNoteHolder.setFilterResults(null);
		viewState.setFilterMessage(null);

		if (filterCriteria.getStartedTime().compareTo(filterCriteria.getEndedTime()) > 0) {
			viewState.setFilterMessage("end_before_start");
			return;
		}

		// The entity and activity groups come from the holder; the times, category and history
		// flag come from the user's filter.
		ActivityLookupCriteria lookupCriteria = new ActivityLookupCriteria();
		lookupCriteria.setEntityType(userNoteHolder.getEntityType());
		lookupCriteria.setEntityId(userNoteHolder.getEntityRefNo());
		lookupCriteria.setActivityGroup(userNoteHolder.getActivityGroup());
		lookupCriteria.setActivityTypeGroups(userNoteHolder.getActivityTypeGroups());

		lookupCriteria.setStartedTime(filterCriteria.getStartedTime());
		lookupCriteria.setEndedTime(filterCriteria.getEndedTime());
		lookupCriteria.setCategory(filterCriteria.getCategory());
		lookupCriteria.setShowHistory(filterCriteria.isShowHistory());

		if (ACTIVITIES_NOTES.equals(filterCriteria.getActivityType())) {
			// When 'Activities and Notes' is selected from the dropdown we need to extract notes (to include) and activities (to include, except UserNoteAlerts)
			lookupCriteria.setNotesTypeInclude(Activity.class);

			List<Class<? extends Activity>> activityExcludes = new ArrayList<Class<? extends Activity>>();
			activityExcludes.add(UserNoteAlert.class);
			lookupCriteria.setActivityTypeExcludes(activityExcludes);
		} else {
			// For example, "UserNote" gives UserNote.class.
			lookupCriteria.setNotesTypeInclude(noteTypes.get(filterCriteria.getActivityType()));
		}

		try {
			// The status string must match an ActivityStatus constant name exactly. valueOf throws
			// on any other name, and the catch leaves the lookup without a status filter.
			if (filterCriteria.getStatus() != null) {
				lookupCriteria.setStatus(ActivityStatus.valueOf(filterCriteria.getStatus()));
			}
		} catch (IllegalArgumentException e) {
			// unknown status: no status filter
		}
		// A null or empty result sets "no_records_found". A non-empty list is sorted in place with
		// DescendCreateTimeComparator. Either way the result is stored in the holder, null
		// included.
		List<ActivityInfo> filterResults = lookupFilterActivities(lookupCriteria);
		if (filterResults == null || filterResults.isEmpty()) {
			viewState.setFilterMessage("no_records_found");
		} else {
			Collections.sort(filterResults, ActivityInfo.DescendCreateTimeComparator.INSTANCE);
		}
		userNoteHolder.setFilterResults(filterResults);
	}

	/**
	 * When the holder has a task id, the search is by task and the entity fields of the given
	 * criteria are cleared, which changes the caller's object. Otherwise the search is by entity.
	 */
	protected List<ActivityInfo> lookupFilterActivities(ActivityLookupCriteria lookupCriteria) {
		if (userNoteHolder.getTaskId() != null) {
			// task lookup: the entity is not used as a criterion
			lookupCriteria.setEntityId(null);
			lookupCriteria.setEntityType(null);
			return lookupService.findByTask("", userNoteHolder.getTaskId(), userNoteHolder.getActivityGroup(), lookupCriteria);
		} else {
			return lookupService.findByEntity(lookupCriteria);
		}
	}

	@Required
	public void setLookupService(ActivityLookupService lookupService) {
		this.lookupService = lookupService;
	}

	@Required
	public void setActivityInfoConverter(ActivityInfoConverter activityInfoConverter) {
		this.activityInfoConverter = activityInfoConverter;
	}

	@Required
	public void setCurrentUserService(CurrentUserService currentUserService) {
		this.currentUserService = currentUserService;
	}

	@Required
	public void setUserNoteConverter(UserNoteConverter userNoteConverter) {
		this.userNoteConverter = userNoteConverter;
	}

	@Required
	public void setUserNoteManager(UserNoteManager userNoteManager) {
		this.userNoteManager = userNoteManager;
	}

	@Required
	public void setUserNoteHolder(BamUserNoteHolder userNoteHolder) {
		this.userNoteHolder = userNoteHolder;
	}

	@Override
	public BamUserNoteHolder getUserNoteHolder() {
		return userNoteHolder;
	}

	public UserAlertManager getUserAlertManager() {
		return userAlertManager;
	}

	@Required
	public void setUserAlertManager(UserAlertManager userAlertManager) {
		this.userAlertManager = userAlertManager;
	}

	@Required
	public void setActivityEvents(UserNoteActivityActions activityEvents) {
		this.activityEvents = activityEvents;
	}

	@Required
	public void setViewState(ActivityViewState viewState) {
		this.viewState = viewState;
	}

	@Override
	public ActivityViewState getViewState() {
		return viewState;
	}

	/**
	 * The flag limits this to one event per opening; the opening methods reset it. Each known view
	 * name maps to an event bean id with status "Started". Any other view publishes nothing but
	 * still sets the flag.
	 */
	public void publishNotepadStartupEvent() {
		if (viewState.isNotepadStartupEventPublished()) {
			return;
		}
		if ("createNotesAlerts".equals(viewState.getViewToShow())) {
			publishEvent("createNoteOrAlertEvent", "Started");
		} else if ("updateUserNote".equals(viewState.getViewToShow())) {
			publishEvent("updateNoteEvent", "Started");
		} else if ("updateAlert".equals(viewState.getViewToShow())) {
			publishEvent("updateAlertEvent", "Started");
		}
		viewState.setNotepadStartupEventPublished(true);
	}

	/**
	 * The event is built from whatever note info the holder has now.
	 */
	protected void publishEvent(String eventId, String status) {
		if (eventId != null) {
			activityEvents.publishEvent(activityEvents.createActivityEvent(userNoteHolder.getUserNoteInfo(), eventId, status));
		}
	}
}
