/*
 * Electronic funds transfer payment details stored as a JPA entity: bank, branch, transit and
 * account numbers, holder names, an effective term and an approval status. The account number
 * drives display. getPresentationString and getEftAccountNumber show only its last four
 * characters, and setEftAccountNumber ignores input containing an asterisk, so a masked value read
 * and written back leaves the stored number alone. Status changes are tracked through a transient
 * statusOld that the first setStatus call seeds. createNewCopy builds a new instance from a subset
 * of fields, and equality rests on bank name, transit number and account number alone.
 */
package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Transient;

import org.apache.commons.lang3.StringUtils;

@Entity
@CanInvoke
@CanExtend
public class PaymentDetailsEFT extends PaymentDetails {

	public final static String NAME = "eft";

	private static final long serialVersionUID = 1L;
	
	/**
	 * Character repeated by getPresentationString to hide all but the last four account
	 * characters.
	 */
	private static final String maskToken = "*";

	/**
	 * Fallback label used when the resource bundle has no "eftAccount" entry; the masked account
	 * number is appended right after it, giving for example "EFT Account *****6789".
	 */
	private static final String DISPLAY_NAME_PREFIX = "EFT Account ";

	/**
	 * Status of Payment Details.
	 */
	@Enumerated(EnumType.STRING)
	private PaymentDetailsStatusType status;

	/**
	 * Name of account holder (Personal info)
	 */
	private String bankAccountHolderName;

	/**
	 * Name of account holder phonetic
	 */
	private String bankAccountHolderNamePhonetic;

	/**
	 * Name of a bank.
	 */
	@Column(name="bankName")
	private String bankName;

	/**
	 * Old value of status to check if status has been approved.
	 */
	@Transient
	private PaymentDetailsStatusType statusOld;

	/**
	 * Keeps users id who last submit for status.
	 */
	@Column(name="statusUpdatedBy")
	private String statusUpdatedBy;

	/**
	 * Bank code value. Refers to 'Banks' lookup table.
	 */
	private String bankCd;

	/**
	 * Branch code, also read and written through the bankBranch2Cd and bankBranchName accessors.
	 */
	private String bankBranchCd;

	/**
	 * Bank Branch value. Refers to 'BankBranches' lookup table.
	 */
	@Transient
	private String bankBranch2Cd;

	@Transient
	private String bankBranchName;
	

	/**
	 * Transit number of a bank.
	 */
	@Column(name="transitNumber")
	private String transitNumber;

	/**
	 * AccountNumber of a bank.
	 */
	@Column(name="accountNumber")
	private String accountNumber;

	/**
	 * Account type value. Refers to 'AccountTypes' lookup table.
	 */
	private String accountTypeCd;

	/**
	 * The embedded Term's effective and expiration values go to the effectiveDate and
	 * expirationDate columns; getExpired does not consult them.
	 */
	@Embedded
	@AttributeOverrides({ @AttributeOverride(name = "effective", column = @Column(name = "effectiveDate")), @AttributeOverride(name = "expiration", column = @Column(name = "expirationDate")) })
	private Term effectiveTerm;

	private Boolean eftProtocolFormReceived;

	@Embedded
	private NameInfo accountHolderInfo;

	// bank details index
	@Transient
	private int currentBankingDetailIndex = -1;
	
	@Column(name="internationalAchFormatting")
	private Boolean internationalAchFormatting;
	
	@Column(name="bankAccountType", length=20)
	private String bankAccountType;

	/**
	 * Transient flag, never stored, and null until setDirty is called.
	 */
	@Transient
	private Boolean dirty;
	
	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getTransitNumber() {
		return transitNumber;
	}

