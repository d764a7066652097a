/*
 * Wraps a MyFaces DefaultFaceletFactory and forwards each facelet request to it. String URIs are
 * first turned into URLs by resolving them against a base URL that the constructor computes once
 * from the resource resolver's root "/". A URI that does not resolve fails with an IOException,
 * while URL arguments are passed to the wrapped factory unchanged.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.facelets.ResourceResolverDelegate;

import java.io.IOException;
import java.net.URL;

import javax.el.ELException;
import javax.faces.FacesException;
import javax.faces.FacesWrapper;
import javax.faces.view.facelets.FaceletContext;
import javax.faces.view.facelets.FaceletException;

import org.apache.myfaces.view.facelets.Facelet;
import org.apache.myfaces.view.facelets.FaceletFactory;
import org.apache.myfaces.view.facelets.impl.DefaultFaceletFactory;

@Internal
public class NoCacheFaceletFactory extends FaceletFactory implements FacesWrapper<DefaultFaceletFactory> {

    private DefaultFaceletFactory delegate;

    // base URL for resolver
    private URL _baseUrl;

    public NoCacheFaceletFactory(DefaultFaceletFactory defaultFaceletFactory) {
        delegate = defaultFaceletFactory;
        // The base is resolved once per factory, so every later string URI is resolved against the
        // same root.
        _baseUrl = new ResourceResolverDelegate().resolveUrl("/");
    }

    public Facelet getFacelet(String uri) throws IOException, FaceletException, FacesException, ELException {
        return this.getFacelet(this.toURL(uri));
    }

    public Facelet getFacelet(URL url) throws IOException, FaceletException, FacesException, ELException {
        return getWrapped().getFacelet(url);
    }

    public Facelet getFacelet(FaceletContext ctx, URL url) throws IOException, FaceletException, FacesException, ELException {
        // The facelet context is not passed on, so this overload returns the same facelet as
        // getFacelet(url).
        return getWrapped().getFacelet(url);
    }

    public Facelet getViewMetadataFacelet(String uri) throws IOException {
        return getViewMetadataFacelet(this.toURL(uri));
    }

    public Facelet getViewMetadataFacelet(URL url) throws IOException, FaceletException, FacesException, ELException {
        return getWrapped().getViewMetadataFacelet(url);
    }

    public Facelet getCompositeComponentMetadataFacelet(String uri) throws IOException {
        return getCompositeComponentMetadataFacelet(this.toURL(uri));
    }

    private URL toURL(String uri) throws IOException {
        URL url = this.resolveURL(uri);
        // A null URL means the wrapped factory found no resource; the message names the requested
        // URI, for example 'x.xhtml' not found.
        if (url == null) {
            throw new IOException("'" + uri + "' not found.");
        }
        return url;
    }

    /* resolves the uri against the base URL through the wrapped factory;
     * subclasses may override this to resolve resources differently
     */
    protected URL resolveURL(String uri) throws IOException {
        return getWrapped().resolveURL(_baseUrl, uri);
    }


    public Facelet getCompositeComponentMetadataFacelet(URL url) throws IOException, FaceletException, FacesException, ELException {
        return getWrapped().getCompositeComponentMetadataFacelet(url);
    }

    @Override
    public DefaultFaceletFactory getWrapped() {
        // Every lookup goes through this accessor, so a subclass that overrides it changes which
        // factory serves them.
        return delegate;
    }
}
