/*
 * Stores one detail line of a LeadImportError as a JPA entity, and several details can point to
 * the same error. A detail holds a message of up to 1024 characters, a duplicate customer number
 * of up to 20, or both, because nothing here requires one or the other.
 */
package com.belvodex.ipb.crm.domain.imports;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * One detail of a failed lead record: the message, or the number of an existing customer it duplicates.
 */
@Entity
@CanInvoke
@CanExtend
public class LeadImportErrorDetails extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * No fetch type is given, so the JPA default for ManyToOne applies: the error is loaded
     * eagerly together with each detail.
     */
    @ManyToOne
    @JoinColumn(name = "IMPORTERROR_ID")
    private LeadImportError importError;

    @Column(length = 20)
    private String duplicateCustomerNumber;

    @Column(length = 1024)
    private String message;

    public LeadImportError getImportError() {
        return importError;
    }

    public void setImportError(LeadImportError importError) {
        this.importError = importError;
    }

    public String getDuplicateCustomerNumber() {
        return duplicateCustomerNumber;
    }

    public void setDuplicateCustomerNumber(String duplicateCustomerNumber) {
        this.duplicateCustomerNumber = duplicateCustomerNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
