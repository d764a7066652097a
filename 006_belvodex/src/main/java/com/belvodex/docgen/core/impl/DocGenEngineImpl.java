/*
 * Drives document generation for incoming events. It builds, or rebuilds when a reload marker says
 * so, a child Spring context from docgen bean XML files and optional jars. For each event it keeps
 * the registered packages whose rules pass, filters their documents by template support and
 * document rules, transforms them, records history and serializes the result. Synchronous events
 * go through run or runManual; runAsync only records the event and queues a task, which
 * executeAsyncExtraction or executeAsyncPayloadExtraction later work from. Each run method first
 * calls loadDocgenSpringContext, which owns the shared fields docgenAppContext, docgenClassLoader
 * and docgenConfigured.
 */
package com.belvodex.docgen.core.impl;

import com.belvodex.docgen.api.core.DocgenEventContext;
import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.error.DocGenFailedException;
import com.belvodex.docgen.api.error.ErrorHandlerContextEnum;
import com.belvodex.docgen.api.error.ErrorHandlerManager;
import com.belvodex.docgen.api.event.AsyncDocgenEvent;
import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.docgen.api.event.ManualDocgenEvent;
import com.belvodex.docgen.api.rules.IRuleEvaluator;
import com.belvodex.docgen.api.serialization.ISerializationManager;
import com.belvodex.docgen.api.storage.DocgenDataSource;
import com.belvodex.docgen.api.storage.DocgenDataSourceFactory;
import com.belvodex.docgen.api.storage.RegistryManager;
import com.belvodex.docgen.api.storage.ondemand.BaseDocgenOnDemandFields;
import com.belvodex.docgen.api.storage.ondemand.DocgenOnDemandFields;
import com.belvodex.docgen.api.storage.ondemand.WithDocumentTemplateInfo;
import com.belvodex.docgen.api.storage.ondemand.WithOnDemandFields;
import com.belvodex.docgen.api.storage.packages.DocumentPackage;
import com.belvodex.docgen.api.storage.packages.PackageRegistry;
import com.belvodex.docgen.api.transformations.ITransformationEngine;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.docgen.history.services.DocgenHistoryService;
import com.belvodex.docgen.storage.documents.impl.GenerableDocumentImpl;
import com.belvodex.docgen.storage.packages.impl.ManualDocumentPackageImpl;
import com.belvodex.docgen.transformations.impl.ManualDocgenTransformImpl;
import com.belvodex.ipb.base.EventDeliveryMethod;
import com.belvodex.ipb.base.EventListenerConfiguration;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.async.tasks.AsyncTaskManager;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.services.DocGenCoreManagementService;
import com.belvodex.ipb.docgen.mgmt.dao.DocgenBinaryStorageDao;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;
import com.belvodex.ipb.services.docgen.util.ClasspathHelper;

import java.io.IOException;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Acts both as the Spring listener that receives docgen events and as the holder of the docgen
 * child context that other code reads through getDocgenAppContext.
 */
@CanInvoke
@CanExtend
public class DocGenEngineImpl implements ApplicationContextAware, ApplicationListener<ApplicationEvent>, EventListenerConfiguration, DocgenAppContextAccess, DocgenEngine
{
	private static final Logger LOG = LoggerFactory.getLogger(DocGenEngineImpl.class);

	/**
	 * Only read by eventDeliveryMethod; false by default, so events are delivered synchronously
	 * unless setAsync(true) is called.
	 */
	private boolean async = false;

	private ApplicationContext applicationContext;
	private IRuleEvaluator ruleEvaluator;
	private ITransformationEngine transformationEngine;
	private ISerializationManager serializationManager;
	private ErrorHandlerManager errorHandlerManager;
	private DocGenCoreManagementService docGenCoreManagementService;
	private DocgenHistoryService docgenHistoryService;
	
	private DocgenBinaryStorageDao docgenBinaryStorageDao;

	private ClasspathHelper classpathHelper;
	
	/**
	 * Returns asyncOnTxCommit when the async flag is set and sync otherwise; the flag is read on
	 * every call, so changing it later changes the answer.
	 */
	public EventDeliveryMethod eventDeliveryMethod()
	{
		if ( async )
			return EventDeliveryMethod.asyncOnTxCommit;
		return EventDeliveryMethod.sync;
	}

	/**
	 * Narrows the listener to context refreshes and the two docgen event types; sourceType is not
	 * consulted, so events from any source pass.
	 */
	public boolean supportsEvent(Class<? extends ApplicationEvent> event, Class<?> sourceType)
	{
		return ContextRefreshedEvent.class.isAssignableFrom(event) || 
			DocgenEvent.class.isAssignableFrom(event) || 
			ManualDocgenEvent.class.isAssignableFrom(event);
	}
	
	/**
	 * Decides in loadDocgenSpringContext whether the docgen configuration is loaded again; the
	 * file-based default can be replaced through setConfigReloadMarker.
	 */
	private DocgenConfigReloadMarker configReloadMarker = new DocgenConfigReloadFileMarkerImpl();
	
	private String docgenJavaLib;

	/**
	 * Set to true only after a full successful configuration; clearDocgenSpringContext and a
	 * failed load both reset it to false.
	 */
	protected boolean docgenConfigured;

