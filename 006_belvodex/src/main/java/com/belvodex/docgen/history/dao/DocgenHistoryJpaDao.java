/*
 * Persists DocgenHistory records through GenericJPADAO and records processing stages with bulk
 * JPQL updates. Each mark method rejects a null id, then sets one boolean flag to true and its
 * paired timestamp to the current time for that single record. Bulk updates go straight to the
 * database, so a DocgenHistory already loaded in the same EntityManager keeps its old values until
 * it is refreshed. The methods enforce no order, and marking a record again overwrites its
 * timestamp.
 */
package com.belvodex.docgen.history.dao;

import com.belvodex.docgen.history.domain.DocgenHistory;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.datatypes.DateUtils;

import javax.persistence.Query;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Transactional
@CanInvoke
@CanExtend
public class DocgenHistoryJpaDao
  extends GenericJPADAO<DocgenHistory, Long>
  implements DocgenHistoryDao
{
  /**
   * The entity name used in each update string. It matches the default JPA entity name, which is
   * the simple class name.
   */
  public static final String CLASS = DocgenHistory.class.getSimpleName();
  
  public DocgenHistoryJpaDao()
  {
    super(DocgenHistory.class);
  }
  
  /**
   * Placeholder names must match the setParameter calls in markGenerated.
   */
  public static final String UPDATE_GENERATED_IND = "update " + CLASS + " set generatedInd = :generatedInd, generatedAt = :generatedAt " + " where id = :id";
  
  public void markGenerated(Long historyRecordId)
  {
    // Assert.notNull throws IllegalArgumentException with this message when the id is null.
    Assert.notNull(historyRecordId, "historyRecordId");
    
    Query query = getEntityManager().createQuery(UPDATE_GENERATED_IND).setParameter("generatedInd", Boolean.valueOf(true)).setParameter("generatedAt", DateUtils.getCurrentTimestamp()).setParameter("id", historyRecordId);
    
    // executeUpdate needs an active transaction, which the class-level @Transactional supplies.
    // Its affected-row count is ignored, so an unknown id updates nothing and raises no error.
    query.executeUpdate();
  }
  
  /**
   * The placeholders are named indexedInd and indexedAt while the columns are the
   * uploadedToEfolder fields, so markIndexed must bind these names.
   */
  public static final String UPDATE_INDEXED_IND = "update " + CLASS + " set uploadedToEfolderInd = :indexedInd, uploadedToEfolderAt = :indexedAt " + " where id = :id";
  
  public void markIndexed(Long historyRecordId)
  {
    Assert.notNull(historyRecordId, "historyRecordId");
    
    Query query = getEntityManager().createQuery(UPDATE_INDEXED_IND).setParameter("indexedInd", Boolean.valueOf(true)).setParameter("indexedAt", DateUtils.getCurrentTimestamp()).setParameter("id", historyRecordId);
    
    query.executeUpdate();
  }
  
  public static final String UPDATE_EMAILED_IND = "update " + CLASS + " set emailedInd = :emailedInd, emailedAt = :emailedAt " + " where id = :id";
  
  public void markEmailed(Long historyRecordId)
  {
    Assert.notNull(historyRecordId, "historyRecordId");
    
    Query query = getEntityManager().createQuery(UPDATE_EMAILED_IND).setParameter("emailedInd", Boolean.valueOf(true)).setParameter("emailedAt", DateUtils.getCurrentTimestamp()).setParameter("id", historyRecordId);
    
    query.executeUpdate();
  }
  
  /**
   * The placeholders are named printedInd and printedAt while the fields are
   * submittedForPrintingInd and submittedForPrintingAt, so markPrinted binds the placeholder
   * names.
   */
  public static final String UPDATE_PRINTED_IND = "update " + CLASS + " set submittedForPrintingInd = :printedInd, submittedForPrintingAt = :printedAt " + " where id = :id";
  
  public void markPrinted(Long historyRecordId)
  {
    Assert.notNull(historyRecordId, "historyRecordId");
    
    Query query = getEntityManager().createQuery(UPDATE_PRINTED_IND).setParameter("printedInd", Boolean.valueOf(true)).setParameter("printedAt", DateUtils.getCurrentTimestamp()).setParameter("id", historyRecordId);
    
    query.executeUpdate();
  }
  
  /**
   * Sets the finished flag and timestamp. Nothing here checks that the earlier stage flags were
   * set first.
   */
  public static final String UPDATE_FINISHED_IND = "update " + CLASS + " set finishedInd = :finishedInd, finishedAt = :finishedAt " + " where id = :id";
  
  public void markFinished(Long historyRecordId)
  {
    Assert.notNull(historyRecordId, "historyRecordId");
    
    Query query = getEntityManager().createQuery(UPDATE_FINISHED_IND).setParameter("finishedInd", Boolean.valueOf(true)).setParameter("finishedAt", DateUtils.getCurrentTimestamp()).setParameter("id", historyRecordId);
    
    query.executeUpdate();
  }
}
