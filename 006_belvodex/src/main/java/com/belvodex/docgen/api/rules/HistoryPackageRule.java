/*
 * Generation rule that passes only when the history service counts no package-level generation
 * record matching the current event. evaluateRule resolves the package's context entity to an
 * EntityRef through DocgenHistoryService and gathers event name, package name, subsystem, product
 * and entity reference, with no document criterion. It nulls each criterion whose ignore flag is
 * set, then requests countDocgenHistoryRecords. The service must be injected before evaluation, or
 * the first call on it throws NullPointerException.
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
import org.springframework.beans.factory.annotation.Required;

@CanInvoke
@CanExtend
public class HistoryPackageRule implements GenerationRule {
	
	private static final Logger LOG = LoggerFactory.getLogger(HistoryPackageRule.class);

	/**
	 * Flags default to false, so every criterion is passed as read. Entity ref number and entity
	 * type have no flag and always reach the count.
	 */
	protected boolean ignoreEventName;
	protected boolean ignorePackageName;
	protected boolean ignoreSubsystem;
	protected boolean ignoreProduct;
	protected boolean ignoreEntityId;

	protected DocgenHistoryService docgenHistoryService;
	protected String name;

	@Override
	public boolean evaluateRule(PackageContext packageContext, DocumentContext documentContext) throws DocGenException {
		EntityRef entity = docgenHistoryService.resolveEntity(packageContext.getContextEntity());
		// A null resolution is replaced by an all-null EntityRef so the getters below succeed and
		// the count receives null for the entity parts.
		if (entity == null)
			entity = new EntityRef(null, null, null);
		LOG.info("[{}] docgen package rule: evaluating rule[{}] with {}", packageContext, name, entity);
		String eventName = packageContext.getEvent();
		String packageName = packageContext.getPackageName();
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
		long result = docgenHistoryService.countDocgenHistoryRecords(
				eventName, packageName, subsystem, product, entityRefNo, entityType, entityId);
		// True only when the count is 0; for example, a count of 2 yields false.
		if (result == 0)
			return true;
		return false;
	}

	public DocgenHistoryService getDocgenHistoryService() {
		return docgenHistoryService;
	}
	
	@Required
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
