/*
 * Declares one method that builds a tree with a ProductNode root from root
 * NodeSerializationMetadata.
 */
package com.belvodex.ipb.components.serialization.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.serialization.domain.NodeSerializationMetadata;
import com.belvodex.ipb.components.serialization.tree.ProductNode;

@Internal
public interface SerializationTreeNormalizer {
	ProductNode normalize(NodeSerializationMetadata rootMetadata);
}
