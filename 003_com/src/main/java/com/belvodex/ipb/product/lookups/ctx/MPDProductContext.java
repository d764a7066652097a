/*
 * Context entity whose only change is marking the inherited getCode with the Product lookup name;
 * getMPDProducts passes it with no fields set.
 */
package com.belvodex.ipb.product.lookups.ctx;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.Lookup;

import javax.persistence.Entity;

@Entity
@Internal
public class MPDProductContext extends ProductCodeLookupContext {
	private static final long serialVersionUID = 1L;

	@Override
	@Lookup("Product")
	public String getCode() {
		return super.getCode();
	}

}
