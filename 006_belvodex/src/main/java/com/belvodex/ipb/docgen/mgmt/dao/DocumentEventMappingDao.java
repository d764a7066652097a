/*
 * Declares data access for DocumentEventMapping entities: the generic DAO operations plus deleting
 * one mapping by its ID.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentEventMapping;

@CanInvoke
@CanExtend
public interface DocumentEventMappingDao extends GenericDAO<DocumentEventMapping, Long> {

	public void deleteEvent(Long eventId);

}