	public void setTransitNumber(String transitNumber) {
		this.transitNumber = transitNumber;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	
	public NameInfo getAccountHolderInfo() {
		// Created lazily, so callers and createNewCopy can chain setters on the result without
		// null checks; the new object then belongs to this entity.
		if (accountHolderInfo == null) {
			this.accountHolderInfo = new NameInfo();
		}
		return accountHolderInfo;
	}

	public void setAccountHolderInfo(NameInfo accountHolderInfo) {
		this.accountHolderInfo = accountHolderInfo;
	}


	@Override
	public String getPresentationString() {
	    // The bundle value for key "eftAccount" is used, with DISPLAY_NAME_PREFIX as the fallback
	    // when it is absent.
	    String stringLocalized = ResourceBundleUtils.getString(getResourceBundle(), getPresentationStringKey(), getPresentationStringDefaultValue());
	    StringBuffer presentation = new StringBuffer(stringLocalized);

		if (accountNumber != null) {
			// For "123456789" (length 9) this appends 5 asterisks and then "6789". For length 4 or
			// less the repeat count is zero or negative, for which StringUtils.repeat returns an
			// empty string, and the else branch appends the whole number, so "123" shows as "123".
			presentation.append(StringUtils.repeat(maskToken, accountNumber.length()-4));
			if (accountNumber.length() > 4) {
				presentation.append(accountNumber.substring(accountNumber.length()-4));
			} else {
				presentation.append(accountNumber);
			}
		}
		return presentation.toString();
	}

	@Override
	public String getPresentationStringKey() {
		return "eftAccount";
	}

	@Override
	public String getPresentationStringDefaultValue() {
		return DISPLAY_NAME_PREFIX;
	}
	
	public Boolean getDirty() {
		return dirty;
	}

	public void setDirty(Boolean dirty) {
		this.dirty = dirty;
	}

	@Override
	public boolean getExpired() {
		// EFT details never report expiry, whatever the effective term holds.
		return false;
	}

	@Override
	public PaymentDetails createNewCopy() {
		// Copies bank name, transit and account numbers, holder name parts, country, branch code,
		// holder names and the payor settings; status, bankCd, accountTypeCd, effectiveTerm, the
		// protocol flag and the ACH fields keep the new instance's defaults.
		PaymentDetailsEFT copy = new PaymentDetailsEFT();
		copy.setBankName(bankName);
		copy.setTransitNumber(transitNumber);
		copy.setAccountNumber(accountNumber);
		copy.getAccountHolderInfo().setSalutation(getAccountHolderInfo().getSalutation());
		copy.getAccountHolderInfo().setFirstName(getAccountHolderInfo().getFirstName());
		copy.getAccountHolderInfo().setMiddleName(getAccountHolderInfo().getMiddleName());
		copy.getAccountHolderInfo().setLastName(getAccountHolderInfo().getLastName());
		copy.setCountryCd(getCountryCd());
		copy.setBankBranchCd(bankBranchCd);
		copy.setBankAccountHolderName(bankAccountHolderName);
		copy.setBankAccountHolderNamePhonetic(bankAccountHolderNamePhonetic);
		copy.setPayorDifferent(getPayorDifferent());
		if (getPayorDetails() != null) {
			// The PayorDetails copy constructor gives the copy its own name and address objects
			// rather than sharing them with this instance.
			copy.setPayorDetails(new PayorDetails(getPayorDetails()));
		}
		return copy;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// Requires an exact class match, so a subclass instance never equals a PaymentDetailsEFT
		// even with the same numbers.
		if (getClass() != obj.getClass()) {
			return false;
		}

		PaymentDetailsEFT other = (PaymentDetailsEFT) obj;

		// Each of the three fields matches when both are null or both hold equal strings; holder
		// names, status and all other fields are ignored.
		if (bankName == null) {
			if (other.bankName != null) {
				return false;
			}
		} else if (!bankName.equals(other.bankName)) {
			return false;
		}

		if (transitNumber == null) {
			if (other.transitNumber != null) {
				return false;
			}
		} else if (!transitNumber.equals(other.transitNumber)) {
			return false;
		}

		if (accountNumber == null) {
			if (other.accountNumber != null) {
				return false;
			}
		} else if (!accountNumber.equals(other.accountNumber)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal objects get equal hashes;
		// with all three null the result is 631 cubed, 251239591.
		final int prime = 631;
		int result = 1;
		result = prime * result + ((bankName == null) ? 0 : bankName.hashCode());
		result = prime * result + ((transitNumber == null) ? 0 : transitNumber.hashCode());
		result = prime * result + ((accountNumber == null) ? 0 : accountNumber.hashCode());
		return result;
	}

	@Override
	@Deprecated
	public PaymentMethodType getPaymentMethodType() {
		return PaymentMethodType.eft;
	}
	
	@Override
	@Deprecated
	public String getPaymentMethod() {
		return PaymentMethodType.eft.getName();
	}

	@Override
	public String getPaymentMethodName() {
		return NAME;
	}

	/**
	 * Bank code, a value of the 'Banks' lookup table.
	 * 
	 * @return bank code
	 */
	@Lookup(value = "Banks")
	public String getBankCd() {
		return bankCd;
	}

	public void setBankCd(String bankCd) {
		this.bankCd = bankCd;
	}

	public String getBankBranchCd() {
		return bankBranchCd;
	}

	public void setBankBranchCd(String bankBranchCd) {
		this.bankBranchCd = bankBranchCd;
	}

	/**
	 * Alias of the bank branch code.
	 */
	public String getBankBranch2Cd() {
		// Reads bankBranchCd rather than the bankBranch2Cd field, so both property names see one
		// stored value.
		return bankBranchCd;
	}

	public void setBankBranch2Cd(String bankBranch2Cd) {
		// Writes bankBranchCd; the transient bankBranch2Cd field is left as it is.
		this.bankBranchCd = bankBranch2Cd;
	}

	/**
	 * Bank branch code, resolved to a name through the 'BankBranches' lookup table.
	 *
	 * @return bank branch code
	 */
	@Lookup(value = "BankBranches")
	public String getBankBranchName() {
		// Returns bankBranchCd, not the bankBranchName field.
		return bankBranchCd;
	}

	/**
	 * Account type code, a value of the 'AccountTypes' lookup table.
	 * 
	 * @return account type code
	 */
	@Lookup(value = "AccountTypes")
	public String getAccountTypeCd() {
		return accountTypeCd;
	}

	public void setAccountTypeCd(String accountTypeCd) {
		this.accountTypeCd = accountTypeCd;
	}

	public Boolean getEftProtocolFormReceived() {
		return eftProtocolFormReceived;
	}

	public void setEftProtocolFormReceived(Boolean eftProtocolFormReceived) {
		this.eftProtocolFormReceived = eftProtocolFormReceived;
	}

	public String getBankAccountHolderName() {
		return bankAccountHolderName;
	}
	
	public void setBankAccountHolderName(String bankAccountHolderName) {
		this.bankAccountHolderName = bankAccountHolderName;
	}
	
	/**
	 * Get accountholder name.
	 * 
	 * @return the account holder name.
	 */
	public String getBankAccountHolderNameFormal() {
		// Reads the same field as getBankAccountHolderName, so both property names share one
		// value.
		return bankAccountHolderName;
	}
	
	/**
	 * Set the formal account holder name.
	 * 
	 * @param bankAccountHolderName
	 *            the account holder name to set, note: can be null.
	 */
	public void setBankAccountHolderNameFormal(String bankAccountHolderName) {
		this.bankAccountHolderName = bankAccountHolderName;
	}

	public String getBankAccountHolderNamePhonetic() {
		return bankAccountHolderNamePhonetic;
	}

	public void setBankAccountHolderNamePhonetic(String bankAccountHolderNamePhonetic) {
		this.bankAccountHolderNamePhonetic = bankAccountHolderNamePhonetic;
	}

	/**
	 * Get the effective term; if no value has been set, an empty term is created.
	 * 
	 * @return effective term.
	 */
	public Term getEffectiveTerm() {
		if (null == effectiveTerm) {
			effectiveTerm = new Term();
		}
		return effectiveTerm;
	}

	public void setEffectiveTerm(Term effectiveTerm) {
		this.effectiveTerm = effectiveTerm;
	}

	/**
	 * Transient and starting at -1, so it is not persisted.
	 */
	public int getCurrentBankingDetailIndex() {
		return currentBankingDetailIndex;
	}

	public void setCurrentBankingDetailIndex(int currentBankingDetailIndex) {
		this.currentBankingDetailIndex = currentBankingDetailIndex;
	}
	
	public PaymentDetailsStatusType getStatus() {
		// A missing status defaults to inProgress through setStatus, which also seeds statusOld
		// when that is still null, so a read can change both fields.
		if (status == null) {
			setStatus(PaymentDetailsStatusType.inProgress);	
		}
		return status;
	}
	
	public void setStatus(PaymentDetailsStatusType status) {
		// statusOld keeps only the value passed while it was still null; later calls change status
		// alone. For example setStatus(approvalRequested) followed by setStatus(approved) leaves
		// statusOld at approvalRequested and status at approved.
		if(getStatusOld() == null){
			setStatusOld(status);
		}
		this.status = status;
	}

	public void setStatusUpdatedBy(String statusUpdatedBy) {
		this.statusUpdatedBy = statusUpdatedBy;
	}
	
	public String getStatusUpdatedBy() {
		return statusUpdatedBy;
	}
	
	/**
	 * Sets status old.
	 *
	 * @param statusOld the status old
	 */
	public void setStatusOld(PaymentDetailsStatusType statusOld) {
		this.statusOld = statusOld;
	}
	public PaymentDetailsStatusType getStatusOld() {
		return statusOld;
	}
	
	/**
	 * Perform masking on account number: masked except for the last 4 characters.
	 */
	public String getEftAccountNumber() {
		// Null, empty values and values of four or fewer characters come back unchanged.
		if(accountNumber != null && !"".equals(accountNumber) && accountNumber.length() > 4) {
			StringBuilder mask = new StringBuilder();	
			mask.append("");
			// Pads with asterisks up to the length minus four, so "12345678" becomes "****5678".
			while(mask.length() < accountNumber.length()-4) {
				mask.append("*");
			}
			return mask.append(accountNumber.substring(accountNumber.length()-4)).toString();
		} 
		return accountNumber;
	}
	public void setEftAccountNumber(String eftAccountNumber) {
		// A value containing an asterisk is treated as a masked copy from getEftAccountNumber and
		// ignored, so the stored number survives a round trip; the argument must not be null.
		if(!eftAccountNumber.contains("*")) {
			this.accountNumber = eftAccountNumber;	
		} 		
	}
	
	public boolean getCheckEftAccountNumber() {
		try {
			// True only when the whole number parses as a Java int: "2147483647" passes, while
			// "2147483648", longer digit strings, null, spaces and non-digits fail; a leading sign
			// is accepted.
			Integer.parseInt(accountNumber);
			return true;
		} catch(Exception notInt) {
			return false;
		}
	}

	public Boolean getInternationalAchFormatting() {
		return this.internationalAchFormatting;
	}

	public void setInternationalAchFormatting(final Boolean internationalAchFormatting) {
		this.internationalAchFormatting = internationalAchFormatting;
	}

	public String getBankAccountType() {
		return this.bankAccountType;
	}

	public void setBankAccountType(String bankAccountType) {
		this.bankAccountType = bankAccountType;
	}

	
}
