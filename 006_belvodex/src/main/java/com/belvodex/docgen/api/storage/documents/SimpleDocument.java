/*
 * Basic GenerableDocument that carries only a name and a template name, has no transformation
 * (both transformation accessors return null, so callers must allow for that), and hands out one
 * shared SingleDocumentContextEntityExtractor. The one-argument constructor reuses the template
 * name as the document name. The no-argument constructor leaves both null for setter-based bean
 * configuration, where Spring's @Required marks the template name as a property that must be set.
 */
package com.belvodex.docgen.api.storage.documents;

import com.belvodex.docgen.api.core.DocumentContextEntityExtractor;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.docgen.core.impl.SingleDocumentContextEntityExtractor;
import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.beans.factory.annotation.Required;

/**
 * Default implementation of GenerableDocument
 */
@Internal
public class SimpleDocument implements GenerableDocument {

    /**
     * Static, so every SimpleDocument returns this same extractor object rather than building its
     * own.
     */
    private static final SingleDocumentContextEntityExtractor DEFAULT_ENTITY_EXTRACTOR = new SingleDocumentContextEntityExtractor();

    private String name;
    private String templateName;

    public SimpleDocument(String templateName) {
        this.name = templateName;
        this.templateName = templateName;
    }

    public SimpleDocument() {
    }

    @Override
    public String getTemplateName() {
        return this.templateName;
    }

    @Override
    public Transformation getTransformation() {
        return null;
    }

    @Override
    public String getTransformationName() {
        return null;
    }

    @Override
    public DocumentContextEntityExtractor getDocumentContextEntityExtractor() throws DocGenException {
        return DEFAULT_ENTITY_EXTRACTOR;
    }

    @Required
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
