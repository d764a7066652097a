/*
 * Holds the user alerts of one entity. setEntity picks the entity and loadAlerts fills the list
 * that getAlerts returns; the backing bean calls them in that order and registers itself through
 * addObserver.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.bam.dto.UserAlertDto;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.EntityRef;

import java.util.List;
import java.util.Observer;

import javax.faces.event.ActionEvent;

@CanInvoke
public interface BamEntityAlertHolder {
    EntityRef getEntity();

    void setEntity(EntityRef entity);

    List<UserAlertDto> getAlerts();

    boolean getHasAlerts();

    void clear();

    @Deprecated
    void archive(ActionEvent event);

    void delete(ActionEvent event);

    void loadAlerts();

    boolean isAlertsVisible();

    void addObserver(Observer observer);
}
