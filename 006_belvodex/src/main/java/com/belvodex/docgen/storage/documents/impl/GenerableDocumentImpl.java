/*
 * Describes one generable document: its template name, its transformation and how entities for its
 * context are extracted. The extractor may be configured as nothing, as a string or as an
 * extractor object, and is turned into a usable extractor only when requested.
 */
package com.belvodex.docgen.storage.documents.impl;

import com.belvodex.docgen.api.core.DocumentContextEntityExtractor;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.storage.documents.GenerableDocument;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.docgen.core.impl.BeanShellDocumentContextEntityExtractor;
import com.belvodex.docgen.core.impl.SingleDocumentContextEntityExtractor;
import com.belvodex.docgen.storage.impl.BaseStorageEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
@CanExtend
public class GenerableDocumentImpl extends BaseStorageEntity implements GenerableDocument {

    private String                         templateName;

    private Transformation                 transformation;

    /**
     * Created for each document and returned whenever no extractor is configured.
     */
    private DocumentContextEntityExtractor defaultExtractor = new SingleDocumentContextEntityExtractor();
    /**
     * Typed as Object so configuration can supply either a string or a ready extractor, as
     * resolved in getDocumentContextEntityExtractor.
     */
    private Object                         extractor;

    @Override
    public Transformation getTransformation() {
        return this.transformation;
    }

    @Override
    public String getTransformationName() {
        return this.transformation != null ? this.transformation.getName() : null;
    }

    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public DocumentContextEntityExtractor getDocumentContextEntityExtractor() throws DocGenException {
        // A string is wrapped in a new BeanShell-based extractor on every call, so nothing is
        // cached; any value that is not null, a String or an extractor fails with DocGenException.
        if (this.extractor == null) {
            return this.defaultExtractor;
        }

        if (this.extractor instanceof String) {
            return new BeanShellDocumentContextEntityExtractor((String) this.extractor);
        }
        if (this.extractor instanceof DocumentContextEntityExtractor) {
            return (DocumentContextEntityExtractor) this.extractor;
        }

        throw new DocGenException("Unknown type of document context entity extractor", null, null, null);
    }

    public Object getExtractor() {
        return this.extractor;
    }

    public void setExtractor(Object object) {
        this.extractor = object;
    }

    @Override
    public String getTemplateName() {
        // StringUtils.isEmpty covers both null and an empty string, so either falls back to the
        // document's name; a null template name on a document named invoice yields invoice.
        if (StringUtils.isEmpty(this.templateName)) {
            return getName();
        }
        return this.templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
