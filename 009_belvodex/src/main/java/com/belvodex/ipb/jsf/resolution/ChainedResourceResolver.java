package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.net.URL;

import javax.faces.view.facelets.ResourceResolver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resource resolver that falls back to a configurable next resolver
 * when its own resolution yields no result.
 */
@CanInvoke
public abstract class ChainedResourceResolver extends ResourceResolver {
	
	/**
	 * Used whenever doResolve yields null or throws.
	 */
	private ResourceResolver nextResolver;

    protected Logger log = LoggerFactory.getLogger(getClass());
    
	public void setNextResolver(ResourceResolver nextResolver) {
		this.nextResolver = nextResolver;
	}

	@Override
	public URL resolveUrl(String path) {
		// Any exception from doResolve is logged without its stack trace and treated as no result,
		// so the next resolver still gets the path.
		URL result = null;
		try {
			result = doResolve(path);
		} catch (Exception e) {
		    // there can be multiple variants
            log.warn("Cannot resolve path '{}'", path);
		}
		return result != null ? result : nextResolver.resolveUrl(path);
	}

	/**
	 * Essentially this method is used instead of parent class' one.
	 * 
	 * @param path path being resolved
	 */
    public abstract URL doResolve(String path) throws Exception;

}
