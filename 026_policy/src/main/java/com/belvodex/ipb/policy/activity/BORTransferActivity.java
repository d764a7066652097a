/*
 * Persists a policy activity that records a transfer from one producer and sub-producer to
 * another, keeping the source and target codes for both as plain strings. It extends
 * PolicyActivity as a JPA entity. Its accessors only read and write fields and do no checks, so
 * any of the four codes may be null.
 */
package com.belvodex.ipb.policy.activity;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

// setters are advised by PropertySupportAspect, which fires property change events
@Entity
@Internal
public class BORTransferActivity extends PolicyActivity {

    /**
     * Fixed so serialized instances stay compatible when this class is recompiled.
     */
    private static final long serialVersionUID = -8140652304696467474L;

    private String sourceProducerCd;
    private String targetProducerCd;
    private String sourceSubProducerCd;
    private String targetSubProducerCd;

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

    public void setSourceSubProducerCd(String sourceSubProducerCd) {
        this.sourceSubProducerCd = sourceSubProducerCd;
    }

    public String getSourceSubProducerCd() {
        return sourceSubProducerCd;
    }

    public void setTargetSubProducerCd(String targetSubProducerCd) {
        this.targetSubProducerCd = targetSubProducerCd;
    }

    public String getTargetSubProducerCd() {
        return targetSubProducerCd;
    }

}
