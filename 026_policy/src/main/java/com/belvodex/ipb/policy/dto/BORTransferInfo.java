/*
 * Carries one transfer record with an id, number, effective date, status and source and target
 * producer codes, plus two parallel markings of single versus bulk: a legacy text type and a
 * boolean. Only the two argument constructors keep the markings in step; each setter changes one
 * without the other.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.BORTransferStatus;

import java.util.Date;

@CanExtend
@CanInvoke
public class BORTransferInfo {

    /**
     * Text values written by the boolean constructor; the deprecated constructor only tests for
     * SINGLE_BOR.
     */
    private static final String SINGLE_BOR = "Single";

    private static final String BULK_BOR = "Bulk";

    private Long id;
    private String transferNumber;
    private Date effectiveDate;
    private BORTransferStatus status;
    private String sourceProducerCd;
    private String targetProducerCd;

    private String type;

    private boolean bulkTransfer;

    /**
     * Leaves every field null and bulkTransfer false, so getType returns null until it is set.
     */
    public BORTransferInfo() {

    }
    
    /**
     * @deprecated Use {@link #BORTransferInfo(Long, String, Date, BORTransferStatus, String, String, boolean)} instead
     */
    @Deprecated
    public BORTransferInfo(String type, Long id, String transferNumber, Date effectiveDate, BORTransferStatus status, String sourceProducerCd, String targetProducerCd) {
        setType(type);
        this.id = id;
        this.transferNumber = transferNumber;
        this.effectiveDate = effectiveDate;
        this.status = status;
        this.sourceProducerCd = sourceProducerCd;
        this.targetProducerCd = targetProducerCd;
        // Any type other than exactly Single counts as bulk: Bulk gives true, and single in lower
        // case also gives true; a null type throws NullPointerException here.
        this.bulkTransfer = type.compareTo(SINGLE_BOR) != 0;
    }

    public BORTransferInfo(Long id, String transferNumber, Date effectiveDate, BORTransferStatus status, String sourceProducerCd, String targetProducerCd, boolean bulkTransfer) {
        // The boolean picks the text: true stores Bulk and false stores Single.
        setType(bulkTransfer ? BULK_BOR : SINGLE_BOR);
        this.id = id;
        this.transferNumber = transferNumber;
        this.effectiveDate = effectiveDate;
        this.status = status;
        this.sourceProducerCd = sourceProducerCd;
        this.targetProducerCd = targetProducerCd;
        this.bulkTransfer = bulkTransfer;
    }

    public String getTransferNumber() {
        return transferNumber;
    }

    public void setTransferNumber(String transferNumber) {
        this.transferNumber = transferNumber;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public BORTransferStatus getStatus() {
        return status;
    }

    public void setStatus(BORTransferStatus status) {
        this.status = status;
    }

    public String getSourceProducerCd() {
        return sourceProducerCd;
    }

    public void setSourceProducerCd(String sourceProducerCd) {
        this.sourceProducerCd = sourceProducerCd;
    }

    public String getTargetProducerCd() {
        return targetProducerCd;
    }

    public void setTargetProducerCd(String targetProducerCd) {
        this.targetProducerCd = targetProducerCd;
    }

    public boolean isBulkTransfer() {
        return bulkTransfer;
    }

    /**
     * Does not touch type, so after setBulkTransfer(true) on a Single transfer getType still
     * returns Single.
     */
    public void setBulkTransfer(boolean bulkTransfer) {
        this.bulkTransfer = bulkTransfer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    
    /**
     * @deprecated Use {@link #isBulkTransfer()} instead
     */
    @Deprecated
    public String getType() {
        return type;
    }

    /**
     * @deprecated Use {@link #setBulkTransfer(boolean)} instead
     */
    @Deprecated
    public void setType(String type) {
        // Does not recompute bulkTransfer; deriving the boolean from the text happens only in the
        // deprecated constructor.
        this.type = type;
    }
}
