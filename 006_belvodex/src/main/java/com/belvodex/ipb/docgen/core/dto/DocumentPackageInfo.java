/*
 * Carries a document package: its id, name, description, generation rule, three data source
 * settings, and the document and event mappings that belong to it. Mapping entities are converted
 * to their info form through asInfo() as they are passed in, so the object holds only the info
 * objects. getEventsList flattens the events into plain names.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentEventMapping;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentPackageMapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@CanInvoke
@CanExtend
public class DocumentPackageInfo  implements Serializable {

    private Long id;
    private String packageName;
    private String description;
    private String dataSourceFactory;
    private String dataSourceName;
    private String dataSourceParam;
    
    public DocumentPackageInfo(String packageName, String description) {
        super();
        this.packageName = packageName;
        this.description = description;
    }

    /**
     * Set only by the full constructor or its setter; the two-argument constructor leaves it, the
     * id and the data source fields null.
     */
    private String generationRule;
    
    public DocumentPackageInfo(Long id, String packageName, String description, String generationRule, String dataSourceFactory, String dataSourceName, String dataSourceParam) {
        super();
        this.id = id;
        this.packageName = packageName;
        this.description = description;
        this.generationRule = generationRule;
        this.dataSourceFactory = dataSourceFactory;
        this.dataSourceName = dataSourceName;
        this.dataSourceParam = dataSourceParam;
    }

    /**
     * Converts each mapping with asInfo() and appends it to the existing list. Earlier entries are
     * kept, so calling this twice adds the entries twice, and a null or empty argument changes
     * nothing.
     */
    public void setDocuments(List<DocumentPackageMapping> documents) {
        if(documents !=null && documents.size()>0) for(DocumentPackageMapping doc : documents) {
            this.documents.add(doc.asInfo());
        }
    }
    
    /**
     * Works like setDocuments for events: each mapping is converted and appended, and what is
     * already in the list stays.
     */
    public void setEvents(List<DocumentEventMapping> events) {
        if(events !=null && events.size()>0) for(DocumentEventMapping evt : events) {
            this.events.add(evt.asInfo());
        }
    }
    
    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * Both lists are final and created with the object, so they are never null. Their getters
     * return the lists themselves, so a caller's changes show up here.
     */
    private final ArrayList<DocumentPackageMappingInfo> documents = new ArrayList<>();
    private final ArrayList<DocumentEventMappingInfo> events = new ArrayList<>();
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getGenerationRule() {
        return generationRule;
    }
    public void setGenerationRule(String generationRule) {
        this.generationRule = generationRule;
    }
    public ArrayList<DocumentPackageMappingInfo> getDocuments() {
        return documents;
    }
    public ArrayList<DocumentEventMappingInfo> getEvents() {
        return events;
    }
    /**
     * Returns a new list of event names in the order the events were added. It is empty when no
     * events are set, and changing it does not affect this object.
     */
    public List<String> getEventsList() {
        ArrayList<String> eventsList = new ArrayList<String>();
        if(events != null && events.size() > 0) for(DocumentEventMappingInfo evt : events) {
            eventsList.add(evt.getEventName());
        }
        return eventsList;
    }
    
    @Override
    public String toString() {
        return "DocumentPackageInfo [id=" + id + ", packageName=" + packageName + "]";
    }

    public String  getDataSourceFactory() {
        return dataSourceFactory;
    }

    public void setDataSourceFactory(String dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public String  getDataSourceName() {
        return dataSourceName;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    public String getDataSourceParam() {
        return dataSourceParam;
    }

    public void setDataSourceParam(String dataSourceParam) {
        this.dataSourceParam = dataSourceParam;
    }

}
