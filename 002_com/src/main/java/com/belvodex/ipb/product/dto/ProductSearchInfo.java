/*
 * Holds one row of product search output: code, version, name, availability term, line-of-business
 * codes and status, plus a selection flag, an action, expiry text and a localized name. The three
 * constructors chain so that the widest one does all the shared field assignment. The
 * eight-argument form passes a null access info to it, and the root-entity form builds through the
 * eight-argument form and then sets the root entity type. Fields that no constructor takes stay
 * null until their setters run.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.domain.ProductStatus;

import java.io.Serializable;

@CanInvoke
public class ProductSearchInfo implements Serializable {

    private static final long serialVersionUID = -1003356047711762377L;

    private String productCd;
    /**
     * This is a primitive double, so unlike the reference-typed fields it can never be null, and
     * every constructor requires it.
     */
    private double productVersion;
    private String productName;
    /**
     * Only the constructor that takes rootEntityType as its last argument, or the setter, assigns
     * this field. The other two constructors leave it null.
     */
    private RootEntityType rootEntityType;
    private Term availabilityTerm;
    private String action;
    private String LOBCd;
    private String broadLOBCd;
    private ProductStatus productStatus;
    /**
     * Deprecated. It is assigned only by the nine-argument constructor or setAccessInfo, and stays
     * null when built through the shorter constructors.
     */
    @Deprecated
    private AccessTrackInfo accessInfo;
    /**
     * This is a boxed Boolean with no constructor argument, so it reads null rather than false
     * until setSelect is called. Unboxing it before then throws NullPointerException.
     */
    private Boolean select;
    private String expire;
    /**
     * Also a boxed Boolean; the constructors store whatever the caller passes, including null.
     */
    private Boolean pfCreatedInd;
    private String localizedProductName;

    /**
     * The widest constructor, and the only one that assigns the shared fields directly. Parameter
     * LOBcd maps to field LOBCd and broadLOBcd to broadLOBCd.
     */
    public ProductSearchInfo(String productCd, String productName, Term availabilityTerm, String LOBcd, String broadLOBcd, ProductStatus productStatus, AccessTrackInfo accessInfo, double productVersion, Boolean pfCreatedInd) {

        this.productCd = productCd;
        this.productName = productName;
        this.availabilityTerm = availabilityTerm;
        this.LOBCd = LOBcd;
        this.broadLOBCd = broadLOBcd;
        this.productStatus = productStatus;
        this.accessInfo = accessInfo;
        this.productVersion = productVersion;
        this.pfCreatedInd = pfCreatedInd;
    }

    public ProductSearchInfo(String productCd, String productName, Term availabilityTerm, String LOBcd, String broadLOBcd, ProductStatus productStatus, double productVersion, Boolean pfCreatedInd) {
        this(productCd, productName, availabilityTerm, LOBcd, broadLOBcd, productStatus, null, productVersion, pfCreatedInd);
    }

    /**
     * Delegates to the eight-argument constructor, which in turn passes a null access info to the
     * widest one, then sets rootEntityType last.
     */
    public ProductSearchInfo(String productCd, String productName, Term availabilityTerm, String LOBcd, String broadLOBcd, ProductStatus productStatus, double productVersion, Boolean pfCreatedInd, RootEntityType rootEntityType) {
        this(productCd, productName, availabilityTerm, LOBcd, broadLOBcd, productStatus, productVersion, pfCreatedInd);
        this.rootEntityType = rootEntityType;
    }

    public double getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(double productVersion) {
        this.productVersion = productVersion;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    /**
     * @return Line Of Business
     */
    @Lookup(value = "LineOfBusiness")
    public String getLOBCd() {
        return LOBCd;
    }

    public void setLOBCd(String cd) {
        LOBCd = cd;
    }

    /**
     * @return Broad Line Of Business
     */
    @Lookup(value = "BroadLineBusiness")
    public String getBroadLOBCd() {
        return broadLOBCd;
    }

    public void setBroadLOBCd(String broadLOBCd) {
        this.broadLOBCd = broadLOBCd;
    }

    public ProductStatus getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(ProductStatus productStatus) {
        this.productStatus = productStatus;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Term getAvailabilityTerm() {
        return availabilityTerm;
    }

    public void setAvailabilityTerm(Term availabilityTerm) {
        this.availabilityTerm = availabilityTerm;
    }

    @Deprecated
    public AccessTrackInfo getAccessInfo() {
        return accessInfo;
    }

    @Deprecated
    public void setAccessInfo(AccessTrackInfo accessInfo) {
        this.accessInfo = accessInfo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public Boolean getPfCreatedInd() {
        return pfCreatedInd;
    }

    public void setPfCreatedInd(Boolean pfCreatedInd) {
        this.pfCreatedInd = pfCreatedInd;
    }

    public String getLocalizedProductName() {
        return localizedProductName;
    }

    public void setLocalizedProductName(String localizedProductName) {
        this.localizedProductName = localizedProductName;
    }

}
