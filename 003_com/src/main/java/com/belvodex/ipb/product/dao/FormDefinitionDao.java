/*
 * DAO for FormDefinition entities with Long ids, adding lookups of a product's forms in force at a
 * date.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.product.domain.FormDefinition;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.util.Date;
import java.util.List;

@Internal
public interface FormDefinitionDao extends GenericDAO<FormDefinition, Long> {

	/**
	 * Forms of the product that apply at risk-item level.
	 */
	List<FormDefinition> findRiskItemLevelForms(ProductDefinition product, Date effectiveDate);

    /**
     * Forms of the product that apply at product level.
     */
    List<FormDefinition> findProductLevelForms(ProductDefinition product, Date effectiveDate);

}
