/*
 * Mutable holder that pairs a DOM document with string details about the product, entity and field
 * it belongs to, plus an optional exception text. Every property is a bare field behind a getter
 * and setter with no validation or defaults, so any of them reads as null until set.
 */
package com.belvodex.ipb.services.docgen.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.w3c.dom.Document;

@CanInvoke
public class EntityImageInfo {

    private String productCd;

    private String pfRootEntityType;

    private String pfEntitySubtype;

    /**
     * The only non-string property; the getter returns the very Document reference that was set,
     * so edits made through either reference are shared.
     */
    private Document entityImage;

    private String fieldName;

    private String fieldType;

    private String productNsPrefix;

    private String productNamespaceUri;

    private String productComplexType;

    /**
     * One of the properties SchemaInfo lacks, and one of the three that toString prints.
     */
    private String entityRefNo;

    /**
     * Plain text supplied by callers; nothing in this class fills it in.
     */
    private String exceptionInfo;

    /**
     * Prints only productCd, fieldName and entityRefNo; the document and the remaining fields are
     * omitted, so the output stays short even when the image is large.
     */
    @Override
    public String toString() {
        return "EntityImageInfo [productCd=" + productCd + ", fieldName=" + fieldName + ", entityRefNo=" + entityRefNo + "]";
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public Document getEntityImage() {
        return entityImage;
    }

    public void setEntityImage(Document entityImage) {
        this.entityImage = entityImage;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getProductNsPrefix() {
        return productNsPrefix;
    }

    public void setProductNsPrefix(String productNsPrefix) {
        this.productNsPrefix = productNsPrefix;
    }


    public String getProductNamespaceUri() {
        return productNamespaceUri;
    }

    public void setProductNamespaceUri(String productNamespaceUri) {
        this.productNamespaceUri = productNamespaceUri;
    }


    public String getProductComplexType() {
        return productComplexType;
    }

    public void setProductComplexType(String productComplexType) {
        this.productComplexType = productComplexType;
    }

    public String getEntityRefNo() {
        return entityRefNo;
    }

    public void setEntityRefNo(String entityRefNo) {
        this.entityRefNo = entityRefNo;
    }

    public String getPfRootEntityType() {
        return pfRootEntityType;
    }

    public void setPfRootEntityType(String pfRootEntityType) {
        this.pfRootEntityType = pfRootEntityType;
    }

    public String getPfEntitySubtype() {
        return pfEntitySubtype;
    }

    public void setPfEntitySubtype(String pfEntitySubtype) {
        this.pfEntitySubtype = pfEntitySubtype;
    }

    public String getExceptionInfo() {
        return exceptionInfo;
    }

    public void setExceptionInfo(String exceptionInfo) {
        this.exceptionInfo = exceptionInfo;
    }
}
