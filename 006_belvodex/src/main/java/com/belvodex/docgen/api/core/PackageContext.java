/*
 * Holds the state of generating one document package for one event. A constructor copies the
 * event's fields and properties in, first converting a DocgenEvent through
 * DocgenEventContextHelper. Extractors, generators and callers then read properties, fill the
 * collected data and the evaluated-documents list, and set the history id, the data source and its
 * XML. The list of all documents is built lazily on the first getAllDocuments call. That call asks
 * each document's extractor for context entities, passing this context, so the event data must
 * already be in place, as both constructors ensure.
 */
package com.belvodex.docgen.api.core;

import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.docgen.api.storage.DocgenDataSource;
import com.belvodex.docgen.api.storage.documents.GenerableDocument;
import com.belvodex.docgen.api.storage.documents.SimpleDocument;
import com.belvodex.docgen.api.storage.packages.DocumentPackage;
import com.belvodex.docgen.core.impl.DocgenEventContextHelper;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
@CanExtend
public class PackageContext
{
	private static final Logger LOG = LoggerFactory.getLogger(PackageContext.class);
	
	/**
	 * Instance initializers run inside the private constructor that both public ones chain to, so
	 * this helper exists before the deprecated constructor calls it.
	 */
	private final DocgenEventContextHelper eventHelper = new DocgenEventContextHelper();
	
    protected Object mContextEntity;
    protected BaseEntity baseEntity;
    protected String mEventName;
    
    protected String eventSubsystem;
    protected String eventProduct;
    
    protected Map<String, Object> mProperties = new HashMap<String, Object>();
    /**
     * Starts empty and is never filled in this class; callers add to the list returned by
     * getEvaluatedDocuments.
     */
    protected List<DocumentContext> mEvaluatedDocuments =new ArrayList<DocumentContext>();
    /**
     * Null until the first getAllDocuments call. After that the cached list is returned as is, so
     * a later setPackageDefinition does not change it.
     */
    protected List<DocumentContext> mAllDocuments;
    
    protected DocumentPackage mPackageDefinition;
    protected PackageData mCollectedData = new PackageData();

    protected String serializer;
    /**
     * Only init assigns this; there is no setter, unlike serializer.
     */
    private String previewId;
    
    protected Long historyRefId;
    
    protected String docgenTicket;
    protected Long docgenEventRefId;
    

    
    protected byte[] dataSourceXml;
    protected DocgenDataSource dataSource;
    
    private PackageContext(DocumentPackage pack)
    {
        mPackageDefinition = pack;
    }
    
    @Deprecated
    public PackageContext(DocumentPackage pack, DocgenEvent event) {
    	this(pack);
        init(eventHelper.buildEventContext(event));
	}
    
    public PackageContext(DocumentPackage pack, DocgenEventContext event) {
    	this(pack);
        init(event);
	}
    
    private void init(final DocgenEventContext event) {
    	mEventName = event.getEventName();
        mContextEntity = event.getContextEntity();
        baseEntity = event.getBaseEntity();
        eventSubsystem = event.getEventSubsystem();
        eventProduct = event.getEventProduct();
        docgenTicket = event.getDocgenTicket();
        docgenEventRefId = event.getEventRefId();
        serializer = event.getSerializer();
        previewId = event.getPreviewId();
        // Copies into the existing map, so the properties start from the event's, but later
        // changes to either map stay separate; the values themselves are shared references.
        event.copyPropertiesTo(getProperties());        
	}
    
    private void initAllDocuments() throws DocGenException{
    	//add all the documents
        mAllDocuments = new ArrayList<DocumentContext>();
        
        for (String key : mPackageDefinition.getDocuments().keySet())
        {
        	 GenerableDocument doc = mPackageDefinition.getDocuments().get(key);
        	 if (doc == null) {
        		 // A key mapped to null still yields a document built from the key alone, so a
        		 // null entry does not skip that key.
        		 doc = new SimpleDocument(key);
        	 }
             DocumentContextEntityExtractor extractor = doc.getDocumentContextEntityExtractor();
             // The extractor receives this context, so it can read the event's entity and the
             // properties copied in by init.
             Collection<?> entities = extractor.extractDocumentContextEntities(this);
             // An empty result only logs a warning: the document gets no contexts and is left out.
             // For example, if document A's extractor returns two entities and B's returns none,
             // the list holds two contexts, both for A.
             if (entities.size() == 0)
             {
                 LOG.warn("Warning, DocumentContextEntityExtractor[{}] returned no entity object for document[{}]: will not generate document", extractor, key);
             }
             
             
             for(final Object element : entities) {
            	 DocumentContext docContext = new DocumentContext(doc,this,  element);
                 mAllDocuments.add(docContext);
             }
        }
        
    }
    
