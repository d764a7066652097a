package com.belvodex.ipb.security.hibernate.filters;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.beans.factory.ObjectFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.SessionScope;

/**
 * The scope of the filter configurations: one per signed-in user of an HTTP session, so a user's parameters end with
 * that user's session and a sign-in over another user's session starts afresh; outside a request (a scheduled job, a
 * run-as, a test) each call gets a fresh configuration of the current user.
 */
@Internal
public class UserSessionScope extends SessionScope {

    @Override
    public Object get(String name, ObjectFactory<?> objectFactory) {
        return RequestContextHolder.getRequestAttributes() == null ? objectFactory.getObject() : super.get(userKey(name), objectFactory);
    }

    @Override
    public Object remove(String name) {
        return super.remove(userKey(name));
    }

    @Override
    public void registerDestructionCallback(String name, Runnable callback) {
        if (RequestContextHolder.getRequestAttributes() != null) {
            super.registerDestructionCallback(userKey(name), callback);
        }
    }

    /** The session attribute of the bean for the signed-in user. */
    private static String userKey(String name) {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        return authentication == null ? name : name + "@" + authentication.getName();
    }
}
