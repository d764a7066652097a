/*
 * Serves an SCSS file as CSS compiled with the Vaadin SCSS compiler, varying by the palette of the
 * current StylesheetContext. The constructor fails fast when the URL or metadata is unusable and
 * fixes the identifier given to the compiler. getInputStream returns CSS from a static cache or
 * from compile(), which parses through a chain of import resolvers. Each compile stores a digest
 * of the CSS as the checksum. The palette is appended to both the cache key and the request path,
 * so each palette gets its own URL and cache entry.
 */
package com.belvodex.ipb.jsf.resource;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.context.StylesheetContext;
import com.belvodex.ipb.jsf.resolution.ResourceLocatorFactory;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.vaadin.sass.internal.ScssContext;
import com.vaadin.sass.internal.ScssStylesheet;
import com.vaadin.sass.internal.handler.SCSSDocumentHandlerImpl;
import com.vaadin.sass.internal.handler.SCSSErrorHandler;
import com.vaadin.sass.internal.resolver.ClassloaderResolver;
import com.vaadin.sass.internal.resolver.FilesystemResolver;
import com.vaadin.sass.internal.visitor.ExtendNodeHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.myfaces.shared.resource.ResourceHandlerSupport;
import org.apache.myfaces.shared.resource.ResourceLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ConcurrentReferenceHashMap;
import org.w3c.css.sac.InputSource;

@CanInvoke
@CanExtend
public class SassResource extends FingerprintedResource {

    private static final String RESOURCES_PREFIX = "/resources/";

    protected static final Logger logger = LoggerFactory.getLogger(SassResource.class);

    public static final String SASS_SUFFIX = ".scss";

    /**
     * Shared by all instances and threads; Spring's ConcurrentReferenceHashMap holds entries by
     * soft reference by default, so entries may be dropped under memory pressure and compiled
     * again.
     */
    protected static final Map<String, String> compiledSources = new ConcurrentReferenceHashMap<String, String>(32);

    /**
     * File path for file URLs, otherwise the metadata's resource identifier.
     */
    private String identifier;

    protected StylesheetContext stylesheetContext;

    public SassResource(FingerprintedResourceMeta resourceMeta, ResourceLoader resourceLoader, ResourceHandlerSupport support, String contentType) {
        super(resourceMeta, resourceLoader, support, contentType);
        URL resourceUrl = getURL();
        logger.debug("Constructor '{}'. Got URL: '{}'", SassResource.class.getSimpleName(), resourceUrl);
        // A null URL always ends in an exception; the checks choose the most specific message.
        if (resourceUrl == null) {
            if (getResourceLoader() == null) {
                throw new RuntimeException("Resource URL cannot be null (empty resource loader)");
            }
            if (getResourceMeta() == null) {
                throw new RuntimeException("Resource URL cannot be null (empty resource metadata)");
            }
            throw new RuntimeException("Resource URL cannot be null. Resource loader: "
                    + getResourceLoader().getClass().getName()
                    + ". Resource metadata (class=" + getResourceMeta().getClass().getName() + "): library=" + getResourceMeta().getLibraryName()
                    + ", resourceIdentifier=" + getResourceMeta().getResourceIdentifier() + ", resourceName=" + getResourceMeta().getResourceName());
        }
        if ("file".equals(resourceUrl.getProtocol()) && resourceUrl.getFile() == null) {
            throw new RuntimeException("Resource URL getFile cannot be null (path=" + resourceUrl.getPath() + ", "
                    + " protocol=" + resourceUrl.getProtocol() + ", "
                    + " ref=" + resourceUrl.getRef() + ", "
                    + "resourceIdentifier=" + (resourceMeta == null ? "empty" : resourceMeta.getResourceIdentifier()) + "?)");
        }
        if (!"file".equals(resourceUrl.getProtocol()) && resourceMeta == null) {
            throw new RuntimeException("Resource metadata cannot be null (path=" + resourceUrl.getPath() + ", "
                    + " protocol=" + resourceUrl.getProtocol() + ", "
                    + " ref=" + resourceUrl.getRef() + "?)");
        }
        // Only %5B and %5D are decoded, e.g. "/w/a%5Bx%5D.scss" becomes "/w/a[x].scss"; other
        // escapes stay encoded.
        identifier = "file".equals(resourceUrl.getProtocol()) ? resourceUrl.getFile().replace("%5B", "[").replace("%5D", "]") : resourceMeta.getResourceIdentifier();
        // Fetched once per resource and then read for the cache key, request path and palette
        // variable scope.
        stylesheetContext = BeanLookupUtil.getContextManager().retrieve(StylesheetContext.class);
        logger.debug("Constructor '{}'. Creating sass resource: {}", SassResource.class.getSimpleName(), identifier);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Uses the parent's path without crc, e.g. "/r/main.scss?ln=ui" and palette "dark" give
        // "/r/main.scss?ln=ui:dark", so the key does not depend on the checksum.
        String cacheKey = getResourceRequestPath() + ":" + stylesheetContext.getPalette();
        String source = compiledSources.get(cacheKey);
        // With the static flag set every call recompiles and overwrites the entry.
        if (source == null || ResourceLocatorFactory.EIS_DEV_WORKSPACE_IS_SET) {
            source = compile();
            // Replaces the checksum with the SHA-1 of the CSS in the platform default charset; a
            // cache hit leaves it unchanged, so until a compile it is the digest of the parent's
            // unprocessed stream.
            resourceMeta.setChecksum(DigestUtils.shaHex(source.getBytes()));
            logger.info("Compiled sass resource crc is: {}", resourceMeta.getChecksum());
            compiledSources.put(cacheKey, source);
        }
        return IOUtils.toInputStream(source);
    }

