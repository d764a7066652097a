/*
 * Typed variant of the policy summary premiums bundle that adds no state of its own. Both
 * constructors only pass their arguments to the parent, so any behaviour comes from
 * PolicySummaryInfoPremiums.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoPremiums;
import com.belvodex.ipb.policy.domain.LapseStatus;
import com.belvodex.ipb.policy.domain.PolicyOosTransactionType;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.math.BigDecimal;
import java.util.Date;

@CanExtend
@CanInvoke
public class MasterPolicySummaryInfoPremiums extends PolicySummaryInfoPremiums {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1596969775542004135L;

	public MasterPolicySummaryInfoPremiums() {
		super();
	}
	
	/**
	 * Forwards every argument, in the same order, to the parent constructor. Because the arguments
	 * are positional and many share a type, swapping two Strings or two Dates still compiles and
	 * silently stores values in the wrong fields. revisionNo and pendingRevisionNo are primitive
	 * int, so a caller passing a null Integer fails with a NullPointerException on unboxing before
	 * this runs.
	 */
	public MasterPolicySummaryInfoPremiums(Long id, String policyNumber, String customerNumber, String productCd, PolicyStatus policyStatusCd,
			Term contractTerm, PolicyTransactionType txType, String txSubType, int revisionNo, int pendingRevisionNo, Date transactionDate,
			Date transactionEffectiveDate, Date anniversaryDate, RootEntityType rootEntityType, AccessTrackInfo accessInfo,
			String imported, Integer renewalCycle, PolicyStatus timedPolicyStatusCd, String producerCd, String subProducerCd,
			String underwriterCd, PolicyOosTransactionType oosTxType, LapseStatus lapseStatus, Date lastCancellationDate, String policyFormCd,
			Boolean doNotRenewInd, Boolean manualRenewInd, Boolean cancelNoticeInd, String riskStateCd, String lobCd, String txReason,
			String txReasonText, String currencyCd, BigDecimal actualPremiumAmount) {
		super(id, policyNumber, customerNumber, productCd, policyStatusCd, contractTerm, txType, txSubType, revisionNo, pendingRevisionNo,
			  transactionDate, transactionEffectiveDate, anniversaryDate, rootEntityType, accessInfo, imported, renewalCycle,
			  timedPolicyStatusCd, producerCd, subProducerCd, underwriterCd, oosTxType, lapseStatus, lastCancellationDate, policyFormCd,
			  doNotRenewInd, manualRenewInd, cancelNoticeInd, riskStateCd, lobCd, txReason, txReasonText, currencyCd, actualPremiumAmount);
	}

}
