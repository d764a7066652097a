/*
 * Carries one policy's summary values as plain fields with getters and setters. Three constructors
 * chain from shortest to longest: each longer one calls the next shorter one, then stores the
 * extra values it takes. Insured name and address are derived from the main insured of a
 * PolicyDetail. isCancelled and isExpired answer from the two stored PolicyStatus values. The
 * insured name and address getters create empty objects on first read when nothing was set, so
 * those two getters do not return null.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.policy.domain.InsuredPrincipalEntity;
import com.belvodex.ipb.policy.domain.PolicyDetail;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.math.BigDecimal;
import java.util.Date;

@Internal
public class PolicyDto {

    private Long policyId;
    private String policyNumber;

    /**
     * Filled from PolicyDetail's main insured in the constructors, or set directly; when still
     * null, the getters replace them with empty objects.
     */
    private NameInfo insuredName;
    private Address insuredAddress;

    // Policy Info
    private Date effectiveDate;
    private Date expirationDate;
    private Date transactionEffectiveDate;
    private String customerNumber;
    private String productCode;
    private Double productVersion;
    private String LOB;
    private String countryCode;
    private String riskStateCode;
    private String policyTitle;
    private String producerCode;
    private Integer revisionNumber;
    private Integer pendingRevisionNumber;
    private String subProducerCode;
    private PolicyStatus policyStatusCd;
    private PolicyStatus timedPolicyStatusCd;
    private PolicyTransactionType txType;

    private String currencyCd;
    private BigDecimal actualPremium;
    private String instanceName;
    private RootEntityType rootEntityType;
    private String underwriterCd;

    private Boolean taxExemptCustomerInd;
    private Boolean taxExemptPolicyInd;

    private Date inceptionDate;
    private Date lastCancellationDate;

    private Long planId;

    private String packageCd;
    private Date packageEffectiveDate;
    private String contractTermTypeCd;

    /**
     * Leaves every field null; values then come only through the setters.
     */
    public PolicyDto() {
    }

    /**
     * Copies its arguments field by field and keeps no reference to policyDetail itself, only its
     * main insured's name and address. instanceName, rootEntityType, underwriterCd, both tax
     * exempt flags, inceptionDate, lastCancellationDate, planId and the package and term fields
     * stay null.
     */
    public PolicyDto(Long policyId, String countryCode, String customerNumber, Date effectiveDate,
            Date expirationDate,
            Date transactionEffectiveDate, PolicyDetail policyDetail, String LOB, Integer pendingRevisionNumber,
            String policyNumber,
            String policyTitle, String producerCode, String subProducerCode, PolicyTransactionType txType,
            String productCode, Double productVersion, Integer revisionNumber, String riskStateCode,
            PolicyStatus policyStatusCd, PolicyStatus timedPolicyStatusCd, String currencyCd,
            BigDecimal actualPremium) {

        this.policyId = policyId;
        this.countryCode = countryCode;
        this.customerNumber = customerNumber;
        this.effectiveDate = effectiveDate;
        this.expirationDate = expirationDate;
        this.transactionEffectiveDate = transactionEffectiveDate;
        this.LOB = LOB;
        this.pendingRevisionNumber = pendingRevisionNumber;
        this.policyNumber = policyNumber;
        this.policyTitle = policyTitle;
        this.producerCode = producerCode;
        this.productCode = productCode;
        this.productVersion = productVersion;
        this.revisionNumber = revisionNumber;
        this.riskStateCode = riskStateCode;
        this.subProducerCode = subProducerCode;
        this.txType = txType;
        this.policyStatusCd = policyStatusCd;
        this.timedPolicyStatusCd = timedPolicyStatusCd;
        this.currencyCd = currencyCd;
        this.actualPremium = actualPremium;

        // Insured values are filled only when policyDetail and its main insured are both non-null;
        // otherwise they stay null. The main insured must be an InsuredPrincipalEntity at run
        // time, because the cast throws ClassCastException for any other type.
        if (policyDetail != null && policyDetail.getMainInsured() != null) {
            InsuredPrincipalEntity mainInsured = (InsuredPrincipalEntity) policyDetail.getMainInsured();
            this.insuredName = mainInsured.getNameInfo();
            // The primary address entity takes precedence. An insured with a primary address
            // entity E gets E's Address, and getPrimaryAddress() is consulted only when E is null.
            if (mainInsured.getPrimaryAddressEntity() != null) {
                insuredAddress = mainInsured.getPrimaryAddressEntity().getAddress();
            } else {
                insuredAddress = mainInsured.getPrimaryAddress();
            }
        }
    }

    /**
     * Parameter order differs from the first constructor: actualPremium comes after instanceName
     * and rootEntityType, and the call below passes it back in the first constructor's position.
     * After delegating, it stores eight further values, while packageCd, packageEffectiveDate and
     * contractTermTypeCd stay null.
     */
    public PolicyDto(Long policyId, String countryCode, String customerNumber, Date effectiveDate,
            Date expirationDate, Date transactionEffectiveDate, PolicyDetail policyDetail, String LOB,
            Integer pendingRevisionNumber, String policyNumber, String policyTitle, String producerCode,
            String subProducerCode, PolicyTransactionType txType, String productCode, Double productVersion,
            Integer revisionNumber, String riskStateCode, PolicyStatus policyStatusCd, PolicyStatus timedPolicyStatusCd,
            String currencyCd, String instanceName, RootEntityType rootEntityType,
            BigDecimal actualPremium, String underwriterCd, Boolean taxExemptCustomerInd, Boolean taxExemptPolicyInd,
            Date inceptionDate, Date lastCancellationDate, Long planId) {
        this(policyId, countryCode, customerNumber, effectiveDate, expirationDate, transactionEffectiveDate,
                policyDetail,
                LOB, pendingRevisionNumber, policyNumber, policyTitle, producerCode, subProducerCode, txType,
                productCode,
                productVersion, revisionNumber, riskStateCode, policyStatusCd, timedPolicyStatusCd, currencyCd,
                actualPremium);
        this.instanceName = instanceName;
        this.rootEntityType = rootEntityType;
        this.underwriterCd = underwriterCd;
        this.taxExemptCustomerInd = taxExemptCustomerInd;
        this.taxExemptPolicyInd = taxExemptPolicyInd;
        this.inceptionDate = inceptionDate;
        this.lastCancellationDate = lastCancellationDate;
        this.planId = planId;
    }

    /**
     * Builds through the second constructor, then adds the package code, package effective date
     * and contract term type, which the other constructors leave null.
     */
    public PolicyDto(Long policyId, String countryCode, String customerNumber, Date effectiveDate,
            Date expirationDate, Date transactionEffectiveDate, PolicyDetail policyDetail, String LOB,
            Integer pendingRevisionNumber, String policyNumber, String policyTitle, String producerCode,
            String subProducerCode, PolicyTransactionType txType, String productCode, Double productVersion,
            Integer revisionNumber, String riskStateCode, PolicyStatus policyStatusCd, PolicyStatus timedPolicyStatusCd,
            String currencyCd, String instanceName, RootEntityType rootEntityType,
            BigDecimal actualPremium, String underwriterCd, Boolean taxExemptCustomerInd, Boolean taxExemptPolicyInd,
            Date inceptionDate, Date lastCancellationDate, Long planId, String packageCd,
            Date packageEffectiveDate, String contractTermTypeCd) {
        this(policyId, countryCode, customerNumber, effectiveDate, expirationDate, transactionEffectiveDate,
                policyDetail,
                LOB, pendingRevisionNumber, policyNumber, policyTitle, producerCode, subProducerCode, txType,
                productCode,
                productVersion, revisionNumber, riskStateCode, policyStatusCd, timedPolicyStatusCd, currencyCd,
                instanceName, rootEntityType,
                actualPremium, underwriterCd, taxExemptCustomerInd, taxExemptPolicyInd, inceptionDate,
                lastCancellationDate, planId);
        this.packageCd = packageCd;
        this.packageEffectiveDate = packageEffectiveDate;
        this.contractTermTypeCd = contractTermTypeCd;

        // Sets insuredName and insuredAddress by the same rules as the first constructor: the same
        // null checks, cast and preference for the primary address entity.
        if (policyDetail != null && policyDetail.getMainInsured() != null) {
            InsuredPrincipalEntity mainInsured = (InsuredPrincipalEntity) policyDetail.getMainInsured();
            this.insuredName = mainInsured.getNameInfo();
            if (mainInsured.getPrimaryAddressEntity() != null) {
                insuredAddress = mainInsured.getPrimaryAddressEntity().getAddress();
            } else {
                insuredAddress = mainInsured.getPrimaryAddress();
            }
        }
    }

    /**
     * True only for the pair cancelled and inForce. For example, policyStatusCd cancelled with
     * timedPolicyStatusCd expired gives false, and timedPolicyStatusCd inForce with any other
     * policyStatusCd also gives false. Calling equals on the constants makes null status fields
     * give false instead of throwing.
     */
    public boolean isCancelled() {
        if (PolicyStatus.cancelled.equals(policyStatusCd) && PolicyStatus.inForce.equals(timedPolicyStatusCd)) {
            return true;
        }
        return false;
    }

    /**
     * Reads only timedPolicyStatusCd, so policyStatusCd has no effect here; a null timed status
     * gives false.
     */
    public boolean isExpired() {
        return PolicyStatus.expired.equals(timedPolicyStatusCd);
    }

    /**
     * @return the policyNumber
     */
    public String getPolicyNumber() {
        return policyNumber;
    }

    /**
     * @param policyNumber the policyNumber to set
     */
    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    /**
     * @return the insuredName
     */
    public NameInfo getInsuredName() {
        // Stores the new empty NameInfo in the field, so later reads return the same object and
        // changes made through it stay on this DTO.
        if (insuredName == null) {
            insuredName = new NameInfo();
        }
        return insuredName;
    }

    /**
     * @param insuredName the insuredName to set
     */
    public void setInsuredName(NameInfo insuredName) {
        this.insuredName = insuredName;
    }

    /**
     * @return the insuredAddress
     */
    public Address getInsuredAddress() {
        // Lazy creation works as in getInsuredName, here with an empty Address.
        if (insuredAddress == null) {
            insuredAddress = new Address();
        }
        return insuredAddress;
    }

    /**
     * @param insuredAddress the insuredAddress to set
     */
    public void setInsuredAddress(Address insuredAddress) {
        this.insuredAddress = insuredAddress;
    }

    /**
     * @return the effectiveDate
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * @param effectiveDate the effectiveDate to set
     */
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * @return the expirationDate
     */
    public Date getExpirationDate() {
        return expirationDate;
    }

    /**
     * @param expirationDate the expirationDate to set
     */
    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * @return the customerNumber
     */
    public String getCustomerNumber() {
        return customerNumber;
    }

    /**
     * @param customerNumber the customerNumber to set
     */
    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * @return the productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * @param productCode the productCode to set
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * @return the productVersion
     */
    public Double getProductVersion() {
        return productVersion;
    }

    /**
     * @param productVersion the productVersion to set
     */
    public void setProductVersion(Double productVersion) {
        this.productVersion = productVersion;
    }

    /**
     * @return the lOB
     */
    public String getLOB() {
        return LOB;
    }

    /**
     * @param lOB the lOB to set
     */
    public void setLOB(String lOB) {
        // Assigns the field without this, because the parameter name lOB differs from the field
        // LOB in case.
        LOB = lOB;
    }

    /**
     * @return the countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * @param countryCode the countryCode to set
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * @return the riskStateCode
     */
    public String getRiskStateCode() {
        return riskStateCode;
    }

    /**
     * @param riskStateCode the riskStateCode to set
     */
    public void setRiskStateCode(String riskStateCode) {
        this.riskStateCode = riskStateCode;
    }

    /**
     * @return the policyTitle
     */
    public String getPolicyTitle() {
        return policyTitle;
    }

    /**
     * @param policyTitle the policyTitle to set
     */
    public void setPolicyTitle(String policyTitle) {
        this.policyTitle = policyTitle;
    }

    /**
     * @return the producerCode
     */
    public String getProducerCode() {
        return producerCode;
    }

    /**
     * @param producerCode the producerCode to set
     */
    public void setProducerCode(String producerCode) {
        this.producerCode = producerCode;
    }

    /**
     * @return the revisionNumber
     */
    public Integer getRevisionNumber() {
        return revisionNumber;
    }

    /**
     * @param revisionNumber the revisionNumber to set
     */
    public void setRevisionNumber(Integer revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    /**
     * @return the pendingRevisionNumber
     */
    public Integer getPendingRevisionNumber() {
        return pendingRevisionNumber;
    }

    /**
     * @param pendingRevisionNumber the pendingRevisionNumber to set
     */
    public void setPendingRevisionNumber(Integer pendingRevisionNumber) {
        this.pendingRevisionNumber = pendingRevisionNumber;
    }

    /**
     * @return the subProducerCode
     */
    public String getSubProducerCode() {
        return subProducerCode;
    }

    /**
     * @param subProducerCode the subProducerCode to set
     */
    public void setSubProducerCode(String subProducerCode) {
        this.subProducerCode = subProducerCode;
    }

    public Long getPolicyId() {
        return policyId;
    }

    public void setPolicyId(Long policyId) {
        this.policyId = policyId;
    }

    public PolicyStatus getPolicyStatusCd() {
        return policyStatusCd;
    }

    /**
     * Changes the result of isCancelled only.
     */
    public void setPolicyStatusCd(PolicyStatus policyStatusCd) {
        this.policyStatusCd = policyStatusCd;
    }

    public PolicyStatus getTimedPolicyStatusCd() {
        return timedPolicyStatusCd;
    }

    /**
     * Changes the results of both isCancelled and isExpired.
     */
    public void setTimedPolicyStatusCd(PolicyStatus timedPolicyStatusCd) {
        this.timedPolicyStatusCd = timedPolicyStatusCd;
    }

    public Date getTransactionEffectiveDate() {
        return transactionEffectiveDate;
    }

    public void setTransactionEffectiveDate(Date transactionEffectiveDate) {
        this.transactionEffectiveDate = transactionEffectiveDate;
    }

    public PolicyTransactionType getTxType() {
        return txType;
    }

    public void setTxType(PolicyTransactionType txType) {
        this.txType = txType;
    }

    public String getCurrencyCd() {
        return currencyCd;
    }
    
    public void setCurrencyCd(String currencyCd) {
        this.currencyCd = currencyCd;
    }
    
    /**
     * The BigDecimal is passed through as given, with no scale or rounding applied here.
     */
    public BigDecimal getActualPremium() {
        return actualPremium;
    }
    
    public void setActualPremium(BigDecimal actualPremium) {
        this.actualPremium = actualPremium;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public String getUnderwriterCd() {
        return underwriterCd;
    }

    public void setUnderwriterCd(String underwriterCd) {
        this.underwriterCd = underwriterCd;
    }

    /**
     * Both tax exempt indicators are Boolean objects that may be null, so a caller that unboxes
     * them must check for null first.
     */
    public Boolean getTaxExemptCustomerInd() {
        return taxExemptCustomerInd;
    }

    public void setTaxExemptCustomerInd(Boolean taxExemptCustomerInd) {
        this.taxExemptCustomerInd = taxExemptCustomerInd;
    }

    public Boolean getTaxExemptPolicyInd() {
        return taxExemptPolicyInd;
    }

    public void setTaxExemptPolicyInd(Boolean taxExemptPolicyInd) {
        this.taxExemptPolicyInd = taxExemptPolicyInd;
    }

    /**
     * inceptionDate and lastCancellationDate come only from the two longer constructors or from
     * their setters.
     */
    public Date getInceptionDate() {
        return inceptionDate;
    }

    public void setInceptionDate(Date inceptionDate) {
        this.inceptionDate = inceptionDate;
    }

    public Date getLastCancellationDate() {
        return lastCancellationDate;
    }

    public void setLastCancellationDate(Date lastCancellationDate) {
        this.lastCancellationDate = lastCancellationDate;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    /**
     * packageEffectiveDate, packageCd and contractTermTypeCd are filled only by the longest
     * constructor or by their own setters.
     */
    public Date getPackageEffectiveDate() {
        return packageEffectiveDate;
    }

    public void setPackageEffectiveDate(Date packageEffectiveDate) {
        this.packageEffectiveDate = packageEffectiveDate;
    }

    public String getPackageCd() {
        return packageCd;
    }

    public void setPackageCd(String packageCd) {
        this.packageCd = packageCd;
    }

    public String getContractTermTypeCd() {
        return contractTermTypeCd;
    }

    public void setContractTermTypeCd(String contractTermTypeCd) {
        this.contractTermTypeCd = contractTermTypeCd;
    }
}
