// Stand-in for the missing outside security product (epb): on sign-out, publishes ExitEpbSecurityEvent with the
// login name, then sends the browser on as Spring Security's SimpleUrlLogoutSuccessHandler does.
package com.belvodex.epb.security.services.impl;

import com.belvodex.epb.security.event.ExitEpbSecurityEvent;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.SimpleUrlLogoutSuccessHandler;

public class ExitEpbSecurityLogoutSuccessHandler extends SimpleUrlLogoutSuccessHandler
        implements ApplicationEventPublisherAware {

    private ApplicationEventPublisher publisher;

    @Override
    public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication)
            throws IOException, ServletException {
        if (authentication != null) {
            publisher.publishEvent(new ExitEpbSecurityEvent(authentication.getName()));
        }
        super.onLogoutSuccess(request, response, authentication);
    }

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher publisher) {
        this.publisher = publisher;
    }
}
