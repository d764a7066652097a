/*
 * Declares data access for ProductOwned entities: a nullable lookup by id and a removal by id.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.ProductOwned;

import javax.annotation.Nullable;

@CanInvoke
public interface ProductOwnedDao extends GenericDAO<ProductOwned, Long> {

	@Nullable
	ProductOwned findByProductOwnedId(Long productOwnedId);

	public void removeByProductOwnedId(Long productOwnedId);

}
