/*
 * JPA implementation of the form lookups. Both public finders log the product and delegate to
 * findForms with a fixed ProductEntityApplicability, and findForms runs one JPQL query over the
 * product's forms collection. A null date is treated as the current time.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.product.domain.FormDefinition;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.domain.ProductEntityApplicability;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Internal
public class FormDefinitionJpaDao extends GenericJPADAO<FormDefinition, Long> implements FormDefinitionDao {

    /**
     * Joins the product to its forms and keeps those with the given applicability whose effective
     * date is on or before the given date, or is unset. No expiration bound is applied.
     */
    private static String QUERY_PRODUCT_FORMS = "select f from " +
    		"ProductDefinition p join p.forms f where " +
    		"p.id=:id and f.applicableTo=:applicableTo and (f.validityTerm.effective<=:effectiveDate or f.validityTerm.effective is null)";

    private static final Logger LOG = LoggerFactory.getLogger(FormDefinitionJpaDao.class);

    /**
     * Passes the entity class so the generic base DAO knows which type it manages.
     */
    public FormDefinitionJpaDao() {
        super(FormDefinition.class);
    }


    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<FormDefinition> findProductLevelForms(ProductDefinition product, Date effectiveDate) {
        LOG.debug("+findProductLevelForms() product definition with product code: {}, product name: {}, product version: {},"
                + " root entity type: {}, effective date: {}",
                product.getProductCd(), product.getProductName(), product.getProductVersion(), product.getRootEntityType(), effectiveDate);

        // Product-level forms are those whose applicableTo equals
        // ProductEntityApplicability.product.
        List<FormDefinition> result = findForms(product, effectiveDate, ProductEntityApplicability.product);

        LOG.debug("-findProductLevelForms()");
        return result;
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<FormDefinition> findRiskItemLevelForms(ProductDefinition product, Date effectiveDate) {
        LOG.debug("+findRiskItemLevelForms() product definition with product code: {}, product name: {}, product version: {},"
                + " root entity type: {}, effective date: {}",
                product.getProductCd(), product.getProductName(), product.getProductVersion(), product.getRootEntityType(), effectiveDate);

        // Same query as findProductLevelForms, narrowed to ProductEntityApplicability.riskItem.
        List<FormDefinition> result = findForms(product, effectiveDate, ProductEntityApplicability.riskItem);

        LOG.debug("-findRiskItemLevelForms()");
        return result;
    }

    @Transactional(propagation = Propagation.SUPPORTS)
    private List<FormDefinition> findForms(ProductDefinition product, Date effectiveDate, ProductEntityApplicability applicableTo) {
        LOG.debug("+findForms() product definition with product code: {}, product name: {}, product version: {},"
                        + " root entity type: {}, effective date: {}, applicable to: {}",
                product.getProductCd(), product.getProductName(), product.getProductVersion(), product.getRootEntityType(), effectiveDate, applicableTo);
        List<FormDefinition> result;

        // A null date means "now", so forms effective up to the current timestamp are returned.
        if (effectiveDate == null) {
            effectiveDate = DateUtils.getCurrentTimestamp();
            LOG.debug("Setting effective date to current time");
        }
        Query query = this.getEntityManager().createQuery(QUERY_PRODUCT_FORMS);
        // The product is matched by id, so it must carry a persisted id.
        query.setParameter("id", product.getId());
        query.setParameter("effectiveDate", effectiveDate);
        query.setParameter("applicableTo", applicableTo);

        @SuppressWarnings("unchecked")
        List<FormDefinition> queryResult = (List<FormDefinition>) query.getResultList();
        // An empty result is replaced by Collections.emptyList, which is immutable; a non-empty
        // result is the query's own list.
        result = queryResult.isEmpty() ? Collections.<FormDefinition>emptyList() : queryResult;

        LOG.debug("-findForms()");
        return result;
    }

}
