/*
 * Persistent entity that gives underwriter code lookups their own lookup-value type.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.lookups.ProductCodeLookupValue;

import javax.persistence.Entity;

@Entity
@Internal
public class UnderwriterCodeLookupValue extends ProductCodeLookupValue {

}
