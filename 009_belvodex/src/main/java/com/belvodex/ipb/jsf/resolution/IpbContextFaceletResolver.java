/*
 * Resolves a facelet path by listing every classpath copy of it and letting the resource matcher
 * pick one for the current context; returning null makes ChainedResourceResolver try its next
 * resolver.
 */
package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;
import java.net.URL;
import java.util.List;

/**
 * Resolve template according to current product code and deployment.
 */
@CanInvoke
public class IpbContextFaceletResolver extends ChainedResourceResolver {
	
	private ResourceMatcher resourceMatcher;

	private ResourceLocator resourceLocator;
	
	@Override
	public URL doResolve(String path) {
		if(path != null && path.equals("/")) {
			return null;
		}
		URL result = null;
		try {
			// Drops the leading slash, so "/views/a.xhtml" becomes "views/a.xhtml". A matcher
			// exception other than IOException propagates to resolveUrl, which logs it and falls
			// back.
			List<URL> urls = resourceLocator.locate(path.substring(1));
			result = resourceMatcher.matchResource(urls);
		} catch (IOException e) {
			log.warn("Failed to locate resource [" + path + "]", e);
		}
		
		if (result != null && log.isDebugEnabled()) {
			log.debug(getLogString(path, result));
		}
		return result;
	}

	private String getLogString(String from, URL to) {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(from);
		sb.append("] => [");
		sb.append(to);
		sb.append("]");
		return sb.toString();
	}

	public void setResourceMatcher(ResourceMatcher resourceMatcher) {
		this.resourceMatcher = resourceMatcher;
	}

	public void setResourceLocator(ResourceLocator resourceLocator) {
		this.resourceLocator = resourceLocator;
	}

}
