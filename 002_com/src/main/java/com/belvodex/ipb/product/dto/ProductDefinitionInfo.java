/*
 * Identifies a product version by id, code, version and root entity type, with product type and
 * format version as extra data, and binds to XML as productProperties. The many constructors fill
 * subsets of the four identity fields and leave the rest null. Equality and hashing use only code,
 * version and root entity type, so the id, product type and format version never affect them and
 * two records with different ids can be equal.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.commons.ProductType;
import com.belvodex.ipb.product.domain.ProductDefinition;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "productProperties")
@Internal
public class ProductDefinitionInfo {
	protected Long productId;
	protected String productCd;
	@XmlElement
	protected Double productVersion;
    protected RootEntityType rootEntityType;
    protected ProductType productType;

	/**
	 * Not part of equality or hashing; set only through its setter.
	 */
	protected Integer productFormatVersion;


    public ProductDefinitionInfo() {
    }

    /**
     * Copies id, code, version and root entity type from the entity; the primitive double version
     * is boxed, so it is never null here, and product type and format version stay null.
     */
    public ProductDefinitionInfo(ProductDefinition product) {
        this.productId = product.getId();
        this.productCd = product.getProductCd();
        this.productVersion = product.getProductVersion();
        this.rootEntityType = product.getRootEntityType();
    }

    public ProductDefinitionInfo(Long id) {
        this(id, null, null, null);
    }

    public ProductDefinitionInfo(String productCd) {
        this(null, productCd, null, null);
    }

    public ProductDefinitionInfo(RootEntityType rootEntityType) {
        this(null, null, null, rootEntityType);
    }

    public ProductDefinitionInfo(String productCd, Double productVersion) {
        this(null, productCd, productVersion, null);
    }

    public ProductDefinitionInfo(String productCd, Double productVersion, RootEntityType rootEntityType) {
        this(null, productCd, productVersion, rootEntityType);
    }


    public ProductDefinitionInfo(Long id, String productCd, Double productVersion) {
        this(id, productCd, productVersion, null);
    }

    public ProductDefinitionInfo(Long productId, String productCd, Double productVersion, RootEntityType rootEntityType) {
        this.productId = productId;
        this.productCd = productCd;
        this.productVersion = productVersion;
        this.rootEntityType = rootEntityType;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public Integer getProductVersion() {
        // Truncates toward zero via intValue, e.g. 2.7 gives 2, so 2.0 and 2.7 read the same here
        // though equals tells them apart; a null version stays null.
        return productVersion != null ? productVersion.intValue() : null;
    }

	public Double getProductVersionDouble() {
		return productVersion;
	}

	public void setProductVersion(Double productVersion) {
        this.productVersion = productVersion;
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }



    @Override
    public boolean equals(Object obj) {
        // The instanceof test accepts subclasses, so a ProductDTO can equal a plain
        // ProductDefinitionInfo with the same three fields.
        if (obj == null || !(obj instanceof ProductDefinitionInfo)) {
            return false;
        }

        ProductDefinitionInfo otherObj = (ProductDefinitionInfo) obj;

        String objectProductCode = otherObj.getProductCd();
        Double objectProductVersion = otherObj.getProductVersionDouble();
        RootEntityType objectRootEntityType = otherObj.getRootEntityType();

        boolean isEqualProductCode = false;
        boolean isEqualProductVersion = false;
        boolean isEqualRootEntityType = false;

        // Each field pair counts as equal when both are null or when equals holds; the version
        // compares as a Double, so 2.0 and 2.5 differ.
        if (this.productCd != null) {
            isEqualProductCode = this.productCd.equals(objectProductCode);
        } else if (objectProductCode == null) {
            isEqualProductCode = true;
        }

        if (this.productVersion != null) {
            isEqualProductVersion = this.productVersion.equals(objectProductVersion);
        } else if (objectProductVersion == null) {
            isEqualProductVersion = true;
        }

        if (this.rootEntityType != null) {
            isEqualRootEntityType = this.rootEntityType.equals(objectRootEntityType);
        } else if (objectRootEntityType == null) {
            isEqualRootEntityType = true;
        }

        return isEqualProductCode && isEqualProductVersion && isEqualRootEntityType;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, seeded with 7 and multiplied by 59, with null
        // contributing 0.
        int hash = 7;
        hash = 59 * hash + (this.productCd != null ? this.productCd.hashCode() : 0);
        hash = 59 * hash + (this.productVersion != null ? this.productVersion.hashCode() : 0);
        hash = 59 * hash + (this.rootEntityType != null ? this.rootEntityType.hashCode() : 0);
        return hash;
    }

	public Integer getProductFormatVersion() {
		return productFormatVersion;
	}

	public void setProductFormatVersion(Integer productFormatVersion) {
		this.productFormatVersion = productFormatVersion;
	}
}
