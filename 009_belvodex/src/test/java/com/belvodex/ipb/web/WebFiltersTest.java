/*
 * Checks two request filters: the exception handling filter, taken from the root context by bean
 * name, and the request logger, built directly. The first test expects a ViewNotFoundException
 * that the chain wraps in a ServletException to leave the filter as the bare
 * ViewNotFoundException. The second checks only that the logger hands the same request object down
 * the chain.
 */
package com.belvodex.ipb.web;

import static org.junit.Assert.assertSame;

import com.belvodex.ipb.jsf.utils.LogRequestFilter;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.myfaces.lifecycle.ViewNotFoundException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** 009's request filters, as the root context builds them. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class WebFiltersTest {

    /**
     * The bean is chosen by name because the field's type is only Filter.
     */
    @Autowired
    @Qualifier("exceptionHandlingRequestFilter")
    private Filter exceptionHandlingRequestFilter;

    @Test(expected = ViewNotFoundException.class)
    public void aMissingViewLeavesTheFilterUnwrapped() throws Exception {
        // The chain wraps this exception in a ServletException, and the expected clause requires
        // the unwrapped cause to reach the caller.
        final ViewNotFoundException missing = new ViewNotFoundException();
        exceptionHandlingRequestFilter.doFilter(new MockHttpServletRequest("GET", "/nothing.xhtml"),
                new MockHttpServletResponse(), new FilterChain() {
                    @Override
                    public void doFilter(ServletRequest request, ServletResponse response) throws ServletException {
                        throw new ServletException(missing);
                    }
                });
    }

    @Test
    public void theRequestLoggerPassesTheRequestOn() throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/home.xhtml");
        // Two values under one parameter name give the logger a multi-valued entry to handle
        // before it passes the request on.
        request.addParameter("a", "1", "2");
        MockFilterChain chain = new MockFilterChain();
        new LogRequestFilter().doFilter(request, new MockHttpServletResponse(), chain);
        // MockFilterChain records the request it was called with, so sameness shows the logger
        // neither dropped nor replaced it.
        assertSame(request, chain.getRequest());
    }
}
