/*
 * Reads business rules through the JPA entity manager inherited from GenericJPADAO: one rule by
 * UUID, or a product's tagged rules as inquiry DTOs. findByTag runs up to three queries. It
 * fetches the tagged rules, then the product descriptor for its expiration, then every rule set
 * effective date of the same code and version. It uses the sorted dates to give each DTO an
 * expiration. Both lookups use SUPPORTS propagation, so they join a caller's open transaction and
 * otherwise run without one.
 */
package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.components.dto.BusinessRuleInquiryDTO;
import com.belvodex.ipb.components.util.RuleSets;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Internal
public class BusinessRuleJpaDao extends GenericJPADAO<BusinessRule, Long> implements BusinessRuleDao {

    private static final Logger LOG = LoggerFactory.getLogger(BusinessRuleJpaDao.class);

    private static final String QUERY_ALL_RULES = "select distinct br from BusinessRule br" +
            " left outer join fetch br.ruleSet rs" +
            " left outer join fetch br.referencedAttributes" +
            " left outer join fetch br.executedOn" +
            " left outer join fetch br.tags" +
            " left outer join fetch br.appliedTo" +
            " left outer join fetch br.conditionResult" +
            " left outer join fetch br.ruleChangeInfo" +
            " left outer join fetch rs.businessRules br2" +
            " left outer join fetch br2.referencedAttributes" +
            " left outer join fetch br2.executedOn" +
            " left outer join fetch br2.tags" +
            " left outer join fetch br2.appliedTo" +
            " left outer join fetch br2.conditionResult" +
            " left outer join fetch br2.ruleChangeInfo";
	
	/**
	 * Builds one DTO per row through a JPQL constructor expression. The applied-to target becomes
	 * componentReferenceName.attributeName, and the DTO's effective date is that of the rule set
	 * holding the rule. DISTINCT drops rows whose DTO arguments would be identical.
	 */
	private static final String QUERY_ALL_RULES_BY_TAG = "SELECT DISTINCT new com.belvodex.ipb.components.dto.BusinessRuleInquiryDTO(r.name, r.assertionExpression, r.conditionExpression, r.defaultValueExpression, " +
            "CONCAT(r.appliedTo.componentReferenceName,'.', r.appliedTo.attributeName), r.version, r.description, rs.effectiveDate)" +
            " FROM JpaEntityConfiguration e" +
            " INNER JOIN e.ruleSets rs " +
            " INNER JOIN rs.businessRules r" +
            " LEFT JOIN r.businessRuleTags t" +
            " WHERE e.entityCd = :productCd" +
            "   AND e.entityVersion = :productVersion" +
            "   AND t.businessRuleTag = :tagName";
	
	/**
	 * Returns the effective dates of all rule sets of the entity configuration, with no tag
	 * filter, so expirations also account for rule sets that hold no tagged rule.
	 */
	private static final String QUERY_RULESET_EFFECTIVES = "SELECT rs.effectiveDate FROM JpaEntityConfiguration e" + 
	        " INNER JOIN e.ruleSets rs" + 
	        " WHERE e.entityCd = :productCd AND e.entityVersion = :productVersion";
	
	private static final String QUERY_PRODUCT_DESCRIPTOR = "SELECT pd FROM JpaProductDescriptor pd"
            + " WHERE pd.productCd = :productCd AND pd.productVersion = :productVersion";

	private static final String QUERY_RULE = "select br from JpaBusinessRule br where br.uuid = :ruleUUID";

	public BusinessRuleJpaDao() {
		super(BusinessRule.class);
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public BusinessRule findByUUID(String ruleUUID) {
		LOG.debug("+findByUUID() rule UUID: {}", ruleUUID);
		Query query = getEntityManager().createQuery(QUERY_RULE);
		query.setParameter("ruleUUID", ruleUUID);
		LOG.debug("-findByUUID()");
		// getSingleResult throws NoResultException when no rule has the UUID and
		// NonUniqueResultException when several do; it does not return null.
		return (BusinessRule) query.getSingleResult();
	}

    @SuppressWarnings("unchecked")
    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<BusinessRuleInquiryDTO> findByTag(String tagName, String productCd, int productVersion) {
		LOG.debug("+findByTag() tag name: {}, product code: {}, product version: {}", tagName, productCd, productVersion);

    	Query query = getEntityManager().createQuery(QUERY_ALL_RULES_BY_TAG);
        query.setParameter("productCd", productCd);
        query.setParameter("productVersion", productVersion);
        query.setParameter("tagName", tagName);
    	List<BusinessRuleInquiryDTO> rules = query.getResultList();
    	// With no tagged rules the descriptor and date queries are skipped, so a missing product
    	// descriptor causes no error in this case.
    	if (rules.isEmpty()) {
    		LOG.debug("Returning empty list");
    		
    		LOG.debug("-findByTag()");
    		return rules;
    		
    	}

        Query effectivesQuery = getEntityManager().createQuery(QUERY_RULESET_EFFECTIVES);
        effectivesQuery.setParameter("productCd", productCd);
        effectivesQuery.setParameter("productVersion", productVersion);
        Query productTermQuery = getEntityManager().createQuery(QUERY_PRODUCT_DESCRIPTOR);
        productTermQuery.setParameter("productCd", productCd);
        productTermQuery.setParameter("productVersion", productVersion);
        // getSingleResult needs exactly one descriptor for the code and version, otherwise a JPA
        // exception ends the lookup.
        Date productExpiration = ((ProductDescriptor)productTermQuery.getSingleResult()).getAvailabilityTerm().getExpiration();
        List<Date> effectives = effectivesQuery.getResultList();
        // RuleSets.expiration takes the next date in list order as the next rule set's effective.
        Collections.sort(effectives);
    	// Each DTO's expiration is worked out from its own effective date. For example, with
    	// sorted effectives d1<d2<d3, a rule from the d2 set is paired with d3. By the DAO
    	// contract, a rule in the last set falls back to the product expiration.
    	for (BusinessRuleInquiryDTO rule : rules) {
			rule.setExpiration(RuleSets.expiration(rule.getEffective(), effectives, productExpiration));
		}
    	LOG.debug("-findByTag()");
    	return rules;
	}

}
