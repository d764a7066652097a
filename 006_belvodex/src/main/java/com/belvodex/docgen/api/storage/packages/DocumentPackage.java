/*
 * Contract for a generation package that names its data source and factory and holds a
 * string-keyed map of GenerableDocument objects. It resolves a generation rule per document as
 * well as a package-wide rule. The event names it lists let PackageRegistry find the package by
 * event.
 */
package com.belvodex.docgen.api.storage.packages;

import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.docgen.api.storage.DocgenDataSourceFactory;
import com.belvodex.docgen.api.storage.StorageEntity;
import com.belvodex.docgen.api.storage.documents.GenerableDocument;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;
import java.util.Map;

/**
 * Document Package object - entry point for generation, connects all information, required for successful run.
 */
@CanInvoke
@CanExtend
public interface DocumentPackage extends StorageEntity {

    String getDataSourceName();

    DocgenDataSourceFactory getDataSourceFactory();

    /** Types of entity and id, should be in form of: EntityType:id */
    String getDataSourceParam();

    Map<String, GenerableDocument> getDocuments();

    /**
     * Takes the document object itself, so one package can give each of its documents its own rule
     * alongside the package-wide rule from getRule.
     */
    GenerationRule getDocumentRule(GenerableDocument document);

    String getDocumentRuleName(GenerableDocument document);

    GenerationRule getRule();

    void setRule(GenerationRule rule);

    String getRuleName();

    List<String> getEvents();

    void setEvents(List<String> events);

    /**
     * Takes rules keyed by string, while getDocuments returns documents keyed by string; the two
     * maps are set and read through different calls.
     */
    void setPackageDocuments(Map<String, GenerationRule> documents);

    void updateDocuments();

    void updateDocuments(Map<String, GenerableDocument> documents);

    boolean isSyntheticBean();

    Map<String, Object> getHistoryProperties();
}
