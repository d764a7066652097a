/*
 * Stores a package's serialized instruction and queues a continuation task instead of producing
 * documents, but only when the package explicitly asks for this serializer by its fixed name. The
 * PackageSerializer writes the package into memory, and the result is saved as a storage row with
 * no data-source link. The async task manager then receives that row's id and the package ticket
 * under continuationTaskName.
 */
package com.belvodex.docgen.serialization.impl;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.serialization.PackageSerializer;
import com.belvodex.docgen.api.serialization.Serializer;
import com.belvodex.docgen.api.serialization.SerializerUtil;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.AsyncTaskManager;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.util.StreamUtil;
import com.belvodex.ipb.docgen.mgmt.dao.DocgenStorageDao;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;
import com.google.common.base.Charsets;

import java.io.ByteArrayOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/** This specialized {@link Serializer} implementation runs only when requested.
 * Does not generate any actual documents, but serializes the package instruction, stores it
 * and delegates further processing to the configured continuation async task.
 */
@Internal
public class ManualDocgenToDataSourceSerializer implements Serializer {
	
	private static final Logger log = LoggerFactory.getLogger(ManualDocgenToDataSourceSerializer.class);	
	/**
	 * Fixed serializer name matched against the serializer the package requests; setName cannot
	 * change it.
	 */
	public static final String NAME = "onDemandDataSource";

	private PackageSerializer packageSerializer;
	private DocgenStorageDao docgenStorageDao;
	private AsyncTaskManager asyncTaskManager;
	/**
	 * Task name under which the continuation is queued; the task receives the stored instruction
	 * id and the docgen ticket.
	 */
	private String continuationTaskName;
	
	/**
	 * Rollback is declared for DocGenException, and other failures inside the try are converted to
	 * DocGenException before leaving the method, so they roll back too.
	 */
	@Transactional(rollbackFor = DocGenException.class)
	public void serializePackage(PackageContext pack) throws DocGenException {
		// sanity
		Assert.notNull(pack, "packageContext may not be null");
		// Under the only-when-requested policy, a package that does not ask for this serializer is
		// skipped, and nothing is stored or queued.
		if (!SerializerUtil.serializerShouldRun(SerializerUtil.onlyWhenRequested(), pack.getSerializer(), getName()))
			return;
		ByteArrayOutputStream buff = null;		
		try {
			log.info("[{}] +serializePackage - hand off manual docgen package to data source factory via async task", getName());

			buff = new ByteArrayOutputStream();
			try {
				packageSerializer.serialize(pack, buff);
			} catch (Exception ex) {
				log.error("Error serializing document generation request: {}", ex, ex);
				throw new DocGenException("Error serializing document generation request: " + ex, ex, pack, null);
			}
			log.debug("DocGen generated XML: {}", buff.toString(Charsets.UTF_8.name()));			
			// The data-source id is null because this path stores no separate data-source content.
			DocgenStorage instructionBlob = saveByteblockBlob(pack, buff, null);
			
			log.info(". saved instruction id: {}", instructionBlob.getId());

			// create async processing task: 
			Long taskId = asyncTaskManager.addTaskToQueue(continuationTaskName, instructionBlob.getId(), pack.getDocgenTicket());
			
			log.info("[{}] -serializePackage - docgen async task[{}] created; id={}", getName(), continuationTaskName, taskId);
		} catch (DocGenException ex) {
			throw ex;
		} catch (Exception ex) {
			log.error("Error transporting document generation XML instruction: {}", ex, ex);
			throw new DocGenException("Error transporting document generation XML instruction: " + ex, ex, pack, null);
		} finally {
			StreamUtil.safeClose(buff);
		}
	}

	/**
	 * Fills the instruction row with the current year and timestamp, the serialized bytes, the
	 * given data-source id and the package's ticket, event and history references, and saves it
	 * before the caller reads its id.
	 */
	private DocgenStorage saveByteblockBlob(PackageContext pack, ByteArrayOutputStream buff, Long dataSourceId) {
		DocgenStorage instructionBlob = new DocgenStorage();
		instructionBlob.setYear(DateUtils.getCurrentYear());
		instructionBlob.setCreatedAt(DateUtils.getCurrentTimestamp());
		instructionBlob.setBytes(buff.toByteArray());
		instructionBlob.setDataSource_id(dataSourceId);
		instructionBlob.setDocgenTicket(pack.getDocgenTicket());
		instructionBlob.setParentEvent_id(pack.getDocgenEventRefId());
		instructionBlob.setParentHistory_id(pack.getHistoryRefId());
		docgenStorageDao.save(instructionBlob);
		return instructionBlob;
	}

	@Override
	public String getName() {
		return NAME;
	}

	/**
	 * Any name passed here is dropped, so getName keeps returning NAME.
	 */
	@Override
	public void setName(String name) {
		// ignore
	}
	
	@Required
	public void setPackageSerializer(PackageSerializer packageSerializer) {
		this.packageSerializer = packageSerializer;
	}

	@Required
	public void setDocgenStorageDao(DocgenStorageDao docgenStorageDao) {
		this.docgenStorageDao = docgenStorageDao;
	}

	@Required
	public void setAsyncTaskManager(AsyncTaskManager asyncTaskManager) {
		this.asyncTaskManager = asyncTaskManager;
	}

	@Required
	public void setContinuationTaskName(String continuationTaskName) {
		this.continuationTaskName = continuationTaskName;
	}
}
