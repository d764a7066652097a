package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Metadata kept for an attribute of a serialized XML node: its value.
 */
@Internal
public class NodeAttributeSerializationMetadata extends SerializationMetadata {

	private final Object value;

	public NodeAttributeSerializationMetadata(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
