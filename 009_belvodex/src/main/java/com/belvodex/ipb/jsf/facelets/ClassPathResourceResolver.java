/*
 * Resolves Facelets template paths in up to three attempts: the MyFaces default resolver, then the
 * same path on the thread's context class loader, then a rewritten path that maps the first
 * segment to a package under com/belvodex/ipb/ with a ui subfolder. The method is annotated for
 * Spring caching in UiResourceCache under 'ref:' plus the uri.
 */
package com.belvodex.ipb.jsf.facelets;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.net.URL;

import javax.faces.view.facelets.ResourceResolver;

import org.apache.myfaces.view.facelets.impl.DefaultResourceResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.Cacheable;

@CanInvoke
public class ClassPathResourceResolver extends ResourceResolver {

	protected Logger log = LoggerFactory.getLogger(this.getClass());

	private static ResourceResolver defaultResolver = new DefaultResourceResolver();

	private static final String PATH_BY_CONVENTION = "com/belvodex/ipb/";

	private static final String SUFFIX_BY_CONVENTION = "/ui";

	@Override
	@Cacheable(key = "'ref:' + #uri", value = "UiResourceCache")
	public URL resolveUrl(final String uri) {
		URL url = defaultResolver.resolveUrl(uri);
		String resolvedUri = uri;

		if (null == url) {
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			// Class loader resource names carry no leading slash, so "/a/b.xhtml" is looked up as
			// "a/b.xhtml".
			if (resolvedUri.startsWith("/")) {
				resolvedUri = resolvedUri.substring(1);
			}
			url = classLoader.getResource(resolvedUri);

			// A path without any slash, such as "x.xhtml", has no segment to map, so url stays
			// null and null is returned.
			if (null == url && resolvedUri.contains("/")) {
				int indexFirstSlash = resolvedUri.indexOf("/");
				String prefix = resolvedUri.substring(0, indexFirstSlash);
				// The first path segment maps to a package by convention, e.g. "/policy/x.xhtml"
				// becomes "com/belvodex/ipb/policy/ui/x.xhtml".
				resolvedUri = PATH_BY_CONVENTION + prefix + SUFFIX_BY_CONVENTION + resolvedUri.substring(indexFirstSlash);

				log.info("Resource not resolved at 1st attempt, converted to {}", resolvedUri);
				url = classLoader.getResource(resolvedUri);
			}
		} else {
			log.info("Resource resolved by default resolver");
		}

		log.info("Resolved resource {} to URL {}", resolvedUri, url);
		return url;
	}
}