    public Object getContextEntity()
    {
        return mContextEntity;
    }
    
    public String getEvent()
    {
        return mEventName;
    }

    public Map<String, Object> getProperties()
    {
        return mProperties;
    }
    
    public Field getPropertyField(String key)
    {
    	// Returns null both for a missing key and for a key mapped to null.
    	Object field = mProperties.get(key);
    	if (field == null) return null;
    	if (field instanceof Field)
    	{
    		return (Field) field;
    	}
    	
    	// Any other type is wrapped in a new Field on each call and not stored back. An Integer 5
    	// under key "n" gives Field[mKey=n, mValue=5], and changing that Field leaves the map
    	// unchanged.
    	LOG.info("Warning, expected Field object at key[{}], got [{}] - converting to Field with toString()", key, field.getClass());
    	return new Field(key, field.toString());
    }
    
    public String getPropertyString(String key)
    {
    	// Unlike getPropertyField, a missing key gives "", not null. A stored Field yields its
    	// value, not its toString.
    	Object field = mProperties.get(key);
    	if (field == null) return "";
    	if (field instanceof Field) return ((Field) field).getValue();
    	return field.toString();
    }
    
    public List<DocumentContext> getEvaluatedDocuments()
    {
        return mEvaluatedDocuments;
    }
    
    public List<DocumentContext> getAllDocuments() throws DocGenException
    {
    	// Builds the list once; every later call returns the same list, whose contents callers can
    	// change.
    	if (mAllDocuments == null) {
    		initAllDocuments();
    	}
        return mAllDocuments;
    }
    
    public DocumentPackage getPackageDefinition()
    {
        return mPackageDefinition;
    }

    public void setContextEntity(Object contextEntity)
    {
        this.mContextEntity = contextEntity;
    }

    public void setEvent(String name)
    {
        mEventName = name;
    }
 
    public void setPackageDefinition(DocumentPackage pack)
    {
        mPackageDefinition = pack;
    }
    
    public PackageData getCollectedData()
    {
        return mCollectedData;
    }
    
    public void setCollectedData(PackageData data)
    {
        mCollectedData = data;
    }
    
    public String getEventSubsystem() {
		return eventSubsystem;
	}
    
    public String getEventProduct() {
		return eventProduct;
	}
    
    public String getPackageName()
    {
        // Unlike toString, this does not check for a null definition.
        return mPackageDefinition.getName();
    }
    
    public Long getHistoryRefId()
    {
    	return historyRefId;
    }
    
    public void setHistoryRefId(Long historyRefId)
    {
    	this.historyRefId = historyRefId;
    }

    public void setDocgenTicket(String docgenTicket) {
		this.docgenTicket = docgenTicket;
	}
    
    public String getDocgenTicket() {
		return docgenTicket;
	}
    
    @Override
    public String toString(){
    	if (mPackageDefinition != null) {
    		return mPackageDefinition.toString();
    	}
    	return super.toString();
    	
    }
    
    public BaseEntity getBaseEntity() {
    	return baseEntity;
    }
    
    public Long getDocgenEventRefId() {
		return docgenEventRefId;
	}
    
    public void setDocgenEventRefId(Long docgenEventRefId) {
		this.docgenEventRefId = docgenEventRefId;
	}

	public byte[] getDataSourceXml() {
		return dataSourceXml;
	}
	public void setDataSourceXml(byte[] dataSourceXml) {
		this.dataSourceXml = dataSourceXml;
	}
	
	public void setDataSource(DocgenDataSource dataSource)
	{
		this.dataSource = dataSource;
	}
	public DocgenDataSource getDataSource()
	{
		return dataSource;
	}

	public String getSerializer() {
		return serializer;
	}
	
	public String getPreviewId() {
		return previewId;
	}
	
	public void setSerializer(String serializer) {
		this.serializer = serializer;
	}

   
    
    
}
