/*
 * Persistent entity wrapping one PaymentDetails value in eftDetails, with a plain getter and
 * setter. The field carries no mapping annotation, so JPA's default mapping for an unannotated
 * field applies, and that depends on how PaymentDetails itself is declared.
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.billing.domain.PaymentDetails;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class FinancialInfo extends BaseEntity {

    private static final long serialVersionUID = -1161960316228317794L;
    private PaymentDetails eftDetails;
    
    public PaymentDetails getEftDetails() {
        return eftDetails;
    }

    public void setEftDetails(PaymentDetails eftDetails) {
        this.eftDetails = eftDetails;
    }

}
