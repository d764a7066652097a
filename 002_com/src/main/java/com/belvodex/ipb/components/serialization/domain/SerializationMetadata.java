package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Base of the metadata kept for a serialized XML item.
 */
@Internal
public abstract class SerializationMetadata {
}
