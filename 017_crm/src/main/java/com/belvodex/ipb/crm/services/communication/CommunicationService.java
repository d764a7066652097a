/*
 * Declares persistence and lookup for communication activities and their threads. Most methods
 * carry Spring Security @Secured authorities, so each call is checked against the caller's granted
 * authorities. The loadFully methods, assignCommunicationId and findCommunication carry no
 * @Secured annotation here.
 */
package com.belvodex.ipb.crm.services.communication;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.communication.CommunicationActivity;

import java.util.List;
import java.util.Map;

import org.springframework.security.access.annotation.Secured;

@CanInvoke
@CanExtend
public interface CommunicationService {

    /**
     * A caller holding either the Create authority or the Thread authority is allowed.
     */
    @Secured({"Communications: Create", "Communications: Thread"})
    CommunicationActivity save(CommunicationActivity communication);

    /**
     * Requires only the Create authority, unlike save, which also admits Thread.
     */
    @Secured({"Communications: Create"})
    CommunicationActivity saveInNewTx(CommunicationActivity communication);

    @Secured({"Communications: Update"})
    CommunicationActivity update(CommunicationActivity communication);

    @Secured({"Communications: Delete"})
    void delete(CommunicationActivity communication);

    @Secured({"Communications: View"})
    List<CommunicationActivity> getAll(String groupNumber);

    /**
     * Returns raw Object[] rows rather than entities, so callers must read each row's values by
     * position.
     */
    @Secured({"Communications: View"})
    List<Object[]> filter(Map<String, Object> filters, String orderBy, boolean ascending);

    /**
     * Also returns Object[] rows, keyed by customer number instead of filters.
     */
    @Secured({"Communications: View"})
    List<Object[]> getAllActivities(String customerNumber);
    CommunicationActivity loadFullyCommunicationByCommunicationId(Long communicationId);
    CommunicationActivity loadFullyCommunicationByCommunicationIdAndThreadId(Long communicationId, Long threadId);

    @Secured({"Communications: View"})
    List<CommunicationActivity> getAllThreads(Long communicationId);

    void assignCommunicationId(CommunicationActivity communication);

    CommunicationActivity findCommunication(Long communicationId);

    CommunicationActivity loadFullyCommunication(Long communicationId);
}
