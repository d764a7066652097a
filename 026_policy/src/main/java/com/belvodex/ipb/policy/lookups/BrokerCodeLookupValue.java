/*
 * JPA entity subtype of ProductCodeLookupValue that adds no fields or methods, so it differs only
 * by its persisted type.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.lookups.ProductCodeLookupValue;

import javax.persistence.Entity;

@Entity
@Internal
public class BrokerCodeLookupValue extends ProductCodeLookupValue {
}
