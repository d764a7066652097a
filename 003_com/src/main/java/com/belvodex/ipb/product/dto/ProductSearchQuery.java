package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.product.commons.ProductType;

/**
 * Data transfer object for product search facility.
 */
@Internal
public class ProductSearchQuery {

    /**
     * Every criterion stays null until its setter is called.
     */
    private String productCd;
    private String productName;
    private String lobCd;
    private ProductType productType;
    /**
     * Boxed Boolean, so besides true and false it can be null when unset.
     */
    private Boolean activated;
    private String broadLobCd;

    /**
     * Returns productCd.
     * 
     * @return productCd.
     */
    public String getProductCd() {
        return productCd;
    }

    /**
     * Sets productCd.
     * 
     * @param productCd
     *            productCd.
     */
    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    /**
     * Returns product name.
     * 
     * @return product name.
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Sets product name.
     * 
     * @param productName
     *            product name.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns line of business code.
     * 
     * @return line of business code.
     */
    @Lookup("LineOfBusiness")
    public String getLobCd() {
        return lobCd;
    }

    /**
     * Sets line of business code.
     * 
     * @param lobCd
     *            line of business code.
     */
    public void setLobCd(String lobCd) {
        this.lobCd = lobCd;
    }

    /**
     * Returns product type.
     * 
     * @return product type.
     */
    public ProductType getProductType() {
        return productType;
    }

    /**
     * Sets product type.
     * 
     * @param productType
     *            product type.
     */
    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    /**
     * Returns a Boolean, so unboxing an unset value into a primitive boolean throws
     * NullPointerException.
     */
    public Boolean getActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    /**
     * Carries a different lookup name from getLobCd. Keep each annotation paired with its own
     * getter.
     */
    @Lookup("BroadLineBusiness")
    public String getBroadLobCd() {
        return broadLobCd;
    }

    public void setBroadLobCd(String broadLobCd) {
        this.broadLobCd = broadLobCd;
    }
}
