package com.belvodex.ipb.security.hibernate.filters;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.beans.factory.ObjectFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.SessionScope;

/**
 * The scope of the filter configurations: one per HTTP session, so a user's parameters end with that user's session;
 * outside a request (a scheduled job, a run-as, a test) each call gets a fresh configuration of the current user.
 */
@Internal
public class UserSessionScope extends SessionScope {

    @Override
    public Object get(String name, ObjectFactory<?> objectFactory) {
        return RequestContextHolder.getRequestAttributes() == null ? objectFactory.getObject() : super.get(name, objectFactory);
    }

    @Override
    public void registerDestructionCallback(String name, Runnable callback) {
        if (RequestContextHolder.getRequestAttributes() != null) {
            super.registerDestructionCallback(name, callback);
        }
    }
}
