/*
 * Declares one method that turns a W3C DOM Node into ComponentNodeSerializationMetadata.
 */
package com.belvodex.ipb.components.serialization.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.serialization.domain.ComponentNodeSerializationMetadata;

import org.w3c.dom.Node;

@Internal
public interface DeserializationService {

	ComponentNodeSerializationMetadata deserialize(Node xmlNode);

}
