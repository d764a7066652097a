package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.components.dto.BusinessRuleInquiryDTO;
import com.belvodex.ipb.product.designtime.model.BusinessRule;

import java.util.List;

/**
 * Interface for {@link BusinessRule} DAO layer.
 *
 */
@Internal
public interface BusinessRuleDao extends GenericDAO<BusinessRule, Long> {

    /**
     * Provides the rule for the specified UUID.
     * 
     * @param ruleUUID rule unique identifier
     * @return the rule for the specified UUID
     */
    BusinessRule findByUUID(String ruleUUID);

    /**
     * Searches rules by tag name for a given product by product code and version. Each rule gets an expiration
     * determined from either following rule set effective or the product expiration
     * 
     * @param tagName tag name to search by
     * @param productCd product code
     * @param version product version
     * @return a list of BusinessRuleInquiryDTO
     */
    List<BusinessRuleInquiryDTO> findByTag(String tagName, String productCd, int version);

}
