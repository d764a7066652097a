/*
 * Holds an editable copy of a product's descriptive properties: code, name, dates,
 * line-of-business codes, description, version and type. The descriptor constructors copy each
 * value out of a ProductDescriptor and store the code twice, so originalProductCd keeps the code
 * as read even after setProductCd changes the editable one. The newProduct flag is set only
 * through the two-argument constructor or its setter.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.product.commons.ProductType;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Date;

@Internal
public class ProductPropertiesDTO {

    private Date productEffectiveDate;
    private String productCd;
    /**
     * Starts equal to productCd when built from a descriptor, and stays null with the no-argument
     * constructor unless it is set.
     */
    private String originalProductCd;
    private String productName;
    private Date availableForTxDate;
    private String broadLobCd;
    private String lobCd;
    private String subLobCd;
    private String description;
    private int productVersion;
    private ProductType productType;
    /**
     * False unless the two-argument constructor or setNewProduct sets it; the one-argument
     * descriptor constructor leaves it false.
     */
    private boolean newProduct;

    public ProductPropertiesDTO() {
    }

    /**
     * Delegates to the one-argument constructor so the descriptor is copied first, and then
     * records the flag.
     */
    public ProductPropertiesDTO(ProductDescriptor product, boolean newProduct) {
        this(product);
        this.newProduct = newProduct;
    }

    /**
     * Calls the descriptor's getters directly, so a null descriptor throws NullPointerException
     * here; the Date fields hold whatever objects those getters return and are not copied in this
     * constructor.
     */
    public ProductPropertiesDTO(ProductDescriptor product) {
        this.productCd = product.getProductCd();
        this.originalProductCd = product.getProductCd();
        this.productName = product.getProductName();
        this.availableForTxDate = product.getAvailableForTxDate();
        this.broadLobCd = product.getBroadLobCd();
        this.lobCd = product.getLobCd();
        this.subLobCd = product.getSubLobCd();
        this.description = product.getDescription();
        this.productVersion = product.getProductVersion();
        // The availability term may be absent, so the effective date falls back to null instead of
        // dereferencing a null term.
        this.productEffectiveDate = product.getAvailabilityTerm() != null ? product.getAvailabilityTerm().getEffective() : null;
        this.productType = product.getProductType();
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public String getOriginalProductCd() {
        return originalProductCd;
    }

    public void setOriginalProductCd(String originalProductCd) {
        this.originalProductCd = originalProductCd;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Date getAvailableForTxDate() {
        return availableForTxDate;
    }

    public void setAvailableForTxDate(Date availableForTxDate) {
        this.availableForTxDate = availableForTxDate;
    }

    /**
     * Each of the three line-of-business getters carries a Lookup name: BroadLineBusiness here,
     * LineOfBusiness and LineOfBusinessSubCode below.
     */
    @Lookup("BroadLineBusiness")
    public String getBroadLobCd() {
        return broadLobCd;
    }

    public void setBroadLobCd(String broadLobCd) {
        this.broadLobCd = broadLobCd;
    }

    @Lookup("LineOfBusiness")
    public String getLobCd() {
        return lobCd;
    }

    public void setLobCd(String cd) {
        this.lobCd = cd;
    }

    @Lookup("LineOfBusinessSubCode")
    public String getSubLobCd() {
        return subLobCd;
    }

    public void setSubLobCd(String subLobCd) {
        this.subLobCd = subLobCd;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(int productVersion) {
        this.productVersion = productVersion;
    }

    public Date getProductEffectiveDate() {
        return productEffectiveDate;
    }

    public void setProductEffectiveDate(Date productEffectiveDate) {
        this.productEffectiveDate = productEffectiveDate;
    }

    public void setNewProduct(boolean newProduct) {
        this.newProduct = newProduct;
    }

    public boolean isNewProduct() {
        return newProduct;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }
}
