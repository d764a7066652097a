package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.dto.ComponentSerializationResult;

import org.springframework.security.access.annotation.Secured;

/**
 * Service to generate respective XML schema for Component hierarchy.
 *
 */
@Deprecated
@CanInvoke
@CanExtend
public interface ProductXmlSchemaGenService {

    /**
     * Generates XML Schema (XSD) for the given component class and all of its
     * inner Components. The component is searched in the product
     * specified in the given file path. If there are more than one product only
     * one component class will be searched and returned.
     *
     * @param productCd
     * @param productVersion
     * @return XSD schema as in XML Node form
     */
    @Secured("Generate Product Schema")
    public ComponentSerializationResult generateXmlSchemaAsXmlNode(String productCd, double productVersion);

    @Secured("Generate Product Schema")
    public ComponentSerializationResult generateXmlSchemaAsXmlNode(String productCd, double productVersion, RootEntityType rootEntityType);

    @Secured("Generate Product Schema")
    public ComponentSerializationResult generateXmlSchemaAsXmlNode(String productCd, double productVersion, RootEntityType rootEntityType, String entityName);

}
