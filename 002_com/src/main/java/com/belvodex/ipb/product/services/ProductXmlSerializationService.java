package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.product.dto.ComponentData;
import com.belvodex.ipb.product.dto.ComponentDeserializationResult;
import com.belvodex.ipb.product.dto.ComponentSerializationResult;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * This API (Java facade) should be used for (de)serialization of project in/from XML format.
 */
@CanInvoke
@CanExtend
public interface ProductXmlSerializationService {
    /**
     * Serializes the given component.
     *
     * @param productCd       product code
     * @param productVersion  product version
     * @param componentData   component data
     *
     * @return Returns serialized component as byte[]
     */
    ComponentSerializationResult serializeAsStream(String productCd, double productVersion, ComponentInfo componentData);

    /**
     * Serializes the given component.
     *
     * @param productCd       product code
     * @param productVersion  product version
     * @param componentData   component data
     *
     * @return Returns serialized component as Document instance.
     * @deprecated use {@link #serializeAsDocument(ComponentInfo)} instead
     */
    @Deprecated
    ComponentSerializationResult serializeAsDocument(String productCd, double productVersion, ComponentInfo componentData);

    /**
     * Serializes the given component.
     *
     * @param componentData  component data
     *
     * @return Returns serialized component as Document instance.
     */
    ComponentSerializationResult serializeAsDocument(ComponentInfo componentData);

    /**
     * Serializes the given component.
     *
     * @param productCd       product code
     * @param productVersion  product version
     * @param componentData   component data
     *
     * @return Returns serialized component as XML Node.
     */
    ComponentSerializationResult serializeAsXmlNode(String productCd, double productVersion, ComponentInfo componentData);

    /**
     * De-serialize the given node.
     *
     * @param node              Node to de-serialize
     * @param effectiveDate     start date for effective record
     *
     * @return Returns deserialized component.
     */
    ComponentDeserializationResult deserializeFromXmlNode(Node node, Date effectiveDate);

    /**
     * Gets component attribute values
     *
     * @param componentData the component to process
     * @return Returns map which includes attribute names as keys and attribute values as values
     */
    Map<String, ComponentData> getComponentAttributeValues(ComponentInfo componentData);

    /**
     * Checks if the given node's action policy is create or not.
     *
     * @param node the node to check
     * @return true if create; false otherwise
     */
    Boolean isCreatedStatePolicy(Node node);

    /**
     * Checks if the given node's action policy is update or not.
     *
     * @param node the node to check
     * @return true if update; false otherwise
     */
    Boolean isUpdatedStatePolicy(Node node);

    /**
     * Checks if the given node's action policy is delete or not.
     *
     * @param node the node to check
     * @return true if delete; false otherwise
     */
    Boolean isDeletedStatePolicy(Node node);

    /**
     * Checks if the given node's action policy is nochange or not.
     *
     * @param node the node to check
     * @return true if nochange; false otherwise
     */
    Boolean isNoChangeStatePolicy(Node node);

}
