/*
 * Base of the broker of record transfer entities, holding the source and target producer and
 * sub-producer codes. It is abstract, so only subclasses are stored, such as BulkBORTransfer,
 * whose rows carry the Bulk discriminator value.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A broker of record transfer: the producer and sub-producer the business moves from and to. Its kinds (single, bulk)
 * share one table, told apart by the discriminator column.
 */
@Entity
public abstract class BORTransfer extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * All four codes are nullable strings of at most 20 characters. This class checks none of them
     * and does not check how source and target relate.
     */
    @Column(length = 20)
    private String sourceProducerCd;

    @Column(length = 20)
    private String sourceSubproducerCd;

    @Column(length = 20)
    private String targetProducerCd;

    @Column(length = 20)
    private String targetSubproducerCd;

    public String getSourceProducerCd() {
        return sourceProducerCd;
    }

    public void setSourceProducerCd(String sourceProducerCd) {
        this.sourceProducerCd = sourceProducerCd;
    }

    public String getSourceSubproducerCd() {
        return sourceSubproducerCd;
    }

    public void setSourceSubproducerCd(String sourceSubproducerCd) {
        this.sourceSubproducerCd = sourceSubproducerCd;
    }

    public String getTargetProducerCd() {
        return targetProducerCd;
    }

    public void setTargetProducerCd(String targetProducerCd) {
        this.targetProducerCd = targetProducerCd;
    }

    public String getTargetSubproducerCd() {
        return targetSubproducerCd;
    }

    public void setTargetSubproducerCd(String targetSubproducerCd) {
        this.targetSubproducerCd = targetSubproducerCd;
    }
}
