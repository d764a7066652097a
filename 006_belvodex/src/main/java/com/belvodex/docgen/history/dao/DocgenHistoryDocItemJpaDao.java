/*
 * JPA implementation of the DocgenHistoryDocItem DAO. The constructor passes the entity class to
 * GenericJPADAO, which carries all of the persistence behaviour.
 */
package com.belvodex.docgen.history.dao;

import com.belvodex.docgen.history.domain.DocgenHistoryDocItem;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;

import org.springframework.transaction.annotation.Transactional;

@Transactional
@CanInvoke
@CanExtend
public class DocgenHistoryDocItemJpaDao
  extends GenericJPADAO<DocgenHistoryDocItem, Long>
  implements DocgenHistoryDocItemDao
{
  public DocgenHistoryDocItemJpaDao()
  {
    super(DocgenHistoryDocItem.class);
  }
}
