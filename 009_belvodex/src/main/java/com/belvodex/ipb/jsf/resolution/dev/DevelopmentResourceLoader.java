/*
 * Wraps a MyFaces resource loader so that resource URLs and streams come from flat workspace files
 * whenever the shared resolver maps them. Both overrides first ask the parent for the deployed URL
 * and then try the resolver. If there is no URL, no mapping, or an IOException, they fall back to
 * the parent's normal behaviour. The resolver is fetched once from the bean factory into a static
 * field during construction.
 */
package com.belvodex.ipb.jsf.resolution.dev;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanFactoryAccess;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.myfaces.shared.resource.ResourceLoader;
import org.apache.myfaces.shared.resource.ResourceLoaderWrapper;
import org.apache.myfaces.shared.resource.ResourceMeta;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class DevelopmentResourceLoader extends ResourceLoaderWrapper {
	
	private Logger log = LoggerFactory.getLogger(this.getClass());
	
	private ResourceLoader wrapped;
	/**
	 * Static and shared across instances; it is set in the constructor before either override can
	 * run.
	 */
	private static DevelopmentResourcePathResolver resourcePathResolver;
	
	public DevelopmentResourceLoader(ResourceLoader wrapped) {
		initResourcePathResolver();
		this.wrapped = wrapped;
	}

	private void initResourcePathResolver() {
		if (resourcePathResolver == null) {
			synchronized (this) {
				if (resourcePathResolver == null) {
					resourcePathResolver = (DevelopmentResourcePathResolver) BeanFactoryAccess.getBean("devResourcePathResolver");
				}
			}
		}
	}
	
	@Override
	public ResourceLoader getWrapped() {
		return wrapped;
	}
	
	@Override
	public InputStream getResourceInputStream(ResourceMeta resourceMeta) {
		// Calls super.getResourceURL rather than this class's override, so the resolver receives
		// the deployed URL and not one that has already been rewritten.
		URL resourceURL = super.getResourceURL(resourceMeta);
        if (resourceURL != null) {
            try {
                URL flatResourceURL = resourcePathResolver.resolveFlatURL(resourceURL);
                if (flatResourceURL != null) {
                    // The caller owns the returned stream and must close it.
                    return flatResourceURL.openStream();
                }
            } catch (IOException e) {
                log.error("Failed to open stream for development resource flat URL", e);
            }
        }
		// This path is reached when there is no deployed URL, no mapping, or opening the flat file
		// failed.
		return super.getResourceInputStream(resourceMeta);
	}
	
	@Override
	public URL getResourceURL(ResourceMeta resourceMeta) {
		URL resourceURL = super.getResourceURL(resourceMeta);
		if (resourceURL != null) {
			try {
				URL flatResourceURL = resourcePathResolver.resolveFlatURL(resourceURL);
				return flatResourceURL != null ? flatResourceURL : resourceURL;
			} 
			catch (IOException e) {
				log.error("Failed to resolve development resource flat URL", e);
			}
		}
		return resourceURL;
	}
}
