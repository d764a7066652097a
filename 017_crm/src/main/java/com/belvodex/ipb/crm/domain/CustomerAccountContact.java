/*
 * Entity pairing a user profile with an embedded phone for one account contact. It has no
 * back-reference: the owning account's list in ContactDetail writes the foreign key into this
 * table. The user is loaded eagerly through USER_ID.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Phone;
import com.belvodex.ipb.base.parties.domain.UserProfile;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * A user of the carrier designated as contact of a customer account, with the phone to reach
 * the user for this account.
 */
@Entity
@CanInvoke
@CanExtend
public class CustomerAccountContact extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Many contacts may point to the same user; there is no cascade, so the user must already be
     * persisted.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "USER_ID")
    private UserProfile user;

    /**
     * Up to 20 characters.
     */
    @Column(length = 20)
    private String userInd;

    /**
     * The phone's columns are stored in this entity's own table.
     */
    @Embedded
    private Phone phone;

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public String getUserInd() {
        return userInd;
    }

    public void setUserInd(String userInd) {
        this.userInd = userInd;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }
}
