/*
 * Ties one document definition to one context entity within a package.
 * PackageContext.getAllDocuments builds one of these for each entity its extractor returns,
 * passing itself as the package. Each instance owns a DocumentData that collects the field values
 * for that document. The history ids stay null until a caller sets them.
 */
package com.belvodex.docgen.api.core;

import com.belvodex.docgen.api.storage.documents.GenerableDocument;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class DocumentContext
{
	protected Object mContextEntity;
	protected PackageContext mPackage;
	protected GenerableDocument mDocumentDefinition;
	/**
	 * Final, so the collector object stays the same for the context's lifetime, but its maps are
	 * filled in place through getCollectedData.
	 */
	protected final DocumentData mCollectedData = new DocumentData();
	
	
	protected Long historyRefId;
	protected Long historyDocItemRefId;

	public static final String PROP_DOCUMENT_NAME = "_DOCUMENT_NAME";
	
	public static final String PROP_LOCALE_FIELD_NAME = "_I18N_LOCALE";
	
	public static final String PROP_INDEX_ENTITY_TYPE = "_ENTITY_TYPE";
	public static final String PROP_INDEX_ENTITY_REF_NO = "_ENTITY_ID";
	public static final String PROP_INDEX_ENTITY_PRODUCT = "_ENTITY_PRODUCT";
	
	public DocumentContext(GenerableDocument def, PackageContext packageContext, Object contextEntity)
	{
		mDocumentDefinition = def;
		mPackage = packageContext;
		mContextEntity = contextEntity;
	}
	
	public Object getContextEntity()
	{
		return mContextEntity;
	}
	
	public GenerableDocument getDocumentDefinition()
	{
		return mDocumentDefinition;
	}
	
	public String getName() {
		// Delegates to the definition, so a context whose definition is null throws
		// NullPointerException here.
		return mDocumentDefinition.getTemplateName();
	}
	
	public PackageContext getPackage(){
		return mPackage;
	}
	
	public void setContextEntity(Object object)
	{
		mContextEntity = object;
	}
	
	public void setDocumentDefinition(GenerableDocument document)
	{
		mDocumentDefinition = document;
	}
	
	public void setPackage(PackageContext context){
		mPackage = context;
	}
	
	public DocumentData getCollectedData()
	{
		return mCollectedData;
	}
	

	public Long getHistoryRefId()
	{
		return historyRefId;
	}
	
	public void setHistoryRefId(Long historyRefId)
	{
		this.historyRefId = historyRefId;
	}

	public Long getHistoryDocItemRefId()
	{
		return historyDocItemRefId;
	}
	
	public void setHistoryDocItemRefId(Long historyDocItemRefId)
	{
		this.historyDocItemRefId = historyDocItemRefId;
	}
	
	
	
}
