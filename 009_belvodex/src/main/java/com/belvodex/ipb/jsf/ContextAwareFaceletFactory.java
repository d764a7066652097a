/*
 * Caches resolved facelet URLs per IPB context: each key combines the deployment and productCode
 * of the current context with the URI. So the same URI can resolve to different files for
 * different contexts. Misses fall back to the resolution in NoCacheFaceletFactory, and only
 * non-null results are stored.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.jsf.resolution.IpbContextProvider;
import com.google.common.base.Objects;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.myfaces.view.facelets.impl.DefaultFaceletFactory;

@Internal
public class ContextAwareFaceletFactory extends NoCacheFaceletFactory {

    /**
     * Looked up by bean name on the first resolveURL call and kept for later calls.
     */
    private IpbContextProvider contextProvider;
    /**
     * Copy-on-write: readers use the volatile reference without locking, and writers copy the map
     * under a lock and publish the copy.
     */
    private volatile Map<CacheKey, URL> _relativeLocations = new HashMap<CacheKey, URL>();

    public ContextAwareFaceletFactory(DefaultFaceletFactory defaultFaceletFactory) {
        super(defaultFaceletFactory);
    }

    @Override
    protected URL resolveURL(String uri) throws IOException {
        if (contextProvider == null) {
            contextProvider = (IpbContextProvider) BeanFactoryAccess.getBean("ipbContextProvider");
        }
        CacheKey key = new CacheKey(contextProvider.getContext(), uri);
        URL url = _relativeLocations.get(key);
        if (url == null) {
            url = super.resolveURL(uri);
            // Null results are not stored, so an unresolved URI is resolved again on every call.
            if (url != null) {
                synchronized (this) {
                    // Two threads missing the same key may both resolve it; each copies the
                    // current map, so the later write keeps the other's entries.
                    Map<CacheKey, URL> newLoc = new HashMap<CacheKey, URL>(_relativeLocations);
                    newLoc.put(key, url);
                    _relativeLocations = newLoc;
                }
            }
        }
        return url;
    }

    @Internal
    private class CacheKey {

        private final String deployment;
        private final String productCd;
        private final String uri;

        public CacheKey(Properties context, String uri) {
            this.uri = uri;
            this.deployment = context.getProperty("deployment");
            this.productCd = context.getProperty("productCode");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CacheKey) {
                CacheKey other = (CacheKey) obj;
                return Objects.equal(deployment, other.deployment)
                        && Objects.equal(productCd, other.productCd)
                        && Objects.equal(uri, other.uri);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(deployment, productCd, uri);
        }
    }

}