	/**
	 * Child context built by configureDocgen; it stays null until a load succeeds and after a
	 * clear, and getDocgenAppContext then falls back to the main context.
	 */
	private GenericApplicationContext docgenAppContext;

	/**
	 * Loads the jars found under docgenJavaLib; it is created only when that path is non-empty and
	 * is closed by clearDocgenSpringContext.
	 */
	private URLClassLoader docgenClassLoader;

	private AsyncTaskManager asyncTaskManager;

	private String asyncTaskName;
	
	/**
	 * Captured once when the bean is created, so a later change of log level does not affect it;
	 * when true, events without packages are still recorded and processed.
	 */
	protected boolean shouldPrintDebugInfo = LOG.isDebugEnabled();
	
	private final DocgenEventContextHelper eventHelper = new DocgenEventContextHelper();
	
	/**
	 * Synchronous pipeline: load config, check that packages exist, record the event, select
	 * packages, select documents, transform, record packages, then serialize. Errors never
	 * propagate to the caller; they go to the error handler or the log.
	 */
	public void run(DocgenEvent docgenEvent)
	{
		Assert.notNull(docgenEvent, "docgenEvent argument may not be null");

		LOG.debug("[DocgenEngine] +run ({})", docgenEvent.getName());

		List<PackageContext> packages;
		try
		{
			loadDocgenSpringContext();
			// The pre-check looks only at the event name, not at rules; with debug output on it is
			// bypassed, so the event is still recorded even if the package list ends up empty.
			if ( !preEvaluatePackages(docgenEvent.getName()) && !shouldPrintDebugInfo )
			{
				LOG.info("-run ({}) - no docgen packages configured for this event. Skip saving event to DB.", docgenEvent.getName());
				return;
			}

			// The event is stored before package evaluation because the stored entity is handed to
			// each data source factory in loadDataSource.
			DocgenEventEntity eventEntity = docgenHistoryService.recordEvent(docgenEvent);

			packages = evaluatePackages(eventHelper.buildEventContext(docgenEvent), eventEntity);

			evaluateDocuments(packages);
			transformDocuments(packages);
			// Package history is written after transformation and before serialization, so a
			// failure in serialization still leaves the recorded packages behind.
			docgenHistoryService.recordPackages(eventEntity, packages);
			serializePackages(packages);
		}
		catch (Throwable ex)
		{
			// A DocGenFailedException is only logged as a warning. Anything else is wrapped in a
			// DocGenException unless it already is one, then passed to the core error handler, and
			// run returns normally.
			if ( !(ex instanceof DocGenFailedException) )
			{
				LOG.error("DocGen core received error. Stopping current request processing.", ex);
				DocGenException dgEx = (ex instanceof DocGenException) ? (DocGenException) ex : new DocGenException("Document generation failed in core.", ex, null, null);
				errorHandlerManager.getErrorHandler().handle(ErrorHandlerContextEnum.CONTEXT_CORE, "error", dgEx);
			}
			else
			{
				LOG.warn("DocGen failure exception received. Stopping current request processing.", ex);
			}
		}

		LOG.debug("[DocgenEngine] -run");
	}

	/**
	 * Does no document work inside the transaction: it records the event and adds a queue entry
	 * carrying only the event id and ticket.
	 */
	@Transactional
	@Override
	public void runAsync(AsyncDocgenEvent docgenEvent)
	{
		Assert.notNull(docgenEvent, "docgenEvent argument may not be null");

		LOG.debug("[DocgenEngine] +runAsync ({})", docgenEvent.getEventName());
		// The lenient loader throws only when the reload marker is disabled; otherwise a bad
		// configuration is logged and the event is still queued if packages are registered.
		safeLoadDocgenSpringContext();
		if ( !preEvaluatePackages(docgenEvent.getEventName()) && !shouldPrintDebugInfo )
		{
			LOG.info("-runAsync ({}) - no docgen packages configured for this event. Skip saving event to DB.", docgenEvent.getEventName());
			return;
		}
		
		DocgenEventEntity eventEntity = docgenHistoryService.recordEvent(docgenEvent);
		
		Long taskId = asyncTaskManager.addTaskToQueue(asyncTaskName, eventEntity.getId(), eventEntity.getDocgenTicket());
		
		LOG.info("-runAsync - docgen async task[{}] created; id={}", asyncTaskName, taskId);
	}

	/**
	 * Runs the same pipeline as run from an already stored event, without the pre-check and
	 * without recording the event again. Errors are rethrown as DocGenException instead of going
	 * to the error handler.
	 */
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public void executeAsyncExtraction(DocgenEventEntity eventEntity) throws DocGenException
	{
		Assert.notNull(eventEntity, "eventEntity argument may not be null");

		LOG.debug("[DocgenEngine] +executeAsyncExtraction ({})", eventEntity);

		try
		{
			loadDocgenSpringContext();

			List<PackageContext> packages = evaluatePackages(eventHelper.buildEventContext(eventEntity), eventEntity);

			evaluateDocuments(packages);
			transformDocuments(packages);
			docgenHistoryService.recordPackages(eventEntity, packages);
			serializePackages(packages);

			LOG.debug("[DocgenEngine] -executeAsyncExtraction");
		}
		catch (Throwable ex)
		{
			LOG.error("DocGen extraction engine received error. Stopping current request processing.", ex);
			// The wrapping message includes the cause's toString, so the root error appears in the
			// DocGenException message itself.
			DocGenException dgEx = (ex instanceof DocGenException) ? (DocGenException) ex : new DocGenException("Document generation failed in core: " + ex, ex, null, null);
			throw dgEx;
		}
	}

