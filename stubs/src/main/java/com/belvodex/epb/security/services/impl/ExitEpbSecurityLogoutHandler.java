// Stand-in for the missing outside security product (epb): on sign-out, publishes ExitEpbSecurityEvent with the
// login name (a Spring Security LogoutHandler).
package com.belvodex.epb.security.services.impl;

import com.belvodex.epb.security.event.ExitEpbSecurityEvent;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.LogoutHandler;

public class ExitEpbSecurityLogoutHandler implements LogoutHandler, ApplicationEventPublisherAware {

    private ApplicationEventPublisher publisher;

    @Override
    public void logout(HttpServletRequest request, HttpServletResponse response, Authentication authentication) {
        if (authentication != null) {
            publisher.publishEvent(new ExitEpbSecurityEvent(authentication.getName()));
        }
    }

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher publisher) {
        this.publisher = publisher;
    }
}
