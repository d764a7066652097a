package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Metadata kept for an attribute of a serialized XML node.
 */
@Internal
public class NodeAttributeSerializationMetadata extends SerializationMetadata {
}
