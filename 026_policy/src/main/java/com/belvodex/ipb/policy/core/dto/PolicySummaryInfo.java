/*
 * Flat read model of a policy used as a query projection. SELECT_CAUSE_WITH_ALIASES lists one
 * column per field, aliased with that field's name, and getSelectCauseWithTableAliases fills in
 * the table alias through MessageFormat. Subclasses extend the column list by overriding the
 * protected getSelectCauseWithAliases and appending their own columns, so the public method
 * formats the text of the most derived class. Values arrive either through the no-argument
 * constructor plus setters or through the deprecated all-fields constructor. As a
 * PolicyProductAware, it reports its line of business from lobCd and no product version.
 */
package com.belvodex.ipb.policy.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.policy.domain.LapseStatus;
import com.belvodex.ipb.policy.domain.PolicyOosTransactionType;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Date;

@CanExtend
@CanInvoke
public class PolicySummaryInfo implements Serializable, PolicyProductAware, SelectCauseWithAliases {

    /**
     * Explicit serial version, so Java serialization does not derive one from the class shape;
     * change it only when older serialized forms must stop being readable.
     */
    private static final long serialVersionUID = 1929840615591667591L;

    /**
     * Columns appear in the same order as the field declarations. Every {0} is the table alias,
     * and each name after "as" equals a field of this class; the only renamed column is LOB, read
     * into lobCd. The text ends without a comma so subclasses can append ", " plus their own
     * columns. It contains no single quotes, which MessageFormat would treat as quoting.
     */
    private static final String SELECT_CAUSE_WITH_ALIASES = "" //
            + "{0}.id as id, " //
            + "{0}.policyNumber as policyNumber, " //
            + "{0}.customerNumber as customerNumber, " //
            + "{0}.productCd as productCd, " //
            + "{0}.policyStatusCd as policyStatusCd, " //
            + "{0}.contractTerm as contractTerm, " //
            + "{0}.ubiContractTerm as ubiContractTerm, " //
            + "{0}.txType as txType, " //
            + "{0}.txSubType as txSubType, " //
            + "{0}.revisionNo as revisionNo, " //
            + "{0}.pendingRevisionNo as pendingRevisionNo, " //
            + "{0}.transactionDate as transactionDate, " //
            + "{0}.transactionEffectiveDate as transactionEffectiveDate, " //
            + "{0}.anniversaryDate as anniversaryDate, " //
            + "{0}.rootEntityType as rootEntityType, " //
            + "{0}.accessInfo as accessInfo, " //
            + "{0}.imported as imported, " //
            + "{0}.renewalCycle as renewalCycle, " //
            + "{0}.timedPolicyStatusCd as timedPolicyStatusCd, " //
            + "{0}.producerCd as producerCd, " //
            + "{0}.subProducerCd as subProducerCd, " //
            + "{0}.underwriterCd as underwriterCd, " //
            + "{0}.oosTxType as oosTxType, " //
            + "{0}.lapseStatus as lapseStatus, " //
            + "{0}.lastCancellationDate as lastCancellationDate, " //
            + "{0}.policyFormCd as policyFormCd, " //
            + "{0}.doNotRenewInd as doNotRenewInd, " //
            + "{0}.manualRenewInd as manualRenewInd, " //
            + "{0}.cancelNoticeInd as cancelNoticeInd, " //
            + "{0}.riskStateCd as riskStateCd, " //
            + "{0}.LOB as lobCd, " //
            + "{0}.txReason as txReason, " //
            + "{0}.txReasonText as txReasonText";

    /**
     * Hook for subclasses: an override returns this text plus its own columns, and
     * getSelectCauseWithTableAliases formats whatever the most derived override returns.
     */
    protected String getSelectCauseWithAliases() {
        return SELECT_CAUSE_WITH_ALIASES;
    }

    @Override
    public String getSelectCauseWithTableAliases(final Object... tableAliases) {
        // MessageFormat puts the first alias at every {0}, the second at every {1}, and so on; for
        // example, alias "p" gives "p.id as id, p.policyNumber as policyNumber, ...". A
        // placeholder with no matching argument stays as literal text, and a non-String alias such
        // as a number is formatted by MessageFormat's number rules, so aliases should be Strings.
        return MessageFormat.format(getSelectCauseWithAliases(), tableAliases);
    }

    private Long id;

    private String policyNumber;

    private String customerNumber;

    private String productCd;

    /**
     * Read together with timedPolicyStatusCd by getPolicyStatusDisplayCd.
     */
    private PolicyStatus policyStatusCd;

    private Term contractTerm;

