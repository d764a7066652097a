/*
 * A JPA entity for an e-mail contact, stored in the same hierarchy as other contact entities and
 * told apart by the discriminator value "Email". It holds an e-mail type code of up to 20
 * characters and an address of up to 255. Both columns are nullable. The generic contact type code
 * is answered from the e-mail type code.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.contact.EmailContact;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Entity for e-mail Contact.
 */
@Entity
@DiscriminatorValue("Email")
@CanExtend
@CanInvoke
public class EmailContactEntity extends ContactEntity implements EmailContact {
    private static final long serialVersionUID = 4899171775456674572L;

    @Column(length = 20)
    private String emailTypeCd;

    @Column(length = 255)
    private String email;

    /**
     * Getter for Email Type Code.
     */
    public String getEmailTypeCd() {
        return emailTypeCd;
    }

    /**
     * Setter for Email Type Code.
     */
    public void setEmailTypeCd(String emailTypeCd) {
        this.emailTypeCd = emailTypeCd;
    }

    /**
     * Getter for E-mail.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Setter for E-mail.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Reports the e-mail type code as the contact's type, so code that works with any contact sees
     * this value as its type.
     */
    @Override
    public String getTypeCd() {
        return getEmailTypeCd();
    }
}
