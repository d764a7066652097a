package com.belvodex.ipb.web.filter;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.access.AccessDeniedException;

/**
 * Redirects user to expired page if his session expired.
 * On access denied the user is redirected to the login page.
 * 
 * Configure filter:

&lt;filter&gt;
  &lt;filter-name&gt;ExpiredSessionFilter&lt;/filter-name&gt;
  &lt;filter-class&gt;com.belvodex.ipb.web.filter.ExpiredSessionFilter&lt;/filter-class&gt;
  
  &lt;init-param&gt;
      &lt;param-name&gt;login-page&lt;/param-name&gt;
      &lt;param-value&gt;home.jsp&lt;/param-value&gt;
  &lt;/init-param&gt;
  &lt;init-param&gt;
      &lt;param-name&gt;expired-page&lt;/param-name&gt;
      &lt;param-value&gt;expired.jsp&lt;/param-value&gt;
  &lt;/init-param&gt;

  &lt;init-param&gt;
      &lt;param-name&gt;allow1&lt;/param-name&gt;
      &lt;param-value&gt;css/&lt;/param-value&gt;
  &lt;/init-param&gt;

&lt;/filter&gt;

 * 'expired-page' is required, 'login-page' defaults to login.xhtml, and every
 * parameter whose name starts with "allow" names a path usable without session.
 */
@CanInvoke
@CanExtend
public class ExpiredSessionFilter implements Filter {

	/**
	 * After init both hold paths with a leading "/", such as "/expired.jsp". They are appended to
	 * the context path when redirecting.
	 */
	private String expiredPage = null;
	private String loginPage = null;
	
	/**
	 * Path prefixes with a leading "/", filled from the "allow*" init parameters.
	 */
	private List<String> allowedPages = new ArrayList<String>();

	public void destroy() {
	}

	/**
	 * Requests that are not HTTP skip the expiry check and go straight down the chain.
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpServletRequest = (HttpServletRequest) request;
			if (executeRedirect(httpServletRequest)) {
				((HttpServletResponse)response).sendRedirect(httpServletRequest.getContextPath() + expiredPage);
				return;
			}
		}// for any other protocol

		try {
			chain.doFilter(request, response);
		}
		catch (AccessDeniedException ade) {
			// On access denial, stores the servlet path under "requestUrl" in the session, then
			// redirects to the login page. getSession() creates a session if there is none, which
			// must happen before the redirect commits the response.
			HttpServletRequest httpServletRequest = (HttpServletRequest)request;
			httpServletRequest.getSession().setAttribute("requestUrl", httpServletRequest.getServletPath());
			((HttpServletResponse)response).sendRedirect(httpServletRequest.getContextPath() + loginPage);
		}
	}
	/**
	 * Tests if current session expired
	 * @param request request object
	 * @return <code>true</code> if redirect is needed
	 */
	private boolean executeRedirect(HttpServletRequest request) {
		boolean redirect = false;
		// Expired means the client sent a session id but the container has no live session for it.
		// Requests already under the expired page are excluded, so the redirect cannot repeat on
		// itself.
		redirect = request.getRequestedSessionId() != null &&
		          request.getSession( false ) == null &&
		          !request.getServletPath().startsWith( expiredPage );
		// Test if allowed to use this url without session
		if( redirect ){
			// A request passes when its servlet path, or its servlet path plus path info, starts
			// with an allowed prefix. For example, allow1=css/ gives "/css/", so "/css/site.css"
			// passes.
			for( int i = 0; i < allowedPages.size(); i++ ){
				if( request.getServletPath().startsWith( allowedPages.get(i) )){
					return false;
				}
				if( request.getPathInfo() != null ){
					String requestPath = request.getServletPath() + request.getPathInfo();
					if( requestPath.startsWith( allowedPages.get(i) )){
						return false;
					}
				}
			}
		}
		return redirect;
	}
	
	public void init(FilterConfig filterConfig) throws ServletException {
		expiredPage = filterConfig.getInitParameter("expired-page");
		loginPage = filterConfig.getInitParameter("login-page");
		if (expiredPage == null) {
			throw new ServletException("Can't initialize filter. Parameter 'expired-page' required.");
		}
		if (loginPage == null) {
			loginPage = "login.xhtml";
		}
		// Init values are given without a leading slash. "expired.jsp" becomes "/expired.jsp".
		expiredPage = "/" + expiredPage;
		loginPage = "/" + loginPage;
		
		// Cleared so that calling init again does not add the same prefixes twice.
		allowedPages.clear();
		Enumeration paramNames = filterConfig.getInitParameterNames();
		while( paramNames.hasMoreElements() ){
			String paramName = (String)paramNames.nextElement();
			// Any name starting with "allow" counts, for example allow1 or allowImages.
			if( paramName.startsWith( "allow" ) ){
				allowedPages.add( "/" + filterConfig.getInitParameter( paramName ) );
			}
		}
	}
}
