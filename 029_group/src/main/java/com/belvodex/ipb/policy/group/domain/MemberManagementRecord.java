/*
 * Persists one received XML payload with the certificate number it belongs to; the class declares
 * just these two mapped values, exposed through plain getters and setters that do no checks.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.sql.Blob;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;

@Entity
@Internal
public class MemberManagementRecord extends BaseEntity implements Observable {

    private static final long serialVersionUID = -3317399181507663753L;

    /**
     * The setter does not enforce the 20-character column length.
     */
    private @Column(length=20) String certificateNumber;
    
    /**
     * Kept as a Blob, so callers read the XML through its stream.
     */
    private @Lob Blob receivedXml;

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public Blob getReceivedXml() {
        return receivedXml;
    }

    public void setReceivedXml(Blob receivedXml) {
        this.receivedXml = receivedXml;
    }

}
