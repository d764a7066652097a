/*
 * Holds one row of a policy's quote or transaction history: identifiers, transaction type and
 * reasons, dates, version number, premium amounts, the performing user and product data. Every
 * constructor ends in the 11-argument base constructor, which sets dates and premiums. The
 * overloads taking currentVersionId pass through the 12-argument one, which also sets
 * isCurrentVersion. The wider overloads then add subtype, out-of-sequence type, reason text,
 * renewal, lapse, conversion, description and product fields. Once built, the record is changed
 * only through setters. The premium getters stamp currencyCd onto the stored Money each time they
 * are called.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.policy.domain.LapseStatus;
import com.belvodex.ipb.policy.domain.PolicyConversionType;
import com.belvodex.ipb.policy.domain.PolicyOosTransactionType;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.domain.PremiumEntry;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@CanExtend
@CanInvoke
public class QuoteTxHistory implements Serializable,PolicyProductAware {
	
	/**
	 * Fixed serialization id: changing it makes streams written with the old id fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1520586161698101734L;
	private Long policyId;
	private String policyNumber;
	private PolicyTransactionType txType;
	private String reason;
	private String reasonText;
	private Date transactionDate;
	private Date transactionEffectiveDate;
	private int versionNo;
	/**
	 * Set true only by the overloads that take currentVersionId, when it equals policyId, or by
	 * setCurrentVersion; otherwise false.
	 */
	private boolean isCurrentVersion;
	/**
	 * Non-null after any constructor, since a missing PremiumEntry yields zero Money; a null
	 * passed to the setter makes the getter throw NullPointerException.
	 */
	private Money premiumChangeAmt;
	private Money grossEndingPremiumAmt;
	private UserProfile performer;
	/**
	 * Starts null; getSelected turns null into FALSE and keeps it.
	 */
	private Boolean selected;
	private String txSubType;
	private PolicyOosTransactionType oosTxType;
	/**
	 * No constructor fills this; it is null until setTxTypeString is called.
	 */
	private String txTypeString;
	private String currencyCd;
	private String imported;
	private int renewalCycle;
	private boolean setCurrentDisabled = false;
	private LapseStatus lapseStatus;
	private PolicyConversionType convType;
	private String versionDescription;
	/**
	 * Always 0 after construction; only setSerialNumber changes it.
	 */
	private int serialNumber = 0;
	/**
	 * LOB, productVersion, productCd and both status fields are set only by the two widest
	 * overloads; elsewhere they stay null until their setters run.
	 */
	private String LOB;
	private Double productVersion;
	private String productCd;
	private PolicyStatus policyStatusCd;
	private PolicyStatus prevStatusCd;

	/**
	 * Base constructor that every other overload reaches. The two overloads taking contractTerm
	 * and transactionEffectiveDate decide the effective date by transaction type, and the premium
	 * entry is turned into two Money values in currencyCd.
	 */
	public QuoteTxHistory(Long policyId, 
							String policyNumber,
							String currencyCd, 
							PolicyTransactionType txType, 
							String reason,
							Date transactionDate,
							Term contractTerm,
							Date transactionEffectiveDate,
							int versionNo, 
							PremiumEntry gwtPremiumEntry,
							UserProfile performer) {

		this.policyId = policyId;
		this.policyNumber = policyNumber;
		this.txType = txType;
		this.reason = reason;
		this.currencyCd = currencyCd;
		this.transactionDate = transactionDate;
		// For a quote, the contract term's effective date is used and the transactionEffectiveDate
		// argument is ignored; a quote with a null term gets a null date. Any other type keeps the
		// argument as given.
		if(txType == PolicyTransactionType.quote){
			if(contractTerm != null)
				this.transactionEffectiveDate = contractTerm.getEffective();
			else
				this.transactionEffectiveDate = null;
		}	
		else
			this.transactionEffectiveDate = transactionEffectiveDate;
		this.versionNo = versionNo;
		// With an entry whose change amount is 50 and actual amount is 1200, the results are
		// Money(50, currencyCd) and Money(1200, currencyCd). A null entry gives zero for both, so
		// neither field is left null.
		if (gwtPremiumEntry != null) {
			this.premiumChangeAmt = new Money(gwtPremiumEntry.getChangeAmt(), currencyCd);
			this.grossEndingPremiumAmt = new Money(gwtPremiumEntry.getActualAmt(), currencyCd);
		} else {
			this.premiumChangeAmt = new Money(BigDecimal.ZERO, currencyCd);
			this.grossEndingPremiumAmt = new Money(BigDecimal.ZERO, currencyCd);
		}
		this.performer = performer;
	}

	/**
	 * Same as the base constructor, plus the current-version flag.
	 */
	public QuoteTxHistory(Long policyId, 
			String policyNumber,
			String currencyCd, 
			PolicyTransactionType txType, 
			String reason,
			Date transactionDate,
			Term contractTerm,
			Date transactionEffectiveDate,
			int versionNo,
			Long currentVersionId,
			PremiumEntry gwtPremiumEntry,
			UserProfile performer) {
		this(policyId, policyNumber, currencyCd, txType, reason, transactionDate, contractTerm, transactionEffectiveDate, versionNo, gwtPremiumEntry, performer);
		// Compares by value, so policyId 42 and currentVersionId 42 give true even as separate
		// Long objects. A null currentVersionId gives false. A null policyId throws
		// NullPointerException here.
		isCurrentVersion = policyId.equals(currentVersionId);
	}

	/**
	 * Adds subtype, out-of-sequence type, reason text, renewal cycle, lapse status and conversion
	 * type on top of the current-version overload.
	 */
	public QuoteTxHistory(Long policyId, 
			String policyNumber,
			String currencyCd, 
			PolicyTransactionType txType, 
			String txSubType,
			PolicyOosTransactionType oosTxType,
			String reason, 
			String reasonText, 
			Date transactionDate,
			Term contractTerm,
			Date transactionEffectiveDate,
			int versionNo, 
			Long currentVersionId,
			PremiumEntry gwtPremiumEntry, 
			UserProfile performer, 
			String imported,
			int renewalCycle,
			LapseStatus lapseStatus,
			PolicyConversionType convType) {
		this(policyId, policyNumber, currencyCd, txType, reason, transactionDate, contractTerm, transactionEffectiveDate, versionNo, currentVersionId, gwtPremiumEntry, performer);
		// The reason falls back to reasonText when reason is null: reason null with reasonText
		// "Moved" leaves reason "Moved", while reason "R1" keeps "R1". reasonText is stored either
		// way.
		if (reason == null)
			this.reason = reasonText;
		else
			this.reason = reason;
		this.reasonText = reasonText;
		this.imported = imported;
		this.renewalCycle = renewalCycle;
		this.oosTxType = oosTxType;
		this.txSubType = txSubType;
		this.lapseStatus = lapseStatus;
		this.convType = convType;
	}
	
	/**
	 * Same fields as the previous overload but without currentVersionId or convType, so
	 * isCurrentVersion stays false and convType stays null.
	 */
	public QuoteTxHistory(Long policyId, 
			String policyNumber,
			String currencyCd, 
			PolicyTransactionType txType, 
			String txSubType,
			PolicyOosTransactionType oosTxType,
			String reason, 
			String reasonText, 
			Date transactionDate,
			Term contractTerm,
			Date transactionEffectiveDate,
			int versionNo, 
			PremiumEntry gwtPremiumEntry, 
			UserProfile performer, 
			String imported,
			int renewalCycle,
			LapseStatus lapseStatus) {
		this(policyId, policyNumber, currencyCd, txType, reason, transactionDate, contractTerm, transactionEffectiveDate, versionNo, gwtPremiumEntry, performer);
		if (reason == null)
			this.reason = reasonText;
		else
			this.reason = reason;
		this.reasonText = reasonText;
		this.imported = imported;
		this.renewalCycle = renewalCycle;
		this.oosTxType = oosTxType;
		this.txSubType = txSubType;
		this.lapseStatus = lapseStatus;
	}

	/**
	 * Delegates to the 19-argument current-version overload and then adds versionDescription.
	 */
	public QuoteTxHistory(Long policyId, 
			String policyNumber,
			String currencyCd, 
			PolicyTransactionType txType, 
			String txSubType,
			PolicyOosTransactionType oosTxType,
			String reason, 
			String reasonText, 
			Date transactionDate,
			Term contractTerm,
			Date transactionEffectiveDate,
			int versionNo, 
			Long currentVersionId,
			PremiumEntry gwtPremiumEntry, 
			UserProfile performer, 
			String imported,
			int renewalCycle,
			LapseStatus lapseStatus,
			PolicyConversionType convType,
			String versionDescription) {
		this(policyId, policyNumber, currencyCd, txType, txSubType, oosTxType, reason, reasonText, transactionDate, contractTerm, transactionEffectiveDate, versionNo, currentVersionId, gwtPremiumEntry, performer, imported,
				renewalCycle, lapseStatus, convType);
		this.versionDescription = versionDescription;
	}
	
	/**
	 * Non-current counterpart of the previous overload: it delegates to the 17-argument overload,
	 * so isCurrentVersion is false and convType is null.
	 */
	public QuoteTxHistory(Long policyId, 
			String policyNumber,
			String currencyCd, 
			PolicyTransactionType txType, 
			String txSubType,
			PolicyOosTransactionType oosTxType,
			String reason, 
			String reasonText, 
			Date transactionDate,
			Term contractTerm,
			Date transactionEffectiveDate,
			int versionNo,
			PremiumEntry gwtPremiumEntry, 
			UserProfile performer, 
			String imported,
			int renewalCycle,
			LapseStatus lapseStatus,
			String versionDescription) {
		this(policyId, policyNumber, currencyCd, txType, txSubType, oosTxType, reason, reasonText, transactionDate, contractTerm, transactionEffectiveDate, versionNo, gwtPremiumEntry, performer, 
				imported, renewalCycle, lapseStatus);
		this.versionDescription = versionDescription;
	}
	
	/**
	 * Widest current-version overload. The product and status fields are assigned after
	 * delegation, so they override nothing set earlier.
	 */
	public QuoteTxHistory(Long policyId, 
			String policyNumber,
			String currencyCd, 
			PolicyTransactionType txType, 
			String txSubType,
			PolicyOosTransactionType oosTxType,
			String reason, 
			String reasonText, 
			Date transactionDate,
			Term contractTerm,
			Date transactionEffectiveDate,
			int versionNo, 
			Long currentVersionId,
			PremiumEntry gwtPremiumEntry, 
			UserProfile performer, 
			String imported,
			int renewalCycle,
			LapseStatus lapseStatus,
			PolicyConversionType convType,
			String versionDescription,
			String LOB,
			Double productVersion,
			String productCd,
			PolicyStatus policyStatusCd,
			PolicyStatus prevStatusCd) {
		this(policyId, policyNumber, currencyCd, txType, txSubType, oosTxType, reason, reasonText, transactionDate, contractTerm, transactionEffectiveDate, versionNo, currentVersionId, gwtPremiumEntry, performer, imported,
				renewalCycle, lapseStatus, convType, versionDescription);
		
		this.LOB = LOB;
		this.productVersion = productVersion;
		this.productCd = productCd;
		this.policyStatusCd = policyStatusCd;
		this.prevStatusCd = prevStatusCd;
	}
	
	/**
	 * Widest overload without currentVersionId or convType; otherwise it matches the previous one.
	 */
	public QuoteTxHistory(Long policyId, 
			String policyNumber,
			String currencyCd, 
			PolicyTransactionType txType, 
			String txSubType,
			PolicyOosTransactionType oosTxType,
			String reason, 
			String reasonText, 
			Date transactionDate,
			Term contractTerm,
			Date transactionEffectiveDate,
			int versionNo,
			PremiumEntry gwtPremiumEntry, 
			UserProfile performer, 
			String imported,
			int renewalCycle,
			LapseStatus lapseStatus,
			String versionDescription,
			String LOB,
			Double productVersion,
			String productCd,
			PolicyStatus policyStatusCd,
			PolicyStatus prevStatusCd) {
		this(policyId, policyNumber, currencyCd, txType, txSubType, oosTxType, reason, reasonText, transactionDate, contractTerm, transactionEffectiveDate, versionNo, gwtPremiumEntry, performer, 
				imported, renewalCycle, lapseStatus, versionDescription);
		
		this.LOB = LOB;
		this.productVersion = productVersion;
		this.productCd = productCd;
		this.policyStatusCd = policyStatusCd;
		this.prevStatusCd = prevStatusCd;
	}
	
	public PolicyTransactionType getTxType() {
		return txType;
	}

	public void setTxType(PolicyTransactionType txType) {
		this.txType = txType;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}
	
	public Date getTransactionEffectiveDate() {
		return transactionEffectiveDate;
	}
	
	public void setTransactionEffectiveDate(Date transactionEffectiveDate) {
		this.transactionEffectiveDate = transactionEffectiveDate;
	}

	public int getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(int versionNo) {
		this.versionNo = versionNo;
	}

	public void setCurrentVersion(boolean isCurrentVersion) {
		this.isCurrentVersion = isCurrentVersion;
	}
	
	public boolean isCurrentVersion() {
		return isCurrentVersion;
	}

	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}
	
	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	/**
	 * Overwrites the stored Money's currency with currencyCd before returning it, so a Money
	 * passed to the setter in another currency is reported in this record's currency. The returned
	 * object is the stored one, not a copy.
	 */
	public Money getPremiumChangeAmt() {
		premiumChangeAmt.setCurrencyCd(currencyCd);
		return premiumChangeAmt;
	}

	public void setPremiumChangeAmt(Money premiumChangeAmt) {
		this.premiumChangeAmt = premiumChangeAmt;
	}

	/**
	 * Same currency stamping as getPremiumChangeAmt, applied to the ending premium.
	 */
	public Money getGrossEndingPremiumAmt() {
		grossEndingPremiumAmt.setCurrencyCd(currencyCd);
		return grossEndingPremiumAmt;
	}

	public void setGrossEndingPremiumAmt(Money grossEndingPremiumAmt) {
		this.grossEndingPremiumAmt = grossEndingPremiumAmt;
	}

	public UserProfile getPerformer() {
		return performer;
	}

	public void setPerformer(UserProfile performer) {
		this.performer = performer;
	}

	/**
	 * Never returns null; the first call on an unset value stores FALSE, so later calls see the
	 * same value.
	 */
	public Boolean getSelected() {
		if(selected == null)
			selected = Boolean.FALSE;
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public PolicyOosTransactionType getOosTxType() {
		return oosTxType;
	}

	public void setOosTxType(PolicyOosTransactionType oosTxType) {
		this.oosTxType = oosTxType;
	}

	public String getTxSubType() {
		return txSubType;
	}

	public void setTxSubType(String txSubType) {
		this.txSubType = txSubType;
	}

	public String getTxTypeString() {
		return txTypeString;
	}

	public void setTxTypeString(String txTypeString) {
		this.txTypeString = txTypeString;
	}

	public String getReasonText() {
		return reasonText;
	}

	public void setReasonText(String reasonText) {
		this.reasonText = reasonText;
	}
	
	public String getImported() {
		return imported;
	}

	public void setImported(String imported) {
		this.imported = imported;
	}

	public int getRenewalCycle() {
		return renewalCycle;
	}

	public void setRenewalCycle(int renewalCycle) {
		this.renewalCycle = renewalCycle;
	}

	public boolean isSetCurrentDisabled() {
		return setCurrentDisabled;
	}

	public void setSetCurrentDisabled(boolean setCurrentDisabled) {
		this.setCurrentDisabled = setCurrentDisabled;
	}

	public LapseStatus getLapseStatus() {
		return lapseStatus;
	}

	public void setLapseStatus(LapseStatus lapseStatus) {
		this.lapseStatus = lapseStatus;
	}

	public PolicyConversionType getConvType() {
		return convType;
	}

	public void setConvType(PolicyConversionType convType) {
		this.convType = convType;
	}
	
	public String getVersionDescription() {
		return versionDescription;
	}
	
	public void setVersionDescription(String versionDescription) {
		this.versionDescription = versionDescription;
	}

	public int getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(int serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * The three product getters satisfy PolicyProductAware and return null when the fields were
	 * never set.
	 */
	@Override
	public String getLOB() {
		return LOB;
	}
	
	public void setLOB(String lOB) {
		LOB = lOB;
	}	
	
	@Override
	public Double getProductVersion() {
		return productVersion;
	}
	
	public void setProductVersion(Double productVersion) {
		this.productVersion = productVersion;
	}
	
	@Override
	public String getProductCd() {
		return productCd;
	}
	
	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	public PolicyStatus getPolicyStatusCd() {
		return policyStatusCd;
	}

	public void setPolicyStatusCd(PolicyStatus policyStatusCd) {
		this.policyStatusCd = policyStatusCd;
	}

	public PolicyStatus getPrevStatusCd() {
		return prevStatusCd;
	}

	public void setPrevStatusCd(PolicyStatus prevStatusCd) {
		this.prevStatusCd = prevStatusCd;
	}	
	
}
