/*
 * Lifecycle states of a product definition; ProductDefinition starts at deactivated.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ProductStatus {
    validated,
    invalid,
    activated,
    deactivated,
    obsolete,
    expired,
}