	/**
	 * Rebuilds a template's data source for a stored event, fills in template info and any
	 * on-demand fields saved by runManual, and returns the bytes produced by the factory's
	 * serialize.
	 */
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public byte[] executeAsyncPayloadExtraction(DocgenEventEntity eventEntity, DocgenStorage docgenInstruction) throws DocGenException
	{
		Assert.notNull(eventEntity, "eventEntity argument may not be null");

		LOG.debug("[DocgenEngine] +executeAsyncPayloadExtraction ({})", eventEntity);

		try
		{
			loadDocgenSpringContext();

			String docgenTemplateId = eventEntity.getDocgenTemplateId();
			// The Assert failures here throw IllegalArgumentException, which the catch below wraps
			// into a DocGenException.
			Assert.hasText(docgenTemplateId, "Error, DocgenEventEntity[" + eventEntity.getId() + 
					"] does not provide docgenTemplateId field. Can not extract On Demand Payload part.");

			DocumentTemplateInfo templateInfo = docGenCoreManagementService.findTemplate(docgenTemplateId);
			Assert.notNull(templateInfo, "Error, template[" + docgenTemplateId + 
					"] does not exist. Docgen Engine configuration is inconsistent. Please make sure all Document Templates are properly deployed and enabled.");

			String dataSourceFactory = templateInfo.getDataSourceFactory();
			Assert.hasText(dataSourceFactory, "Error, DocumenTemplate[" + docgenTemplateId + 
					"] does not provide binding to DataSourceFactory (dataSourceFactory field is empty). Can not extract On Demand Payload part.");

			// The factory is found by bean name in the docgen context, so the template's
			// dataSourceFactory value must match a bean id there or in the main context.
			Pair<DocgenDataSourceFactory, DocgenDataSource> pair = loadDataSource(eventEntity, templateInfo);

			withTemplateInfo(templateInfo, pair.getValue());
			
			withOnDemandFields(eventEntity.getId(), pair.getValue());
			
			LOG.debug("[DocgenEngine] -executeAsyncPayloadExtraction");

			return serializeOnDemandPayload(pair.getKey(), pair.getValue());
		}
		catch (Throwable ex)
		{
			LOG.error("DocGen extraction engine received error. Stopping current request processing.", ex);
			DocGenException dgEx = (ex instanceof DocGenException) ? (DocGenException) ex : new DocGenException("Document generation failed in core: " + ex, ex, null, null);
			throw dgEx;
		}
	}

	/**
	 * Only data sources that implement WithOnDemandFields get fields. If no binary was saved for
	 * the event, the method returns before calling setOnDemandFields.
	 */
	protected void withOnDemandFields(long eventId, DocgenDataSource ds)
	{
		if ( !(ds instanceof WithOnDemandFields) )
			return;

		WithOnDemandFields dataSource = (WithOnDemandFields) ds;

		DocgenOnDemandFields onDemandFields = new BaseDocgenOnDemandFields();
		// These are the Field objects that saveContextObjectBinary stored for the same event id
		// during a manual run with a data source.
		List<Field> fields = readContextObjectBinary(eventId);
		if ( fields == null )
			return;
			
		for ( Field field : fields )
		{
			onDemandFields.setOnDemandField(field.getKey(), field.getValue());
		}

		dataSource.setOnDemandFields(onDemandFields);
	}

	protected byte[] serializeOnDemandPayload(DocgenDataSourceFactory factory, DocgenDataSource ds)
	{
		return factory.serialize(ds);
	}

	/**
	 * Reload decision: the marker is initialised with the jar path on each call. Once configured
	 * with the marker disabled, nothing reloads; otherwise check(docgenConfigured) decides. On
	 * failure the exception is logged and swallowed unless the marker is disabled, so a later call
	 * can try again.
	 */
	@Override
	public void loadDocgenSpringContext() throws DocGenException
	{
		configReloadMarker.init(docgenJavaLib);
		if ( docgenConfigured && configReloadMarker.isDisabled() )
			return;
		
		if ( !configReloadMarker.check(docgenConfigured) )
			return;

		// Closing the old child context and class loader first means beans and jar handles from
		// the previous load do not survive, and docgenConfigured stays false until the steps below
		// all succeed.
		clearDocgenSpringContext();

		try
		{
			// The registry is cleared before reloading so packages from a previous configuration
			// do not remain; it is filled from the main context first and then from the child
			// context in configureDocgen.
			RegistryManager.getBean().clearRegistry();
			RegistryManager.getBean().loadRegistry(applicationContext);
			// The serialization manager is reset and initialised from the main context before
			// configureDocgen may load more serializers from the child context.
			serializationManager.reset();
			serializationManager.init(applicationContext);

			configureDocgen(applicationContext);
			if ( docgenAppContext == null )
				LOG.debug("Docgen: not loading external Spring config");

			LOG.info("Docgen configured.");

			docgenConfigured = true;
		}
		catch (Exception e)
		{
			docgenConfigured = false;
			LOG.error("Error, Docgen is misconfigured. Configuration error: {}", e, e);
			
			if ( configReloadMarker.isDisabled() )
				throw new DocGenException("Error, Docgen is misconfigured. Configuration error: " + e, e, null, null);
		}
	}

