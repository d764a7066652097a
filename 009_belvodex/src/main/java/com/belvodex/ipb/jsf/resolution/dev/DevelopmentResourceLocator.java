/*
 * A Spring-configured locator that finds every classpath resource with the given name and replaces
 * each one with its flat workspace URL where the resolver knows one. Only when the classpath
 * yields nothing does it try the servlet context root. Both setters must be called before locate,
 * because locate uses the resolver and the servlet context.
 */
package com.belvodex.ipb.jsf.resolution.dev;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.resolution.ResourceLocator;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.ServletContextAware;

@Internal
public class DevelopmentResourceLocator implements ResourceLocator, ServletContextAware {
	
	private DevelopmentResourcePathResolver resourcePathResolver;
	protected Logger log = LoggerFactory.getLogger(DevelopmentResourceLocator.class);
	private ServletContext servletContext;
	
	@Override
	public List<URL> locate(String resource) throws IOException {
		// Every match is enumerated, so a resource present in several jars produces several
		// results, in class loader order.
		Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(resource);
		List<URL> result = new ArrayList<URL>();
		while (urls.hasMoreElements()) {
			addFlatUrlMapping(result, urls.nextElement());
		}
		if (result.isEmpty()) {
			// Example: "views/a.xhtml" that is missing from the classpath is looked up as
			// "/views/a.xhtml" in the web application.
			URL relative = servletContext.getResource("/" + resource);
			if (relative != null) {
				addFlatUrlMapping(result, relative);
			}
		}
		return result;
	}
	
	/**
	 * Unlike the loader and the facelet cache, this lets a resolver IOException propagate out of
	 * locate.
	 */
	private void addFlatUrlMapping(List<URL> result, URL relative) throws IOException {
		URL flat = resourcePathResolver.resolveFlatURL(relative);
		URL located = flat == null ? relative : flat;
		// The guard means the mapping string is built only when debug logging is on.
		if (log.isDebugEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append(relative);
			sb.append("-->");
			sb.append(located);
			log.debug(sb.toString());
		}
		result.add(located);
	}

	public void setResourcePathResolver(DevelopmentResourcePathResolver resourcePathResolver) {
		this.resourcePathResolver = resourcePathResolver;
	}

	@Override
	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}
}
