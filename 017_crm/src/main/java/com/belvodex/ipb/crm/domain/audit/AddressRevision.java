/*
 * Keeps an address type code and the whole address as one display string, so a revision shows the
 * address as text rather than in separate parts.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of an address contact.
 */
@Entity
@CanInvoke
@CanExtend
public class AddressRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    @Column(length = 20)
    private String addressTypeCd;

    /**
     * The formatted address must fit in 1024 characters, and the type code above in 20.
     */
    @Column(length = 1024)
    private String addressDisplayValue;

    public String getAddressTypeCd() {
        return addressTypeCd;
    }

    public void setAddressTypeCd(String addressTypeCd) {
        this.addressTypeCd = addressTypeCd;
    }

    public String getAddressDisplayValue() {
        return addressDisplayValue;
    }

    public void setAddressDisplayValue(String addressDisplayValue) {
        this.addressDisplayValue = addressDisplayValue;
    }
}
