/*
 * Builds a read-only snapshot of a policy summary for billing, copying identifiers, term, status,
 * transaction details, codes, main insured contact data, currency, payment plan and the gross
 * written premium change. All work happens in the constructor, and the class exposes only getters,
 * so values cannot change once built. Construction fails when no gross written premium change
 * amount exists, so every instance carries a non-null premiumChangeAmount.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.Phone;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumCodes;
import com.belvodex.ipb.policy.domain.InsuredPrincipal;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.domain.PremiumEntry;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.springframework.util.Assert;

@CanExtend
@CanInvoke
public class PolicySummaryBillingDto implements Serializable {

    /**
     * Explicit serialization version id; keep it stable so serialized instances stay readable.
     */
    private static final long serialVersionUID = 5194444855587136240L;

    private Term contractTerm;

    private Currency currency;

    private String customerNumber;

    private Long id;

    private Address mainInsuredAddress;

    private NameInfo mainInsuredName;

    private Phone mainInsuredPhone;

    private String paymentPlanCd;

    private String policyNumber;

    private PolicyStatus policyStatusCd;

    private BigDecimal premiumChangeAmount;

    private String producerCd;

    private String productCd;

    private String riskStateCd;

    private Date transactionEffectiveDate;

    private String txReason;

    private String txReasonText;

    private PolicyTransactionType txType;

    private String underwriterCd;

    public PolicySummaryBillingDto(PolicySummary policy) {
    	// Spring Assert throws IllegalArgumentException with this message when the policy is null,
    	// before any getter is called.
    	Assert.notNull(policy, "Provided policy is null");
    	
        this.id = policy.getId();
        this.contractTerm = policy.getContractTerm();
        this.customerNumber = policy.getCustomerNumber();
        this.policyNumber = policy.getPolicyNumber();
        this.producerCd = policy.getProducerCd();
        this.policyStatusCd = policy.getPolicyStatusCd();
        // Main insured name, address and phone stay null when the policy has no detail or no main
        // insured; the phone comes only from getPhoneNumber1, and only when communication info
        // exists.
        if (policy.getPolicyDetail() != null && policy.getPolicyDetail().getMainInsured() != null) {
        	InsuredPrincipal mainInsured = policy.getPolicyDetail().getMainInsured();
        	if (mainInsured != null) {
        		this.mainInsuredName = mainInsured.getNameInfo();
        		this.mainInsuredAddress = mainInsured.getPrimaryAddress();
        		if (mainInsured.getCommunicationInfo() != null) {
        			mainInsuredPhone = mainInsured.getCommunicationInfo().getPhoneNumber1();
        		}
        	}
        }
        this.productCd = policy.getProductCd();
        this.riskStateCd = policy.getRiskStateCd();
        this.transactionEffectiveDate = policy.getTransactionEffectiveDate();
        this.txReason = policy.getTxReason();
        this.txReasonText = policy.getTxReasonText();
        this.txType = policy.getTxType();
        this.underwriterCd = policy.getUnderwriterCd();

        // Looks up the gross written premium entry by its premium code in the policy's premiums;
        // this entry decides whether construction succeeds.
        PremiumEntry gross = policy.getPremiums().get(PremiumCodes.grossWrittenPremium.getPremiumCd());
        if (gross != null && gross.getChangeAmt() != null) {
            // Currency is set only when a code exists; Currency.getInstance throws
            // IllegalArgumentException for a code that is not a valid ISO 4217 currency. For
            // example, code EUR with change amount 120.00 gives currency EUR and
            // premiumChangeAmount 120.00.
            if (policy.getCurrencyCd() != null) {
                this.currency = Currency.getInstance(policy.getCurrencyCd());
            }
            this.premiumChangeAmount = gross.getChangeAmt();
            // Payment plan code is copied only on this success path and only when a payment option
            // is present; otherwise it stays null.
            if (policy.getPaymentOption() != null) {
                this.paymentPlanCd = policy.getPaymentOption().getPaymentPlanCd(); 
            }
        }
        else {
            // Reached when the entry is missing or its change amount is null; the exception aborts
            // construction, so no partially filled instance is returned.
            throw new ValidationException(ResultStatus.getInstanceWithErrorMessage(PolicySummaryBillingDto.class.getSimpleName(), "No GWT premium found for policy " + policy.getPolicyNumber()));
        }            
		
    }

    public Term getContractTerm() {
        return contractTerm;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Long getId() {
        return id;
    }

    public Address getMainInsuredAddress() {
        return mainInsuredAddress;
    }

    public NameInfo getMainInsuredName() {
        return mainInsuredName;
    }

    public Phone getMainInsuredPhone() {
        return mainInsuredPhone;
    }

    public String getPaymentPlanCd() {
        return paymentPlanCd;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public PolicyStatus getPolicyStatusCd() {
        return policyStatusCd;
    }

    public BigDecimal getPremiumChangeAmount() {
        return premiumChangeAmount;
    }

    public String getProducerCd() {
        return producerCd;
    }

    public String getProductCd() {
        return productCd;
    }

    public String getRiskStateCd() {
        return riskStateCd;
    }

    public Date getTransactionEffectiveDate() {
        return transactionEffectiveDate;
    }

    public String getTxReason() {
        return txReason;
    }

    public String getTxReasonText() {
        return txReasonText;
    }

    public PolicyTransactionType getTxType() {
        return txType;
    }

    public String getUnderwriterCd() {
        return underwriterCd;
    }


}
