package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.dao.BusinessRuleDao;
import com.belvodex.ipb.components.dto.BusinessRuleInquiryDTO;

import java.util.List;

/**
 * Finds the tagged rules of a product version (the rule set type is the product code) through the business rule DAO.
 */
@Internal
public class BusinessRuleInquiryServiceImpl implements BusinessRuleInquiryService {

	private BusinessRuleDao businessRuleDao;

	@Override
	@Deprecated
	public List<BusinessRuleInquiryDTO> findRulesByTag(String rulesetType, String tag, double version) {
		return findRulesByTag(rulesetType, tag, (int) version);
	}

	@Override
	public List<BusinessRuleInquiryDTO> findRulesByTag(String rulesetType, String tag, int productVersionId) {
		return businessRuleDao.findByTag(tag, rulesetType, productVersionId);
	}

	public void setBusinessRuleDao(BusinessRuleDao businessRuleDao) {
		this.businessRuleDao = businessRuleDao;
	}
}