	/**
	 * Resets all three pieces of loaded state together; an IOException while closing the class
	 * loader is only logged, and the reference is dropped anyway.
	 */
	public void clearDocgenSpringContext()
	{
		if ( docgenAppContext != null )
		{
			docgenAppContext.close();
			docgenAppContext = null;
		}
		if ( docgenClassLoader != null )
		{
			try
			{
				docgenClassLoader.close();
			}
			catch (IOException e)
			{
				LOG.warn("Docgen: could not close java lib class loader", e);
			}
			docgenClassLoader = null;
		}
		docgenConfigured = false;
	}

	/**
	 * The child bean factory gets the main context's bean factory as parent, so the docgen XML
	 * files can refer to main application beans. The field is assigned only after refresh
	 * succeeds, so a failing refresh leaves docgenAppContext null.
	 */
	private void configureDocgen(ApplicationContext parentContext) throws Exception
	{
		DefaultListableBeanFactory beanFactory = new DefaultListableBeanFactory();
		beanFactory.setParentBeanFactory(getInternalParentBeanFactory(parentContext));

		GenericApplicationContext docgenContext = new GenericApplicationContext(beanFactory);

		if ( StringUtils.isNotEmpty(docgenJavaLib) )
		{
			// The jars found under docgenJavaLib are loaded with the thread's context class loader
			// as parent, so classes of the main application stay visible to them.
			docgenClassLoader = new URLClassLoader(classpathHelper.findJarFiles(docgenJavaLib), Thread.currentThread().getContextClassLoader());
			docgenContext.setClassLoader(docgenClassLoader);
		}

		XmlBeanDefinitionReader reader = new XmlBeanDefinitionReader(docgenContext);
		LOG.info("Loading Docgen configuration spring context from {}", "classpath*:META-INF/spring/*-docgenbeans.xml");
		// The classpath* pattern collects every matching file across all jars; for example, two
		// files defining 5 and 7 beans return 12.
		int beans = reader.loadBeanDefinitions("classpath*:META-INF/spring/*-docgenbeans.xml");
		
		LOG.debug("Docgen config: {} additional beans loaded, refreshing context", beans);
		docgenContext.refresh();
		// With zero beans loaded, the registry and serializers keep what was loaded from the main
		// context; with any beans, the child context's definitions are added on top.
		if ( beans > 0 )
		{
			LOG.info("Reloading Docgen configuration with {} additional beans", beans);
			RegistryManager.getBean().loadRegistry(docgenContext);
			serializationManager.load(docgenContext);
		}
		docgenAppContext = docgenContext;
	}

	/**
	 * For configurable contexts, the underlying bean factory is used as parent; any other
	 * ApplicationContext is itself a BeanFactory and is used directly.
	 */
	protected BeanFactory getInternalParentBeanFactory(ApplicationContext parentContext)
	{
		return parentContext instanceof ConfigurableApplicationContext ? ((ConfigurableApplicationContext) parentContext).getBeanFactory() : parentContext;
	}

	/**
	 * Generates from a template given in the event rather than from registry packages, so there is
	 * no pre-check and no rule evaluation. Error handling matches run.
	 */
	public void runManual(ManualDocgenEvent docgenEvent)
	{
		Assert.notNull(docgenEvent, "docgenEvent argument may not be null");

		LOG.debug("[DocgenEngine] +runManual ({})", docgenEvent.getName());

		List<PackageContext> packages;
		try
		{
			loadDocgenSpringContext();

			DocumentTemplateInfo templateInfo = docgenEvent.getDocumentTemplateInfo();
			if ( templateInfo == null )
				throw new IllegalArgumentException("Error, docgenEvent.documentTemplateInfo argument may not be null. Please verify if the ManualDocgenEvent was set up correctly.");

			LOG.debug("Manual Docgen with template: {} ({})", templateInfo.getTemplateId(), templateInfo.getDescription());
			
			// This runs before isPreview, so a template with a data source factory replaces a
			// "preview" serializer, and that event is then recorded in history.
			boolean willExtractDataSource = StringUtils.isNotEmpty(templateInfo.getDataSourceFactory());
			if ( willExtractDataSource )
			{
				LOG.info(". template {}: force processing though hand-off to data source {}", templateInfo.getTemplateId(), templateInfo.getDataSourceFactory());
				docgenEvent.setSerializer("onDemandDataSource");
			}
			
			DocgenEventEntity eventEntity = null;
			if ( !isPreview(docgenEvent) )
			{
				eventEntity = docgenHistoryService.recordEvent(docgenEvent);
			}
			else
			{
				LOG.debug("currently generating a preview: not saving document history information to DB");
			}

			// The manual package already holds its documents as evaluated, so evaluateDocuments is
			// not called here.
			packages = evaluateManualPackage(docgenEvent);
			transformDocuments(packages);
			if(eventEntity != null)
			{
				docgenHistoryService.recordPackages(eventEntity, packages);
				
				// The context fields are stored only when an event entity exists and the template
				// names a data source factory; executeAsyncPayloadExtraction later reads them back
				// by event id.
				if ( willExtractDataSource )
				{
					saveContextObjectBinary(eventEntity.getId(), docgenEvent.getDocgenTicket(), docgenEvent.getContextEntity());
				}
			}
			serializePackages(packages);
		}
		catch (Throwable ex)
		{
			if ( !(ex instanceof DocGenFailedException) )
			{
				LOG.error("DocGen core received error. Stopping current request processing.", ex);
				DocGenException dgEx = (ex instanceof DocGenException) ? (DocGenException) ex : new DocGenException("Document generation failed in core.", ex, null, null);
				errorHandlerManager.getErrorHandler().handle(ErrorHandlerContextEnum.CONTEXT_CORE, "error", dgEx);
			}
			else
			{
				LOG.warn("DocGen failure exception received. Stopping current request processing.", ex);
			}
		}

		LOG.debug("[DocgenEngine] -runManual");
	}

