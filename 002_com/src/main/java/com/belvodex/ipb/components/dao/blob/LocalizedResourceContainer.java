/*
 * Serializable holder of the localized resources for one product version and root entity, keyed by
 * product code, version, root entity type and subtype. The blob DAO serializes the whole object
 * into one column, and the cache stores it under a key built from the same four fields.
 */
package com.belvodex.ipb.components.dao.blob;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ProductLocalizedResource;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Internal
public class LocalizedResourceContainer implements Serializable {

    /**
     * Starts empty and has no setter; getResources returns this live map, so callers change the
     * content by editing it, as rule removal does.
     */
    private Map<String, ProductLocalizedResource> resources = new HashMap<>();

    private String productCd;

    /**
     * Compared by exact equality in SQL and stored as a double, so callers must pass the identical
     * value to find the container again.
     */
    private double productVersion;

    private RootEntityType rootEntityType;

    private String rootEntitySubtype;

    public Map<String, ProductLocalizedResource> getResources() {
        return resources;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public double getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(double productVersion) {
        this.productVersion = productVersion;
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public String getRootEntitySubtype() {
        return rootEntitySubtype;
    }

    public void setRootEntitySubtype(String rootEntitySubtype) {
        this.rootEntitySubtype = rootEntitySubtype;
    }

}
