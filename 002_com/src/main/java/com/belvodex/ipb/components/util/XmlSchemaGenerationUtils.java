package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.domain.RootEntityType;

@Internal
public class XmlSchemaGenerationUtils {

    public static final String DEFAULT_ROOT_NAMESPACE_URI = "http://www.insurer.example/eis/products";

    /**
     * Creates default namespace for schema of given EntityInfo
     *
     * @param rootInstance root entity instance
     * @return default namespace
     */
    public static String constructDefaultNameSpaceURI(IEntityInfo rootInstance) {
        // Takes all four parts from the entity; see the overload for how they are joined.
        return constructDefaultNameSpaceURI(rootInstance.getProductCd(), rootInstance.getProductVersion(), rootInstance.getRootEntityType(), rootInstance.getEntitySubtype());
    }

    /**
     * Creates default namespace for schema of given productCd, productVersion, rootEntityType and entitySubtype
     *
     * @param productCd      product code
     * @param productVersion version of product
     * @param rootEntityType root entity type
     * @param entitySubType  subtype of root entity
     * @return default schema namespace for given params
     */
    public static String constructDefaultNameSpaceURI(String productCd, Double productVersion, RootEntityType rootEntityType, String entitySubType) {
        // Joined with "/" in the order code, version, type, subtype. Version 2.0 prints as "2.0",
        // the type uses its string form, and any null part appears as "null".
        return DEFAULT_ROOT_NAMESPACE_URI + "/" + productCd + "/" + productVersion + "/" + rootEntityType + "/" + entitySubType;
    }
}
