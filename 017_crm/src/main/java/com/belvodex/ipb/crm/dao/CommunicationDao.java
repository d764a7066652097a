/*
 * Persistence contract for communication activities keyed by Long ids. It offers lookups by
 * customer number, by id, and by communication and thread ids, at either a plain or a full load
 * depth.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.communication.CommunicationActivity;

import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public interface CommunicationDao extends GenericDAO<CommunicationActivity, Long> {

    List<CommunicationActivity> getAll(String customerNo);

    /**
     * Returns raw Object[] rows rather than entities, so callers must know the column order that
     * the implementation projects.
     */
    List<Object[]> getAllActivities(String customerNumber);

    public List<Object[]> filter(Map<String, Object> filter, String orderBy, boolean ascending, int maxResults);

    List<CommunicationActivity> getAllThreads(Long id);

    CommunicationActivity getCommunicationById(Long id);

    CommunicationActivity loadFullyCommunicationById(Long id);

    CommunicationActivity loadFullyCommunicationByCommunicationId(Long communicationId);

    CommunicationActivity loadFullyCommunicationByCommunicationIdAndThreadId(Long communicationId, Long threadId);
}
