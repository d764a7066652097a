/*
 * Hands a document generation package to asynchronous processing instead of generating documents
 * in place. serializePackage checks that this serializer should run and is configured, and writes
 * the package through the injected PackageSerializer into an in-memory buffer. It then stores the
 * optional data-source XML and the serialized instruction as storage rows, and submits tasks for
 * the package under integrationTaskName with the stored instruction. The whole call runs in one
 * transaction that rolls back on any exception, so a submission failure also rolls back the
 * inserted rows.
 */
package com.belvodex.docgen.serialization.impl;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.serialization.PackageSerializer;
import com.belvodex.docgen.api.serialization.Serializer;
import com.belvodex.docgen.api.serialization.SerializerUtil;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.util.StreamUtil;
import com.belvodex.ipb.docgen.mgmt.dao.DocgenDataSourceStorageDao;
import com.belvodex.ipb.docgen.mgmt.dao.DocgenStorageDao;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenDataSourceStorage;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;
import com.belvodex.ipb.docgen.scheduler.TaskSubmitHelper;
import com.google.common.base.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@CanInvoke
@CanExtend
public class DocGenToAsyncTaskSerializer implements Serializer, BeanNameAware {
	private static final Logger LOG = LoggerFactory.getLogger(DocGenToAsyncTaskSerializer.class);
	
	/**
	 * Serializer name compared with the serializer the package requests; setBeanName and setName
	 * both write it, and whichever runs last wins.
	 */
	protected String name;

	protected PackageSerializer packageSerializer;
	
	protected DocgenStorageDao docgenStorageDao;
	protected DocgenDataSourceStorageDao docgenDataSourceStorageDao;
	
	protected TaskSubmitHelper taskSubmitHelper;
	
	/**
	 * Name passed to taskSubmitHelper to choose the task that picks up the stored instruction; it
	 * must be non-empty when serializePackage runs.
	 */
	protected String integrationTaskName;
	
	@Transactional(rollbackFor = Exception.class)
	public void serializePackage(PackageContext pack) throws DocGenException {
		// sanity
		Assert.notNull(pack, "packageContext may not be null");
		// The default-serializer policy, the serializer the package requests and this bean's name
		// decide whether to act. When the answer is no, the call returns without storing or
		// submitting anything.
		if (!SerializerUtil.serializerShouldRun(SerializerUtil.asDefaultSerializer(), pack.getSerializer(), getName()))
			return;
		// These configuration checks sit outside the try, so they surface as
		// IllegalArgumentException rather than being wrapped in DocGenException.
		if (this.packageSerializer == null)
			throw new IllegalArgumentException("Error, packageSerializer field is not set up for Serializer["+this.getClass()
								+":"+name
								+"]. Please check your environment and verify if this Serializer bean is correctly set up, and make sure to provide a valid packageSerializer reference.");
		if (StringUtils.isEmpty(integrationTaskName))
			throw new IllegalArgumentException("Error, 'integrationTaskName' field is not set up for Serializer["+this.getClass()
					+":"+name
					+"]. Please check your environment and verify if this Serializer bean is correctly set up, and make sure to provide a valid task adapter reference.");
		ByteArrayOutputStream buff = null;		
		// Failures from here on are logged at the catch below and rethrown as DocGenException, so
		// the caller sees the failure and the transaction for this method rolls back.
		try {
			LOG.info("[{}] +serializePackage - docgen documents serialization to async task [{}] starting", name, integrationTaskName);

			buff = serializePackageToInstruction(pack);
			// The data-source row is saved first because the instruction row stores its id; the id
			// is null when the package carries no data-source XML.
			Long dataSourceId = saveDataSourceBlob(pack);
			DocgenStorage instructionBlob = saveByteblockBlob(pack, buff, dataSourceId);
			LOG.info(". saved instruction id: {}", instructionBlob.getId());

			// Submission comes last, so tasks are created only after the instruction row has been
			// saved.
			taskSubmitHelper.submitTasksForPackage(integrationTaskName, pack, instructionBlob);
		} catch (Exception ex) {
			LOG.error("Error transporting document generation XML: {}", ex, ex);
			// A DocGenException is rethrown as is so it is not wrapped twice; every other
			// exception becomes a DocGenException that carries the package.
			if (ex instanceof DocGenException)
				throw (DocGenException) ex;
			throw new DocGenException("Error transporting document generation XML: " + ex, ex, pack, null);
		} finally {
			StreamUtil.safeClose(buff);
		}
	}

