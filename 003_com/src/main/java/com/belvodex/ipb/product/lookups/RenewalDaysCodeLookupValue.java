/*
 * JPA entity subtype of ProductCodeLookupValue used as the due-date lookup criteria.
 */
package com.belvodex.ipb.product.lookups;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

@Entity
@Internal
public class RenewalDaysCodeLookupValue extends ProductCodeLookupValue {
}
