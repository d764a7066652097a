/*
 * Mutable bean that pairs a reference name with a Spring Resource and a separate actual name. The
 * registry and resolver in this package match on the reference name and take the URL from the
 * resource.
 */
package com.belvodex.ipb.product.artifacts;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.core.io.Resource;

/**
 * Basic abstraction for standalone artifacts such as web pages
 */
@Internal
public class NamedArtifact {
    private String referenceName;
    private Resource resource;
    private String actualName;

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    /**
     * Renders as referenceName@resource and leaves out actualName. Null fields print as the text
     * null, so a page named home with no resource prints home@null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(referenceName);
        sb.append("@");
        sb.append(resource);
        return sb.toString();
    }

}
