/*
 * Read-only summary of a policy used as a root component: identifiers, entity type and subtype,
 * transaction and coverage effective dates, current and timed statuses, transaction type and the
 * insured's display name. Most fields are final and fixed by the constructor. Only the master
 * policy number and master policy effective date can change afterwards through setters. The longer
 * constructor delegates to the shorter one and then adds the master policy effective date, which
 * otherwise stays null.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.RootComponentDTO;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.util.Date;

@CanInvoke
@CanExtend
public class PolicyRootComponentDto implements RootComponentDTO {

    /**
     * Explicit serialization version id; keep it stable so serialized instances stay readable.
     */
    private static final long serialVersionUID = 9214079409721622359L;

    private final Long id;

    private String masterPolicyNumber;

    private final String entitySubtype;

    private final Date coverageEffectiveDate;

    private final String insuredName;

    private final RootEntityType rootEntityType;

    private final String policyNumber;

    private final Date transactionEffectiveDate;

    private final PolicyStatus policyStatusCd;

    private final PolicyStatus timedPolicyStatusCd;

    private final PolicyTransactionType txType;

    private Date masterPolicyEffectiveDate;

    /**
     * Parameter order differs from field order (policyNumber before id, transaction date before
     * coverage date, status then txType then timedStatus), and several neighbours share a type, so
     * swapped arguments compile silently.
     */
    public PolicyRootComponentDto(String policyNumber, Long id, String masterPolicyNumber, RootEntityType entityType,
            String entitySubType, Date transactionEffectiveDate, Date coverageEffectiveDate, PolicyStatus status, PolicyTransactionType txType,
            PolicyStatus timedStatus, NameInfo nameInfo) {
        this.rootEntityType = entityType;
        this.entitySubtype = entitySubType;
        this.id = id;
        this.masterPolicyNumber = masterPolicyNumber;
        this.policyNumber = policyNumber;
        this.transactionEffectiveDate = transactionEffectiveDate;
        this.coverageEffectiveDate = coverageEffectiveDate;
        this.policyStatusCd = status;
        // Resolved once here from the NameInfo; later changes to that NameInfo are not reflected.
        this.insuredName = getInsuredPrincipalName(nameInfo);
        this.txType = txType;
        this.timedPolicyStatusCd = timedStatus;
    }

    public PolicyRootComponentDto(String policyNumber, Long id, String masterPolicyNumber, RootEntityType entityType, String entitySubType,
            Date transactionEffectiveDate, Date coverageEffectiveDate, PolicyStatus status, PolicyTransactionType txType, PolicyStatus timedStatus,
            Date masterPolicyEffectiveDate, NameInfo nameInfo) {
        // Delegates so both constructors set the shared fields identically; only the extra date is
        // assigned afterwards.
        this(policyNumber, id, masterPolicyNumber, entityType, entitySubType, transactionEffectiveDate, coverageEffectiveDate, status, txType,
                timedStatus, nameInfo);
        this.masterPolicyEffectiveDate = masterPolicyEffectiveDate;

    }

    /**
     * Returns the name's display value, or an empty string when no NameInfo is given, so a missing
     * NameInfo yields an empty string rather than a null.
     */
    private String getInsuredPrincipalName(NameInfo nameInfo) {
        return nameInfo != null ? nameInfo.getDisplayValue() : "";
    }

    public String getPolicyNumber() {
        return this.policyNumber;
    }

    public Date getCoverageEffectiveDate() {
        return this.coverageEffectiveDate;
    }

    public String getInsuredName() {
        return this.insuredName;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public String getMasterPolicyNumber() {
        return this.masterPolicyNumber;
    }

    @Override
    public String getEntitySubtype() {
        return this.entitySubtype;
    }

    @Override
    public RootEntityType getEntityType() {
        return this.rootEntityType;
    }

    @Override
    public void setMasterPolicyNumber(String masterPolicyNumber) {
        this.masterPolicyNumber = masterPolicyNumber;

    }

    /**
     * Returns the same field as getEntityType; the two are interchangeable.
     */
    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public Date getTransactionEffectiveDate() {
        return transactionEffectiveDate;
    }

    public PolicyStatus getPolicyStatusCd() {
        return policyStatusCd;
    }

    public PolicyStatus getTimedPolicyStatusCd() {
        return timedPolicyStatusCd;
    }

    public PolicyTransactionType getTxType() {
        return txType;
    }

    public Date getMasterPolicyEffectiveDate() {
        return masterPolicyEffectiveDate;
    }

    public void setMasterPolicyEffectiveDate(Date masterPolicyEffectiveDate) {
        this.masterPolicyEffectiveDate = masterPolicyEffectiveDate;
    }
}
