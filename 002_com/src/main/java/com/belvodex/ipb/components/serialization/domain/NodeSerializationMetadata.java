/*
 * Base for metadata of nodes that carry attributes. It adds a map from string keys to attribute
 * metadata to what SerializationMetadata holds.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.HashMap;
import java.util.Map;

@Internal
public abstract class NodeSerializationMetadata extends SerializationMetadata {

	private Map<String, NodeAttributeSerializationMetadata> nodeAttributes;

	/**
	 * Creates the map on first access, so callers can add attributes without a null check.
	 */
	public Map<String, NodeAttributeSerializationMetadata> getNodeAttributes() {
		if (nodeAttributes == null) {
			nodeAttributes = new HashMap<>();
		}
		return nodeAttributes;
	}

	public void setNodeAttributes(Map<String, NodeAttributeSerializationMetadata> nodeAttributes) {
		this.nodeAttributes = nodeAttributes;
	}

}
