/*
 * Carries one row of a policy's transaction history: policy and transaction identifiers, status,
 * transaction type, dates, premium amounts, renewal flags and who performed or requested the
 * change. Every constructor funnels into one of two bases. The first takes a PolicyTransactionType
 * without out-of-sequence data; the second adds oosTxType and lapseStatus after delegating to the
 * first. The other overloads parse a type name, pass a null performer, or set extra fields once
 * delegation returns. The record keeps txTypeString equal to txType's name, fixes isIndicator from
 * the type at construction, and re-applies its own currencyCd to both premium amounts whenever
 * they are read.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.policy.domain.DetailedPremium;
import com.belvodex.ipb.policy.domain.LapseStatus;
import com.belvodex.ipb.policy.domain.PolicyOosTransactionType;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.io.Serializable;
import java.util.Date;

@CanExtend
@CanInvoke
public class PolicyTxHistoryInfo implements Serializable {

	/**
	 * Changing this value makes previously serialized instances unreadable by Java serialization.
	 */
	private static final long serialVersionUID = 2090615619243816967L;

	private Long id;// the policy transaction id


	private Long policyId;// the policy id

	private String policyNumber;

	private String customerNumber;

	private String productCd;

	private String currencyCd;

	private PolicyStatus policyStatusCd;

	private PolicyTransactionType txType;

	/**
	 * The main constructor and setTxType keep this equal to txType.name(); the default constructor
	 * leaves both null.
	 */
	private String txTypeString;

	private String txSubType;

	private Date transactionEffectiveDate;

	private Term contractTerm;

	@Deprecated
	private DetailedPremium premiumInfo;

	private AccessTrackInfo accessInfo;

	private int revisionNo;// the revision no. with which the policy was saved

	private String reason;
	private String reasonText;
	/**
	 * No constructor sets this; only setReasonDisplayValue fills it, so it is null until then.
	 */
	private String reasonDisplayValue;

	private Date txDate;

	/**
	 * The constructors store a new Money built from the incoming amount and currencyCd. The setter
	 * stores the given object as it is, and the getter writes currencyCd onto it.
	 */
	private Money premiumChangeAmt;

	private Money grossEndingPremiumAmt;
	private Boolean doNotRenewInd;
	private Boolean manualRenewInd;

	private UserProfile performer;
	private String requestor;

	/**
	 * Null until setIsSelected is called; no constructor touches it.
	 */
	private Boolean isSelected;
	
	/**
	 * Null unless a constructor that takes oosTxType is used or the setter is called.
	 */
	private PolicyOosTransactionType oosTxType;

	/**
	 * Derived once in the main constructor from txType.isIndicatorTransactionType(); setTxType
	 * does not recompute it, and a default-constructed instance keeps false.
	 */
	private boolean isIndicator;

	/**
	 * Filled only by the constructor taking previousPolicyVersionId, or by the setter; every other
	 * constructor leaves this and createdFromPolicyId null.
	 */
	private Long previousPolicyId;

	private Long createdFromPolicyId;
	
	/**
	 * Used in place of performer: the login-taking constructors store the login and pass a null
	 * UserProfile down the chain.
	 */
	private String performerLogin;

	/**
	 * Set only by the constructors that take it, or by the setter; otherwise null.
	 */
	private LapseStatus lapseStatus;

	public Long getCreatedFromPolicyId() {
		return createdFromPolicyId;
	}

	public void setCreatedFromPolicyId(Long createdFromPolicyId) {
		this.createdFromPolicyId = createdFromPolicyId;
	}

	public Long getPreviousPolicyId() {
		return previousPolicyId;
	}

	public void setPreviousPolicyId(Long previousPolicyId) {
		this.previousPolicyId = previousPolicyId;
	}

	/**
	 * Leaves every reference null, revisionNo at 0 and isIndicator false; callers fill the fields
	 * through the setters.
	 */
	public PolicyTxHistoryInfo() {

	}

	/**
	 * Main constructor that every other overload reaches. txType must not be null, because its
	 * name() and indicator flag are read here. Premium amounts are not kept as passed: each
	 * non-null one gets currencyCd written onto the caller's object, and then a new Money is built
	 * from its amount and currencyCd. A null amount leaves the field null.
	 */
	public PolicyTxHistoryInfo(Long id, Long policyId, String policyNumber, String customerNumber, String productCd,
			String currencyCd, PolicyStatus policyStatusCd, PolicyTransactionType txType, String txSubType,
			Date transactionEffectiveDate, Term contractTerm, DetailedPremium premiumInfo, AccessTrackInfo accessInfo,
			int revisionNo, String reason, String reasonText, Date txDate, Money premiumChangeAmt,
			Money grossEndingPremiumAmt, Boolean doNotRenewInd,Boolean manualRenewInd, UserProfile performer) {
		super();
		this.id = id;
		this.policyId = policyId;
		this.policyNumber = policyNumber;
		this.customerNumber = customerNumber;
		this.productCd = productCd;
		this.currencyCd = currencyCd;
		this.policyStatusCd = policyStatusCd;
		this.txType = txType;
		this.txTypeString = txType.name();
		this.txSubType = txSubType;
		this.transactionEffectiveDate = transactionEffectiveDate;
		this.contractTerm = contractTerm;
		this.premiumInfo = premiumInfo;
		this.accessInfo = accessInfo;
		this.revisionNo = revisionNo;
		this.reason = reason;
		this.reasonText = reasonText;
		this.txDate = txDate;
		// These calls change the caller's own Money objects, which keep the new currency after
		// construction returns.
		if (premiumChangeAmt != null) {
			premiumChangeAmt.setCurrencyCd(currencyCd);
		}
		if (grossEndingPremiumAmt != null) {
			grossEndingPremiumAmt.setCurrencyCd(currencyCd);
		}
		this.doNotRenewInd = doNotRenewInd;
		this.manualRenewInd = manualRenewInd;
		this.performer = performer;
		// Stores fresh instances, so later changes to the caller's objects do not reach this
		// record. Example: with currencyCd "USD" and a premiumChangeAmt of 120.00, the field holds
		// new Money(120.00, "USD").
		if ( premiumChangeAmt != null ) {
			this.premiumChangeAmt = new Money((premiumChangeAmt.getAmount()), currencyCd);
		}
		if ( grossEndingPremiumAmt != null ) {
			this.grossEndingPremiumAmt = new Money((grossEndingPremiumAmt.getAmount()), currencyCd);
		}
		this.isIndicator = txType.isIndicatorTransactionType();

	}

	/**
	 * Same as the main constructor but takes the type by name. txTypeString must name a
	 * PolicyTransactionType constant; the stored txTypeString is then rebuilt from that constant's
	 * name().
	 */
	public PolicyTxHistoryInfo(Long id, Long policyId, String policyNumber, String customerNumber, String productCd,
			String currencyCd, PolicyStatus policyStatusCd, String txTypeString, String txSubType,
			Date transactionEffectiveDate, Term contractTerm, DetailedPremium premiumInfo, AccessTrackInfo accessInfo,
			int revisionNo, String reason, String reasonText, Date txDate, Money premiumChangeAmt,
			Money grossEndingPremiumAmt, Boolean doNotRenewInd,Boolean manualRenewInd, UserProfile performer) {
		this(id, policyId, policyNumber, customerNumber, productCd, currencyCd, policyStatusCd, PolicyTransactionType
				.valueOf(txTypeString), txSubType, transactionEffectiveDate, contractTerm, premiumInfo, accessInfo,
				revisionNo, reason, reasonText, txDate, premiumChangeAmt, grossEndingPremiumAmt, doNotRenewInd,manualRenewInd,
				performer);
	}

	/**
	 * Adds the version links and oosTxType on top of the name-based constructor;
	 * previousPolicyVersionId is stored in previousPolicyId, and lapseStatus stays null.
	 */
	public PolicyTxHistoryInfo(Long id, Long policyId, Long previousPolicyVersionId, Long createdFromPolicyId, PolicyOosTransactionType oosTxType,String policyNumber,
							   String customerNumber, String productCd, String currencyCd, PolicyStatus policyStatusCd, String txTypeString, String txSubType,
							   Date transactionEffectiveDate, Term contractTerm, DetailedPremium premiumInfo, AccessTrackInfo accessInfo, int revisionNo,
							   String reason, String reasonText, Date txDate, Money premiumChangeAmt, Money grossEndingPremiumAmt, Boolean doNotRenewInd,
							   Boolean manualRenewInd, UserProfile performer) {
		this(id, policyId, policyNumber, customerNumber, productCd, currencyCd, policyStatusCd, txTypeString, txSubType, transactionEffectiveDate,
				contractTerm, premiumInfo, accessInfo, revisionNo, reason, reasonText, txDate, premiumChangeAmt, grossEndingPremiumAmt,
				doNotRenewInd, manualRenewInd, performer);
		this.previousPolicyId = previousPolicyVersionId;
		this.createdFromPolicyId = createdFromPolicyId;
		this.oosTxType = oosTxType;
	}

	/**
	 * Second base: delegates to the main constructor, then records oosTxType and lapseStatus.
	 * Every overload that takes lapseStatus ends here.
	 */
	public PolicyTxHistoryInfo(Long id, Long policyId, String policyNumber, String customerNumber,
							   String productCd, String currencyCd, PolicyStatus policyStatusCd, PolicyTransactionType txType, String txSubType,
							   PolicyOosTransactionType oosTxType, LapseStatus lapseStatus, Date transactionEffectiveDate, Term contractTerm,
							   DetailedPremium premiumInfo, AccessTrackInfo accessInfo, int revisionNo, String reason, String reasonText,
							   Date txDate, Money premiumChangeAmt, Money grossEndingPremiumAmt, Boolean doNotRenewInd, Boolean manualRenewInd,
							   UserProfile performer) {
		this(id, policyId, policyNumber, customerNumber, productCd, currencyCd, policyStatusCd, txType, txSubType, transactionEffectiveDate,
				contractTerm, premiumInfo, accessInfo, revisionNo, reason, reasonText, txDate, premiumChangeAmt, grossEndingPremiumAmt,
				doNotRenewInd, manualRenewInd, performer);
		this.oosTxType = oosTxType;
		this.lapseStatus = lapseStatus;
	}

	/**
	 * Name-based form of the previous constructor; the name is resolved before delegating.
	 */
	public PolicyTxHistoryInfo(Long id, Long policyId, String policyNumber, String customerNumber,
			String productCd, String currencyCd, PolicyStatus policyStatusCd, String txTypeString, String txSubType,
			PolicyOosTransactionType oosTxType, LapseStatus lapseStatus, Date transactionEffectiveDate, Term contractTerm,
			DetailedPremium premiumInfo, AccessTrackInfo accessInfo, int revisionNo, String reason, String reasonText,
			Date txDate, Money premiumChangeAmt, Money grossEndingPremiumAmt, Boolean doNotRenewInd,Boolean manualRenewInd,
			UserProfile performer) {

		this(id, policyId, policyNumber, customerNumber, productCd, currencyCd, policyStatusCd, PolicyTransactionType
				.valueOf(txTypeString), txSubType,  oosTxType, lapseStatus, transactionEffectiveDate,
				contractTerm, premiumInfo, accessInfo, revisionNo, reason, reasonText,
				txDate, premiumChangeAmt, grossEndingPremiumAmt, doNotRenewInd,manualRenewInd, performer);
	}

	/**
	 * For callers that know only the performer's login: performer stays null, and performerLogin
	 * is assigned after the chain returns because no delegated constructor has a login parameter.
	 */
	public PolicyTxHistoryInfo(Long id, Long policyId, String policyNumber, String customerNumber,
							   String productCd, String currencyCd, PolicyStatus policyStatusCd, String txTypeString, String txSubType,
							   PolicyOosTransactionType oosTxType, LapseStatus lapseStatus, Date transactionEffectiveDate, Term contractTerm,
							   DetailedPremium premiumInfo, AccessTrackInfo accessInfo, int revisionNo, String reason, String reasonText,
							   Date txDate, Money premiumChangeAmt, Money grossEndingPremiumAmt, Boolean doNotRenewInd, Boolean manualRenewInd,
							   String performerLogin) {

		// The cast pins the call to the overload whose last parameter is a UserProfile.
		this(id, policyId, policyNumber, customerNumber, productCd, currencyCd, policyStatusCd, PolicyTransactionType
				.valueOf(txTypeString), txSubType,  oosTxType, lapseStatus, transactionEffectiveDate,
				contractTerm, premiumInfo, accessInfo, revisionNo, reason, reasonText,
				txDate, premiumChangeAmt, grossEndingPremiumAmt, doNotRenewInd,manualRenewInd, (UserProfile) null);
		this.performerLogin = performerLogin;

	}

	/**
	 * The login-based constructor plus requestor, which is stored after delegation returns.
	 */
	public PolicyTxHistoryInfo(Long id, Long policyId, String policyNumber, String customerNumber,
							   String productCd, String currencyCd, PolicyStatus policyStatusCd, String txTypeString, String txSubType,
							   PolicyOosTransactionType oosTxType, LapseStatus lapseStatus, Date transactionEffectiveDate, Term contractTerm,
							   DetailedPremium premiumInfo, AccessTrackInfo accessInfo, int revisionNo, String reason, String reasonText,
							   Date txDate, Money premiumChangeAmt, Money grossEndingPremiumAmt, Boolean doNotRenewInd, Boolean manualRenewInd,
							   String performerLogin, String requestor) {

		this(id, policyId, policyNumber, customerNumber, productCd, currencyCd, policyStatusCd, txTypeString, txSubType,
				oosTxType, lapseStatus, transactionEffectiveDate, contractTerm, premiumInfo, accessInfo, revisionNo, reason, reasonText,
				txDate, premiumChangeAmt, grossEndingPremiumAmt, doNotRenewInd, manualRenewInd, performerLogin);
		this.requestor = requestor;

	}

	/**
	 * Despite its name, the txTypeString parameter here is already a PolicyTransactionType.
	 * Performer is left null.
	 */
	public PolicyTxHistoryInfo(Long id, Long policyId, String policyNumber, String customerNumber,
			String productCd, String currencyCd, PolicyStatus policyStatusCd, PolicyTransactionType txTypeString, String txSubType,
			PolicyOosTransactionType oosTxType, LapseStatus lapseStatus, Date transactionEffectiveDate, Term contractTerm,
			DetailedPremium premiumInfo, AccessTrackInfo accessInfo, int revisionNo, String reason, String reasonText,
			Date txDate, Money premiumChangeAmt, Money grossEndingPremiumAmt, Boolean doNotRenewInd,Boolean manualRenewInd) {

		this(id, policyId, policyNumber, customerNumber, productCd, currencyCd, policyStatusCd, txTypeString, txSubType,
				oosTxType, lapseStatus, transactionEffectiveDate, contractTerm, premiumInfo, accessInfo, revisionNo, reason, reasonText,
				txDate, premiumChangeAmt, grossEndingPremiumAmt, doNotRenewInd,manualRenewInd, (UserProfile) null);
	}

	/**
	 * Name-based variant without a performer: it resolves the name and hands off to the overload
	 * above, which passes a null performer.
	 */
	public PolicyTxHistoryInfo(Long id, Long policyId, String policyNumber, String customerNumber,
			String productCd, String currencyCd, PolicyStatus policyStatusCd, String txTypeString, String txSubType,
			PolicyOosTransactionType oosTxType, LapseStatus lapseStatus, Date transactionEffectiveDate, Term contractTerm,
			DetailedPremium premiumInfo, AccessTrackInfo accessInfo, int revisionNo, String reason, String reasonText,
			Date txDate, Money premiumChangeAmt, Money grossEndingPremiumAmt, Boolean doNotRenewInd,Boolean manualRenewInd) {

		this(id, policyId, policyNumber, customerNumber, productCd, currencyCd, policyStatusCd, PolicyTransactionType
				.valueOf(txTypeString), txSubType,  oosTxType, lapseStatus, transactionEffectiveDate,
				contractTerm, premiumInfo, accessInfo, revisionNo, reason, reasonText,
				txDate, premiumChangeAmt, grossEndingPremiumAmt, doNotRenewInd,manualRenewInd);
	}

	public AccessTrackInfo getAccessInfo() {
		return accessInfo;
	}

	public Term getContractTerm() {
		return contractTerm;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public Long getId() {
		return id;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public PolicyStatus getPolicyStatusCd() {
		return policyStatusCd;
	}

	public String getProductCd() {
		return productCd;
	}

	public int getRevisionNo() {
		return revisionNo;
	}

	public Date getTransactionEffectiveDate() {
		return transactionEffectiveDate;
	}

	public PolicyTransactionType getTxType() {
		return txType;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getReasonText() {
		return reasonText;
	}

	public String getReasonDisplayValue() {
		return reasonDisplayValue;
	}

	public void setReasonDisplayValue(String reasonDisplayValue) {
		this.reasonDisplayValue = reasonDisplayValue;
	}

	@Deprecated
	public DetailedPremium getPremiumInfo() {
		return premiumInfo;
	}

	public Date getTxDate() {
		return txDate;
	}

	public void setTxDate(Date txDate) {
		this.txDate = txDate;

	}

	/**
	 * Writes currencyCd onto the stored Money before returning it, so an amount stored through the
	 * setter reports this record's currency. The returned object is the stored one, so changes the
	 * caller makes to it reach this record.
	 */
	public Money getGrossEndingPremiumAmt() {
		if (grossEndingPremiumAmt == null) {
			return null;
		}
		grossEndingPremiumAmt.setCurrencyCd(currencyCd);
		return grossEndingPremiumAmt;
	}

	/**
	 * Stores the given object itself; its currency is overwritten by currencyCd on the next read.
	 */
	public void setGrossEndingPremiumAmt(Money grossEndingPremiumAmt) {
		this.grossEndingPremiumAmt = grossEndingPremiumAmt;
	}

	/**
	 * Same currency stamping as getGrossEndingPremiumAmt, and it returns null when no amount is
	 * stored.
	 */
	public Money getPremiumChangeAmt() {
		if (premiumChangeAmt == null) {
			return null;
		}
		premiumChangeAmt.setCurrencyCd(currencyCd);
		return premiumChangeAmt;
	}

	public void setPremiumChangeAmt(Money premiumChangeAmt) {
		this.premiumChangeAmt = premiumChangeAmt;

	}

	public void setRevisionNo(int revisionNo) {
		this.revisionNo = revisionNo;
	}

	public String getTxSubType() {
		return txSubType;
	}

	public String getTxTypeString() {
		return txTypeString;
	}

	public Long getPolicyId() {
		return policyId;
	}

	/**
	 * Updates txType and its cached name together. type must not be null, since name() is called
	 * on it; isIndicator keeps the value computed at construction.
	 */
	public void setTxType(PolicyTransactionType type) {
		this.txType = type;
		this.txTypeString = type.name();
	}

	public void setTransactionEffectiveDate(Date date) {
		this.transactionEffectiveDate = date;

	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;

	}

	public Boolean getDoNotRenewInd() {
		return doNotRenewInd;
	}

	public void setDoNotRenewInd(Boolean doNotRenewInd) {
		this.doNotRenewInd = doNotRenewInd;
	}

	public Boolean getManualRenewInd() {
		return manualRenewInd;
	}

	public void setManualRenewInd(Boolean manualRenewInd) {
		this.manualRenewInd = manualRenewInd;
	}

	public UserProfile getPerformer() {
		return performer;
	}

	public void setPerformer(UserProfile performer) {
		this.performer = performer;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public Boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(Boolean isSelected) {
		this.isSelected = isSelected;
	}

	public PolicyOosTransactionType getOosTxType() {
		return oosTxType;
	}

	public void setOosTxType(PolicyOosTransactionType oosTxType) {
		this.oosTxType = oosTxType;
	}

	public void setTxSubType(String txSubType) {
		this.txSubType = txSubType;
	}

	public boolean isIndicator() {
		return isIndicator;
	}

	public String getPerformerLogin() {
		return performerLogin;
	}

	public void setPerformerLogin(String performerLogin) {
		this.performerLogin = performerLogin;
	}
	
	public LapseStatus getLapseStatus() {
		return lapseStatus;
	}

	public void setLapseStatus(LapseStatus lapseStatus) {
		this.lapseStatus = lapseStatus;
	}
	
}
