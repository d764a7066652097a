/*
 * Mutable holder that pairs a document name with the names of its generation rule and transform,
 * all kept as plain strings. The constructor sets them and the setters can change them, with no
 * checks on their values.
 */
package com.belvodex.docgen.api.storage.documents;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Holds essential document info for package representation
 */
@CanInvoke
@CanExtend
public class GenerableDocumentInfo {

    String documentName;

    String templateName;

    String generationRule;

    String transform;

    /**
     * Arguments run name, rule, transform, which differs from the field order. Since all three are
     * strings, swapping the last two still compiles without any warning.
     */
    public GenerableDocumentInfo(String documentName, String generationRule, String transform) {
        this.documentName = documentName;
        this.generationRule = generationRule;
        this.transform = transform;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getTransform() {
        return transform;
    }

    public void setTransform(String transform) {
        this.transform = transform;
    }

    public String getGenerationRule() {
        return generationRule;
    }

    public void setGenerationRule(String generationRule) {
        this.generationRule = generationRule;
    }
}
