/*
 * Mutable holder pairing a parsed Apache XmlSchema with the same product, entity and field details
 * that EntityImageInfo carries for a DOM document. It has no reference number or exception text.
 * All properties are bare fields with getters and setters, with no validation, and read as null
 * until set.
 */
package com.belvodex.ipb.services.docgen.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.apache.ws.commons.schema.XmlSchema;

@CanInvoke
public class SchemaInfo {

    private String productCd;

    private String pfRootEntityType;

    private String pfEntitySubtype;

    /**
     * The only non-string property; the getter returns the same XmlSchema reference that was set.
     */
    private XmlSchema xmlSchema;

    private String fieldName;

    private String fieldType;

    /**
     * Stored separately from productNamespaceUri; nothing here checks that the prefix and the URI
     * belong together.
     */
    private String productNsPrefix;

    private String productNamespaceUri;

    private String productComplexType;

    /**
     * Lists only productCd and fieldName, leaving the schema and the other fields out of log
     * output.
     */
    @Override
    public String toString() {
        return "SchemaInfo [productCd=" + productCd + ", fieldName=" + fieldName + "]";
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public XmlSchema getXmlSchema() {
        return xmlSchema;
    }

    public void setXmlSchema(XmlSchema xmlSchema) {
        this.xmlSchema = xmlSchema;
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
}
