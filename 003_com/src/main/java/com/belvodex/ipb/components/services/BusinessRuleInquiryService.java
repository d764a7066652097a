/*
 * Looks up rule inquiry records by ruleset type and tag within a single product version.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.dto.BusinessRuleInquiryDTO;

import java.util.List;

@CanInvoke
public interface BusinessRuleInquiryService {

	/**
	 * This deprecated overload identifies the version by a double value. The overload below takes
	 * an integer product version id instead.
	 */
	@Deprecated
	List<BusinessRuleInquiryDTO> findRulesByTag(String rulesetType, String tag, double version);

	public List<BusinessRuleInquiryDTO> findRulesByTag(String rulesetType, String tag, int productVersionId);

}
