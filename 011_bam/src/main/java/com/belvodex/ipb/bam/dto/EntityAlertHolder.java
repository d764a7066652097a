/*
 * Keeps the alerts of one entity for the UI. loadAlerts asks the alert manager whether the entity
 * has alerts and, only when the user passes the alert rights check, loads the list; otherwise the
 * list is empty even though hasAlerts may be true. delete removes every loaded alert through the
 * manager, resets all state and notifies registered observers. Both the manager and the
 * authorization service must be injected before loadAlerts or delete.
 */
package com.belvodex.ipb.bam.dto;

import com.belvodex.epb.security.services.AuthorizationService;
import com.belvodex.ipb.bam.UserAlertManager;
import com.belvodex.ipb.bam.ui.BamEntityAlertHolder;
import com.belvodex.ipb.bam.ui.BamObservedAction;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.EntityRef;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.faces.event.ActionEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;

@Internal
public class EntityAlertHolder implements BamEntityAlertHolder, Serializable {
	private static final Logger log = LoggerFactory.getLogger(EntityAlertHolder.class);

	private UserAlertManager userAlertManager;
	private AuthorizationService authorizationService;

	private EntityRef entity;
	/**
	 * Starts as an empty list so getAlerts, getFirstAlert and delete work before any load.
	 */
	private List<UserAlertDto> alerts = Collections.emptyList();
	private boolean alertsLoaded;
	private boolean hasAlerts;
	private boolean alertsVisible;

	/**
	 * setChanged must come before notifyObservers, since Observable skips notification when the
	 * changed flag is not set.
	 */
	@Internal
	public static class AlertHolderObservable extends Observable {

		public void afterAlertDeleted() {
			setChanged();
			notifyObservers(BamObservedAction.alertDeleted);
		}
	}

    /**
     * Observers register through addObserver and receive alertDeleted after each delete.
     */
    public final AlertHolderObservable observable = new AlertHolderObservable();

    @Override
    public List<UserAlertDto> getAlerts() {
        return alerts;
    }

    /**
     * Returns null instead of throwing when there are no alerts.
     */
    public UserAlertDto getFirstAlert() {
        return alerts != null && !alerts.isEmpty() ? alerts.get(0) : null;
    }

    @Override
    public boolean getHasAlerts() {
        return hasAlerts;
    }

    /**
     * Returns to the unloaded state; alertsLoaded becomes false so the next view can reload.
     */
    @Override
    public void clear() {
        entity = null;
        alerts = Collections.emptyList();
        hasAlerts = false;
        alertsLoaded = false;
        alertsVisible = false;
    }

    @Override
    public EntityRef getEntity() {
        return entity;
    }

    @Override
    public void setEntity(EntityRef entity) {
        this.entity = entity;
    }

	public boolean isAlertsLoaded() {
		return alertsLoaded;
	}

    public String getEntityRefNo() {
        if (entity == null) {
            return null;
        }
        return entity.getEntityRefNo();
    }

    public String getEntityType() {
        if (entity == null) {
            return null;
        }
        return entity.getEntityType();
    }

    public UserAlertManager getUserAlertManager() {
        return userAlertManager;
    }

    @Required
    public void setUserAlertManager(UserAlertManager userAlertManager) {
        this.userAlertManager = userAlertManager;
    }

    @Deprecated
    @Override
    public void archive(ActionEvent event) {
        delete(event);
    }

    /**
     * Only the alerts loaded here are deleted, so alerts hidden by the rights check stay; clearing
     * before notifying lets observers see the emptied state.
     */
    @Override
    public void delete(ActionEvent event) {
        for (UserAlertDto userAlertDto : getAlerts()) {
            userAlertManager.delete(userAlertDto);
        }
		
        clear();
		observable.afterAlertDeleted();
	}

	/**
	 * With no entity, earlier alerts and flags are kept, yet alertsLoaded still becomes true.
	 */
	@Override
	public void loadAlerts() {
		if (entity != null) {
            hasAlerts = userAlertManager.hasAlerts(entity);

			if (isAlertAccessGranted()) {
				alerts = userAlertManager.load(entity);
			} else {
				log.debug("Access denied to load entity alerts: {}, for current user", entity);
				alerts = Collections.emptyList();
			}

            // Visibility follows the loaded list, not hasAlerts, so a user without rights sees
            // nothing.
            alertsVisible = alerts.size() > 0;
		}
		log.debug("entity alerts: {} has alert: {}, loaded {} for current user", new Object[]{entity, hasAlerts, alerts.size()});
		alertsLoaded = true;
	}

	/**
	 * Passes both alert right names to the authorization service's anyGranted check.
	 */
	private boolean isAlertAccessGranted() {
		return authorizationService.anyGranted(new String[]{"Advance Alert", "Alert Inquiry"});
	}

	@Override
	public boolean isAlertsVisible() {
		return alertsVisible;
	}

	@Override
	public void addObserver(Observer observer) {
		observable.addObserver(observer);
	}

	@Required
	public void setAuthorizationService(AuthorizationService aService) {
		authorizationService = aService;
	}
}
