/*
 * Mutable display flags shared by the note, filter and alert parts of the activities UI. They
 * record which panels and view are shown, the filter select-all, checked-item and message state,
 * and whether the notepad startup event was already published. The backing bean reads
 * isAlertsRendered to decide whether alerts load on init and on page reload.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface BamViewState {
	
	public boolean isShowUserNotes();

	public void setShowUserNotes(boolean showUserNotes);

	public void setShowActivitiesFilter(boolean showActivitiesFilter);

	public boolean isShowActivitiesFilter();

	public void setViewToShow(String viewToShow);

	public String getViewToShow();
	
	public void setNotepadStartupEventPublished(boolean notepadStartupEventPublished);
	
	public boolean isNotepadStartupEventPublished();

	public void setFilterViewAll(boolean filterViewAll);

	public boolean isFilterViewAll();

	public void setFilterMessage(String filterMessage);

	public String getFilterMessage();

	public void setBamFilterSelectAll(boolean bamFilterSelectAll);

	public boolean isBamFilterSelectAll();

	public void setHasCheckedFilterItems(boolean hasCheckedFilterItems);

	public boolean isHasCheckedFilterItems();

	public boolean isAlertsRendered();

	public void setAlertsRendered(boolean alertsRendered);

}
