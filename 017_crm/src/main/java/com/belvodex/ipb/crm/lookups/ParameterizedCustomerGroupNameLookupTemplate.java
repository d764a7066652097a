/*
 * Serves code-to-value lookups from LookupList rows, optionally narrowed to one customer group
 * type. getAvailableValues and getPresentationFor each start a JPQL string and a parameter map
 * with the list name. Each passes both to appendQuery to add the group-type condition, then binds
 * every collected parameter and runs the query. Here the group-type filter is a strict match with
 * no wildcard for rows that lack a type, and rows keep the order the query returns. Results are
 * cached in BaseLookupCache.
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
public class ParameterizedCustomerGroupNameLookupTemplate extends AbstractLookupTemplateProvider {

   public static final String CODE_PARAM = "code";

   public static final String LOOKUPNAME_PARAM = "lookupName";

   public static final String GROUP_TYPE_PARAM = "crmGroupTypeCd";

   private EntityManager entityManager;

   public EntityManager getEntityManager() {
      return entityManager;
   }

   @PersistenceContext
   public void setEntityManager(EntityManager entityManager) {
      this.entityManager = entityManager;
   }

   @SuppressWarnings( { "unchecked", "null" })
   @Cacheable("BaseLookupCache")
   @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
   public Map<String, Object> getAvailableValues(final String lookupName, Map<String, Object> params) {
      // Created before the query, so an empty result returns a new mutable map rather than a
      // shared one.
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
         result.put(queryItem.getCode(), queryItem.getValue());
      }
      return result;
   }

   @Cacheable("BaseLookupCache")
   @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
   public String getPresentationFor(String lookupName, Object currentValue, Map<String, Object> params) {
      StringBuffer queryStr = new StringBuffer("select lookupValue\n" + " from LookupList as lookup\n" + " inner join lookup.lookupValues as lookupValue\n" + "where lookup.lookupName=:"
            + LOOKUPNAME_PARAM + "\n" + " and lookupValue.code=:" + CODE_PARAM);
      Map<String, Object> qparam = new LinkedHashMap<String, Object>();
      qparam.put(LOOKUPNAME_PARAM, lookupName);
      // The group-type filter applies here too, so asking for the display value of a code outside
      // the requested group type returns null.
      appendQuery(params, queryStr, qparam);

      Object codeParam = null;
      if (params != null) {
         // A code key in params overrides currentValue even when it maps to null.
         codeParam = params.containsKey(CODE_PARAM) ? params.get(CODE_PARAM) : currentValue;
      } else {
         codeParam = currentValue;
      }
      qparam.put(CODE_PARAM, codeParam);

      Query query = getEntityManager().createQuery(queryStr.toString());

      for (Map.Entry<String, Object> qp : qparam.entrySet()) {
         query.setParameter(qp.getKey(), qp.getValue());
      }

      // Only the first matching row is read; with no order clause, which of several rows for one
      // code is chosen is not fixed.
      query.setMaxResults(1);

      List<CodeValueLookup> queryResult = query.getResultList();
      return !CollectionUtils.isEmpty(queryResult) ? queryResult.get(0).getValue() : null;
   }

   public void appendQuery(Map<String, Object> params, StringBuffer queryStr, Map<String, Object> qparam) {

      String groupTypeCd = null;
      if (params != null) {
         groupTypeCd = (String) params.get(GROUP_TYPE_PARAM);
      }
      if (groupTypeCd != null) {
         // GROUP_TYPE_PARAM serves as both the named parameter and the entity property, so it must
         // equal the field name on the lookup row. Example: crmGroupTypeCd retail binds RETAIL and
         // keeps only rows whose stored code is exactly RETAIL.
         queryStr.append(" and  :" + GROUP_TYPE_PARAM + " = lookupValue." + GROUP_TYPE_PARAM + " ");
         qparam.put(GROUP_TYPE_PARAM, groupTypeCd.toUpperCase());
      }
   }
}
