/*
 * Carries one localized text entry for a product: the key, locale, value and type of a resource,
 * with the product code and version, root entity type, entity subtype and component reference it
 * belongs to. Identity is product, version, entity type, subtype, key and locale, so two entries
 * with different values or component references compare equal, and a hash set or map holds one
 * entry per such key. The updated flag is mutable state outside that identity.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.Objects;

@Internal
public class ProductLocalizedResourceDTO {

    private RootEntityType rootEntityType;
    private String key;
    private String localeCd;
    private String productCd;
    /**
     * Primitive double, so an unset version is 0.0, not null; Objects.equals in equals boxes it
     * and compares as Double.
     */
    private double productVersion;
    private String componentRefName;
    private String value;
    private String type;
    private String debugAppendix;
    private String entitySubtype;
    /**
     * Starts false from both constructors; neither equals nor hashCode reads it, so changing it
     * keeps an entry's place in a hash set.
     */
    private boolean updated;

    public ProductLocalizedResourceDTO() {
    }

    public ProductLocalizedResourceDTO(RootEntityType rootEntityType, String key, String localeCd, String productCd, double productVersion,
                                       String componentRefName, String value, String type, String debugAppendix, String entitySubtype) {
        this.rootEntityType = rootEntityType;
        this.key = key;
        this.localeCd = localeCd;
        this.productCd = productCd;
        this.productVersion = productVersion;
        this.componentRefName = componentRefName;
        this.value = value;
        this.type = type;
        this.debugAppendix = debugAppendix;
        this.entitySubtype = entitySubtype;
        this.updated = false;
    }


    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public String getKey() {
        return key;
    }

    public String getLocaleCd() {
        return localeCd;
    }

    public String getProductCd() {
        return productCd;
    }

    public double getProductVersion() {
        return productVersion;
    }

    public String getComponentRefName() {
        return componentRefName;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getDebugAppendix() {
        return debugAppendix;
    }

    public String getEntitySubtype() {
        return entitySubtype;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocaleCd(String localeCd) {
        this.localeCd = localeCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public void setProductVersion(double productVersion) {
        this.productVersion = productVersion;
    }

    public void setComponentRefName(String componentRefName) {
        this.componentRefName = componentRefName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDebugAppendix(String debugAppendix) {
        this.debugAppendix = debugAppendix;
    }

    public void setEntitySubtype(String entitySubtype) {
        this.entitySubtype = entitySubtype;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductLocalizedResourceDTO dto = (ProductLocalizedResourceDTO) o;
        // value, type, componentRefName, debugAppendix and updated are left out, e.g. the same key
        // "title" in locale "de" for one product version is equal whatever its text.
        return Objects.equals(productVersion, dto.productVersion) &&
                Objects.equals(rootEntityType, dto.rootEntityType) &&
                Objects.equals(key, dto.key) &&
                Objects.equals(localeCd, dto.localeCd) &&
                Objects.equals(productCd, dto.productCd) &&
                Objects.equals(entitySubtype, dto.entitySubtype);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal entries share a hash; changing
        // any of them while the entry sits in a hash set or as a map key makes it unfindable
        // there.
        return Objects.hash(rootEntityType, key, localeCd, productCd, productVersion, entitySubtype);
    }
}
