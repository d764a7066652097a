/*
 * Lists six product parts; their ordinal values follow this declaration order.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public enum ProductPart {
    METADATA,
    PROPERTIES,
    DATAMODEL,
    RULES,
    WORKSPACE,
    COMPONENT;

}
