/*
 * Document package whose documents are a plain map that callers fill through the map returned by
 * getDocuments, with no rule-based resolution. Rule, event and history operations are inert:
 * setters and both updateDocuments variants do nothing, and getters return null, false or an empty
 * list. Only the data source name, factory and parameter are stored.
 */
package com.belvodex.docgen.storage.packages.impl;

import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.docgen.api.storage.DocgenDataSourceFactory;
import com.belvodex.docgen.api.storage.documents.GenerableDocument;
import com.belvodex.docgen.api.storage.packages.DocumentPackage;
import com.belvodex.docgen.storage.impl.BaseStorageEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public class ManualDocumentPackageImpl extends BaseStorageEntity implements DocumentPackage {

    /**
     * This class never rebuilds or clears the map, so entries stay until a caller removes them.
     */
    private Map<String, GenerableDocument>   documents = new HashMap<>();
    private String                           dataSourceName;
    private DocgenDataSourceFactory          dataSourceFactory;
    private String                           dataSourceParam;


    @Override
    public Map<String, GenerableDocument> getDocuments() {
        return this.documents;
    }

    @Override
    public void updateDocuments() {
    }

    @Override
    public void updateDocuments(Map<String, GenerableDocument> onDemandDocuments) {
    }

    @Override
    public List<String> getEvents() {
        // Returns an immutable empty list, so a package registry indexes this package under no
        // event, and adding to the list throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public GenerationRule getRule() {
        return null;
    }

    @Override
    public void setRule(GenerationRule rule) {
    }

    @Override
    public GenerationRule getDocumentRule(GenerableDocument docDef) {
        // Every document has no rule here, whatever is passed in, including null.
        return null;
    }

    @Override
    public String getDocumentRuleName(GenerableDocument docDef) {
        return null;
    }

    @Override
    public void setPackageDocuments(Map<String, GenerationRule> map) {
    }

    @Override
    public String getRuleName() {
        return null;
    }

    @Override
    public Map<String, Object> getHistoryProperties() {
        // Unlike getEvents, this returns null rather than an empty map, so callers must check for
        // null.
        return null;
    }

    @Override
    public boolean isSyntheticBean() {
        return false;
    }

    @Override
    public void setEvents(List<String> events) {
    }

    @Override
    public String getDataSourceName() {
        return dataSourceName;
    }

    @Override
    public DocgenDataSourceFactory getDataSourceFactory() {
        return dataSourceFactory;
    }

    @Override
    public String getDataSourceParam() {
        return dataSourceParam;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    public void setDataSourceFactory(DocgenDataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public void setDataSourceParam(String dataSourceParam) {
        this.dataSourceParam = dataSourceParam;
    }
}
