/*
 * Persists docgen history in three levels: one DocgenEventEntity per event, one DocgenHistory per
 * package that produced documents, and one DocgenHistoryDocItem per evaluated document. Each
 * recordEvent overload saves and flushes the event in its own transaction. recordPackages then
 * saves the package and document rows and writes each new id back onto the PackageContext and
 * DocumentContext. Missing entity fields on an event or package are filled through resolveEntity,
 * which tries two resolver services before building a ref from the entity itself. Queries, counts
 * and the mark methods delegate straight to the DAOs, which are injected through the required
 * setters.
 */
package com.belvodex.docgen.history.services;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.event.AsyncDocgenEvent;
import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.docgen.api.event.ManualDocgenEvent;
import com.belvodex.docgen.history.dao.DocgenEventEntityDao;
import com.belvodex.docgen.history.dao.DocgenHistoryDao;
import com.belvodex.docgen.history.dao.DocgenHistoryDocItemDao;
import com.belvodex.docgen.history.dao.DocgenHistoryInfoDao;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.docgen.history.domain.DocgenHistory;
import com.belvodex.docgen.history.domain.DocgenHistoryDocItem;
import com.belvodex.docgen.history.dto.DocgenHistoryInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.resolver.services.EntityRefResolverService;
import com.belvodex.ipb.base.datatypes.resolver.services.EntityResolverService;
import com.belvodex.ipb.base.security.CurrentUserService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Every public method joins or opens a transaction by default; the recordEvent overloads override
 * this with a new transaction of their own.
 */
@Transactional
@CanInvoke
@CanExtend
public class DocgenHistoryServiceImpl implements DocgenHistoryService {

	private static final Logger LOG = LoggerFactory.getLogger(DocgenHistoryServiceImpl.class);

	protected DocgenEventEntityDao docgenEventEntityDao;
	protected DocgenHistoryDao docgenHistoryDao;
	protected DocgenHistoryDocItemDao docgenHistoryDocItemDao;
	protected EntityResolverService entityResolverService;
	protected EntityRefResolverService entityRefResolverService;
	protected DocgenHistoryInfoDao docgenHistoryInfoDao;
	protected CurrentUserService currentUserService;

	@Override
	public List<DocgenHistoryInfo> findDocgenHistoryRecord(String eventName, String packageName, String entityRefNo, String entityType, Long entityId) {
		// Passes null for subsystem and productCd; the seven-argument overload below passes them
		// through.
		return docgenHistoryInfoDao.findDocgenHistory(eventName, packageName, null, null, entityRefNo, entityType, entityId);
	}

	@Override
	public List<DocgenHistoryInfo> findDocgenHistoryRecord(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId) {
		return docgenHistoryInfoDao.findDocgenHistory(eventName, packageName, subsystem, productCd, entityRefNo, entityType, entityId);
	}

	@Override
	public long countDocgenHistoryRecords(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId) {
		return docgenHistoryInfoDao.countDocgenHistoryRecords(eventName, packageName, subsystem, productCd, entityRefNo, entityType, entityId);
	}

	@Override
	public List<DocgenHistoryInfo> findDocgenHistoryDocItem(String eventName, String packageName, String entityRefNo, String entityType, Long entityId, String documentName) {
		// Same narrowing as the five-argument record finder: subsystem and productCd go to the DAO
		// as null.
		return docgenHistoryInfoDao.findDocgenHistoryDocItem(eventName, packageName, null, null, entityRefNo, entityType, entityId, documentName);
	}

	@Override
	public List<DocgenHistoryInfo> findDocgenHistoryDocItem(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId,
			String documentName) {
		return docgenHistoryInfoDao.findDocgenHistoryDocItem(eventName, packageName, subsystem, productCd, entityRefNo, entityType, entityId, documentName);
	}

	@Override
	public long countDocgenHistoryDocItemRecords(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId,
			String documentName) {
		return docgenHistoryInfoDao.countDocgenHistoryDocItemRecords(eventName, packageName, subsystem, productCd, entityRefNo, entityType, entityId, documentName);
	}

