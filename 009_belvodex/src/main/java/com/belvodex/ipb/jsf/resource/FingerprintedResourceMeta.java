/*
 * Wraps a MyFaces ResourceMeta, forwarding each overridden getter to it, and adds one mutable
 * checksum that FingerprintedResource and SassResource read and fill in.
 */
package com.belvodex.ipb.jsf.resource;

import com.belvodex.ipb.base.annotations.Internal;

import javax.faces.FacesWrapper;

import org.apache.myfaces.shared.resource.ResourceMeta;

@Internal
public class FingerprintedResourceMeta extends ResourceMeta implements FacesWrapper<ResourceMeta> {

    private ResourceMeta wrapped;
    /**
     * Null until a constructor or the setter assigns it; null makes
     * FingerprintedResource.getChecksum compute and store a digest.
     */
    private String checksum;

    /**
     * Leaves the checksum null, so it is computed when first requested.
     */
    public FingerprintedResourceMeta(ResourceMeta metadata) {
        this.wrapped = metadata;
    }

    public FingerprintedResourceMeta(ResourceMeta wrapped, String checksum) {
        this.wrapped = wrapped;
        this.checksum = checksum;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    @Override
    public ResourceMeta getWrapped() {
        return wrapped;
    }

    /**
     * Forwarded getters read the wrapped meta on each call rather than copying its values at
     * construction.
     */
    @Override
    public String getLibraryName() {
        return wrapped.getLibraryName();
    }

    @Override
    public String getResourceName() {
        return wrapped.getResourceName();
    }

    @Override
    public String getLocalePrefix() {
        return wrapped.getLocalePrefix();
    }

    @Override
    public String getLibraryVersion() {
        return wrapped.getLibraryVersion();
    }

    @Override
    public String getResourceVersion() {
        return wrapped.getResourceVersion();
    }

    @Override
    public String getResourceIdentifier() {
        return wrapped.getResourceIdentifier();
    }

    @Override
    public boolean couldResourceContainValueExpressions() {
        return wrapped.couldResourceContainValueExpressions();
    }

    @Override
    public String toString() {
        // Prints only the checksum, library name and resource name of the wrapped meta.
        return "FingerprintedResourceMeta {checksum: " + checksum + ", wrapped {libraryName: " + wrapped.getLibraryName() + ", resourceName: " + wrapped.getResourceName() + ", }}";
    }
}
