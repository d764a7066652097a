/*
 * Contract for docgen history: an event is recorded first, by one of three recordEvent overloads
 * chosen by event kind. The returned persisted DocgenEventEntity is then passed to recordPackages
 * to store its packages and their documents. Finder and count methods query history by optional
 * criteria, and the mark methods update a stored history record by its id. The recordPackages
 * overloads that take the event itself are deprecated in favour of the one taking the persisted
 * entity.
 */
package com.belvodex.docgen.history.services;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.event.AsyncDocgenEvent;
import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.docgen.api.event.ManualDocgenEvent;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.docgen.history.dto.DocgenHistoryInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.EntityRef;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@CanInvoke
@CanExtend
public interface DocgenHistoryService {

	/**
	 * In the implementation below, null or non-BaseEntity input gives null, and any BaseEntity
	 * gives a resolved EntityRef.
	 */
	EntityRef resolveEntity(Object contextEntity);

	/**
	 * Records docgen event
	 */
	DocgenEventEntity recordEvent(@Nonnull DocgenEvent docgenEvent);

	/**
	 * Records docgen event
	 */
	DocgenEventEntity recordEvent(@Nonnull AsyncDocgenEvent docgenEvent);

	/**
	 * @deprecated Use recordPackages(DocgenEventEntity, List) instead
	 */
	@Deprecated
	void recordPackages(@Nonnull DocgenEvent docgenEvent, @Nonnull List<PackageContext> packages);

	/**
	 * Records document packages for given docgen event
	 * 
	 * @param docgenEvent
	 * @param packages
	 * @throws {@link IllegalArgumentException} if any of required arguments is null
	 */
	void recordPackages(@Nonnull DocgenEventEntity docgenEvent, @Nonnull List<PackageContext> packages);

	/**
	 * The implementation passes null for subsystem and productCd to the seven-argument query.
	 */
	@Nonnull
	List<DocgenHistoryInfo> findDocgenHistoryRecord(@Nullable String eventName, @Nullable String packageName, @Nullable String entityRefNo, @Nullable String entityType, @Nullable Long entityId);

	@Nonnull
	List<DocgenHistoryInfo> findDocgenHistoryRecord(@Nullable String eventName, @Nullable String packageName, @Nullable String subsystem, @Nullable String productCd, @Nullable String entityRefNo, @Nullable String entityType, @Nullable Long entityId);

	/**
	 * As with the record finder, the implementation passes null subsystem and productCd through to
	 * the eight-argument query.
	 */
	@Nonnull
	List<DocgenHistoryInfo> findDocgenHistoryDocItem(@Nullable String eventName, @Nullable String packageName, @Nullable String entityRefNo, @Nullable String entityType, @Nullable Long entityId, @Nullable String documentName);

	@Nonnull
	List<DocgenHistoryInfo> findDocgenHistoryDocItem(@Nullable String eventName, @Nullable String packageName, @Nullable String subsystem, @Nullable String productCd, @Nullable String entityRefNo, @Nullable String entityType, @Nullable Long entityId, @Nullable String documentName);

	/**
	 * The id is that of a package history record, the value recordPackages stores on each
	 * PackageContext.
	 */
	void markGenerated(@Nonnull Long historyRecordId);

	void markIndexed(@Nonnull Long historyRecordId);

	void markEmailed(@Nonnull Long historyRecordId);

	void markPrinted(@Nonnull Long historyRecordId);

	void markFinished(@Nonnull Long historyRecordId);

	long countDocgenHistoryRecords(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId);

	long countDocgenHistoryDocItemRecords(String eventName, String packageName, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId, String documentName);

	/**
	 * Unlike the DocgenEvent overload, the implementation does not resolve the target entity for
	 * manual events.
	 */
	DocgenEventEntity recordEvent(ManualDocgenEvent docgenEvent);

	/**
	 * @deprecated Use recordPackages(DocgenEventEntity, List) instead
	 */
	@Deprecated
	void recordPackages(ManualDocgenEvent docgenEvent, List<PackageContext> packages);

}
