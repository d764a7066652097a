/*
 * Installs a MyFaces resource handler inside the RichFaces handler so JSF resources are built as
 * fingerprinted resources, with .scss files served as CSS. createResource validates names,
 * resolves content type and locale prefix, and then consults its own cache. On a miss it walks the
 * support's resource loaders in order and caches the first match, or a negative entry when none
 * match. The support class fixes how resource paths are mapped and, when the development workspace
 * flag is set, wraps every loader in a DevelopmentResourceLoader.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.resolution.ResourceLocatorFactory;
import com.belvodex.ipb.jsf.resolution.dev.DevelopmentResourceLoader;
import com.belvodex.ipb.jsf.resource.FingerprintedResource;
import com.belvodex.ipb.jsf.resource.FingerprintedResourceMeta;
import com.belvodex.ipb.jsf.resource.SassResource;

import java.util.ArrayList;
import java.util.List;

import javax.faces.application.Resource;
import javax.faces.context.FacesContext;

import org.apache.myfaces.application.DefaultResourceHandlerSupport;
import org.apache.myfaces.shared.resource.ResourceHandlerCache;
import org.apache.myfaces.shared.resource.ResourceHandlerSupport;
import org.apache.myfaces.shared.resource.ResourceLoader;
import org.apache.myfaces.shared.resource.ResourceMeta;
import org.apache.myfaces.shared.resource.ResourceValidationUtils;
import org.richfaces.resource.ResourceHandlerImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class BaseResourceHandler extends ResourceHandlerImpl {

    private static final Logger logger = LoggerFactory.getLogger(BaseResourceHandler.class);

    public BaseResourceHandler() {
        // The RichFaces handler receives the MyFaces handler below as the handler it wraps.
        super(new MyfacesResourceHandler());
    }

    @Internal
    private static class MyfacesResourceHandler extends org.apache.myfaces.application.ResourceHandlerImpl {

        /**
         * Created lazily by getResourceHandlerSupport; createResource always goes through that
         * getter, so the custom support and its loaders are used.
         */
        private ResourceHandlerSupport _resourceHandlerSupport;
        /**
         * Created lazily by getResourceLoaderCache; holds both found and negative entries keyed by
         * resource name, library, content type and locale prefix.
         */
        private ResourceHandlerCache _resourceHandlerCache;

        protected ResourceHandlerSupport getResourceHandlerSupport() {
            if (_resourceHandlerSupport == null) {
                _resourceHandlerSupport = new BaseResourceHandlerSupport();
            }
            return _resourceHandlerSupport;
        }

        public Resource createResource(String resourceName, String libraryName, String contentType) {
            FingerprintedResource resource = null;

            // Step 1: validate resource name & library name
            if (!ResourceValidationUtils.isValidResourceName(resourceName)) {
                return null;
            }
            // A null library name means no library and skips this check.
            if (libraryName != null && !ResourceValidationUtils.isValidLibraryName(libraryName, this.isAllowSlashesLibraryName())) {
                return null;
            }

            // Step 2: resolve, if needed, the content-type
            if (contentType == null) {
                // get the content-type from the external context
                contentType = FacesContext.getCurrentInstance().getExternalContext().getMimeType(resourceName);
            }

            // Step 3: calculate localePrefix
            String localePrefix = getLocalePrefixForLocateResource();

            // check cache
            if (!getResourceLoaderCache().containsResource(resourceName, libraryName, contentType, localePrefix)) {

                // not cached, so we have to search for it using the available ResourceLoaders
                boolean cached = false;
                // Loader order decides the winner: the first loader that yields a ResourceMeta is
                // used and the loop stops.
                for (ResourceLoader loader : getResourceHandlerSupport().getResourceLoaders()) {

                    // create resourceMeta
                    ResourceMeta resourceMeta = this.deriveResourceMeta(loader, resourceName, libraryName, localePrefix);
                    if (resourceMeta == null) {
                        // we couldn't derive the resourceMeta for this ResourceLoader
                        continue;
                    }

                    // derive ResourceMeta and create a Resource
                    FingerprintedResourceMeta fingerprintedResourceMeta = new FingerprintedResourceMeta(resourceMeta);
                    resource = doCreateResource(
                            fingerprintedResourceMeta,
                            loader,
                            getResourceHandlerSupport(),
                            contentType);
                    // put fingerprintedResourceMeta to cache MyFaces cache
                    resource.getChecksum(); // XXX uses side-effect of getChecksum()!
                    // The checksum call comes before this put, so the meta stored in the cache
                    // already carries whatever getChecksum set on it.
                    getResourceLoaderCache().putResource(
                            resourceName,
                            libraryName,
                            contentType,
                            localePrefix,
                            fingerprintedResourceMeta,
                            loader);
                    cached = true;
                    break;
                }
                // Step 4: return null if no resource found
                if (!cached) {
                    // Negative entry: a later request with the same key takes the cached branch
                    // and returns null without asking the loaders again.
                    getResourceLoaderCache().putResource(resourceName, libraryName, contentType, localePrefix, null, null);
                }
                // Still null when no loader matched.
                return resource;
            }
            // cached
            // resource has been cached, so check if the Resource has been negative cached
            // (i.e. resourceValue.getResourceMeta() == null)
            ResourceHandlerCache.ResourceValue resourceValue = getResourceLoaderCache().getResource(resourceName, libraryName, contentType, localePrefix);
            if (resourceValue.getResourceMeta() == null) {
                // resource is still null here, so a negative cache entry yields null.
                return resource;
            }

            // resourceValue.getResourceMeta() is not null, so we can directly create the cached Resource
            FingerprintedResourceMeta resourceMeta = (FingerprintedResourceMeta) resourceValue.getResourceMeta();
            // A cache hit builds a new resource object each time from the cached meta and loader,
            // with the content type of this call.
            resource = doCreateResource(
                    resourceMeta,
                    resourceValue.getResourceLoader(),
                    this.getResourceHandlerSupport(),
                    contentType);
            return resource;
        }

        /**
         * Chooses the resource type by name: a name ending in .scss gets a SassResource whose
         * content type is forced to text/css, whatever was requested; any other name keeps the
         * given content type.
         */
        private FingerprintedResource doCreateResource(FingerprintedResourceMeta resourceMeta,
                ResourceLoader resourceLoader, ResourceHandlerSupport support, String contentType) {

            logger.debug("Requested resource to create: {}", resourceMeta);

            if (resourceMeta.getResourceName().endsWith(".scss")) {
                return new SassResource(resourceMeta, resourceLoader, support, "text/css");
            }

            return new FingerprintedResource(resourceMeta, resourceLoader, support, contentType);
        }

        private ResourceHandlerCache getResourceLoaderCache() {
            if (_resourceHandlerCache == null) {
                _resourceHandlerCache = new ResourceHandlerCache();
            }
            return _resourceHandlerCache;
        }
    }

    @Internal
    private static class BaseResourceHandlerSupport extends DefaultResourceHandlerSupport {

        private ResourceLoader[] _resourceLoaders;

        /**
         * Together with the empty mapping below, this makes generated resource URLs carry no
         * servlet-mapping prefix or extension suffix.
         */
        public boolean isExtensionMapping() {
            return false;
        }

        public String getMapping() {
            return "";
        }

        /**
         * When the request came in through the resource identifier servlet path, that identifier
         * is put before the base path; for example "/style.css" becomes the identifier followed by
         * "/style.css". Otherwise the superclass path is used unchanged.
         */
        @Override
        public String calculateResourceBasePath(FacesContext facesContext) {
            String resourceBasePath = super.calculateResourceBasePath(facesContext);
            String requestServletPath = facesContext.getExternalContext().getRequestServletPath();
            if (RESOURCE_IDENTIFIER.equals(requestServletPath)) {
                resourceBasePath = RESOURCE_IDENTIFIER + resourceBasePath;
            }
            return resourceBasePath;
        }

        /**
         * In the development workspace, each loader from the superclass is wrapped once, and the
         * same array is returned afterwards; otherwise the superclass loaders are returned on
         * every call.
         */
        @Override
        public ResourceLoader[] getResourceLoaders() {
            if (ResourceLocatorFactory.EIS_DEV_WORKSPACE_IS_SET) {
                if (_resourceLoaders == null) {
                    ResourceLoader[] resourceLoaders = super.getResourceLoaders();
                    List<ResourceLoader> devLoaders = new ArrayList<ResourceLoader>();
                    for (ResourceLoader loader : resourceLoaders) {
                        devLoaders.add(new DevelopmentResourceLoader(loader));
                    }
                    this._resourceLoaders = devLoaders.toArray(new ResourceLoader[]{});
                }
                return _resourceLoaders;
            } else {
                return super.getResourceLoaders();
            }
        }
    }
}
