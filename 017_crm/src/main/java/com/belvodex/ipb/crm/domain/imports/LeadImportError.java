package com.belvodex.ipb.crm.domain.imports;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.Details;
import com.belvodex.ipb.crm.utils.CustomerStringUtils;

import java.util.LinkedList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * This class is used for storing information about leads that failed to be imported.
 * Type of error is stored, also the error record in CSV format is saved.
 * For duplicates exception LeadImportErrorDetails elements are used to reference duplicates.
 */
@Entity
@CanExtend
public class LeadImportError extends BaseEntity implements Observable
{
    private static final long	serialVersionUID	= 1L;
    /**
     * The enum is stored by name, so renaming a constant breaks rows already saved with the old
     * name.
     */
    @Enumerated(EnumType.STRING)
	@Column(name = "errorType")
    private ErrorType errorType;
    // reference to LeadImport record (via its id)
    private Long importId;
    // lead failed to import in CSV format
    @Lob
    @Column(length = 20000)
    private String errorRecord;
    // list of references to existing similar leads
    @OneToMany(mappedBy = "importError", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private List<LeadImportErrorDetails> errorDetails;
    // storage for information about the lead
    @Transient
    private Customer<? extends Details> failedLead;

    /**
     * JPA needs a no-argument constructor to build loaded entities.
     */
    public LeadImportError() {}

    /**
     * Returns a reason of error  (e.g. validation).
     *
     * @return reason of error
     */
    public ErrorType getErrorType() {
    	return errorType;
    }

    /**
     * Sets a reason of error.
     *
     * @param errorType reason of error
     */
    public void setErrorType(ErrorType errorType) {
    	this.errorType = errorType;
    }

    /**
     * Returns ID of LeadImport object.
     *
     * @return ID of LeadImport
     */
    public Long getImportId() {
    	return importId;
    }

    /**
     * Sets ID of LeadImport object.
     *
     * @param importId ID of LeadImport
     */
    public void setImportId(Long importId) {
    	this.importId = importId;
    }

    /**
     * Returns a record of Customer entity (only details) saved in CSV format.
     *
     * @return a CSV format of a failed record
     */
    public String getErrorRecord() {
    	return errorRecord;
    }

    /**
     * Sets a record of failed Customer entity in CSV format.
     *
     * @param errorRecord a CSV format of record
     */
    public void setErrorRecord(String errorRecord) {
    	this.errorRecord = errorRecord;
    }

    /**
     * Returns details (references to existing duplicates) for failed leads that caused a duplicates exception.
     *
     * @return list of details (duplicates)
     */
    public List<LeadImportErrorDetails> getErrorDetails() {
    	return errorDetails;
    }

    /**
     * Sets details (references to existing duplicates).
     *
     * @param errorDetails list of error details
     */
    public void setErrorDetails(List<LeadImportErrorDetails> errorDetails) {
    	// The detail side owns the link through importError, so each element needs its importError
    	// set to this object. Saving this error also saves the details, because of the cascade.
    	this.errorDetails = errorDetails;
    }

    /**
     * Returns a lead that has not been saved in database.
     *
     * @return failed lead
     */
    public Customer<? extends Details> getFailedLead() {
    	return failedLead;
    }

    /**
     * Sets a lead (Customer entity) that has not been imported and saved in database.
     *
     * @param failedLead failed Customer entity
     */
    public void setFailedLead(Customer<? extends Details> failedLead) {
    	this.failedLead = failedLead;
    }

    /**
     * Returns a name of Customer entity.
     */
    public String getName() {
        // failedLead is not persisted, so on an error loaded from the database this and the other
        // contact getters return "".
        if (failedLead != null) {
            return CustomerStringUtils.getCustomerNameAsString(failedLead);
        }
        return "";
    }

    /**
     * Returns an address of Customer entity.
     *
     * @return address
     */
    public String getAddress() {
        if (failedLead != null) {
            return CustomerStringUtils.getCustomerAddressesAsString(failedLead);
        }
        return "";
    }

    /**
     * Returns phones of Customer entity.
     *
     * @return phones as a string
     */
    public String getPhone() {
        if (failedLead != null) {
            return CustomerStringUtils.getCustomerPhonesAsString(failedLead);
        }
        return "";
    }

    /**
     * Returns emails of Customer entity.
     *
     * @return emails as a string
     */
    public String getEmail() {
        if (failedLead != null) {
            return CustomerStringUtils.getCustomerEmailsAsString(failedLead);
        }
        return "";
    }

    /**
     * Returns IDs of posible duplicates for a failed lead.
     *
     * @return a list of IDs (customerNumber) of duplicates
     */
    public List<String> getPotentialDuplicates() {
        List<String> duplicates = new LinkedList<>();
        if (getErrorDetails() == null) {
            return duplicates;
        }
        // Order follows the errorDetails list, and entries without a customer number are left out.
        for (LeadImportErrorDetails detail : getErrorDetails()) {
            if (detail.getDuplicateCustomerNumber() != null) {
                duplicates.add(detail.getDuplicateCustomerNumber());
            }
        }
        return duplicates;
    }

    /**
     * Returns IDs of posible duplicates for a failed lead as a string with a ',' separator.
     *
     * @return a string of IDs (customerNumber) of duplicates separated with ','
     */
    public String getPotentialDuplicatesAsString() {
        StringBuilder duplicates = new StringBuilder();
        if (getErrorDetails() == null) {
            return "";
        }
        for (LeadImportErrorDetails errorDetails : getErrorDetails()) {
            // Entries with a null customer number are skipped, so they add no empty slot or stray
            // separator.
            if (errorDetails.getDuplicateCustomerNumber() != null) {
                duplicates.append(errorDetails.getDuplicateCustomerNumber()).append(", ");
            }
        }
        // Only the trailing separator is removed. Customer numbers "A1" and "B2" give "A1, B2",
        // and no usable entries give "". The separator is a comma followed by a space.
        return StringUtils.removeEnd(duplicates.toString(), ", ");
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // getClass is compared rather than instanceof, so an instance of an extending class is
        // never equal to a plain LeadImportError.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        LeadImportError otherImportError = (LeadImportError) other;
        // Equality uses only importId, errorType and errorRecord. The entity id, errorDetails and
        // failedLead are ignored, so two errors with the same CSV record in the same import are
        // equal.
        return new EqualsBuilder().append(importId, otherImportError.importId).append(errorType, otherImportError.errorType)
                .append(errorRecord, otherImportError.errorRecord).isEquals();
    }
    @Override
    public int hashCode() {
        // This must use the same three fields as equals. HashCodeBuilder rejects even or zero
        // seeds, so both numbers must stay odd.
        return new HashCodeBuilder(25, 45).append(importId).append(errorType).append(errorRecord).hashCode();
    }

    /**
     * Contains reasons of causing an error during import saved in java enum.
     */
    @CanInvoke
    public enum ErrorType {
    	/**
    	 * The names are persisted as text in errorType, so renaming a constant leaves existing
    	 * rows unreadable.
    	 */
    	VALIDATION,
    	DUPLICATES_FOUND
    }
}
