/*
 * JPA entity subtype of ProductCodeLookupValue that adds no fields of its own.
 */
package com.belvodex.ipb.product.lookups;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

@Entity
@Internal
public class ProductCodeDisplayLookupValue extends ProductCodeLookupValue {
}
