package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Metadata kept for the XML node of a serialized component.
 */
@Internal
public class ComponentNodeSerializationMetadata extends NodeSerializationMetadata {
}
