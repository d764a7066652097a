/*
 * Declares lookup and count queries over document generation history. Every method takes the same
 * seven filters. The DocItem variants add a document name filter, which is matched against the
 * documents attached to each history record.
 */
package com.belvodex.docgen.history.dao;

import com.belvodex.docgen.history.dto.DocgenHistoryInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
@CanExtend
public abstract interface DocgenHistoryInfoDao
{
  public abstract List<DocgenHistoryInfo> findDocgenHistory(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId);
  
  /**
   * Same filters as findDocgenHistory, plus documentName, which is matched against a history
   * record's attached documents rather than the record itself.
   */
  public abstract List<DocgenHistoryInfo> findDocgenHistoryDocItem(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId, String documentName);
  
  public abstract long countDocgenHistoryRecords(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId);
  
  /**
   * Counts attached document rows rather than history records, so its result can differ from
   * countDocgenHistoryRecords for the same filters.
   */
  public abstract long countDocgenHistoryDocItemRecords(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId, String documentName);
}
