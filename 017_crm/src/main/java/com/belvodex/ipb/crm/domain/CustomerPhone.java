/*
 * Persistent entity that pairs an embedded Phone with a PhoneType, stored by its enum name, and a
 * preferred flag that starts false. The display getters join the phone's formatted value with the
 * selected type. setSelectedPhone writes the type into the embedded Phone and also keeps its own
 * copy, so a phone must be set before a type is chosen.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Phone;
import com.belvodex.ipb.base.datatypes.PhoneType;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@Entity
@CanInvoke
@CanExtend
public class CustomerPhone extends BaseEntity implements Observable {
    private static final long serialVersionUID = 1L;

    @Embedded
    private Phone customerPhone;

    @Enumerated(EnumType.STRING)
    private PhoneType selectedPhone;

    private boolean preferred = false;

    public Phone getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(Phone customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * Returns null when no phone is set; if no type is selected, string concatenation appends the
     * text null.
     */
    public String getDisplayValue() {
        String result = null;
        if (this.customerPhone != null) {
            result = this.customerPhone.getFormattedValue() + " " + getSelectedPhone();
        }
        return result;
    }

    public String getDisplayPhoneWithType() {
        String phoneType = "";
        if (this.selectedPhone != null) {
            // Only the first occurrence of Phone is removed, so a name like WorkPhone becomes
            // Work; the phone itself is read without a null check.
            phoneType = getSelectedPhone().toString().replaceFirst("Phone", "");
        }
        return this.customerPhone.getFormattedValue() + " " + phoneType;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public PhoneType getSelectedPhone() {
        return selectedPhone;
    }

    public void setSelectedPhone(PhoneType selectedPhone) {
        getCustomerPhone().setPhoneType(selectedPhone);
        this.selectedPhone = selectedPhone;
    }

}
