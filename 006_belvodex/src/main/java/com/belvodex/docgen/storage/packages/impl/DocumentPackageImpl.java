/*
 * Models a document package that maps document names to generation rules and resolves those names
 * to document definitions on first use. setPackageDocuments stores the name-to-rule map and clears
 * the initialized flag. The next updateDocuments call, or any getter that calls it, rebuilds the
 * documents, the per-document rules and the info list together. Lookups try optional on-demand
 * documents first and then the shared document registry. The package also carries its own rule,
 * events, history properties and data source settings.
 */
package com.belvodex.docgen.storage.packages.impl;

import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.docgen.api.storage.DocgenDataSourceFactory;
import com.belvodex.docgen.api.storage.RegistryManager;
import com.belvodex.docgen.api.storage.documents.DocumentRegistry;
import com.belvodex.docgen.api.storage.documents.GenerableDocument;
import com.belvodex.docgen.api.storage.documents.GenerableDocumentInfo;
import com.belvodex.docgen.api.storage.packages.DocumentPackage;
import com.belvodex.docgen.storage.impl.BaseStorageEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public class DocumentPackageImpl extends BaseStorageEntity implements DocumentPackage {

    /**
     * Input map from document name to that document's rule; the three collections below are
     * derived from it.
     */
    private Map<String, GenerationRule>       packageDocuments;
    private boolean                           initialized        = false;
    /**
     * These three are final and are cleared and refilled in place, so a map or list handed out
     * earlier reflects later rebuilds.
     */
    private final HashMap<String, GenerableDocument>  documents        = new HashMap<>();
    private final HashMap<String, GenerationRule>     documentRules    = new HashMap<>();
    private final ArrayList<GenerableDocumentInfo>    documentsInfo    = new ArrayList<>();

    private GenerationRule                    rule;
    private List<String>                      events;
    private Map<String, Object>               historyProperties;
    /**
     * Fixed at construction; the no-argument constructor sets it to false.
     */
    private final boolean                            syntheticBean;

    private String                            dataSourceName;
    private DocgenDataSourceFactory      dataSourceFactory;
    private String                            dataSourceParam;


    public DocumentPackageImpl(boolean syntheticBean) {
        this.syntheticBean = syntheticBean;
    }

    public DocumentPackageImpl() {
        syntheticBean = false;
    }

    @Override
    public Map<String, GenerableDocument> getDocuments() {
        // This checks the initialized flag, so documents are resolved again after
        // setPackageDocuments resets it.
        if (!this.initialized) {
            updateDocuments();
        }
        return this.documents;
    }

    @Override
    public GenerationRule getRule() {
        return this.rule;
    }

    @Override
    public String getRuleName() {
        return this.rule != null ? this.rule.getName() : null;
    }

    @Override
    public List<String> getEvents() {
        return this.events;
    }

    @Override
    public void updateDocuments() {
        // Passing null means documents come from the registry only.
        updateDocuments(null);
    }

    @Override
    public synchronized void updateDocuments(Map<String, GenerableDocument> onDemandDocuments) {
        // Once initialized, later calls do nothing, so on-demand documents passed here are ignored
        // until setPackageDocuments clears the flag.
        if (this.initialized) {
            return;
        }

        // The flag is set before the empty check, so a package with no documents is resolved once
        // and left empty rather than resolved again on every getter call.
        this.initialized = true;
        this.documents.clear();
        this.documentRules.clear();
        this.documentsInfo.clear();

        if (this.packageDocuments == null || this.packageDocuments.isEmpty()) {
            return;
        }

        DocumentRegistry docRegistry = RegistryManager.getBean().getDocumentRegistry();
        Map<String, GenerableDocument> allDocuments = docRegistry.getStorageEntities();

        for (Map.Entry<String, GenerationRule> element : this.packageDocuments.entrySet()) {
            String docName = element.getKey();
            GenerationRule rule = element.getValue();

            GenerableDocument doc = null;
            if (onDemandDocuments != null) {
                doc = onDemandDocuments.get(docName);
            }
            // On-demand documents take precedence over the registry: with packageDocuments {a:
            // r1}, on-demand {a: d2} and registry {a: d1}, documents maps a to d2. A name found in
            // neither is still stored, mapped to null, and its info gets a null transformation
            // name.
            if (doc == null) {
                doc = allDocuments.get(docName);
            }

            this.documents.put(docName, doc);
            this.documentRules.put(docName, rule);
            this.documentsInfo.add(new GenerableDocumentInfo(docName, getRuleName(rule), getTransformationName(doc)));
        }
    }

    protected String getTransformationName(GenerableDocument doc) {
        return doc == null ? null : doc.getTransformationName();
    }

    protected String getRuleName(GenerationRule rule) {
        return rule == null ? null : rule.getName();
    }

    @Override
    public synchronized void setPackageDocuments(Map<String, GenerationRule> map) {
        this.packageDocuments = map;
        this.initialized = false;
    }

    public List<GenerableDocumentInfo> getDocumentsInfo() {
        if (!this.initialized) {
            updateDocuments();
        }

        return this.documentsInfo;
    }

    @Override
    public void setEvents(List<String> events) {
        this.events = events;
    }

    @Override
    public void setRule(GenerationRule rule) {
        this.rule = rule;
    }

    @Override
    public GenerationRule getDocumentRule(GenerableDocument docDef) {
        if (docDef == null) {
            return null;
        }
        // Matches by document name rather than instance, and reads documentRules without calling
        // updateDocuments, so it returns null until documents have been resolved.
        return this.documentRules.get(docDef.getName());
    }

    @Override
    public String getDocumentRuleName(GenerableDocument docDef) {
        if (docDef == null) {
            return null;
        }

        return getRuleName(getDocumentRule(docDef));
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public Map<String, Object> getHistoryProperties() {
        return this.historyProperties;
    }

    public void setHistoryProperties(Map<String, Object> historyProperties) {
        this.historyProperties = historyProperties;
    }

    @Override
    public boolean isSyntheticBean() {
        return syntheticBean;
    }

    @Override
    public String getDataSourceName() {
        return dataSourceName;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    @Override
    public DocgenDataSourceFactory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public void setDataSourceFactory(DocgenDataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public String getDataSourceParam() {
        return dataSourceParam;
    }

    public void setDataSourceParam(String dataSourceParam) {
        this.dataSourceParam = dataSourceParam;
    }
}
