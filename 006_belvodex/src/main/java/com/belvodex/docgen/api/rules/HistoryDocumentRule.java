/*
 * Generation rule that passes only when the history service counts no document-item record
 * matching the current generation. evaluateRule resolves the package's context entity to an
 * EntityRef through DocgenHistoryService and gathers event name, package name, subsystem, product,
 * entity reference and document name. It replaces with null each criterion whose ignore flag is
 * set, then asks the same service for a count. The service must be set before evaluateRule runs,
 * or the first call on it throws NullPointerException.
 */
package com.belvodex.docgen.api.rules;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.history.services.DocgenHistoryService;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.EntityRef;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
@CanExtend
public class HistoryDocumentRule implements GenerationRule {

	private static final Logger LOG = LoggerFactory.getLogger(HistoryDocumentRule.class);

	/**
	 * All flags default to false, so every criterion is passed as read. Entity ref number, entity
	 * type and document name have no flag and always go through.
	 */
	protected boolean ignoreEventName;
	protected boolean ignorePackageName;
	protected boolean ignoreSubsystem;
	protected boolean ignoreProduct;
	protected boolean ignoreEntityId;

	protected DocgenHistoryService docgenHistoryService;
	/**
	 * Appears only in the evaluation log line; getName and setName implement the StorageEntity
	 * contract.
	 */
	protected String name;

	@Override
	public boolean evaluateRule(PackageContext packageContext, DocumentContext documentContext) throws DocGenException {
		EntityRef entity = docgenHistoryService.resolveEntity(packageContext.getContextEntity());
		// An unresolved entity becomes an all-null EntityRef, so the getters below still work and
		// the count receives null for all three entity parts.
		if (entity == null)
			entity = new EntityRef(null, null, null);
		LOG.info("[{}/{}] document rule: evaluating rule[{}] with {}", packageContext, documentContext, name, entity);
		String eventName = packageContext.getEvent();
		String packageName = packageContext.getPackageName();
		String documentName = documentContext.getName();
		String subsystem = packageContext.getEventSubsystem();
		String product = packageContext.getEventProduct();
		String entityRefNo = entity.getEntityRefNo();
		String entityType = entity.getEntityType();
		Long entityId = entity.getEntityId();
		// ignore conditions
		if (ignoreEventName)
			eventName = null;
		if (ignorePackageName)
			packageName = null;
		if (ignoreSubsystem)
			subsystem = null;
		if (ignoreProduct)
			product = null;
		if (ignoreEntityId)
			entityId = null;
		long result = docgenHistoryService.countDocgenHistoryDocItemRecords(
				eventName, packageName, subsystem, product, entityRefNo, entityType, entityId, documentName);
		// A count of 0 gives true; a count of 1 or any other nonzero value gives false.
		if (result == 0)
			return true;
		return false;
	}

	public DocgenHistoryService getDocgenHistoryService() {
		return docgenHistoryService;
	}

	public void setDocgenHistoryService(DocgenHistoryService docgenHistoryService) {
		this.docgenHistoryService = docgenHistoryService;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public boolean isIgnoreEventName() {
		return ignoreEventName;
	}

	public void setIgnoreEventName(boolean ignoreEventName) {
		this.ignoreEventName = ignoreEventName;
	}

	public boolean isIgnorePackageName() {
		return ignorePackageName;
	}

	public void setIgnorePackageName(boolean ignorePackageName) {
		this.ignorePackageName = ignorePackageName;
	}

	public boolean isIgnoreSubsystem() {
		return ignoreSubsystem;
	}

	public void setIgnoreSubsystem(boolean ignoreSubsystem) {
		this.ignoreSubsystem = ignoreSubsystem;
	}

	public boolean isIgnoreProduct() {
		return ignoreProduct;
	}

	public void setIgnoreProduct(boolean ignoreProduct) {
		this.ignoreProduct = ignoreProduct;
	}

	public boolean isIgnoreEntityId() {
		return ignoreEntityId;
	}

	public void setIgnoreEntityId(boolean ignoreEntityId) {
		this.ignoreEntityId = ignoreEntityId;
	}

}
