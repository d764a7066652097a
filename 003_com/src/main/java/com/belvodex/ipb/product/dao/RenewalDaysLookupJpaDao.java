/*
 * JPA lookup of renewal-timing values. Each of the six interface methods delegates to
 * findRenewalDaysLookupValue, so only the lookupName argument distinguishes them. That method
 * builds JPQL text step by step: a base join, an optional product-code filter from
 * bindParams/appendParam, then a validity-term filter for the current time from appendTerm. It
 * collects the named parameters in a map while building the text, binds them, and returns the
 * first match as a CodeValue, or null.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.product.lookups.RenewalDaysCodeLookupValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Internal
public class RenewalDaysLookupJpaDao implements RenewalDaysLookupDao {

    private static final Logger LOG = LoggerFactory.getLogger(RenewalDaysLookupJpaDao.class);

    private EntityManager entityManager;

    /**
     * The container injects the persistence context through this setter.
     */
    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    @Transactional(readOnly = true)
    public CodeValue getQuoteExpirationDueDate (RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName){
        // Same query as every other getter; the requested due date is chosen only by lookupName.
        return findRenewalDaysLookupValue(renewalDaysCodeLookupValue, lookupName);
    }
    
    @Override
    @Transactional(readOnly = true)
    public CodeValue getManualRenewDueDate (RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName){
        return findRenewalDaysLookupValue(renewalDaysCodeLookupValue, lookupName);
    }
    
    @Override
    @Transactional(readOnly = true)
    public CodeValue getAutoRenewDueDate (RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName){
        return findRenewalDaysLookupValue(renewalDaysCodeLookupValue, lookupName);
    }

    @Override
    @Transactional(readOnly = true)
    public CodeValue getAutoRenewTaskDueDate (RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName){
        return findRenewalDaysLookupValue(renewalDaysCodeLookupValue, lookupName);
    }

    @Override
    @Transactional(readOnly = true)
    public CodeValue getAutoRenewIssueDueDate (RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName){
        return findRenewalDaysLookupValue(renewalDaysCodeLookupValue, lookupName);
    }

    @Override
    @Transactional(readOnly = true)
    public CodeValue getManualRenewalDate (RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName){
        return findRenewalDaysLookupValue(renewalDaysCodeLookupValue, lookupName);
    }
    
    @SuppressWarnings("unchecked")
	@Transactional(readOnly = true)
    private CodeValue findRenewalDaysLookupValue(RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, String lookupName) {
        LOG.debug("+findRenewalDaysLookupValue() lookup name: {}", lookupName);
        StringBuilder querySQL = new StringBuilder();
        // The entity name comes from the argument's runtime class, so that class must be a mapped
        // entity. Lookup values are linked to the named LookupList by matching ids.
        querySQL.append("select lookupValue from ").append(renewalDaysCodeLookupValue.getClass().getSimpleName())
                .append(" lookupValue, LookupList lookup ")
                .append(" join lookup.lookupValues lvl ").append(" where lvl.id = lookupValue.id ")
                .append(" and lookup.lookupName=:lookupName");
        // Must run before appendTerm so the returned map also receives the "effective" parameter.
        Map<String, Object> paramMap = bindParams(renewalDaysCodeLookupValue, querySQL);
        // Restricts the result to values whose term covers the current timestamp.
        appendTerm(querySQL,paramMap,"effective", DateUtils.getCurrentTimestamp());

        LOG.debug(querySQL.toString());
        Query query = this.entityManager.createQuery(querySQL.toString());
        query.setParameter("lookupName", lookupName);
        // Only the first row is fetched; the query has no ordering, so which row that is when
        // several match is not fixed by the query.
        query.setMaxResults(1);
        // Binds every parameter appended while building the text; the map keys match the
        // placeholder names.
        for (Map.Entry<String, Object> paramEntry : paramMap.entrySet()) {
            query.setParameter(paramEntry.getKey(), paramEntry.getValue());
            if (LOG.isDebugEnabled()) {
                LOG.debug("ParamEntry.Key[" + paramEntry.getKey() +"]");
                LOG.debug("ParamEntry.Value[" + paramEntry.getValue() + "]");
            }
        }
		List<CodeValue> resultList = new ArrayList<CodeValue>();
		List<CodeValueLookup> codeValueLookuplist = (List<CodeValueLookup>) query.getResultList();
		if (!CollectionUtils.isEmpty(codeValueLookuplist)) {
			for (CodeValueLookup codeValueLookup : codeValueLookuplist) {
				resultList.add(new CodeValue(codeValueLookup.getCode(), codeValueLookup.getValue()));
			}
		}
		LOG.debug("-findRenewalDaysLookupValue()");
		// Returns null when nothing matches, otherwise the single fetched value.
		return (!resultList.isEmpty()) ? resultList.get(0) : null;
	}

	private Map<String, Object> bindParams(RenewalDaysCodeLookupValue renewalDaysCodeLookupValue, StringBuilder querySQL) {
        Map<String, Object> params = new HashMap<String, Object>();
        appendParam(querySQL,params,"lookupValue.productCd","productCd",renewalDaysCodeLookupValue.getProductCd());
        return params;
    }

    /**
     * Adds a clause only for non-null values; e.g. productCd "P1" appends " and
     * (lookupValue.productCd = :productCd) " and maps productCd to "P1". With a null productCd,
     * values of every product can match.
     */
    private void appendParam(StringBuilder querySQL, Map<String, Object> params, String param,String paramName, Object paramValue) {
        if (paramValue != null) {
            querySQL.append(" and (").append(param).append(" = :").append(paramName).append(") ");
            params.put(paramName, paramValue);
        }
    }

    /**
     * Appends " and ( lookupValue.term.effective <= :effective and lookupValue.term.expiration >=
     * :effective)", so both bounds are inclusive. Under JPQL comparison rules, a row with a null
     * expiration or null effective date does not satisfy this clause.
     */
    private void appendTerm(StringBuilder querySQL, Map<String, Object> params, String paramName, Object paramValue) {
        if (paramValue != null) {
            querySQL.append(" and (").append(" lookupValue.term.effective <= :").append(paramName).append(" and ")
                    .append("lookupValue.term.expiration >= :").append(paramName).append(")");
            params.put(paramName, paramValue);
        }
    }

}