	/**
	 * Returns the buffer holding the full serialized instruction, and any failure inside the
	 * PackageSerializer is logged and wrapped as DocGenException. The buffer is decoded as UTF-8
	 * only when debug logging is on, and a decoding failure is logged without failing the call.
	 */
	protected ByteArrayOutputStream serializePackageToInstruction(PackageContext pack) throws DocGenException {
		ByteArrayOutputStream buff = new ByteArrayOutputStream();
		try {
			packageSerializer.serialize(pack, buff);
		} catch (Exception ex) {
			LOG.error("Error serializing document generation request: {}", ex, ex);
			throw new DocGenException("Error serializing document generation request: " + ex, ex, pack, null);
		}
		if (LOG.isDebugEnabled()) {
			try {
				LOG.debug("DocGen generated XML: {}", buff.toString(Charsets.UTF_8.name()));
			} catch (UnsupportedEncodingException e) {
				LOG.info("Error, failed to log DocGen instruction for debugging: {}", e.toString());
			}
		}
		return buff;
	}
	
	/**
	 * Fills an instruction row with the current year and timestamp, the buffer bytes, the
	 * data-source id (possibly null) and the package's ticket, event and history references, then
	 * saves it through the DAO.
	 */
	protected DocgenStorage saveByteblockBlob(PackageContext pack, ByteArrayOutputStream buff, Long dataSourceId) {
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

	/**
	 * Returns null without touching the database when the package has no data-source XML.
	 * Otherwise it saves the raw bytes with the same ticket and reference fields as the
	 * instruction and returns the new row's id. The XML is decoded for logging only at trace
	 * level.
	 */
	protected Long saveDataSourceBlob(PackageContext pack) {
		if (pack.getDataSourceXml() == null)
			return null;
		DocgenDataSourceStorage dataSourceBlob = new DocgenDataSourceStorage();
		dataSourceBlob.setYear(DateUtils.getCurrentYear());
		dataSourceBlob.setCreatedAt(DateUtils.getCurrentTimestamp());
		dataSourceBlob.setBytes(pack.getDataSourceXml());
		// just in case:
		dataSourceBlob.setDocgenTicket(pack.getDocgenTicket());
		dataSourceBlob.setParentEvent_id(pack.getDocgenEventRefId());
		dataSourceBlob.setParentHistory_id(pack.getHistoryRefId());
		docgenDataSourceStorageDao.save(dataSourceBlob);
		LOG.info("Saved additional dataSource content: {}", dataSourceBlob.getId());
		if (LOG.isTraceEnabled()) {
			LOG.trace("DataSource XML: {}", new String(pack.getDataSourceXml(), StandardCharsets.UTF_8));
		}
		return dataSourceBlob.getId();
	}
	
	public String getName() {
		// Without an explicit or container-assigned name, the fully qualified class name is what
		// the run check in serializePackage compares against.
		if (name == null)
			return getClass().getName(); // default
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public PackageSerializer getPackageSerializer() {
		return packageSerializer;
	}

	@Required
	public void setPackageSerializer(PackageSerializer packageSerializer) {
		this.packageSerializer = packageSerializer;
	}

	public DocgenStorageDao getDocgenStorageDao() {
		return docgenStorageDao;
	}

	@Required
	public void setDocgenStorageDao(DocgenStorageDao docgenStorageDao) {
		this.docgenStorageDao = docgenStorageDao;
	}
	
	/**
	 * Spring calls this with the bean id, which then becomes the name this serializer answers to.
	 */
	public void setBeanName(String name) {
		this.name = name;
	}

	public String getIntegrationTaskName() {
		return integrationTaskName;
	}

	@Required
	public void setIntegrationTaskName(String taskName) {
		this.integrationTaskName = taskName;
	}

	public DocgenDataSourceStorageDao getDocgenDataSourceStorageDao() {
		return docgenDataSourceStorageDao;
	}

	@Required
	public void setDocgenDataSourceStorageDao(DocgenDataSourceStorageDao docgenDataSourceStorageDao) {
		this.docgenDataSourceStorageDao = docgenDataSourceStorageDao;
	}

	public TaskSubmitHelper getTaskSubmitHelper() {
		return taskSubmitHelper;
	}
	
	@Required
	public void setTaskSubmitHelper(TaskSubmitHelper taskSubmitHelper) {
		this.taskSubmitHelper = taskSubmitHelper;
	}

}
