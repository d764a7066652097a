/*
 * Holds display data for one policy summary on top of the premium fields inherited from
 * PolicySummaryInfoPremiums. Every constructor declared here throws UnsupportedOperationException
 * before any argument is stored, so the state below is filled and read only through the setters
 * and getters. Callers or subclasses read the rest through plain accessors. The protected
 * extractPrimaryInsuredName helper picks a primary insured's name out of a list but does not store
 * it; storing it takes a separate call to setPrimaryInsuredName. Two flags, isSelected and
 * isDisabled, start false and change only through their setters.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoPremiums;
import com.belvodex.ipb.policy.domain.InsuredPrincipal;
import com.belvodex.ipb.policy.domain.LapseStatus;
import com.belvodex.ipb.policy.domain.PolicyDetail;
import com.belvodex.ipb.policy.domain.PolicyOosTransactionType;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Deprecated
@CanExtend
@CanInvoke
public class PolicySummaryInfo extends PolicySummaryInfoPremiums {

	/**
	 * Shared by every parameterized constructor below as the exception text, so a caller hitting
	 * any overload sees the same message pointing at the deprecation.
	 */
	private static final String ERROR_MESSAGE = "Do not use parametrized constructor of this class. See deprecation.";

	/**
	 * Fixed serial version, so serialized instances stay compatible across builds as long as the
	 * serialized field layout is kept compatible.
	 */
	private static final long serialVersionUID = 2090614619243816968L;

	/**
	 * Read by getRootEntityTypeAsString, which calls name() on it directly; no method in this
	 * class assigns it.
	 */
	private RootEntityType rootEntityType;

	private Date inceptionDate;

	private String billingMethodCd;

	/**
	 * Kept as a BigDecimal, so an amount such as 12.50 keeps its exact scale rather than being
	 * rounded as a binary floating value would be.
	 */
	private BigDecimal minPaymentAmountForRenewalIssue;

	/**
	 * Free-form text set and read only through its own accessors; no method here derives it from a
	 * PolicyTransactionType.
	 */
	private String txTypeString;

	private Money annualPremium;

	/**
	 * Not filled automatically: extractPrimaryInsuredName only returns a name, and a caller must
	 * pass it to setPrimaryInsuredName for it to land here.
	 */
	private NameInfo primaryInsuredName;

	private String emailAddress;

	private Long bundleId;

	/**
	 * Primitive, so it reads false until setIsSelected is called; its getter is named
	 * getIsSelected rather than isSelected.
	 */
	private boolean isSelected;

	/**
	 * Primitive, so it reads false until setDisabled is called; its accessors follow the
	 * isDisabled / setDisabled naming instead.
	 */
	private boolean isDisabled;

	@Deprecated
	public PolicySummaryInfo(Long id) {
        // The throw comes before any assignment, so the id is never stored; the same holds for
        // every constructor in this class.
        throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(String policyNumber, Date effectiveDate) {
        throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, String billingMethodCd, String underwriterCd, Date inceptionDate, AccessTrackInfo accessInfo,
			PolicyTransactionType txType, RootEntityType rootEntityType) {
		// The argument list is only a signature here: none of the values, including
		// billingMethodCd and inceptionDate which match fields of this class, reach those fields.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, String lobCd, PolicyStatus policyStatusCd,
			Term contractTerm, String producerCd, String billingMethodCd, String underwriterCd, Date inceptionDate,
			AccessTrackInfo accessInfo, PolicyTransactionType txType, RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String customerNumber, String productCd, String lobCd,
			PolicyStatus policyStatusCd, Term contractTerm, String producerCd, String subProducerCd, String underwriterCd,
			Date inceptionDate, AccessTrackInfo accessInfo, PolicyTransactionType txType, String emailAddress) {
		// This overload and the one taking a PolicyDetail further down share most leading
		// parameters, but differ in the fourteenth parameter type (String emailAddress versus
		// PolicyDetail pd), which is what the compiler uses to pick between them.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, String lobCd, PolicyStatus policyStatusCd,
			Term contractTerm, String producerCd, String subProducerCd, String billingMethodCd, String underwriterCd,
			Date inceptionDate, AccessTrackInfo accessInfo, PolicyTransactionType txType, PolicyDetail pd) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, String lobCd, PolicyStatus policyStatusCd,
			Term contractTerm, String producerCd, String subProducerCd, String billingMethodCd, String underwriterCd,
			Date inceptionDate, AccessTrackInfo accessInfo, PolicyTransactionType txType, PolicyDetail pd,
			BigDecimal annualPremiumAmount, String currencyCd) {
		// Unlike the overload above, this one also takes an annual premium amount and currency
		// code, yet annualPremium stays unset because the constructor throws first.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd,
			PolicyTransactionType txType, RootEntityType rootEntityType) {
		// Several overloads differ only in whether actualPremiumAmount is a BigDecimal or a
		// Double. A call passing a literal null in that position matches both, so the compiler
		// rejects it as ambiguous unless the null is cast to one of the two types.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd,
			PolicyStatus timedPolicyStatusCd, Term contractTerm, String producerCd, AccessTrackInfo accessInfo,
			BigDecimal actualPremiumAmount, String currencyCd, PolicyTransactionType txType, RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd,
			PolicyStatus timedPolicyStatusCd, Term contractTerm, String producerCd, AccessTrackInfo accessInfo,
			BigDecimal actualPremiumAmount, String currencyCd, PolicyTransactionType txType, RootEntityType rootEntityType,
			Long bundleId) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, Double actualPremiumAmount, String currencyCd,
			PolicyTransactionType txType, RootEntityType rootEntityType) {
		// Double twin of the BigDecimal overload with the same parameter order; a call passing a
		// double primitive, for example 100.0, resolves here through boxing, while a BigDecimal
		// argument resolves to the other one.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd,
			Date transactionEffectiveDate, PolicyTransactionType txType, RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd,
			Date transactionEffectiveDate, PolicyTransactionType txType, String txSubType, RootEntityType rootEntityType) {
		// Adds a String txSubType between txType and rootEntityType; with a String in that slot
		// the call cannot match the shorter overload above, whose same position holds a
		// RootEntityType.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd,
			PolicyStatus timedPolicyStatusCd, Term contractTerm, String producerCd, AccessTrackInfo accessInfo,
			BigDecimal actualPremiumAmount, String currencyCd, Date transactionEffectiveDate, PolicyTransactionType txType,
			String txSubType, PolicyOosTransactionType oosTxType, RootEntityType rootEntityType, LapseStatus lapseStatus,
			Date lastCancellationDate, String policyFormCd) {
		// The widest overload, with eighteen parameters including an out-of-sequence transaction
		// type and lapse status; like the rest it throws before touching any of them.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd,
			Date transactionEffectiveDate, PolicyTransactionType txType, String txSubType, int revisionNo, String txReason,
			String txReasonText, RootEntityType rootEntityType) {
		// revisionNo is a primitive int, so a caller cannot pass null for it; a null Integer
		// variable passed here would fail on unboxing before the constructor body runs.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd,
			String customerNumber, PolicyTransactionType txType, RootEntityType rootEntityType) {
		// Differs from the overload at the top of this group only by an extra String
		// customerNumber after currencyCd, so argument order, not values, decides which one a call
		// binds to.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd,
			PolicyStatus timedPolicyStatusCd, Term contractTerm, String producerCd, AccessTrackInfo accessInfo,
			BigDecimal actualPremiumAmount, String currencyCd, String customerNumber, PolicyTransactionType txType,
			RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, Double actualPremiumAmount, String currencyCd,
			String customerNumber, PolicyTransactionType txType, RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd,
			PolicyStatus timedPolicyStatusCd, Term contractTerm, String producerCd, AccessTrackInfo accessInfo,
			Double actualPremiumAmount, String currencyCd, String customerNumber, PolicyTransactionType txType,
			RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, Boolean cancelNoticeInd,
			PolicyStatus policyStatusCd, PolicyStatus timedPolicyStatusCd, Term contractTerm, String producerCd,
			AccessTrackInfo accessInfo, Double actualPremiumAmount, String currencyCd, String customerNumber,
			PolicyTransactionType txType, RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, Boolean cancelNoticeInd,
			PolicyStatus policyStatusCd, PolicyStatus timedPolicyStatusCd, Term contractTerm, String producerCd,
			AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd, String customerNumber,
			PolicyTransactionType txType, RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, Boolean cancelNoticeInd, Boolean doNotRenewInd,
			Boolean manualRenewInd, PolicyStatus policyStatusCd, PolicyStatus timedPolicyStatusCd,
			Date transactionEffectiveDate, Term contractTerm, String producerCd, AccessTrackInfo accessInfo,
			Double actualPremiumAmount, String currencyCd, String customerNumber, int revisionNo, int pendingRevisionNo,
			PolicyTransactionType txType, RootEntityType rootEntityType) {
		// Double and BigDecimal variants of this nineteen-parameter signature sit next to each
		// other; the same null-literal ambiguity applies to actualPremiumAmount.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, Boolean cancelNoticeInd, Boolean doNotRenewInd,
			Boolean manualRenewInd, PolicyStatus policyStatusCd, PolicyStatus timedPolicyStatusCd,
			Date transactionEffectiveDate, Term contractTerm, String producerCd, AccessTrackInfo accessInfo,
			BigDecimal actualPremiumAmount, String currencyCd, String customerNumber, int revisionNo, int pendingRevisionNo,
			PolicyTransactionType txType, RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd,
			Boolean doNotRenewInd, Boolean manualRenewInd, PolicyTransactionType txType, RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd,
			Boolean doNotRenewInd, Boolean manualRenewInd, Date transactionEffectiveDate, PolicyTransactionType txType,
			RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd,
			Boolean doNotRenewInd, Boolean manualRenewInd, Date transactionEffectiveDate, PolicyTransactionType txType,
			String riskStateCd, String LOB, RootEntityType rootEntityType, Date transactionDate) {
		// Same as the next overload plus a trailing Date transactionDate, so dropping or adding
		// that last argument switches between the two.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd,
			Boolean doNotRenewInd, Boolean manualRenewInd, Date transactionEffectiveDate, PolicyTransactionType txType,
			String riskStateCd, String LOB, RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd,
			PolicyStatus timedPolicyStatusCd, Term contractTerm, String producerCd, AccessTrackInfo accessInfo,
			BigDecimal actualPremiumAmount, String currencyCd, Boolean doNotRenewInd, Boolean manualRenewInd,
			Date transactionDate, Date transactionEffectiveDate, PolicyTransactionType txType, String riskStateCd, String LOB,
			RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			PolicyTransactionType txType, int revisionNo, Date transactionDate, Date transactionEffectiveDate,
			RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, PolicyStatus policyStatusCd, PolicyTransactionType txType,
			String productCd, String riskStateCd, String underwriterCd, BigDecimal minPaymentAmountForRenewalIssue) {
		// Matches the field minPaymentAmountForRenewalIssue by name and type, but the value is not
		// kept; use setMinPaymentAmountForRenewalIssue instead.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, PolicyStatus policyStatusCd, PolicyTransactionType txType,
			String productCd, String riskStateCd, String underwriterCd, BigDecimal minPaymentAmountForRenewalIssue,
			RootEntityType rootEntityType, Date transactionDate, Date txEffectiveDate) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, PolicyStatus policyStatusCd, PolicyTransactionType txType,
			String productCd, String riskStateCd, String underwriterCd, BigDecimal minPaymentAmountForRenewalIssue,
			RootEntityType rootEntityType) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String customerNumber, String productCd, String lobCd,
			PolicyStatus policyStatusCd, Term contractTerm, String producerCd, String subProducerCd, String underwriterCd,
			Date inceptionDate, AccessTrackInfo accessInfo, PolicyTransactionType txType, PolicyDetail pd) {
		// Shares its first twelve parameter types with the email-address overload above and
		// differs only in the last parameter, PolicyDetail pd instead of String emailAddress.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(String policyNumber, PolicyStatus timedPolicyStatusCd, Term contractTerm, String productCd,
			String riskStateCd, String underwriterCd, String producerCd) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(String policyNumber, PolicyStatus policyStatusCd, PolicyStatus timedPolicyStatusCd,
			Term contractTerm, String productCd, String riskStateCd, String underwriterCd, String producerCd, String txReason,
			String txReasonText, Boolean doNotRenewInd, Boolean manualRenewInd, Boolean cancelNoticeInd) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
			String producerCd, AccessTrackInfo accessInfo, BigDecimal actualPremiumAmount, String currencyCd,
			PolicyTransactionType txType, RootEntityType rootEntityType, String imported, int renewalCycle) {
		// The parameter named imported is a String, not a boolean, and renewalCycle is a primitive
		// int; neither is stored because of the throw.
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(String policyNumber, Term contractTerm) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	@Deprecated
	public PolicySummaryInfo(Long id, String policyNumber, Term contractTerm, String txReason) {
		throw new UnsupportedOperationException(ERROR_MESSAGE);
	}

	/**
	 * Walks the list in its own order and returns the name of the first entry whose
	 * getMainInsured() is true, leaving the rest unchecked. For entries A (not main), B (main), C
	 * (main) it returns B's name. An empty list, or one with no main insured, yields null, and a
	 * null list makes the for-each loop throw NullPointerException.
	 */
	protected NameInfo extractPrimaryInsuredName(List<InsuredPrincipal> insuredAndPrincipals) {
		NameInfo primaryInsuredName = null;
		for (InsuredPrincipal insured : insuredAndPrincipals) {
			if (insured.getMainInsured()) {
				primaryInsuredName = insured.getNameInfo();
				// Stopping at the first match makes the earliest main insured win when several are
				// flagged.
				break;
			}
		}

		return primaryInsuredName;
	}

	@Lookup("BillingMethod")
	public String getBillingMethodCd() {
		// Returns the stored code as is, or null when setBillingMethodCd was never called, since
		// no constructor can set it.
		return this.billingMethodCd;
	}

	public Date getInceptionDate() {
		return inceptionDate;
	}

	/**
	 * @return the txTypeString
	 */
	public String getTxTypeString() {
		return txTypeString;
	}

	/**
	 * @param txTypeString
	 */
	public void setTxTypeString(String txTypeString) {
		this.txTypeString = txTypeString;
	}

	public BigDecimal getMinPaymentAmountForRenewalIssue() {
		return this.minPaymentAmountForRenewalIssue;
	}

	public String getRootEntityTypeAsString() {
		// Gives the enum constant's declared name. There is no null check, so a null
		// rootEntityType makes this throw NullPointerException instead of returning null.
		return this.rootEntityType.name();
	}

	public Money getAnnualPremium() {
		// Returns the stored Money reference itself; setAnnualPremium is the only path that fills
		// it in this class.
		return annualPremium;
	}

	public void setAnnualPremium(Money annualPremium) {
		this.annualPremium = annualPremium;
	}

	/**
	 * @return the primaryInsuredName
	 */
	public NameInfo getPrimaryInsuredName() {
		return primaryInsuredName;
	}

	/**
	 * @param primaryInsuredName
	 *            the primaryInsuredName to set
	 */
	public void setPrimaryInsuredName(NameInfo primaryInsuredName) {
		this.primaryInsuredName = primaryInsuredName;
	}

	public void setInceptionDate(Date inceptionDate) {
		this.inceptionDate = inceptionDate;
	}

	public void setBillingMethodCd(String billingMethodCd) {
		this.billingMethodCd = billingMethodCd;
	}

	public void setMinPaymentAmountForRenewalIssue(BigDecimal minPaymentAmountForRenewalIssue) {
		this.minPaymentAmountForRenewalIssue = minPaymentAmountForRenewalIssue;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * Boxed Long, so the getter returns null until setBundleId is called, unlike the primitive
	 * flags below, which default to false.
	 */
	public Long getBundleId() {
		return bundleId;
	}

	/**
	 * @param bundleId the bundleId to set
	 */
	public void setBundleId(Long bundleId) {
		this.bundleId = bundleId;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * @return the isDisabled
	 */
	public boolean isDisabled() {
		// Named to follow the boolean isX convention for a field itself called isDisabled, so the
		// property name reads as disabled.
		return isDisabled;
	}

	/**
	 * @param isDisabled
	 *            the isDisabled to set
	 */
	public void setDisabled(boolean isDisabled) {
		this.isDisabled = isDisabled;
	}

}
