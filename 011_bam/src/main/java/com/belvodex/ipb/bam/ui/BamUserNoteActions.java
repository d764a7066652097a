/*
 * Actions behind the note panel: saving, resetting, capturing and deleting notes, filtering
 * activities, loading a note or an alert, and clearing state. It supplies the note holder and view
 * state that the backing bean reads through it. It also accepts observers, and the backing bean
 * registers itself so that it can react to published BamObservedAction values.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.bam.dto.ActivityFilterCriteria;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Observer;

import javax.faces.event.ActionEvent;

@CanInvoke
public interface BamUserNoteActions {
    public boolean isUserNoteEnabled();

    public void saveOrUpdate(ActionEvent event);

    public void resetUserNoteInfo(ActionEvent event);

    public void capture(ActionEvent event);

    public void onNotesAlertsClicked(ActionEvent actionEvent);

    public void onActivitiesFilter(ActionEvent event);

    public void doFilterResults(ActivityFilterCriteria filterCriteria);

    public BamUserNoteHolder getUserNoteHolder();

    public void loadUserNote(ActionEvent event);

    public void prepareEliminateNote(ActionEvent event);

    public void eliminateNote(ActionEvent event);

    public void eliminateNoteCancel(ActionEvent event);

    public void loadAlert(ActionEvent event);

    public void clear();

    public void addObserver(Observer observer);

    public BamViewState getViewState();
}
