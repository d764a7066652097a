/*
 * Logs each incoming HTTP request before passing it on: method, context path, path info, servlet
 * path, then every parameter name with its values masked. The logging runs before chain.doFilter,
 * so it records the request as it arrives, ahead of any later filter or servlet. Init and destroy
 * only log a marker line.
 */
package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.IOException;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
@Deprecated
public class LogRequestFilter implements Filter {
	
	private static Logger log = LoggerFactory.getLogger(LogRequestFilter.class);

	public void destroy() {
		log.info("LogRequestFilter.destroy");
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
			ServletException {
		log.info("LogRequestFilter.doFilter");
		// The cast requires an HttpServletRequest; any other request type throws
		// ClassCastException here, before the chain runs.
		logRequest((HttpServletRequest) request);
		chain.doFilter(request, response);
	}

	public void init(FilterConfig filterConfig) throws ServletException {
		log.info("LogRequestFilter.init");
	}

	private void logRequest(HttpServletRequest request) {
		log.info("+++ LogRequestFilter.logRequest");
		log.info("request.getMethod()={}", request.getMethod());
		log.info("request.getContextPath()={}", request.getContextPath());
		log.info("request.getPathInfo()={}", request.getPathInfo());
		log.info("request.getServletPath()={}", request.getServletPath());

		log.info("request.getParameterMap()");
		@SuppressWarnings("unchecked")
		Map<String, String[]> param = request.getParameterMap();
		for (String key : param.keySet()) {
			String[] values = request.getParameterValues(key);
			// Each parameter is logged as key={ [***][***] } with values masked, e.g. a=1&a=2 gives "a={ [***][***] }".
			StringBuffer sb = new StringBuffer();
			sb.append("{ ");
			for (String value : values) {
				sb.append("[");
				// Only whether each value is null shows in the log, so an absent value can be told
				// apart from a present one without revealing its content.
				sb.append(value == null ? "null" : "***");
				sb.append("]");
			}
			sb.append(" }");

			log.info("{}={}", key, sb.toString());
		}
		log.info("--- LogRequestFilter.logRequest");
	}

}
