/*
 * JPA implementation of the DocgenEventEntity DAO. The constructor hands the entity class to
 * GenericJPADAO, which supplies all of the persistence behaviour.
 */
package com.belvodex.docgen.history.dao;

import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;

import org.springframework.transaction.annotation.Transactional;

@Transactional
@CanInvoke
@CanExtend
public class DocgenEventEntityJpaDao
  extends GenericJPADAO<DocgenEventEntity, Long>
  implements DocgenEventEntityDao
{
  public DocgenEventEntityJpaDao()
  {
    super(DocgenEventEntity.class);
  }
}
