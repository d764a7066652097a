package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * The result of serializing a component instance or generating a product schema.
 */
@Internal
public class ComponentSerializationResult {
}
