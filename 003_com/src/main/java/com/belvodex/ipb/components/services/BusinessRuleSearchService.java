/*
 * Finds the business rules of an entity configuration that match a given search string, returning
 * them as a list.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.util.List;

@Internal
public interface BusinessRuleSearchService {

	public List<BusinessRule> findBusinessRulesWithString(final String string, final EntityConfiguration entity);

}
