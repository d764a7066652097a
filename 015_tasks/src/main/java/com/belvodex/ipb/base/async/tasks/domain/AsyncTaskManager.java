/*
 * JPA entity keyed by a session id that stores one last-activity timestamp for that session, with
 * plain getters and setters and no logic of its own.
 */
package com.belvodex.ipb.base.async.tasks.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
@Internal
public class AsyncTaskManager {

    @Id
    private String sessionId;

    /**
     * No column annotation, so the provider's default column mapping applies and the value stays
     * null until a caller sets it.
     */
    private Timestamp lastActive;


    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Timestamp getLastActive() {
        return lastActive;
    }

    public void setLastActive(Timestamp lastActive) {
        this.lastActive = lastActive;
    }
}
