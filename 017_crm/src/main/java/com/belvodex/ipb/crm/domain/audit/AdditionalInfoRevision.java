/*
 * Records the language and paperless choices of a customer as one persisted revision row, next to
 * what BaseEntityRevision holds.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of additional information (language preferences, paperless) of a customer.
 */
@Entity
@CanInvoke
@CanExtend
public class AdditionalInfoRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    /**
     * Both language codes are free strings of up to 255 characters, and nothing here checks them
     * against a list.
     */
    @Column(length = 255)
    private String preferredSpokenLanguageCd;

    @Column(length = 255)
    private String preferredWrittenLanguageCd;

    /**
     * A Boolean rather than boolean, so a revision can store null when no paperless choice was
     * recorded, distinct from false.
     */
    private Boolean paperless;

    public String getPreferredSpokenLanguageCd() {
        return preferredSpokenLanguageCd;
    }

    public void setPreferredSpokenLanguageCd(String preferredSpokenLanguageCd) {
        this.preferredSpokenLanguageCd = preferredSpokenLanguageCd;
    }

    public String getPreferredWrittenLanguageCd() {
        return preferredWrittenLanguageCd;
    }

    public void setPreferredWrittenLanguageCd(String preferredWrittenLanguageCd) {
        this.preferredWrittenLanguageCd = preferredWrittenLanguageCd;
    }

    public Boolean getPaperless() {
        return paperless;
    }

    public void setPaperless(Boolean paperless) {
        this.paperless = paperless;
    }
}
