/*
 * Base for exception handlers that match a throwable against a list of exception classes and are
 * ranked by a mutable order value. supports accepts the listed types and their subclasses, and
 * compareTo puts lower orders first, so ExceptionResponseFactory tries those handlers earlier.
 */
package com.belvodex.ipb.integration.rest.exceptions;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.List;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.builder.HashCodeBuilder;

@CanExtend
public abstract class AbstractExceptionResponseHandler implements ExceptionResponseHandler {

    /**
     * Every handler starts at 100, so until setOrder is called they all compare as equal.
     */
    private int order = 100;

    @Override
    public boolean supports(Throwable ex) {
        // The concrete handlers build a new list on each call; ex must be non-null because its
        // class is read.
        for (Class<? extends Throwable> exc : supportedExceptions()) {
            if (exc.isAssignableFrom(ex.getClass())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public abstract Response createResponse(Throwable exception);

    protected abstract List<Class<? extends Throwable>> supportedExceptions();

    @Override
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int compareTo(ExceptionResponseHandler handler) {
        if (this.order < handler.getOrder()) {
            return -1;
        }
        else if (this.order > handler.getOrder()) {
            return 1;
        }
        else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is identity only; the type check just rejects non-handlers before the
        // comparison.
        if (obj != null && (ExceptionResponseHandler.class.isAssignableFrom(obj.getClass()))) {
            return this == obj;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the class name with Object's identity hash, which keeps hashCode consistent
        // with identity equals.
        return new HashCodeBuilder().append(this.getClass().getCanonicalName()).appendSuper(super.hashCode()).toHashCode();
    }
}