	/**
	 * Resolution order matters: the EntityRef resolver service is asked first, and the entity
	 * resolver service only if that returns null. If both return null, EntityRef.createFrom builds
	 * a ref from the entity itself.
	 */
	@Override
	public EntityRef resolveEntity(Object contextEntity) {
		if (contextEntity == null) {
			return null;
		}
		// Anything that is not a BaseEntity is not resolved, so callers keep whatever entity
		// fields the record already had.
		if (!(contextEntity instanceof BaseEntity)) {
			return null;
		}
		BaseEntity entity = (BaseEntity) contextEntity;
		EntityRef entityRef = entityRefResolverService.getEntityRef(entity);
		if (entityRef == null) {
			entityRef = entityResolverService.getEntityRef(entity);
		}
		return entityRef != null ? entityRef : EntityRef.createFrom(entity);
	}

	/**
	 * REQUIRES_NEW suspends any caller transaction and commits this one on its own, so the event
	 * row is kept even if the caller's work later rolls back. noRollbackFor = Exception means an
	 * Exception thrown inside does not by itself trigger a rollback.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, noRollbackFor = Exception.class)
	public DocgenEventEntity recordEvent(DocgenEvent docgenEvent) {
		DocgenEventEntity eventEntity = new DocgenEventEntity(docgenEvent);
		// Resolution runs only when refNo or type is missing, and if a ref is found it overwrites
		// all three entity fields. For example, an event built with a refNo but no type gets its
		// id, type and refNo all replaced by the resolved ref.
		if (eventEntity.getEntityRefNo() == null || eventEntity.getEntityType() == null) {
			EntityRef entityInfo = resolveEntity(docgenEvent.getBaseEntity());
			if (entityInfo != null) {
				eventEntity.setEntityId(entityInfo.getEntityId());
				eventEntity.setEntityType(entityInfo.getEntityType());
				eventEntity.setEntityRefNo(entityInfo.getEntityRefNo());
			}
		}
		docgenEventEntityDao.save(eventEntity);
		// Flushing forces the insert to run inside this new transaction before the id is copied
		// out and the method returns.
		docgenEventEntityDao.flush();
		// The id is written back onto the passed event, which the caller still holds, so later
		// records can be linked to it.
		docgenEvent.setEventRefId(eventEntity.getId());
		LOG.debug("  . [{}] recorded in db: {}", docgenEvent, eventEntity.getId());
		return eventEntity;
	}

	/**
	 * @deprecated Use recordPackages(DocgenEventEntity, List) instead
	 */
	@Override
	@Deprecated
	@Transactional
	public void recordPackages(DocgenEvent docgenEvent, List<PackageContext> packages) {
		// Deprecated path: builds each package record from the raw event and resolves entity
		// fields per package. The newer overload instead builds it from the persisted event entity
		// and does no resolving.
		LOG.debug("+recordPackages");
		Assert.notNull(docgenEvent, "docgenEvent my not be null");
		Assert.notNull(packages, "document packages argument may not be null");

		// An empty list writes nothing and returns without an error.
		if (packages.isEmpty()) {
			LOG.info("-recordPackages: no packages to process. skipping...");
			return;
		}

		for (PackageContext packageContext : packages) {
			String packageName = packageContext.getPackageName();
			List<DocumentContext> evaluatedDocs = packageContext.getEvaluatedDocuments();
			// A package with no evaluated documents gets no history row, and its PackageContext
			// keeps its previous historyRefId.
			if (evaluatedDocs.isEmpty()) {
				LOG.warn("docgen history: not recording empty package[{}] (has no generated documents) - not recording for {}", packageName, docgenEvent);
				continue; // skipping. empty packages should not get to history.
			}

			DocgenHistory historyRecord = new DocgenHistory(docgenEvent);
			historyRecord.setPackageName(packageName);

			if (historyRecord.getEntityRefNo() == null || historyRecord.getEntityType() == null) {
				EntityRef entityInfo = resolveEntity(docgenEvent.getBaseEntity());
				if (entityInfo != null) {
					historyRecord.setEntityId(entityInfo.getEntityId());
					historyRecord.setEntityType(entityInfo.getEntityType());
					historyRecord.setEntityRefNo(entityInfo.getEntityRefNo());
				}
			}

			docgenHistoryDao.save(historyRecord);
			// The id read right after save is stored on the package context before any document of
			// the package is recorded.
			packageContext.setHistoryRefId(historyRecord.getId());
			LOG.debug("  . [{}] history package recorded in db: {}", packageName, historyRecord.getId());

			recordPackageDocuments(packageName, evaluatedDocs, historyRecord);
		}
		LOG.debug("-recordPackages");
	}