	/**
	 * Stores nothing unless the context is a BaseDocumentContext with at least one field. The map
	 * keys are dropped; each Field keeps its own key, which withOnDemandFields reads back.
	 */
	protected void saveContextObjectBinary(Long eventId, String docgenTicket, Object contextEntity)
	{
		if ( !(contextEntity instanceof BaseDocumentContext) )
			return;
		
		BaseDocumentContext documentContext = (BaseDocumentContext) contextEntity;
		List<Field> data = toList(documentContext.getFields());
		if ( CollectionUtils.isEmpty(data) )
			return;
		
		byte[] bytes = JBossSerialization.serialize(data);
		docgenBinaryStorageDao.save(eventId.longValue(), docgenTicket, bytes);
	}

	/**
	 * Passes null through unchanged, and CollectionUtils.isEmpty in the caller treats that null as
	 * empty.
	 */
	private List<Field> toList(Map<String, Field> fields)
	{
		if ( fields == null )
			return null;
		
		return new ArrayList<Field>(fields.values());
	}

	/**
	 * Returns null when nothing was stored for the event; otherwise it casts the deserialized
	 * object to a Field list without a check.
	 */
	protected List<Field> readContextObjectBinary(Long eventId)
	{
		byte[] bytes = docgenBinaryStorageDao.retrieveBinary(eventId);
		if ( bytes == null )
			return null;
		
		return (List<Field>) JBossSerialization.deserialize(bytes);
	}

	/**
	 * Only an exact, case-sensitive "preview" serializer counts, so a null serializer is not a
	 * preview.
	 */
	protected boolean isPreview(ManualDocgenEvent docgenEvent)
	{
		String serializer = docgenEvent.getSerializer();
		if ( StringUtils.equals("preview", serializer) )
			return true;
		return false;
	}

	/**
	 * Builds one package holding one document named after the event, with
	 * ManualDocgenTransformImpl. The event's context entity must be a BaseDocumentContext, or the
	 * cast throws a ClassCastException, which runManual handles as a core error.
	 */
	protected List<PackageContext> evaluateManualPackage(ManualDocgenEvent docgenEvent) throws DocGenException
	{
		BaseDocumentContext documentContext = (BaseDocumentContext) docgenEvent.getContextEntity();
		String eventName = docgenEvent.getName();

		// construct manual document definition
		GenerableDocumentImpl document = new GenerableDocumentImpl();
			document.setName(eventName);
			document.setTransformation(new ManualDocgenTransformImpl());

		// construct manual package definition
		ManualDocumentPackageImpl documentPackage = new ManualDocumentPackageImpl();
			documentPackage.setName("OnDemand-" + eventName);
			// Preview naming depends on previewId, not on the serializer; for an event named
			// Invoice the package becomes "OnDemandPreview-Invoice" instead of "OnDemand-Invoice".
			if ( docgenEvent.getPreviewId() != null)
				documentPackage.setName("OnDemandPreview-" + eventName);
			documentPackage.getDocuments().put(eventName, document);

		// create package context event
		List<PackageContext> packages = new ArrayList<PackageContext>();
		PackageContext context = new PackageContext(documentPackage, eventHelper.buildEventContext(docgenEvent));
		packages.add(context);

		logPackages(packages);

		List<DocumentContext> allDocs = context.getAllDocuments();
		for ( DocumentContext doc : allDocs )
		{
			// The five field maps of the event's context are copied into each document's collected
			// data, replacing only entries that have the same key.
			doc.getCollectedData().getFields().putAll(documentContext.getFields());
			doc.getCollectedData().getRepFields().putAll(documentContext.getRepFields());
			doc.getCollectedData().getImageFields().putAll(documentContext.getImageFields());
			doc.getCollectedData().getRichTextFields().putAll(documentContext.getRichTextFields());
			doc.getCollectedData().getDocProperties().putAll(documentContext.getDocProperties());

			// Every document is marked evaluated without any rule check, so serializePackages
			// never skips this package as empty.
			context.getEvaluatedDocuments().add(doc);
		}

		logDocuments(context);

		return packages;
	}