    /**
     * Filled only through its setter or the select column; the all-fields constructor takes no
     * value for it.
     */
    private Term ubiContractTerm;

    private PolicyTransactionType txType;

    private String txSubType;

    /**
     * A primitive int: it defaults to 0 and cannot hold a missing value, unlike wrapper-typed
     * fields such as renewalCycle.
     */
    private int revisionNo;

    private int pendingRevisionNo;

    private Date transactionDate;

    private Date transactionEffectiveDate;

    private Date anniversaryDate;

    private RootEntityType rootEntityType;

    private AccessTrackInfo accessInfo;

    private String imported;

    /**
     * An Integer, so null means no value was set.
     */
    private Integer renewalCycle;

    private PolicyStatus timedPolicyStatusCd;

    private String producerCd;

    private String subProducerCd;

    private String underwriterCd;

    private PolicyOosTransactionType oosTxType;

    private LapseStatus lapseStatus;

    private Date lastCancellationDate;

    private String policyFormCd;

    /**
     * The wrapper Boolean indicators have three states: true, false and null when unset. Unboxing
     * a null into boolean throws NullPointerException.
     */
    private Boolean doNotRenewInd;

    private Boolean manualRenewInd;

    private Boolean cancelNoticeInd;

    private String riskStateCd;

    /**
     * Filled from the LOB column through the select alias and returned by getLOB.
     */
    private String lobCd;

    private String txReason;

    private String txReasonText;

    /**
     * Leaves every field at its default, which is null, or 0 for the two revision numbers, so the
     * fields can be filled through setters.
     */
    public PolicySummaryInfo() {
    }

    /**
     * Sets every field from its parameter except ubiContractTerm, which stays null. The thirty-two
     * positional arguments must line up exactly, because many neighbouring ones share a type
     * (String, Date, Boolean) and a swap still compiles.
     */
    @Deprecated
    public PolicySummaryInfo(Long id, String policyNumber, String customerNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
            PolicyTransactionType txType, String txSubType, int revisionNo, int pendingRevisionNo, Date transactionDate, Date transactionEffectiveDate,
            Date anniversaryDate, RootEntityType rootEntityType, AccessTrackInfo accessInfo, String imported, Integer renewalCycle,
            PolicyStatus timedPolicyStatusCd, String producerCd, String subProducerCd, String underwriterCd, PolicyOosTransactionType oosTxType,
            LapseStatus lapseStatus, Date lastCancellationDate, String policyFormCd, Boolean doNotRenewInd, Boolean manualRenewInd, Boolean cancelNoticeInd,
            String riskStateCd, String lobCd, String txReason, String txReasonText) {
        this.id = id;
        this.policyNumber = policyNumber;
        this.customerNumber = customerNumber;
        this.productCd = productCd;
        this.policyStatusCd = policyStatusCd;
        this.contractTerm = contractTerm;
        this.txType = txType;
        this.txSubType = txSubType;
        this.revisionNo = revisionNo;
        this.pendingRevisionNo = pendingRevisionNo;
        this.transactionDate = transactionDate;
        this.transactionEffectiveDate = transactionEffectiveDate;
        this.anniversaryDate = anniversaryDate;
        this.rootEntityType = rootEntityType;
        this.accessInfo = accessInfo;
        this.imported = imported;
        this.renewalCycle = renewalCycle;
        this.timedPolicyStatusCd = timedPolicyStatusCd;
        this.producerCd = producerCd;
        this.subProducerCd = subProducerCd;
        this.underwriterCd = underwriterCd;
        this.oosTxType = oosTxType;
        this.lapseStatus = lapseStatus;
        this.lastCancellationDate = lastCancellationDate;
        this.policyFormCd = policyFormCd;
        this.doNotRenewInd = doNotRenewInd;
        this.manualRenewInd = manualRenewInd;
        this.cancelNoticeInd = cancelNoticeInd;
        this.riskStateCd = riskStateCd;
        this.lobCd = lobCd;
        this.txReason = txReason;
        this.txReasonText = txReasonText;
    }

    /**
     * Joins both statuses with a hyphen through StringBuilder.append(Object), which writes
     * String.valueOf of each. With policy status S and no timed status the result is "S-null", and
     * with both unset it is "null-null".
     */
    public String getPolicyStatusDisplayCd() {
        StringBuilder policyStatusDisplayCd = new StringBuilder();
        policyStatusDisplayCd.append(policyStatusCd);
        policyStatusDisplayCd.append("-");
        policyStatusDisplayCd.append(timedPolicyStatusCd);
        return policyStatusDisplayCd.toString();
    }

