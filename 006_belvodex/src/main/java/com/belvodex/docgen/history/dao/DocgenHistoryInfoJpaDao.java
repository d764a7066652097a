/*
 * Builds JPQL queries over DocgenHistory from a fixed select string, adding one equality condition
 * and bound parameter for each non-null argument. A null argument leaves that column unfiltered,
 * so passing all nulls queries every record. The find methods project rows into DocgenHistoryInfo
 * through a constructor expression, and the count methods read a single Long. The DocItem variants
 * left join each record's documents so the document name filter can reach them. All four methods
 * use the EntityManager injected through setEntityManager, so it must be set before any query
 * runs.
 */
package com.belvodex.docgen.history.dao;

import com.belvodex.docgen.history.domain.DocgenHistory;
import com.belvodex.docgen.history.dto.DocgenHistoryInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.QueryBuilderJpa;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@CanInvoke
@CanExtend
public class DocgenHistoryInfoJpaDao
  implements DocgenHistoryInfoDao
{
  private static final Logger LOG = LoggerFactory.getLogger(DocgenHistoryInfoJpaDao.class);
  /**
   * JPQL constructor expressions need the fully qualified class name after "select new", which is
   * why the canonical name is used here.
   */
  private static final String DTO_CLASS = DocgenHistoryInfo.class.getCanonicalName();
  private static final String DTO_FIELD_LIST = " t.id, t.eventName, t.packageName, t.parentEventId, t.subsystem, t.productCd,  t.entityRefNo, t.entityType, t.entityId ";
  /**
   * The nine projected fields must match a DocgenHistoryInfo constructor in number, type and
   * order. The entity is named by its simple class name, which is the default JPA entity name.
   */
  private static final String QUERY_DOCGEN_HISTORY = "select new " + DTO_CLASS + " (" + " t.id, t.eventName, t.packageName, t.parentEventId, t.subsystem, t.productCd,  t.entityRefNo, t.entityType, t.entityId " + ") " + " from " + DocgenHistory.class.getSimpleName() + " t ";
  
  /**
   * SUPPORTS overrides the class-level default for this method: it joins a caller's transaction if
   * one exists and otherwise runs without one.
   */
  @Transactional(propagation=Propagation.SUPPORTS)
  public List<DocgenHistoryInfo> findDocgenHistory(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId)
  {
    LOG.debug("findDocgenHistory: eventName={};packageName={};subsystem={};productCd={};entityRefNo={};entityType={};entityId={}", new Object[] { eventName, packageName, subsystem, productCd, entityRefNo, entityType, entityId });
    // Each block below pairs a condition with a parameter of the same name. Renaming one without
    // the other breaks parameter binding when the query is created.
    QueryBuilderJpa q = new QueryBuilderJpa(QUERY_DOCGEN_HISTORY);
    // For example, eventName "X" with every other argument null yields a single condition on
    // t.eventName and one bound parameter.
    if (eventName != null)
    {
      q.addCondition("t.eventName = :eventName");
      q.addParameter("eventName", eventName);
    }
    if (packageName != null)
    {
      q.addCondition("t.packageName = :packageName");
      q.addParameter("packageName", packageName);
    }
    if (subsystem != null)
    {
      q.addCondition("t.subsystem = :subsystem");
      q.addParameter("subsystem", subsystem);
    }
    if (productCd != null)
    {
      q.addCondition("t.productCd = :productCd");
      q.addParameter("productCd", productCd);
    }
    if (entityRefNo != null)
    {
      q.addCondition("t.entityRefNo = :entityRefNo");
      q.addParameter("entityRefNo", entityRefNo);
    }
    if (entityType != null)
    {
      q.addCondition("t.entityType = :entityType");
      q.addParameter("entityType", entityType);
    }
    if (entityId != null)
    {
      q.addCondition("t.entityId = :entityId");
      q.addParameter("entityId", entityId);
    }
    // The result from runQuery is returned as is. The null check below only chooses which debug
    // line to write.
    List<DocgenHistoryInfo> queryResult = QueryBuilderJpa.runQuery(q.createQuery(getEntityManager()));
    // This guard skips computing the size when debug logging is off.
    if (LOG.isDebugEnabled()) {
      if (queryResult != null) {
        LOG.debug("findDocgenHistory: returning {} result(s)", Integer.valueOf(queryResult.size()));
      } else {
        LOG.debug("findDocgenHistory: returning null");
      }
    }
    return queryResult;
  }
  
  /**
   * The left join keeps history records that have no documents. Rows are not made distinct, so a
   * record with three attached documents yields three identical DocgenHistoryInfo rows unless
   * documentName narrows them.
   */
  private static final String QUERY_HISTORY_DOC_ITEM = "select new " + DTO_CLASS + " (" + " t.id, t.eventName, t.packageName, t.parentEventId, t.subsystem, t.productCd,  t.entityRefNo, t.entityType, t.entityId " + ") " + " from " + DocgenHistory.class.getSimpleName() + " t" + " left join t.documents docs ";
  
  /**
   * SUPPORTS: this method runs inside a caller's transaction if present, or without a transaction
   * otherwise.
   */
  @Transactional(propagation=Propagation.SUPPORTS)
  public List<DocgenHistoryInfo> findDocgenHistoryDocItem(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId, String documentName)
  {
    LOG.debug("findDocgenHistoryDocItem: eventName={};packageName={};documentName={};subsystem={};productCd={};entityRefNo={};entityType={};entityId={}", new Object[] { eventName, packageName, documentName, subsystem, productCd, entityRefNo, entityType, entityId });
    QueryBuilderJpa q = new QueryBuilderJpa(QUERY_HISTORY_DOC_ITEM);
    if (eventName != null)
    {
      q.addCondition("t.eventName = :eventName");
      q.addParameter("eventName", eventName);
    }
    if (packageName != null)
    {
      q.addCondition("t.packageName = :packageName");
      q.addParameter("packageName", packageName);
    }
    if (subsystem != null)
    {
      q.addCondition("t.subsystem = :subsystem");
      q.addParameter("subsystem", subsystem);
    }
    if (productCd != null)
    {
      q.addCondition("t.productCd = :productCd");
      q.addParameter("productCd", productCd);
    }
    if (entityRefNo != null)
    {
      q.addCondition("t.entityRefNo = :entityRefNo");
      q.addParameter("entityRefNo", entityRefNo);
    }
    if (entityType != null)
    {
      q.addCondition("t.entityType = :entityType");
      q.addParameter("entityType", entityType);
    }
    if (entityId != null)
    {
      q.addCondition("t.entityId = :entityId");
      q.addParameter("entityId", entityId);
    }
    // docs is the alias joined in QUERY_HISTORY_DOC_ITEM. A record with no documents has a null
    // docs.documentName, so it drops out whenever this filter is set.
    if (documentName != null)
    {
      q.addCondition("docs.documentName = :documentName");
      q.addParameter("documentName", documentName);
    }
    List<DocgenHistoryInfo> queryResult = QueryBuilderJpa.runQuery(q.createQuery(getEntityManager()));
    if (LOG.isDebugEnabled()) {
      if (queryResult != null) {
        LOG.debug("findDocgenHistoryDocItem: returning {} result(s)", Integer.valueOf(queryResult.size()));
      } else {
        LOG.debug("findDocgenHistoryDocItem: returning null");
      }
    }
    return queryResult;
  }
  
  /**
   * Counts history rows only, with no join, so each matching DocgenHistory counts once.
   */
  private static final String QUERY_COUNT_DOCGEN_HISTORY = "select count(t.id)  from " + DocgenHistory.class.getSimpleName() + " t ";
  
  public long countDocgenHistoryRecords(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId)
  {
    LOG.debug("countDocgenHistoryRecords: eventName={};packageName={};subsystem={};productCd={};entityRefNo={};entityType={};entityId={}", new Object[] { eventName, packageName, subsystem, productCd, entityRefNo, entityType, entityId });
    QueryBuilderJpa q = new QueryBuilderJpa(QUERY_COUNT_DOCGEN_HISTORY);
    if (eventName != null)
    {
      q.addCondition("t.eventName = :eventName");
      q.addParameter("eventName", eventName);
    }
    if (packageName != null)
    {
      q.addCondition("t.packageName = :packageName");
      q.addParameter("packageName", packageName);
    }
    if (subsystem != null)
    {
      q.addCondition("t.subsystem = :subsystem");
      q.addParameter("subsystem", subsystem);
    }
    if (productCd != null)
    {
      q.addCondition("t.productCd = :productCd");
      q.addParameter("productCd", productCd);
    }
    if (entityRefNo != null)
    {
      q.addCondition("t.entityRefNo = :entityRefNo");
      q.addParameter("entityRefNo", entityRefNo);
    }
    if (entityType != null)
    {
      q.addCondition("t.entityType = :entityType");
      q.addParameter("entityType", entityType);
    }
    if (entityId != null)
    {
      q.addCondition("t.entityId = :entityId");
      q.addParameter("entityId", entityId);
    }
    // A JPQL count with no grouping returns exactly one Long row, which makes getSingleResult and
    // the cast valid.
    Long count = (Long)q.createQuery(getEntityManager()).getSingleResult();
    LOG.debug("countDocgenHistoryRecords: got {} result(s)", count);
    
    return count.longValue();
  }
  
  /**
   * count(docs.id) skips the nulls produced by the left join. For example, matching records with
   * two documents and with none give a total of 2, not 3.
   */
  private static final String QUERY_COUNT_HISTORY_DOC_ITEM = "select count(docs.id)  from " + DocgenHistory.class.getSimpleName() + " t" + " left join t.documents docs ";
  
  public long countDocgenHistoryDocItemRecords(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId, String documentName)
  {
    LOG.debug("countDocgenHistoryDocItemRecords: eventName={};packageName={};documentName={};subsystem={};productCd={};entityRefNo={};entityType={};entityId={}", new Object[] { eventName, packageName, documentName, subsystem, productCd, entityRefNo, entityType, entityId });
    QueryBuilderJpa q = new QueryBuilderJpa(QUERY_COUNT_HISTORY_DOC_ITEM);
    if (eventName != null)
    {
      q.addCondition("t.eventName = :eventName");
      q.addParameter("eventName", eventName);
    }
    if (packageName != null)
    {
      q.addCondition("t.packageName = :packageName");
      q.addParameter("packageName", packageName);
    }
    if (subsystem != null)
    {
      q.addCondition("t.subsystem = :subsystem");
      q.addParameter("subsystem", subsystem);
    }
    if (productCd != null)
    {
      q.addCondition("t.productCd = :productCd");
      q.addParameter("productCd", productCd);
    }
    if (entityRefNo != null)
    {
      q.addCondition("t.entityRefNo = :entityRefNo");
      q.addParameter("entityRefNo", entityRefNo);
    }
    if (entityType != null)
    {
      q.addCondition("t.entityType = :entityType");
      q.addParameter("entityType", entityType);
    }
    if (entityId != null)
    {
      q.addCondition("t.entityId = :entityId");
      q.addParameter("entityId", entityId);
    }
    if (documentName != null)
    {
      q.addCondition("docs.documentName = :documentName");
      q.addParameter("documentName", documentName);
    }
    // The single Long is unboxed below, so the result is never null for a count query.
    Long count = (Long)q.createQuery(getEntityManager()).getSingleResult();
    LOG.debug("countDocgenHistoryDocItemRecords: got {} result(s)", count);
    
    return count.longValue();
  }
  
  /**
   * Set by container injection through the setter below and read by every query method.
   */
  private EntityManager entityManager;
  
  /**
   * This getter is protected so subclasses can build their own queries against the same
   * persistence context.
   */
  protected EntityManager getEntityManager()
  {
    return this.entityManager;
  }
  
  @PersistenceContext
  public void setEntityManager(EntityManager entityManager)
  {
    this.entityManager = entityManager;
  }
}