	/**
	 * A null data source, or one that does not implement WithDocumentTemplateInfo, is left
	 * untouched; otherwise it receives a one-element list with the template.
	 */
	protected void withTemplateInfo(DocumentTemplateInfo templateInfo, DocgenDataSource dataSource)
	{
		if ( dataSource == null )
			return;


		if ( dataSource instanceof WithDocumentTemplateInfo )
		{
			WithDocumentTemplateInfo ds = (WithDocumentTemplateInfo) dataSource;
				ds.setDocumentInfo(Collections.singletonList(templateInfo));
		}
	}

	/**
	 * Refresh events from other contexts are ignored, so only a refresh of the context this bean
	 * was given triggers the initial configuration load.
	 */
	public void onApplicationEvent(ApplicationEvent docgenEvent)
	{
		if ( docgenEvent instanceof DocgenEvent )
		{
			run((DocgenEvent) docgenEvent);
		}
		else if ( docgenEvent instanceof ManualDocgenEvent )
		{
			runManual((ManualDocgenEvent) docgenEvent);
		}
		else if ( docgenEvent instanceof ContextRefreshedEvent && ((ContextRefreshedEvent) docgenEvent).getApplicationContext().equals(applicationContext) )
		{
			LOG.info("Loading DocGen engine beans registry: {}", docgenEvent);
			safeLoadDocgenSpringContext();
		}
	}

	/**
	 * Turns a load failure into a RuntimeException only when the reload marker is disabled;
	 * otherwise the error is logged and processing continues, and a later load can try again.
	 */
	protected void safeLoadDocgenSpringContext()
	{
		try
		{
			loadDocgenSpringContext();
		}
		catch (Exception e)
		{
			LOG.error("*** ERROR, Docgen configuration is invalid: {}", e, e);
			
			if ( configReloadMarker.isDisabled() )
				throw new RuntimeException("Error, can not start application: Docgen configuration is invalid: " + e, e);
			
			LOG.error("*** ERROR, Docgen configuration is invalid: {}", e, e);
		}
	}

	/**
	 * Returns true when at least one package is registered for the event name; no rules are
	 * evaluated here.
	 */
	protected boolean preEvaluatePackages(String eventName)
	{
		LOG.debug("preEvaluatePackages: {}", eventName);

		PackageRegistry registry = RegistryManager.getBean().getPackageRegistry();
		List<DocumentPackage> docPackages = registry.getPackagesByEventName(eventName);
		if ( CollectionUtils.isEmpty(docPackages) )
			return false;
		return true;
	}

	/**
	 * Keeps registry order, and each package whose enablement rule passes gets its own
	 * PackageContext and, if configured, a data source.
	 */
	protected List<PackageContext> evaluatePackages(DocgenEventContext docgenEvent, DocgenEventEntity eventEntity) throws DocGenException
	{
		LOG.debug("+evaluatePackages: {}", docgenEvent.getEventName());

		List<PackageContext> result = new ArrayList<PackageContext>();
		PackageRegistry registry = RegistryManager.getBean().getPackageRegistry();
		List<DocumentPackage> docPackages = registry.getPackagesByEventName(docgenEvent.getEventName());

		// evaluate package enablement rule
		for ( DocumentPackage doc : docPackages )
		{
			PackageContext context = new PackageContext(doc, docgenEvent);
			if ( ruleEvaluator.evaluatePackageRules(context) )
			{
				result.add(context);
				// A data source is created only for accepted packages, after the context has been
				// added to the result.
				loadDataSource(eventEntity, doc, context);
			}
		}

		logPackages(result);

		LOG.debug("-evaluatePackages");
		return result;
	}

	/**
	 * Packages without a factory keep a null data source, which transformDocuments and
	 * serializePackages then skip.
	 */
	protected void loadDataSource(DocgenEventEntity eventEntity, DocumentPackage doc, PackageContext context)
	{
		DocgenDataSourceFactory factory = doc.getDataSourceFactory();
		if ( factory != null )
		{
			String dataSourceName = doc.getDataSourceName();
			LOG.debug(" . invoking data source factory {}/{}", factory.getClass().getSimpleName(), dataSourceName);

			DocgenDataSource ds = factory.newInstance(dataSourceName, doc.getDataSourceParam(), eventEntity);
			context.setDataSource(ds);
		}
	}

	/**
	 * Template-based variant used for payload extraction; it returns the factory together with the
	 * data source so the caller can serialize with the same factory.
	 */
	protected Pair<DocgenDataSourceFactory, DocgenDataSource> loadDataSource(DocgenEventEntity eventEntity, DocumentTemplateInfo doc)
	{
		DocgenDataSourceFactory factory = findDataSourceFactoryBean(doc.getDataSourceFactory());
		if ( factory == null )
			return null;
		
		String dataSourceName = doc.getDataSourceName();
		LOG.debug(" . invoking data source factory {}/{}", factory.getClass().getSimpleName(), dataSourceName);

		DocgenDataSource ds = factory.newInstance(dataSourceName, doc.getDataSourceParam(), eventEntity);

		return Pair.of(factory, ds);
	}

