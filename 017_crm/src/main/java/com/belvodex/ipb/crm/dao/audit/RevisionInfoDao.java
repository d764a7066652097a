/*
 * Declares data access for RevisionInfo records keyed by Long. Most methods take an
 * AuditableEntityType with an id to address one entity's revisions. The rest cover counting,
 * reading and deleting pending updates, moving their date, and deleting a whole timeline.
 */
package com.belvodex.ipb.crm.dao.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.audit.AuditableEntityType;
import com.belvodex.ipb.crm.domain.audit.RevisionInfo;

import java.util.Date;
import java.util.List;

@CanInvoke
@CanExtend
public interface RevisionInfoDao extends GenericDAO<RevisionInfo, Long> {
	List<RevisionInfo> getAllRevisionInfos(AuditableEntityType entityType, Long id);

	/**
	 * Returns a boxed Long count, so callers that unbox it must check for null.
	 */
	Long getRevisionInfosCount(AuditableEntityType entityType, Long id);

	List<RevisionInfo> getAllRevisionInfosForDate(AuditableEntityType entityType, Long id, Date date);

	RevisionInfo getRevisionInfo(AuditableEntityType entityType, Long id, int revisionNumber);

	/**
	 * Returns Object[] rows whose column layout is fixed by the implementation, not by this
	 * signature.
	 */
	List<Object[]> getActualRevisionInfos(AuditableEntityType entityType, AuditableEntityType parentEntityType,
			Long parentId);

	List<Object[]> getActualRevisionInfosByParentEntity(AuditableEntityType parentType, Long parentId);

	List<RevisionInfo> getPendingUpdates(AuditableEntityType entityType, Long id);

	List<RevisionInfo> getPendingUpdatesWithParentId(AuditableEntityType entityType, Long rootId);

	List<RevisionInfo> getPendingUpdatesByParentRevisionId(Long parentRevisionId);

	void deletePendingUpdates(AuditableEntityType entityType, Long id);

	void changePendingUpdateDate(AuditableEntityType entityType, Long id, Date date);
	
	void deleteTimeline(AuditableEntityType entityType, Long id);

	List<Long> getCustomersWithActualPendingUpdate();
	
	/**
	 * This overload takes only an id, with no entity type, unlike the two-argument form above.
	 */
	void deleteTimeline(Long id);

	List<RevisionInfo> getRootEntityActualRevisions(AuditableEntityType revisedEntityType, Long revisedEntityId,
			Date date);
}
