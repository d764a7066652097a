/*
 * Declares a generic revision DAO over any BaseEntityRevision subtype, keyed by Long. Three
 * getEntityRevision overloads pick a revision by number, by date or by parent revision info.
 * Further methods list pending revisions and resolve the revision in force at a date.
 */
package com.belvodex.ipb.crm.dao.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.audit.AuditableEntityType;
import com.belvodex.ipb.crm.domain.audit.BaseEntityRevision;
import com.belvodex.ipb.crm.domain.audit.RevisionInfo;

import java.util.Date;
import java.util.List;

@CanInvoke
@CanExtend
public interface EntityRevisionDao<E extends BaseEntityRevision> extends GenericDAO<E, Long> {

	E getEntityRevision(Long rootRevisionId, int revisionNumber, AuditableEntityType entityType);
	
	/**
	 * The overload is chosen by the second argument's type: an int picks the revision-number form,
	 * a Date picks this one.
	 */
	E getEntityRevision(Long customerId, Date rollbackDate, AuditableEntityType entityType);

	List<E> getNewPendingEntityRevisions(AuditableEntityType parentType, AuditableEntityType entityType, Long parentId);

	E getEntityRevision(RevisionInfo parentRevisionInfo);

	List<E> getPendingUpdatesByParentRevisionId(Long parentRevisionId);

	E getEntityRevisionByEntityRevisionId(Long entityRevisionId);

	E getActualEntityRevision(Long entityId, Date date, AuditableEntityType entityType);
	
}
