/*
 * Holds one document of a package as fixed values: row id, parent package id, document name, and
 * the names of the rule and transformation beans it is generated with. All values come in through
 * the constructor and there are no setters, so each instance stays as built.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * A document of a stored package, with the rule and transformation bean names it is generated
 * with.
 */
@CanInvoke
public class DocumentPackageMappingInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parentPackageId;
    private String documentName;
    private String generationRule;
    private String transform;

    public DocumentPackageMappingInfo(Long id, Long parentPackageId, String documentName, String generationRule, String transform) {
        this.id = id;
        this.parentPackageId = parentPackageId;
        this.documentName = documentName;
        this.generationRule = generationRule;
        this.transform = transform;
    }

    public Long getId() {
        return id;
    }

    public Long getParentPackageId() {
        return parentPackageId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getGenerationRule() {
        return generationRule;
    }

    public String getTransform() {
        return transform;
    }

    @Override
    public String toString() {
        // Leaves out both ids. For example, document Offer with rule R and transform T prints
        // DocumentPackageMappingInfo[Offer, rule=R, transform=T].
        return "DocumentPackageMappingInfo[" + documentName + ", rule=" + generationRule + ", transform=" + transform + "]";
    }

}