	/**
	 * Uses the child context when it exists and the main context otherwise; Spring's typed getBean
	 * throws when the name is unknown or the bean has the wrong type.
	 */
	protected DocgenDataSourceFactory findDataSourceFactoryBean(String dataSourceFactory)
	{
		return getDocgenAppContext().getBean(dataSourceFactory, DocgenDataSourceFactory.class);
	}

	protected static final String LIST_SEPARATOR = ", ";

	/**
	 * Builds one line such as "evaluated packages [ A, B ]", and only when debug output was
	 * enabled at construction.
	 */
	protected void logPackages(List<PackageContext> list)
	{
		// if debug not enabled (in cache), save a bit of your processing time
		if ( !shouldPrintDebugInfo )
			return;
		
		// only print those evaluated packages in debug mode
		if ( list == null )
		{
			LOG.debug("packages list is null");
			return;
		}

		StringBuffer buf = new StringBuffer();
		for ( PackageContext element : list )
		{
			if ( buf.length() > 0 )
				buf.append(LIST_SEPARATOR);
			buf.append(element.getPackageDefinition());
		}
		buf.insert(0, "evaluated packages [ ");
		buf.append(" ]");
		LOG.debug(buf.toString());
	}

	/**
	 * Same format for one package's evaluated documents, for example "package [P] documents [ D1,
	 * D2 ]".
	 */
	protected void logDocuments(PackageContext pack)
	{
		// if debug not enabled (in cache), save a bit of your processing time
		if ( !shouldPrintDebugInfo )
			return;

		// only print those evaluated documents in debug mode
		List<DocumentContext> list = pack.getEvaluatedDocuments();
		if ( list == null )
		{
			LOG.debug("package {} document list is null", pack.getPackageDefinition());
			return;
		}

		StringBuffer buf = new StringBuffer();
		for ( DocumentContext element : list )
		{
			if ( buf.length() > 0 )
				buf.append(LIST_SEPARATOR);
			buf.append(element.getDocumentDefinition());
		}
		buf.insert(0, "package [" + pack.getPackageDefinition() + "] documents [ ");
		buf.append(" ]");
		LOG.debug(buf.toString());
	}

	protected void evaluateDocuments(List<PackageContext> packages) throws DocGenException
	{
		LOG.debug("+evaluateDocuments");

		for ( PackageContext pack : packages )
		{
			evaluatePackageDocuments(pack);
		}

		LOG.debug("-evaluateDocuments");
	}

	/**
	 * The document name is used as the template id. A missing template is only logged and the
	 * document still goes to rule evaluation; a template that does not support the event's
	 * subsystem and product skips the document before any rule runs.
	 */
	protected void evaluatePackageDocuments(PackageContext context) throws DocGenException
	{
		LOG.debug("+evaluatePackageDocuments: {}", context);

		List<DocumentContext> allDocs = context.getAllDocuments();
		for ( DocumentContext doc : allDocs )
		{
			String docgenTemplateId = doc.getName();

			DocumentTemplateInfo template = docGenCoreManagementService.findTemplate(docgenTemplateId);
			if (template == null)
				LOG.error("WARNING, template[{}] is not configured in Admin CMS/Template Mgmt registry - will proceed to create docgen instruction, but docgen process will likely fail!", docgenTemplateId);
			else
			{
				// Builds the label used in the log lines, for example event ORDER with subsystem
				// S1 and product P1 gives "ORDER/S1:P1".
				String eventDef = context.getEvent() + "/" + context.getEventSubsystem() + ":" + context.getEventProduct(); 
				if (!template.supports(context.getEventSubsystem(), context.getEventProduct()))
				{
					LOG.info("Skipping document[{}] - does not match event definition: {}", template, eventDef);
					continue;
				}
				LOG.debug("Document[{}] matched event {}", template, eventDef);
			}

			// evaluate document enablement rule
			if ( ruleEvaluator.evaluateDocumentRules(context, doc) )
			{
				context.getEvaluatedDocuments().add(doc);
			}
		}

		logDocuments(context);

		LOG.debug("-evaluatePackageDocuments");
	}

	/**
	 * After the transformation engine handles a package, a package with a data source lets its
	 * package's factory evaluate the context.
	 */
	protected void transformDocuments(List<PackageContext> packages) throws DocGenException
	{
		LOG.debug("+transformDocuments");

		for ( PackageContext pack : packages )
		{
			transformationEngine.transformPackageDocuments(pack);

			DocgenDataSource ds = pack.getDataSource();
			if ( ds != null )
			{
				DocgenDataSourceFactory factory = pack.getPackageDefinition().getDataSourceFactory();
				factory.evaluateContext(pack);
			}
		}

		LOG.debug("-transformDocuments");
	}

