/*
 * Decorates the JSF view declaration language factory in two layers. The inner layer replaces any
 * Facelets language with one shared language that loads taglib overrides first. That language's
 * facelet factory caches URLs per context, or does not cache at all in the development workspace.
 * The outer layer turns a lookup failure for a view file that does not exist into
 * ViewNotFoundException, and rethrows every other failure unchanged.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.resolution.ResourceLocatorFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewDeclarationLanguage;
import javax.faces.view.ViewDeclarationLanguageFactory;

import org.apache.myfaces.lifecycle.ViewNotFoundException;
import org.apache.myfaces.view.facelets.FaceletFactory;
import org.apache.myfaces.view.facelets.FaceletViewDeclarationLanguage;
import org.apache.myfaces.view.facelets.compiler.TagLibraryConfig;
import org.apache.myfaces.view.facelets.impl.DefaultFaceletFactory;
import org.apache.myfaces.view.facelets.util.Classpath;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class ConfigurableViewDeclarationLanguageFactory extends ViewDeclarationLanguageFactory {

    private static Logger log = LoggerFactory.getLogger(ConfigurableViewDeclarationLanguageFactory.class);

    private ViewDeclarationLanguageFactory delegate;
    /**
     * True outside the development workspace; the inner language reads it when creating its
     * facelet factory to choose ContextAwareFaceletFactory (true) or NoCacheFaceletFactory
     * (false).
     */
    private boolean cache = !ResourceLocatorFactory.EIS_DEV_WORKSPACE_IS_SET;

    public ConfigurableViewDeclarationLanguageFactory(ViewDeclarationLanguageFactory languageFactory) {
        // getWrapped returns this inner layer rather than the factory passed in.
        delegate = new NoCacheViewDeclarationLanguageFactory(languageFactory);
    }

    @Override
    public ViewDeclarationLanguage getViewDeclarationLanguage(String viewId) {
        try {
            return delegate.getViewDeclarationLanguage(viewId);
        } catch (FacesException e) {
            // A null viewId, a null real path or a missing file leads to a logged
            // ViewNotFoundException; only a view whose file exists rethrows the original
            // exception.
            String path = viewId == null ? null : FacesContext.getCurrentInstance().getExternalContext().getRealPath(viewId);
            if (path != null && new File(path).exists()) {
                // If cause was another, rethrow original exception.
                throw e;
            }
            log.error("View not found", e);
            throw new ViewNotFoundException();
        }
    }

    @Override
    public ViewDeclarationLanguageFactory getWrapped() {
        return delegate;
    }

    @Internal
    private class NoCacheViewDeclarationLanguageFactory extends ViewDeclarationLanguageFactory {

        private ViewDeclarationLanguageFactory delegate;
        private ViewDeclarationLanguage notCacheViewDeclarationLanguage;

        public NoCacheViewDeclarationLanguageFactory(ViewDeclarationLanguageFactory languageFactory) {
            this.delegate = languageFactory;
        }

        @Override
        public ViewDeclarationLanguage getViewDeclarationLanguage(String viewId) {
            ViewDeclarationLanguage viewDeclarationLanguage = delegate.getViewDeclarationLanguage(viewId);
            if (viewDeclarationLanguage instanceof FaceletViewDeclarationLanguage) {
                return resolveNoCacheViewDeclarationLanguage();
            } else {
                return viewDeclarationLanguage;
            }
        }

        @Override
        public ViewDeclarationLanguageFactory getWrapped() {
            return delegate;
        }

        /**
         * Synchronized so concurrent first calls create just one instance, which is then reused
         * for every view.
         */
        private synchronized ViewDeclarationLanguage resolveNoCacheViewDeclarationLanguage() {
            if (notCacheViewDeclarationLanguage == null) {
                notCacheViewDeclarationLanguage = new NoCacheViewDeclarationLaguage();
            }
            return notCacheViewDeclarationLanguage;
        }

        @Internal
        private class NoCacheViewDeclarationLaguage extends FaceletViewDeclarationLanguage {
            public NoCacheViewDeclarationLaguage() {
                // Built from the current FacesContext, so the first call must happen while a
                // FacesContext is active.
                super(FacesContext.getCurrentInstance());
            }

            @Override
            protected FaceletFactory createFaceletFactory(FacesContext context,
                    org.apache.myfaces.view.facelets.compiler.Compiler compiler) {
                // The superclass factory is cast to DefaultFaceletFactory because both wrappers
                // take that type; the cache flag is read when this factory is created.
                DefaultFaceletFactory defaultFactory = (DefaultFaceletFactory) super.createFaceletFactory(context, compiler);
                return cache ? new ContextAwareFaceletFactory(defaultFactory) : new NoCacheFaceletFactory(defaultFactory);
            }

            @Override
            protected void loadLibraries(FacesContext context,
                    org.apache.myfaces.view.facelets.compiler.Compiler compiler) {
                try {
                    for (URL url : Classpath.search("META-INF/", ".taglib-override.xml")) {
                        compiler.addTagLibrary(TagLibraryConfig.create(FacesContext.getCurrentInstance(), url));
                    }
                } catch (IOException e) {
                    throw new RuntimeException("Failed to load taglib overrides", e);
                }

                super.loadLibraries(context, compiler);
            }

        }
    }
}
