/*
 * Reads the alerts attached to an entity through JPA and hides confidential ones from users who
 * may not see them. loadAlert and hasAlerts both reject a null reference and return an empty
 * result when the reference lacks a type or reference number. Otherwise they query alerts by
 * primary entity class and id. Each result then passes through filterConfidentialAlerts, which
 * reads the injected authorization and current user services, so both setters must be called
 * before either lookup runs.
 */
package com.belvodex.ipb.bam.alert.dao;

import com.belvodex.epb.security.services.AuthorizationService;
import com.belvodex.ipb.bam.domain.Alert;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.security.CurrentUserService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Query;

import org.apache.myfaces.shared.util.Assert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of the AlertDao based on JPA.
 */
@Transactional
@CanExtend
public class AlertJpaDao extends GenericJPADAO<Alert, Long> implements AlertDao {
    private static final Logger log = LoggerFactory.getLogger(AlertJpaDao.class);
    private static final String LOAD_ALERT_QUERY = "SELECT a FROM Alert a ";

    /**
     * Permission name whose grant lets the current user see every confidential alert.
     */
    private static final String PERM_VIEW_CONFIDENTIAL_NOTE = "View Confidential Note";

    /** User Service */
    private CurrentUserService currentUserService;
    private AuthorizationService authorizationService;

    /**
     * Tells the generic JPA base class which entity type this DAO manages.
     */
    public AlertJpaDao() {
        super(Alert.class);
    }

    /**
     * SUPPORTS overrides the class-level default, so the read joins a caller's transaction when
     * one exists and otherwise runs without one.
     */
    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<Alert> loadAlert(final EntityRef entity) {
        Assert.notNull(entity, "EntityRef argument may not be null");
        // An unsaved entity with no type or reference number cannot have persisted alerts, so this
        // returns early with an empty list instead of querying.
        if (entity.getEntityId() == null && (entity.getEntityType() == null || entity.getEntityRefNo() == null)) {
            log.warn("loadAlert({}): entity is not persisted and it doesn't have any persisted related alerts yet. Returning no results.", entity);
            return Collections.<Alert>emptyList();
        }

        // Only type and reference number reach the query; a non-null id merely passes the first
        // check, so an entity with id 7 but no type logs an error here and returns an empty list.
        if (entity.getEntityType() != null && entity.getEntityRefNo() != null) {
            final String query = LOAD_ALERT_QUERY +
                    "WHERE a.primaryEntityClass=:entityClass AND a.primaryEntityId=:entityId ";
            final Query q = getEntityManager().createQuery(query);
            q.setParameter("entityClass", entity.getEntityType());
            q.setParameter("entityId", entity.getEntityRefNo());
            final List<Alert> results = q.getResultList();

            // The filter removes entries from this same list, so the returned list is already
            // filtered.
            filterConfidentialAlerts(results);

            return results;
        } else {
            log.error("loadAlert({}): entityType and entityRefNo argument may not be empty. returning no results.", entity);
            return Collections.<Alert>emptyList();
        }
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public boolean hasAlerts(final EntityRef entity) {
        Assert.notNull(entity, "EntityRef argument may not be null");
        // This is the same two-step guard as loadAlert, giving false instead of an empty list.
        if (entity.getEntityId() == null && (entity.getEntityType() == null || entity.getEntityRefNo() == null)) {
            log.warn("hasAlerts({}): entity is not persisted and it doesn't have any persisted related alerts yet. Returning false. ", entity);
            return false;
        }

        if (entity.getEntityType() != null && entity.getEntityRefNo() != null) {
            String query = "select a from Alert a " +
                    "WHERE a.primaryEntityClass=:entityClass AND a.primaryEntityId=:entityId ";
            Query q = getEntityManager().createQuery(query);
            q.setParameter("entityClass", entity.getEntityType());
            q.setParameter("entityId", entity.getEntityRefNo());
            // The same confidential filter as loadAlert is applied, so both methods agree on
            // which alerts the current user can see.
            List<Alert> results = q.getResultList();
            filterConfidentialAlerts(results);

            return !results.isEmpty();
        } else {
            log.error("hasAlerts({}): entityType and entityRefNo argument may not be empty. returning false.", entity);
            return false;
        }
    }

    /**
     * Removes user confidential notes except when:<br>
     * - current user is an owner of the Note.<br>
     * - current user has a role which allows to see confidential notes - "View Confidential Note"
     *
     * @param alertList alerts to filter in place
     */
    protected void filterConfidentialAlerts(List<Alert> alertList) {
        // Users holding the permission see everything, so the list is left untouched.
        if (authorizationService.granted(PERM_VIEW_CONFIDENTIAL_NOTE)) {
            return ;
        }

        // With no current user the id stays null, and every confidential alert is then removed
        // because none can match.
        String userId = null;
        if (currentUserService.getCurrentUser() != null) {
            userId = currentUserService.getCurrentUser().getName();
        }

        // Matches are gathered first and removed afterwards, since removing inside the for-each
        // loop would throw ConcurrentModificationException.
        List<Alert> confidential_to_remove = new ArrayList<Alert>();
        for (Alert alert: alertList) {
            if (alertsConfidential(userId, alert)) {
                confidential_to_remove.add(alert);
            }
        }
        if (confidential_to_remove.size() > 0) alertList.removeAll(confidential_to_remove);
    }

    /**
     * Returns true if an  associated UserNote is confidential and the current user is not an
     * owner of the Note.
     */
    private boolean alertsConfidential(String userId, Alert alert) {
        // A null confidential flag counts as not confidential, so such alerts are kept.
        if (alert.getConfidential() != null && alert.getConfidential()) {
            // Ownership ignores case: user name abc owns an alert whose performer id is ABC, so
            // that alert is kept.
            if (userId != null && userId.equalsIgnoreCase(alert.getPerformerId())) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the currentUserService
     */
    public CurrentUserService getCurrentUserService() {
        return currentUserService;
    }

    /**
     * @param currentUserService the currentUserService to set
     */
    public void setCurrentUserService(CurrentUserService currentUserService) {
        this.currentUserService = currentUserService;
    }

    public AuthorizationService getAuthorizationService() {
        return authorizationService;
    }

    public void setAuthorizationService(AuthorizationService authorizationService) {
        this.authorizationService = authorizationService;
    }

}
