/*
 * Mutable bean with one private field, one getter and one setter per column and no other logic, so
 * a row mapper can fill it through its setters and callers read the values back.
 */
package com.belvodex.ipb.product.blob;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Date;

/**
 * One row of the ProductDefinition table: the queryable columns and the serialized definition
 * (data). Property names equal the column names, so a BeanPropertyRowMapper fills it.
 */
@Internal
public class ProductDefinitionMetaInfo {

    /**
     * Null until a row is read. When no id is given, pfSaveRuntimeBlob draws new ids from
     * hibernate_sequence.
     */
    private Long id;
    /**
     * Together with productVersion it identifies a row when no id is used, as in pfSaveRuntimeBlob
     * and deleteRuntimeProduct.
     */
    private String productCd;
    private Double productVersion;
    private String productName;
    private String productStatus;
    private String rootEntityType;
    private Date effectiveDate;
    private Date expirationDate;
    /**
     * Because its first two letters are uppercase, JavaBeans introspection keeps the property name
     * from getLOBCd as "LOBCd" rather than lowercasing it, so the name still matches the column.
     */
    private String LOBCd;
    private String broadLOBCd;
    private String countryCd;
    private String description;
    /**
     * The serialized definition itself; the other fields are the columns that can be queried
     * without reading it.
     */
    private byte[] data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public Double getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(Double productVersion) {
        this.productVersion = productVersion;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(String rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getLOBCd() {
        return LOBCd;
    }

    public void setLOBCd(String LOBCd) {
        this.LOBCd = LOBCd;
    }

    public String getBroadLOBCd() {
        return broadLOBCd;
    }

    public void setBroadLOBCd(String broadLOBCd) {
        this.broadLOBCd = broadLOBCd;
    }

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the array itself, not a copy, so a caller's changes to it show in this bean.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Keeps the passed array itself, so later changes to it by the caller also change this bean's
     * data.
     */
    public void setData(byte[] data) {
        this.data = data;
    }
}
