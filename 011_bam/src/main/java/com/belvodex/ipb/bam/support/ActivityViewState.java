/*
 * Holds serializable UI state for the activities and notes panel: which parts are shown, the
 * current view name, filter flags and a filter message. The two show setters keep
 * activitiesPanelExpanded in step with them, so the panel is expanded whenever notes or the
 * activities filter is shown. setViewToShow derives note-update mode and the toggle-panel flag
 * from the view name. clear returns every field to false or null except alertsRendered, which
 * keeps its value.
 */
package com.belvodex.ipb.bam.support;

import com.belvodex.ipb.bam.ui.BamViewState;
import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

@Internal
public class ActivityViewState implements Serializable, BamViewState {

	/**
	 * setViewToShow compares against the three view names VIEW_CREATE_NOTES_ALERTS,
	 * VIEW_UPDATE_USER_NOTE and VIEW_UPDATE_ALERT.
	 */
	public static final String VIEW_CREATE_NOTES_ALERTS = "createNotesAlerts";
	public static final String VIEW_UPDATE_USER_NOTE = "updateUserNote";
	public static final String VIEW_UPDATE_ALERT = "updateAlert";
	public static final String EVENT_CREATE_NOTE_OR_ALERT = "createNoteOrAlertEvent";
	public static final String EVENT_UPDATE_NOTE = "updateNoteEvent";
	public static final String EVENT_UPDATE_ALERT = "updateAlertEvent";
	public static final String BAM_STATUS_STARTED = "Started";
	public static final String VIEW_FILTER_NO_RECORDS_FOUND = "no_records_found";
	public static final String VIEW_FILTER_END_BEFORE_START = "end_before_start";

	private boolean showActivitiesFilter;
	private boolean showUserNotes;
	private String viewToShow;
	private boolean activitiesPanelExpanded;
	private boolean noteUpdateMode;
	private boolean openTogglePanel;
	private boolean bamFilterSelectAll;
	private boolean hasCheckedFilterItems;
	private boolean filterViewAll;
	private String filterMessage;

	/**
	 * Assigns the fields directly instead of calling the setters, so the panel expansion is not
	 * recomputed during the reset. alertsRendered is not touched.
	 */
	public void clear() {
		this.showActivitiesFilter = false;
		this.showUserNotes = false;
		this.viewToShow = null;
		this.activitiesPanelExpanded = false;
		this.noteUpdateMode = false;
		this.openTogglePanel = false;
		this.bamFilterSelectAll = false;
		this.hasCheckedFilterItems = false;
		this.filterViewAll = false;
		this.filterMessage = null;
		this.notepadStartupEventPublished = false;
	}

	/**
	 * Unlike the other flags, this one starts as true, and clear does not reset it.
	 */
	private boolean alertsRendered = true;
	private boolean notepadStartupEventPublished;

	@Override
	public boolean isShowActivitiesFilter() {
		return showActivitiesFilter;
	}

	/**
	 * Expansion follows the OR of the two show flags. For example, if notes are shown and the
	 * filter is set to false, the panel stays expanded; once both are false, it collapses.
	 */
	@Override
	public void setShowActivitiesFilter(boolean showActivities) {
		this.showActivitiesFilter = showActivities;
		// Reads the other flag's current value, so the final expansion is the same whichever of
		// the two setters runs last.
		if (!showUserNotes && !this.showActivitiesFilter) {
			setActivitiesPanelExpanded(false);
		} else {
			setActivitiesPanelExpanded(true);
		}
	}

	@Override
	public boolean isShowUserNotes() {
		return showUserNotes;
	}

	@Override
	public void setShowUserNotes(boolean showUserNotes) {
		this.showUserNotes = showUserNotes;
		if (!this.showUserNotes && !showActivitiesFilter) {
			setActivitiesPanelExpanded(false);
		} else {
			setActivitiesPanelExpanded(true);
		}
	}

	@Override
	public String getViewToShow() {
		return viewToShow;
	}

	@Override
	public void setViewToShow(String viewToShow) {
		// For example, "updateAlert" or "updateUserNote" sets noteUpdateMode and openTogglePanel
		// to true, and "createNotesAlerts" sets both to false. Any other value, including null,
		// leaves both flags as they were.
		this.viewToShow = viewToShow;
		if (VIEW_CREATE_NOTES_ALERTS.equals(this.viewToShow)) {
			noteUpdateMode = false;
			openTogglePanel = false;
		} else if (VIEW_UPDATE_USER_NOTE.equals(this.viewToShow) || VIEW_UPDATE_ALERT.equals(this.viewToShow)) {
			noteUpdateMode = true;
			openTogglePanel = true;
		}
	}

	public boolean isActivitiesPanelExpanded() {
		return activitiesPanelExpanded;
	}

	/**
	 * A later call to either show setter overwrites whatever is set here.
	 */
	public void setActivitiesPanelExpanded(boolean activitiesPanelExpanded) {
		this.activitiesPanelExpanded = activitiesPanelExpanded;
	}

	public boolean isNoteUpdateMode() {
		return noteUpdateMode;
	}

	public void setNoteUpdateMode(boolean noteUpdateMode) {
		this.noteUpdateMode = noteUpdateMode;
	}

	public boolean isOpenTogglePanel() {
		return openTogglePanel;
	}

	public void setOpenTogglePanel(boolean openTogglePanel) {
		this.openTogglePanel = openTogglePanel;
	}

	@Override
	public boolean isBamFilterSelectAll() {
		return bamFilterSelectAll;
	}

	@Override
	public void setBamFilterSelectAll(boolean bamFilterSelectAll) {
		this.bamFilterSelectAll = bamFilterSelectAll;
	}

	@Override
	public boolean isHasCheckedFilterItems() {
		return hasCheckedFilterItems;
	}

	@Override
	public void setHasCheckedFilterItems(boolean hasCheckedFilterItems) {
		this.hasCheckedFilterItems = hasCheckedFilterItems;
	}

	@Override
	public boolean isFilterViewAll() {
		return filterViewAll;
	}

	@Override
	public void setFilterViewAll(boolean filterViewAll) {
		this.filterViewAll = filterViewAll;
	}

	@Override
	public String getFilterMessage() {
		return filterMessage;
	}

	@Override
	public void setFilterMessage(String filterMessage) {
		this.filterMessage = filterMessage;
	}

	@Override
	public boolean isAlertsRendered() {
		return alertsRendered;
	}

	@Override
	public void setAlertsRendered(boolean alertsRendered) {
		this.alertsRendered = alertsRendered;
	}

	@Override
	public boolean isNotepadStartupEventPublished() {
		return notepadStartupEventPublished;
	}

	@Override
	public void setNotepadStartupEventPublished(boolean notepadStartupEventPublished) {
		this.notepadStartupEventPublished = notepadStartupEventPublished;
	}

}
