/*
 * JPA entity for one localized text resource of a product. It is identified by key, locale,
 * product code and product version, and it also carries a resource type, an optional component
 * reference name and the text value. Instances are built empty, from explicit values, or from a
 * ProductLocalizedResourceDTO, and clone gives a shallow field copy. The root entity type is
 * stored by its enum name, and the key and type fields map to the renamed columns resourceKey and
 * resourceType.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.product.dto.ProductLocalizedResourceDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Internal
public class ProductLocalizedResource extends BaseEntity implements Cloneable {

    private static final long serialVersionUID = 1L;

    private static final Logger LOG = LoggerFactory.getLogger(ProductLocalizedResource.class);

    /**
     * Stored as the constant's name, so renaming an enum constant no longer matches rows already
     * stored, while reordering the constants does not matter.
     */
    @Enumerated(EnumType.STRING)
    private RootEntityType rootEntityType;

    /**
     * The column name differs from the field name, so native SQL must use resourceKey while the
     * field stays key.
     */
    @Column(nullable = false, name = "resourceKey")
    protected String key;

    @Column(nullable = false)
    protected String localeCd;

    @Column(nullable = false)
    protected String productCd;

    /**
     * Primitive double on a non-null column, so an unset version is stored as 0.0 rather than
     * null.
     */
    @Column(nullable = false)
    protected double productVersion;

    /**
     * The only column marked nullable, so a resource with no component reference leaves it null.
     */
    @Column(nullable = true)
    protected String componentRefName;

    /**
     * Values are limited to 1000 characters by the column length.
     */
    @Column(length = 1000)
    protected String value;

    @Column(nullable = false, name = "resourceType")
    protected String type;

    private String debugAppendix;

    private String entitySubtype;

    public ProductLocalizedResource() {
    }

    /**
     * Sets every field except debugAppendix, which stays null.
     */
    public ProductLocalizedResource(String key, String localeCd, String productCd, double productVersion, String type,
            String componentRefName, String value, RootEntityType rootEntityType, String entitySubtype) {
        super();
        this.key = key;
        this.localeCd = localeCd;
        this.productCd = productCd;
        this.productVersion = productVersion;
        this.type = type;
        this.componentRefName = componentRefName;
        this.value = value;
        this.rootEntityType = rootEntityType;
        this.entitySubtype = entitySubtype;
    }

    /**
     * Unlike the value constructor, this one also copies debugAppendix. The dto must not be null.
     */
    public ProductLocalizedResource(ProductLocalizedResourceDTO dto) {
        this.key = dto.getKey();
        this.localeCd = dto.getLocaleCd();
        this.productCd = dto.getProductCd();
        this.productVersion = dto.getProductVersion();
        this.type = dto.getType();
        this.componentRefName = dto.getComponentRefName();
        this.value = dto.getValue();
        this.rootEntityType = dto.getRootEntityType();
        this.entitySubtype = dto.getEntitySubtype();
        this.debugAppendix = dto.getDebugAppendix();
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public String getDebugAppendix() {
        return debugAppendix;
    }

    public void setDebugAppendix(String debugAppendix) {
        this.debugAppendix = debugAppendix;
    }

    @Override
    public ProductLocalizedResource clone() {
        try {
            return (ProductLocalizedResource) super.clone();
        } catch (CloneNotSupportedException ex) {
            LOG.debug(ex.getMessage(), ex);
            return null;
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLocaleCd() {
        return localeCd;
    }

    public void setLocaleCd(String localeCd) {
        this.localeCd = localeCd;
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

    public String getComponentRefName() {
        return componentRefName;
    }

    public void setComponentRefName(String componentRefName) {
        this.componentRefName = componentRefName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static accessor for serialVersionUID, not an instance property.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getEntitySubtype() {
        return entitySubtype;
    }

    public void setEntitySubtype(String entitySubtype) {
        this.entitySubtype = entitySubtype;
    }
}