    @Override
    public String getRequestPath() {
        // The palette goes after the crc value, e.g. "…?ln=ui&crc=9f2c:dark".
        return super.getRequestPath() + ":" + stylesheetContext.getPalette();
    }

    protected String compile() throws IOException {
        // Every failure, including the not-found case, reaches callers as "Failed to parse
        // stylesheet!" with the cause attached.
        try {
            ScssStylesheet stylesheet = ScssStylesheet.get(identifier, null, createWebappDocumentHandler(), new SCSSErrorHandler());
            if (stylesheet == null) {
                throw new IOException("Resource not found!");
            }
            ScssContext context = new ScssContext(ScssContext.UrlMode.ABSOLUTE);
            // The palette scope must be open before traverse so its variables are defined while
            // the tree is resolved.
            context.openVariableScope(stylesheetContext.resolvePaletteScope());
            stylesheet.traverse(context);
            // Extends are applied to the resolved tree, before the CSS text is printed.
            ExtendNodeHandler.modifyTree(context, stylesheet);
            return stylesheet.printState();
        } catch (Exception e) {
            throw new IOException("Failed to parse stylesheet!", e);
        }
    }

    protected SCSSDocumentHandlerImpl createWebappDocumentHandler() {
        SCSSDocumentHandlerImpl documentHandler = new SCSSDocumentHandlerImpl();
        // Resolvers are added in this order: a plain filesystem resolver only when the flag is
        // set, then the webapp /resources/ folder, then classpath META-INF/resources/.
        if (ResourceLocatorFactory.EIS_DEV_WORKSPACE_IS_SET) {
            documentHandler.getStyleSheet().addResolver(new FilesystemResolver());
        }
        documentHandler.getStyleSheet().addResolver(new FilesystemResolver() {
            @Override
            public InputSource resolveNormalized(String identifier) {
                // Requires a current FacesContext while the compile runs.
                ExternalContext externalCtx = FacesContext.getCurrentInstance().getExternalContext();
                // Join with no separator concatenates, e.g. "theme/base.scss" becomes
                // "/resources/theme/base.scss"; a null real path falls back to the raw identifier.
                String realPath = externalCtx.getRealPath(StringUtils.join(RESOURCES_PREFIX, identifier));
                return super.resolveNormalized(null != realPath ? realPath : identifier);
            }
        });
        documentHandler.getStyleSheet().addResolver(new ClassloaderResolver() {
            @Override
            public InputSource resolveNormalized(String identifier) {
                return super.resolveNormalized("META-INF/resources/" + identifier);
            }
        });
        return documentHandler;
    }

    @Override
    public String getContentType() {
        // Ignores the content type given to the constructor.
        return "text/css";
    }

}