	/**
	 * Records the evaluated documents of a package; shared by the old and the more recent
	 * recordPackages methods.
	 * 
	 * @param packageName
	 * @param evaluatedDocs
	 * @param historyRecord
	 */
	private void recordPackageDocuments(String packageName, List<DocumentContext> evaluatedDocs, DocgenHistory historyRecord) {
		// Each document gets its own item, attached to the package record through addDocument
		// before it is saved, so the record's documents collection sets the parent link. A package
		// of three documents yields three item rows. All three DocumentContexts receive the same
		// historyRefId but each gets its own historyDocItemRefId.
		for (DocumentContext doc : evaluatedDocs) {
			String documentName = doc.getName();
			DocgenHistoryDocItem docItem = new DocgenHistoryDocItem(documentName);
			docItem.setPackageName(packageName);
			historyRecord.addDocument(docItem);
			docgenHistoryDocItemDao.save(docItem);
			LOG.debug("  . [{}] doc '{}' item recorded in db: {}", packageName, documentName, docItem.getId());
			doc.setHistoryRefId(historyRecord.getId());
			doc.setHistoryDocItemRefId(docItem.getId());
		}
	}

	/**
	 * The mark methods only delegate to the DAO and run under the class-level default transaction.
	 */
	@Override
	public void markGenerated(Long historyRecordId) {
		docgenHistoryDao.markGenerated(historyRecordId);
	}

	@Override
	public void markIndexed(Long historyRecordId) {
		docgenHistoryDao.markIndexed(historyRecordId);
	}

	@Override
	public void markEmailed(Long historyRecordId) {
		docgenHistoryDao.markEmailed(historyRecordId);
	}

	@Override
	public void markPrinted(Long historyRecordId) {
		docgenHistoryDao.markPrinted(historyRecordId);
	}

	@Override
	public void markFinished(Long historyRecordId) {
		docgenHistoryDao.markFinished(historyRecordId);
	}

	public DocgenHistoryDao getDocgenHistoryDao() {
		return docgenHistoryDao;
	}

	/**
	 * Same steps as the DocgenEvent overload, including the new transaction and the id write-back,
	 * but with no entity resolution.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, noRollbackFor = Exception.class)
	public DocgenEventEntity recordEvent(ManualDocgenEvent docgenEvent) {
		DocgenEventEntity eventEntity = new DocgenEventEntity(docgenEvent);
		docgenEventEntityDao.save(eventEntity);
		docgenEventEntityDao.flush();
		docgenEvent.setEventRefId(eventEntity.getId());
		LOG.debug("  . [{}] recorded in db: {}", docgenEvent, eventEntity.getId());
		return eventEntity;
	}

	/**
	 * @deprecated Use recordPackages(DocgenEventEntity, List) instead
	 */
	@Override
	@Deprecated
	@Transactional
	public void recordPackages(ManualDocgenEvent docgenEvent, List<PackageContext> packages) {
		// Matches the deprecated DocgenEvent overload, except that entity fields are never
		// resolved and no closing debug line is logged.
		LOG.debug("+recordPackages");
		Assert.notNull(docgenEvent, "docgenEvent my not be null");
		Assert.notNull(packages, "document packages argument may not be null");

		if (packages.isEmpty()) {
			LOG.info("-recordPackages: no packages to process. skipping...");
			return;
		}

		for (PackageContext packageContext : packages) {
			String packageName = packageContext.getPackageName();
			List<DocumentContext> evaluatedDocs = packageContext.getEvaluatedDocuments();
			if (evaluatedDocs.isEmpty()) {
				LOG.warn("docgen history: not recording empty package[{}] (has no generated documents) - not recording for {}", packageName, docgenEvent);
				continue; // skipping. empty packages should not get to history.
			}

			DocgenHistory historyRecord = new DocgenHistory(docgenEvent);
			historyRecord.setPackageName(packageName);

			docgenHistoryDao.save(historyRecord);
			packageContext.setHistoryRefId(historyRecord.getId());
			LOG.debug("  . [{}] history package recorded in db: {}", packageName, historyRecord.getId());

			recordPackageDocuments(packageName, evaluatedDocs, historyRecord);
		}
	}