	/**
	 * Packages with no evaluated documents are skipped. For the others, the data source's bytes
	 * are attached to the package before the serialization manager writes it.
	 */
	protected void serializePackages(List<PackageContext> packages) throws DocGenException
	{
		LOG.debug("+serializePackages");

		if ( serializationManager == null )
		{
			throw new IllegalArgumentException("Error, serializationManager field is not set up for " +
					"DocGenEngine[" + getClass() + "]." +
					" Please check your environment and verify if this Serializer bean is correctly set up, and make sure to provide a valid serializationManager reference.");
		}

		for ( PackageContext pack : packages )
		{
			if ( pack.getEvaluatedDocuments().isEmpty() )
			{
				LOG.debug("[{}] docgen: skipping empty package: {}", pack.getEvent(), pack);
				continue;
			}

			DocgenDataSource ds = pack.getDataSource();
			if ( ds != null )
			{
				DocgenDataSourceFactory factory = pack.getPackageDefinition().getDataSourceFactory();
				byte[] xml = factory.serialize(ds);
				pack.setDataSourceXml(xml);
			}

			serializationManager.serializePackage(pack);
		}

		LOG.debug("-serializePackages");
	}

	/**
	 * Falls back to the main context while no child context exists, so callers always get a
	 * context to look beans up in.
	 */
	@Override
	public ApplicationContext getDocgenAppContext()
	{
		if ( docgenAppContext == null )
		{
			return applicationContext;
		}
		return docgenAppContext;
	}

	/**
	 * Unlike getDocgenAppContext, this returns null when no child context is loaded.
	 */
	@Override
	public ApplicationContext getOnlyDocgenAppContext()
	{
		return docgenAppContext;
	}

	public ISerializationManager getSerializationManager()
	{
		return serializationManager;
	}

	public void setSerializationManager(ISerializationManager serializationManager)
	{
		this.serializationManager = serializationManager;
	}

	public IRuleEvaluator getRuleEvaluator()
	{
		return ruleEvaluator;
	}

	public void setRuleEvaluator(IRuleEvaluator ruleEvaluator)
	{
		this.ruleEvaluator = ruleEvaluator;
	}

	public ITransformationEngine getTransformationEngine()
	{
		return transformationEngine;
	}

	public void setTransformationEngine(ITransformationEngine transformationEngine)
	{
		this.transformationEngine = transformationEngine;
	}

	public ErrorHandlerManager getErrorHandlerManager()
	{
		return errorHandlerManager;
	}

	public void setErrorHandlerManager(ErrorHandlerManager errorHandlerManager)
	{
		this.errorHandlerManager = errorHandlerManager;
	}

	public DocGenCoreManagementService getDocGenCoreManagementService()
	{
		return docGenCoreManagementService;
	}

	@Required
	public void setDocGenCoreManagementService(DocGenCoreManagementService docGenCoreManagementService)
	{
		this.docGenCoreManagementService = docGenCoreManagementService;
	}

	public DocgenHistoryService getDocgenHistoryService()
	{
		return docgenHistoryService;
	}

	@Required
	public void setDocgenHistoryService(DocgenHistoryService docgenHistoryService)
	{
		this.docgenHistoryService = docgenHistoryService;
	}

	public boolean isAsync()
	{
		return async;
	}

	/**
	 * Takes effect on the next eventDeliveryMethod call; it does not change which run method is
	 * used.
	 */
	public void setAsync(boolean async)
	{
		this.async = async;
	}

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
	{
		this.applicationContext = applicationContext;
	}

	public String getDocgenJavaLib()
	{
		return docgenJavaLib;
	}

	/**
	 * The path is read on every load, both for reload marker initialisation and for locating jars
	 * in configureDocgen.
	 */
	public void setDocgenJavaLib(String docgenJavaLib)
	{
		this.docgenJavaLib = docgenJavaLib;
	}

	public ClasspathHelper getClasspathHelper()
	{
		return classpathHelper;
	}

	@Required
	public void setClasspathHelper(ClasspathHelper classpathHelper)
	{
		this.classpathHelper = classpathHelper;
	}

	public AsyncTaskManager getAsyncTaskManager()
	{
		return asyncTaskManager;
	}

	@Required
	public void setAsyncTaskManager(AsyncTaskManager asyncTaskManager)
	{
		this.asyncTaskManager = asyncTaskManager;
	}

	public String getAsyncTaskName()
	{
		return asyncTaskName;
	}

	@Required
	public void setAsyncTaskName(String asyncTaskName)
	{
		this.asyncTaskName = asyncTaskName;
	}

	public DocgenConfigReloadMarker getConfigReloadMarker() 
	{
		return configReloadMarker;
	}

	/**
	 * Replaces the default file marker; it affects both the reload decision and whether load
	 * failures are thrown.
	 */
	public void setConfigReloadMarker(DocgenConfigReloadMarker configReloadMarker) 
	{
		this.configReloadMarker = configReloadMarker;
	}

	public DocgenBinaryStorageDao getDocgenBinaryStorageDao()
	{
		return docgenBinaryStorageDao;
	}

	@Required
	public void setDocgenBinaryStorageDao(DocgenBinaryStorageDao docgenBinaryStorageDao)
	{
		this.docgenBinaryStorageDao = docgenBinaryStorageDao;
	}
	
}
