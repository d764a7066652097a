/*
 * Lets code return HTTP statuses missing from Response.Status through the same StatusType
 * interface; each constant carries its numeric code and reason phrase.
 */
package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.ws.rs.core.Response;

/**
 * Response statuses that javax.ws.rs.core.Response.Status does not list.
 */
@CanInvoke
public enum RestResponseStatus implements Response.StatusType {

    UNPROCESSABLE_ENTITY(422, "Unprocessable Entity");

    private final int code;

    private final String reason;

    RestResponseStatus(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    @Override
    public int getStatusCode() {
        return code;
    }

    @Override
    public Response.Status.Family getFamily() {
        // The family is derived from the code rather than stored, so 422 falls in CLIENT_ERROR,
        // the 4xx range.
        return Response.Status.Family.familyOf(code);
    }

    @Override
    public String getReasonPhrase() {
        return reason;
    }
}
