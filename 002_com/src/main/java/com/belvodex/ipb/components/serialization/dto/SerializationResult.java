package com.belvodex.ipb.components.serialization.dto;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * The overall result handed to serialization and schema generation listeners when they finish.
 */
@Internal
public class SerializationResult {
}
