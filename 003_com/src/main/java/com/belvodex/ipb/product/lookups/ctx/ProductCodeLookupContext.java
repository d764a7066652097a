/*
 * Base entity for the contexts passed to the product code context DAO; it inherits all criteria
 * fields from ProductCodeLookupValue and adds none.
 */
package com.belvodex.ipb.product.lookups.ctx;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.lookups.ProductCodeLookupValue;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class ProductCodeLookupContext extends ProductCodeLookupValue {
	private static final long serialVersionUID = -4895155899796013286L;

}
