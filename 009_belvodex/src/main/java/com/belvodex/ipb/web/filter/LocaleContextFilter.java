/*
 * For each request, this filter loads the current user's locale and time zone into a shared
 * MutableLocaleContext and applies a display-resource-key debug flag stored in the session. It
 * then runs the chain and clears the context in a finally block, so the clear also happens when
 * the chain throws. Both collaborators come through @Required setters and must be set before the
 * first request.
 */
package com.belvodex.ipb.web.filter;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.security.CurrentUserService;
import com.belvodex.ipb.base.util.DisplayResourceKeyUtils;
import com.belvodex.ipb.base.util.MutableLocaleContext;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.web.filter.GenericFilterBean;

@Internal
public class LocaleContextFilter extends GenericFilterBean {

	private MutableLocaleContext localeContext;
	private CurrentUserService currentUserService;
	
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// This runs before the chain. With no user, or a user without a locale, the context is
		// left as it is.
		restoreLocaleContextFrom(currentUserService.getCurrentUser());
		updateDisplayResourceKeyDebugMode(request);
		try {
			chain.doFilter(request, response);
		} finally {
			clearLocaleContext();
		}
	}
	
	private void updateDisplayResourceKeyDebugMode(ServletRequest request) {
		if (request instanceof HttpServletRequest) {
			Object obj = null;
			// getSession(false) avoids creating a session; with no session, the debug mode is left
			// unchanged.
			if (((HttpServletRequest) request).getSession(false) != null) {
				obj = ((HttpServletRequest) request).getSession(false).getAttribute("displayResourceKey");
			}
			if (null != obj && obj instanceof String) {
				// parseBoolean yields true only for "true" in any letter case; "yes" or "1" give
				// false.
				boolean debugMode = Boolean.parseBoolean((String) obj);
				DisplayResourceKeyUtils.updateDebugMode(debugMode);
			}
		}
	}

	private void restoreLocaleContextFrom(UserProfile user) {
		if (user != null) {
			Locale locale = user.getLocale();
			if (locale != null) {
				// A null time-zone ID falls back to the JVM default. TimeZone.getTimeZone returns
				// GMT for an ID it cannot resolve.
				final TimeZone timeZone = (user.getLocaleTimeZone() == null) ? TimeZone.getDefault()
						: TimeZone.getTimeZone(user.getLocaleTimeZone());
				localeContext.updateLocale(locale, timeZone);
			}
		}
	}
	
	private void clearLocaleContext() {
		localeContext.clear();
	}
	
	@Required
	public void setMutableLocaleContext(MutableLocaleContext localeContext) {
		this.localeContext = localeContext;
	}
	
	@Required
	public void setCurrentUserService(CurrentUserService currentUserService) {
		this.currentUserService = currentUserService;
	}

}
