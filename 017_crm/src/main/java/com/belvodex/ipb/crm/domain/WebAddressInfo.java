/*
 * JPA entity that stores one web address as a contact entry and exposes it through generic contact
 * accessors. getValue returns the address, getContactType returns the inherited type,
 * getContactMethod always reports WEB_ADDRESS, and getDisplayValue joins type and address. The
 * @NotBlank and @Size checks run only when ContactsGroup is validated. equals and hashCode extend
 * the superclass results with the address.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.crm.domain.validation.NotBlank;
import com.belvodex.ipb.crm.domain.validation.group.ContactsGroup;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * This class represents web address contact info.
 */
@Entity
@CanExtend
@CanInvoke
public class WebAddressInfo extends ContactEntity {

    private static final long serialVersionUID = -2191148616221818199L;

    @NotBlank(groups = ContactsGroup.class, message = "{webUrl.required}")
    @Size(groups = ContactsGroup.class, max = 255, message = "{crm00032}")
    @Column(name = "contactValue", length = 255)
    private String webAddress;

    /**
     * @return web address
     */
    public String getWebAddress() {
        return webAddress;
    }

    /**
     * @param webAddress web address
     */
    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

    public String getDisplayValue() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(getType()).append("-");
        buffer.append(getWebAddress());
        return buffer.toString();
    }

    @Transient
    public ContactMethod getContactMethod() {
        return ContactMethod.WEB_ADDRESS;
    }

    @Transient
    @Lookup("WebAddressType")
    public String getContactType() {
        return getType();
    }

    @Transient
    public String getValue() {
        return getWebAddress();
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals a WebAddressInfo, which
        // keeps equals symmetric.
        if (obj.getClass() != getClass()) {
            return false;
        }
        WebAddressInfo rhs = (WebAddressInfo) obj;
        return new EqualsBuilder()
            .appendSuper(super.equals(obj))
            .append(webAddress, rhs.webAddress)
            .isEquals();
    }

    public int hashCode() {
        // Objects equal under equals share the super hash and webAddress, so their hashes always
        // agree.
        return new HashCodeBuilder(17, 37)
            .appendSuper(super.hashCode())
            .append(webAddress)
            .toHashCode();
    }
}