	/**
	 * Unlike the other two overloads, this one fills in the user login name and does not write the
	 * new id back onto the event.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, noRollbackFor = Exception.class)
	public DocgenEventEntity recordEvent(AsyncDocgenEvent docgenEvent) {
		DocgenEventEntity eventEntity = new DocgenEventEntity(docgenEvent);
		withCurrentUser(eventEntity);
		docgenEventEntityDao.save(eventEntity);
		docgenEventEntityDao.flush();
		LOG.debug("  . [{}] recorded in db: {}", docgenEvent, eventEntity.getId());
		return eventEntity;
	}

	protected void withCurrentUser(DocgenEventEntity eventEntity) {
		// An existing non-empty login name is kept. Null and an empty string both count as
		// missing, and in that case the current user's login name from CurrentUserService is used.
		if (StringUtils.isNotEmpty(eventEntity.getUserLoginName())) {
			return;
		}
		eventEntity.setUserLoginName(currentUserService.getCurrentUserRef().getLoginName());
	}

	/**
	 * Preferred overload: the package records are built from an event entity that is already
	 * persisted, and no entity resolution happens here.
	 */
	@Override
	@Transactional
	public void recordPackages(DocgenEventEntity docgenEvent, List<PackageContext> packages) {
		LOG.debug("+recordPackages");
		Assert.notNull(docgenEvent, "docgenEvent my not be null");
		Assert.notNull(packages, "document packages argument may not be null");

		if (packages.isEmpty()) {
			LOG.info("-recordPackages: no packages to process. skipping...");
			return;
		}

		for (PackageContext packageContext : packages) {
			String packageName = packageContext.getPackageName();
			List<DocumentContext> evaluatedDocs = packageContext.getEvaluatedDocuments();
			if (evaluatedDocs.isEmpty()) {
				LOG.warn("docgen history: not recording empty package[{}] (has no generated documents) - not recording for {}", packageName, docgenEvent);
				continue; // skipping. empty packages should not get to history.
			}

			DocgenHistory historyRecord = new DocgenHistory(docgenEvent);
			historyRecord.setPackageName(packageName);

			docgenHistoryDao.save(historyRecord);
			packageContext.setHistoryRefId(historyRecord.getId());
			LOG.debug("  . [{}] history package recorded in db: {}", packageName, historyRecord.getId());

			// record each evaluated document of the package.
			recordPackageDocuments(packageName, evaluatedDocs, historyRecord);
		}
		LOG.debug("-recordPackages");
	}

	@Required
	public void setDocgenHistoryDao(DocgenHistoryDao docgenHistoryDao) {
		this.docgenHistoryDao = docgenHistoryDao;
	}

	public DocgenEventEntityDao getDocgenEventEntityDao() {
		return docgenEventEntityDao;
	}

	@Required
	public void setDocgenEventEntityDao(DocgenEventEntityDao docgenEventEntityDao) {
		this.docgenEventEntityDao = docgenEventEntityDao;
	}

	public DocgenHistoryDocItemDao getDocgenHistoryDocItemDao() {
		return docgenHistoryDocItemDao;
	}

	@Required
	public void setDocgenHistoryDocItemDao(DocgenHistoryDocItemDao docgenHistoryDocItemDao) {
		this.docgenHistoryDocItemDao = docgenHistoryDocItemDao;
	}

	public EntityResolverService getEntityResolverService() {
		return entityResolverService;
	}

	@Required
	public void setEntityResolverService(EntityResolverService entityResolverService) {
		this.entityResolverService = entityResolverService;
	}

	public EntityRefResolverService getEntityRefResolverService() {
		return entityRefResolverService;
	}

	@Required
	public void setEntityRefResolverService(EntityRefResolverService entityRefResolverService) {
		this.entityRefResolverService = entityRefResolverService;
	}

	public DocgenHistoryInfoDao getDocgenHistoryInfoDao() {
		return docgenHistoryInfoDao;
	}

	@Required
	public void setDocgenHistoryInfoDao(DocgenHistoryInfoDao docgenHistoryInfoDao) {
		this.docgenHistoryInfoDao = docgenHistoryInfoDao;
	}

	public CurrentUserService getCurrentUserService() {
		return currentUserService;
	}

	@Required
	public void setCurrentUserService(CurrentUserService currentUserService) {
		this.currentUserService = currentUserService;
	}
}
