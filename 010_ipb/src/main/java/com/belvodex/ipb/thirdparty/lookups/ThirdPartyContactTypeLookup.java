/*
 * Persists a lookup entry, extending CodeValueLookup, that ties a contact type to its contact
 * media type and displays itself by its value.
 */
package com.belvodex.ipb.thirdparty.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.thirdparty.domain.ThirdPartyContactMediaType;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.apache.commons.lang3.StringUtils;

/**
 * Lookup of third party contact types with their contact media type
 */
@Entity
@CanInvoke
@CanExtend
public class ThirdPartyContactTypeLookup extends CodeValueLookup {

    private static final long serialVersionUID = -981332160192213788L;

    /**
     * Stored as the enum constant's name rather than its ordinal, so reordering
     * ThirdPartyContactMediaType leaves saved rows readable, but renaming a constant does not.
     */
    @Enumerated(EnumType.STRING)
    private ThirdPartyContactMediaType contactMediaType;

    /**
     * @return the contactMediaType
     */
    public ThirdPartyContactMediaType getContactMediaType() {
        return contactMediaType;
    }

    /**
     * @param contactMediaType
     *            the contactMediaType to set
     */
    public void setContactMediaType(ThirdPartyContactMediaType contactMediaType) {
        this.contactMediaType = contactMediaType;
    }

    @Override
    public String toString() {
        // A null or empty value falls back to the parent's text, so an entry with no value still
        // renders as something.
        if (StringUtils.isEmpty(getValue())) {
            return super.toString();
        } else {
            return getValue();
        }
    }

}
