/*
 * Serves code-to-value lookups from LookupList rows, optionally narrowed by line of business.
 * getAvailableValues starts a JPQL string and a parameter map with the list name, and appendQuery
 * adds the line-of-business condition with its upper-cased value. It then binds every collected
 * parameter and returns codes mapped to values in the order the query yields them.
 * getPresentationFor finds one value by list name and code only, without the line-of-business
 * filter. Both lookups are cached in BaseLookupCache.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.cache.CacheKeyStrategy;
import com.belvodex.ipb.base.lookups.AbstractLookupTemplateProvider;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.util.CollectionUtils;

@CanInvoke
public class ParameterizedRiskItemLookupTemplate extends AbstractLookupTemplateProvider {

   public static final String CODE_PARAM = "code";

   public static final String LOOKUPNAME_PARAM = "lookupName";

   public static final String LOB_PARAM = "crmLobCd";

   private EntityManager entityManager;

   public EntityManager getEntityManager() {
      return entityManager;
   }

   @PersistenceContext
   public void setEntityManager(EntityManager entityManager) {
      this.entityManager = entityManager;
   }

   @SuppressWarnings( { "unchecked" })
   @Cacheable("BaseLookupCache")
   @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
   public Map<String, Object> getAvailableValues(final String lookupName, Map<String, Object> params) {
      // A fresh map is returned when nothing matches, so even an empty result is mutable.
      Map<String, Object> result = new LinkedHashMap<String, Object>();
      StringBuffer queryStr = new StringBuffer("select lookupValue\n" + " from LookupList as lookup\n" + " inner join lookup.lookupValues as lookupValue\n" + "where lookup.lookupName=:"
            + LOOKUPNAME_PARAM + "\n");
      Map<String, Object> qparam = new LinkedHashMap<String, Object>();
      qparam.put(LOOKUPNAME_PARAM, lookupName);
      appendQuery(params, queryStr, qparam);

      Query query = getEntityManager().createQuery(queryStr.toString());

      for (Map.Entry<String, Object> qp : qparam.entrySet()) {
         query.setParameter(qp.getKey(), qp.getValue());
      }

      List<CodeValueLookup> queryResult = query.getResultList();

      if (CollectionUtils.isEmpty(queryResult)) {
         return result;
      }

      for (CodeValueLookup queryItem : queryResult) {
         // Repeated codes keep the value of the last row read.
         result.put(queryItem.getCode(), queryItem.getValue());
      }
      return result;
   }

   @Cacheable("BaseLookupCache")
   @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
   public String getPresentationFor(String lookupName, Object currentValue, Map<String, Object> params) {
      Query query = getEntityManager().createQuery(
            "select lookupValue\n" +
            " from LookupList as lookup\n" +
            " inner join lookup.lookupValues as lookupValue\n" +
            "where lookup.lookupName=:"
            + LOOKUPNAME_PARAM + "\n" + " and lookupValue.code=:" + CODE_PARAM);
      query.setParameter(LOOKUPNAME_PARAM, lookupName);
      Object codeParam = null;
      if (params != null) {
         // A code key in params takes precedence over currentValue, even when it maps to null.
         codeParam = params.containsKey(CODE_PARAM) ? params.get(CODE_PARAM) : currentValue;
      } else {
         codeParam = currentValue;
      }
      query.setParameter(CODE_PARAM, codeParam);
      // Only the first matching row is read; with no order clause, which of several rows for one
      // code is chosen is not fixed.
      query.setMaxResults(1);

      List<CodeValueLookup> queryResult = query.getResultList();
      return !CollectionUtils.isEmpty(queryResult) ? queryResult.get(0).getValue() : null;
   }

   public void appendQuery(Map<String, Object> params, StringBuffer queryStr, Map<String, Object> qparam) {

      String lineOfBusinessCd = null;
      if (params != null) {
         lineOfBusinessCd = (String) params.get(LOB_PARAM);
      }
      if (lineOfBusinessCd != null) {
         // Rows with a null or empty line of business match every request; other rows must equal
         // the upper-cased parameter. Example: crmLobCd auto binds AUTO and keeps rows coded AUTO
         // plus rows with no code. LOB_PARAM names both the entity property and the bound
         // parameter.
         queryStr.append(" and ((lookupValue." + LOB_PARAM + " is null or lookupValue." + LOB_PARAM + "='') or :" + LOB_PARAM + " = lookupValue." + LOB_PARAM + ") ");
         qparam.put(LOB_PARAM, lineOfBusinessCd.toUpperCase());
      }
   }
}
