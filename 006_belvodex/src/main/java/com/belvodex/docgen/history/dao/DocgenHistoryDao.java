/*
 * Declares the DAO for DocgenHistory records: the generic operations from GenericDAO plus five
 * status marks. Each mark takes the id of one history record and flags it as generated, indexed,
 * emailed, printed or finished.
 */
package com.belvodex.docgen.history.dao;

import com.belvodex.docgen.history.domain.DocgenHistory;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;

@CanInvoke
@CanExtend
public abstract interface DocgenHistoryDao
  extends GenericDAO<DocgenHistory, Long>
{
  public abstract void markGenerated(Long historyRecordId);
  
  public abstract void markIndexed(Long historyRecordId);
  
  public abstract void markEmailed(Long historyRecordId);
  
  public abstract void markPrinted(Long historyRecordId);
  
  public abstract void markFinished(Long historyRecordId);
}