    /**
     * Goes through getLobCd rather than the field, so a subclass override of getLobCd also changes
     * the line of business reported to PolicyProductAware callers.
     */
    @Override
    public String getLOB() {
        return getLobCd();
    }

    /**
     * Always null, because the summary has no product version field or column.
     */
    @Override
    public Double getProductVersion() {
        return null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    /**
     * Serves PolicyProductAware together with getLOB and getProductVersion.
     */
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

    public Term getContractTerm() {
        return contractTerm;
    }

    public void setContractTerm(Term contractTerm) {
        this.contractTerm = contractTerm;
    }

    public Term getUbiContractTerm() {
        return ubiContractTerm;
    }

    public void setUbiContractTerm(Term ubiContractTerm) {
        this.ubiContractTerm = ubiContractTerm;
    }

    public PolicyTransactionType getTxType() {
        return txType;
    }

    public void setTxType(PolicyTransactionType txType) {
        this.txType = txType;
    }

    public String getTxSubType() {
        return txSubType;
    }

    public void setTxSubType(String txSubType) {
        this.txSubType = txSubType;
    }

    public int getRevisionNo() {
        return revisionNo;
    }

    public void setRevisionNo(int revisionNo) {
        this.revisionNo = revisionNo;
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

    public Date getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(Date anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public AccessTrackInfo getAccessInfo() {
        return accessInfo;
    }

    public void setAccessInfo(AccessTrackInfo accessInfo) {
        this.accessInfo = accessInfo;
    }

    public String getImported() {
        return imported;
    }

    public void setImported(String imported) {
        this.imported = imported;
    }

    public Integer getRenewalCycle() {
        return renewalCycle;
    }

    public void setRenewalCycle(Integer renewalCycle) {
        this.renewalCycle = renewalCycle;
    }

    public PolicyStatus getTimedPolicyStatusCd() {
        return timedPolicyStatusCd;
    }

    public void setTimedPolicyStatusCd(PolicyStatus timedPolicyStatusCd) {
        this.timedPolicyStatusCd = timedPolicyStatusCd;
    }

    public String getProducerCd() {
        return producerCd;
    }

    public void setProducerCd(String producerCd) {
        this.producerCd = producerCd;
    }

    public PolicyOosTransactionType getOosTxType() {
        return oosTxType;
    }

    public void setOosTxType(PolicyOosTransactionType oosTxType) {
        this.oosTxType = oosTxType;
    }

    public LapseStatus getLapseStatus() {
        return lapseStatus;
    }

    public void setLapseStatus(LapseStatus lapseStatus) {
        this.lapseStatus = lapseStatus;
    }

    public Date getLastCancellationDate() {
        return lastCancellationDate;
    }

    public void setLastCancellationDate(Date lastCancellationDate) {
        this.lastCancellationDate = lastCancellationDate;
    }

    public String getPolicyFormCd() {
        return policyFormCd;
    }

    public void setPolicyFormCd(String policyFormCd) {
        this.policyFormCd = policyFormCd;
    }

    public String getSubProducerCd() {
        return subProducerCd;
    }

    public void setSubProducerCd(String subProducerCd) {
        this.subProducerCd = subProducerCd;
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

    public String getRiskStateCd() {
        return riskStateCd;
    }

    public void setRiskStateCd(String riskStateCd) {
        this.riskStateCd = riskStateCd;
    }

    public String getLobCd() {
        return lobCd;
    }

    public void setLobCd(String lobCd) {
        this.lobCd = lobCd;
    }

    public String getUnderwriterCd() {
        return underwriterCd;
    }

    public void setUnderwriterCd(String underwriterCd) {
        this.underwriterCd = underwriterCd;
    }

    public Boolean getCancelNoticeInd() {
        return cancelNoticeInd;
    }

    public void setCancelNoticeInd(Boolean cancelNoticeInd) {
        this.cancelNoticeInd = cancelNoticeInd;
    }

    public String getTxReason() {
        return txReason;
    }

    public void setTxReason(String txReason) {
        this.txReason = txReason;
    }

    public String getTxReasonText() {
        return txReasonText;
    }

    public void setTxReasonText(String txReasonText) {
        this.txReasonText = txReasonText;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * A primitive like revisionNo, so an object built with the no-argument constructor reports 0
     * until this is set.
     */
    public int getPendingRevisionNo() {
        return pendingRevisionNo;
    }

    public void setPendingRevisionNo(int pendingRevisionNo) {
        this.pendingRevisionNo = pendingRevisionNo;
    }

}
