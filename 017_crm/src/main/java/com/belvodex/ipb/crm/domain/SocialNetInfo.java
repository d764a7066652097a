/*
 * Persisted contact entry for a social network identity, built on ContactEntity. It stores the
 * network id and reports the SOCIAL_NET contact method. The inherited type serves as its contact
 * type, resolved through the SocialNetType lookup, and the id serves as the generic contact value.
 * Equality and hashing extend the superclass's with the id.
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

@Entity
@CanExtend
@CanInvoke
public class SocialNetInfo extends ContactEntity {

    private static final long serialVersionUID = 1833414798761666613L;

    /**
     * Stored in the column named contactValue, and checked for length and blankness only when
     * ContactsGroup is validated.
     */
    @Column(name = "contactValue", length = 255)
    @Size(message = "{crm00032}", max = 255, groups = { ContactsGroup.class })
    @NotBlank(message = "{socNetId.required}", groups = ContactsGroup.class)
    private String socialNetId;

    public String getSocialNetId() {
        return socialNetId;
    }

    public void setSocialNetId(String socialNetId) {
        this.socialNetId = socialNetId;
    }

    @Override
    public String getDisplayValue() {
        // For example, type "chat" and id "abc123" give "chat-abc123", and a null id gives
        // "chat-null".
        return getType() + "-" + socialNetId;
    }

    @Transient
    @Override
    public ContactMethod getContactMethod() {
        return ContactMethod.SOCIAL_NET;
    }

    @Transient
    @Lookup("SocialNetType")
    @Override
    public String getContactType() {
        return getType();
    }

    @Transient
    @Override
    public String getValue() {
        return getSocialNetId();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }

        SocialNetInfo rhs = (SocialNetInfo) obj;
        // appendSuper folds in the ContactEntity comparison, so both the inherited state and the
        // id must match.
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(socialNetId, rhs.socialNetId).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same inputs that equals compares, so equal instances get equal hashes.
        return new HashCodeBuilder(17, 37).appendSuper(super.hashCode()).append(socialNetId).toHashCode();
    }
}
