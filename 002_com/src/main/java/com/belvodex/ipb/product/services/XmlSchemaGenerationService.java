package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.XmlSchemaGenerationResult;
import com.belvodex.ipb.components.xml.XmlSerializationStrategy;

/**
 * Service to generate respective XML schema for Component hierarchy.
 *
 */
@CanExtend
@CanInvoke
public interface XmlSchemaGenerationService {

    /**
     * Streamlined version of {@link #generateXmlSchema(String, double, XmlSerializationStrategy, RootEntityType, String)}
     */
    XmlSchemaGenerationResult generateXmlSchema(
            String productCd,
            double productVersion,
            XmlSerializationStrategy xmlSerializationStrategy,
            RootEntityType rootEntityType
    );

    /**
     * Generates XML Schema (XSD) for the given component class and all of its inner Components.
     * The component is searched in the product specified in the given file path.
     *
     * @param productCd    product code
     * @param productVersion the version of product
     * @param xmlSerializationStrategy xml serialization strategies
     * @param rootEntityType root entity type of entity
     * @param entityName name of entity
     * @return schema name and its result as XSD string
     */
    XmlSchemaGenerationResult generateXmlSchema(
            String productCd,
            double productVersion,
            XmlSerializationStrategy xmlSerializationStrategy,
            RootEntityType rootEntityType,
            String entityName
    );

}
