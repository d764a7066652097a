package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Exception is thrown when the manager for the given sessionId is not registered or the
 * database-session has expired.
 */
@CanInvoke
public final class TaskSessionExpiredException extends RuntimeException {


    private static final long serialVersionUID = 5661576617624420857L;
    private final String sessionId;

    /**
     * Constructor
     * 
     * @param sessionId session identifier.
     */
    public TaskSessionExpiredException(final String sessionId) {
        // The message starts with a space and shows "null" for a null sessionId; the id is also
        // kept for getSessionId.
        super(" manager " + sessionId + " is not registered or database-session has expired.");
        this.sessionId = sessionId;
    }

    /**
     * Get session identifier.
     * 
     * @return session identifier.
     */
    public String getSessionId() {
        return sessionId;
    }

}
