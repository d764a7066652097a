package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A document received for a policy, kept under its document code.
 */
@Entity
public class ReceivedDocumentEntity extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String documentCd;

    public String getDocumentCd() {
        return documentCd;
    }

    public void setDocumentCd(String documentCd) {
        this.documentCd = documentCd;
    }
}
