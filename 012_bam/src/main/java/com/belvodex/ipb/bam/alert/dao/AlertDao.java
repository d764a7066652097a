package com.belvodex.ipb.bam.alert.dao;

import com.belvodex.ipb.bam.domain.Alert;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.datatypes.EntityRef;

import java.util.List;

/**
 * Alert lookups keyed by the entity an alert is attached to. Both methods take the same EntityRef,
 * and callers may use either one to test for alerts.
 */
@CanExtend
@CanInvoke
public interface AlertDao extends GenericDAO<Alert, Long> {

    /**
     * Finds all alerts associated with the specified entity.
     *
     * @param entity an entity for which all alerts need to be found
     * @return a list of alerts
     */
    List<Alert> loadAlert(EntityRef entity);

    /**
     * Indicates whether there are any alerts associated with the specified entity.
     *
     * @param entity an entity for which to find an associated alert
     * @return {@code true} if at least one alert found
     */
    boolean hasAlerts(EntityRef entity);

}
