/*
 * Declares the data-access contract for DocgenEventEntity records keyed by Long, adding nothing
 * beyond GenericDAO.
 */
package com.belvodex.docgen.history.dao;

import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;

@CanInvoke
@CanExtend
public abstract interface DocgenEventEntityDao
  extends GenericDAO<DocgenEventEntity, Long>
{}
