/*
 * Wraps the container's facelet cache factory so that, when the development workspace flag is set,
 * every facelet lookup is redirected from a deployed URL to a flat source file URL. The
 * constructor loads the shared resolver bean into a static field before any cache is handed out,
 * and the inner cache reads that field on every lookup. DevFaceletCache forwards all four lookup
 * methods to the wrapped cache after rewriting the URL through getFlatURL, so cached checks and
 * fetches use the same key.
 */
package com.belvodex.ipb.jsf.resolution.dev;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.jsf.resolution.ResourceLocatorFactory;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;

import javax.faces.FacesException;
import javax.faces.view.facelets.FaceletCache;
import javax.faces.view.facelets.FaceletCacheFactory;

import org.apache.myfaces.view.facelets.AbstractFacelet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class DevelopmentFacesCacheFactory extends FaceletCacheFactory {
	
	/**
	 * Static, so one resolver is shared by every factory instance and by DevFaceletCache, which
	 * reaches it without holding a factory reference.
	 */
	private static DevelopmentResourcePathResolver resourcePathResolver;
	
	private FaceletCacheFactory wrapped;
	
	public DevelopmentFacesCacheFactory(FaceletCacheFactory wrapped) {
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
	public FaceletCacheFactory getWrapped() {
		return wrapped;
	}
	
	@Override
	public FaceletCache getFaceletCache() {
		FaceletCache faceletCache = wrapped.getFaceletCache();
		// Without the flag the container's own cache is returned untouched and no URL rewriting
		// happens.
		if (ResourceLocatorFactory.EIS_DEV_WORKSPACE_IS_SET) {
			// The wrapped cache is passed through a raw type here, so it is assumed to hold
			// AbstractFacelet entries.
			faceletCache = new DevFaceletCache(faceletCache);
		}
		return faceletCache;
	}
	
	@Internal
	static class DevFaceletCache extends FaceletCache<AbstractFacelet> {
		
		private Logger log = LoggerFactory.getLogger(this.getClass());
		
		private FaceletCache<AbstractFacelet> wrapped;
		
		public DevFaceletCache(FaceletCache<AbstractFacelet> wrapped) {
			this.wrapped = wrapped;
		}

		@Override
		public AbstractFacelet getFacelet(URL url) throws IOException {
			// Rewriting before delegating means a facelet is compiled from, and cached under, the
			// workspace file URL whenever one is found.
			return wrapped.getFacelet(getFlatURL(url));
		}

		@Override
		public boolean isFaceletCached(URL url) {
			return wrapped.isFaceletCached(getFlatURL(url));
		}

		@Override
		public AbstractFacelet getViewMetadataFacelet(URL url) throws IOException {
			return wrapped.getViewMetadataFacelet(getFlatURL(url));
		}

		@Override
		public boolean isViewMetadataFaceletCached(URL url) {
			return wrapped.isViewMetadataFaceletCached(getFlatURL(url));
		}

		/**
		 * setMemberFactories is not public on FaceletCache, so it is looked up on that class and
		 * called reflectively on the wrapped instance; any reflective failure becomes a
		 * FacesException that aborts cache initialization.
		 */
		protected void setMemberFactories(MemberFactory<AbstractFacelet> faceletFactory, MemberFactory<AbstractFacelet> viewMetadataFaceletFactory) {
			try {
				Method setMemberFactoriesMethod = FaceletCache.class.getDeclaredMethod(
						"setMemberFactories", MemberFactory.class, MemberFactory.class);
				setMemberFactoriesMethod.setAccessible(true);
				setMemberFactoriesMethod.invoke(wrapped, faceletFactory, viewMetadataFaceletFactory);
			} 
			catch (Exception e) {
				throw new FacesException("Cannot call setMemberFactories method, Initialization of FaceletCache failed.", e);
			}
		}
		
		/**
		 * Only URLs that isRelative accepts go to the resolver; a null mapping or a logged
		 * IOException leaves the original URL in use.
		 */
		private URL getFlatURL(URL url) {
			if (isRelative(url)) {
				try {
					URL flat = resourcePathResolver.resolveFlatURL(url);
					return flat != null ? flat : url;
				} catch (IOException e) {
					log.error("Failed to resolve flat file URL", e);
				}
			}
			return url;
		}
		
		private boolean isRelative(URL url) {
			// Any protocol other than "file", for example "jar" or "jndi", counts as relative
			// here, so URLs that already point at files skip resolution.
			return !"file".equals(url.getProtocol());
		}
	}
}
