package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.dto.XmlDeserializationResult;
import com.belvodex.ipb.components.dto.XmlSerializationResult;
import com.belvodex.ipb.components.serialization.decorators.SerializationDecorator;
import com.belvodex.ipb.components.xml.XmlSerializationStrategy;

import java.util.Collection;
import java.util.Date;

import org.w3c.dom.Node;

/**
 * @exigen.ipb.description This service performs serialization of product instance to XML format and
 *                         deserialization of XML back to a product instance.
 */
@CanInvoke
@CanExtend
public interface XmlSerializationService {

    /**
     * @param componentInfo : initial product instance that should be serialized to XML (starting root component info is required)
     * @param strategy in which serialization should be performed
     * @exigen.ipb.description Serializes provided product instance to XML based on a provided strategy from an initial root component info
     * @return serialized Product Instance as an XML
     */
    XmlSerializationResult serializeProductInstance(ComponentInfo componentInfo, XmlSerializationStrategy strategy);

    /**
     * @param xmlRoot : root node of parsed XML that should be deserialized to a specific version of product instance
     * @param strategy for serialization and deserialization
     * @param effectiveDate effective date of the deserialization
     * @exigen.ipb.description Deserializes provided XML to a product instance based on a provided strategy
     * @return deserialized ComponentInfo
     */
    XmlDeserializationResult deserializeProductInstance(Node xmlRoot, XmlSerializationStrategy strategy, Date effectiveDate);
    
    
    /**
     * @param componentInfo : initial product instance that should be serialized to XML (starting root component info is required)
     * @param decorators are extending serialization functionality of serialized product instance
     * @exigen.ipb.description Serializes provided product instance to XML from an initial root component info, includes optional serialization decorators
     * @return serialized Product Instance as an XML
     */
    XmlSerializationResult serializeProductInstanceDecorated(IEntityInfo componentInfo, Collection<SerializationDecorator> decorators);

}
