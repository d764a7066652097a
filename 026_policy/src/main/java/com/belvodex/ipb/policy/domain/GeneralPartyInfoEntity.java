/*
 * Base party entity of the policy; persons, corporations and other kinds share its table and are
 * told apart by the discriminator column. It holds component metadata, a legal identification and
 * an owned, ordered list of contacts. getContactInfo(Class) filters that list by contact class.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;

/**
 * A party of a policy (a person or a corporation, see the subclasses), a product component, with its contacts and its
 * legal identification.
 */
@Entity
@DiscriminatorColumn
public class GeneralPartyInfoEntity extends UniqueBaseEntity implements ComponentInfo {

    private static final long serialVersionUID = 1L;

    @Embedded
    private ComponentInstanceMetadata instanceMetadata;

    @Column(length = 50)
    private String legalIdentification;

    /**
     * Contact rows hold GeneralPartyInfo_ID and their list position in seqIdx. They load with the
     * party, and a contact removed from the list is deleted.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "GeneralPartyInfo_ID")
    @OrderColumn(name = "seqIdx")
    private List<ContactEntity> contactInfo = new ArrayList<ContactEntity>();

    /** The contacts of the given kind, in their order; an empty list when there are none. */
    public <T extends ContactEntity> List<T> getContactInfo(Class<T> contactType) {
        // Builds a new list on each call, so adding to the result does not change the party's
        // contacts. A null class makes isInstance throw NullPointerException.
        List<T> result = new ArrayList<T>();
        for (ContactEntity contact : contactInfo) {
            // isInstance also accepts subclasses. Example: contacts [a1 of class A, p of class P,
            // a2 of class A] asked for A give [a1, a2] in that order, and asked for ContactEntity
            // they give all three.
            if (contactType.isInstance(contact)) {
                result.add(contactType.cast(contact));
            }
        }
        return result;
    }

    /**
     * Returns the live mapped list, so changes made to it are persisted with the party.
     */
    public List<ContactEntity> getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(List<ContactEntity> contactInfo) {
        this.contactInfo = contactInfo;
    }

    @Override
    public ComponentInstanceMetadata getInstanceMetadata() {
        return instanceMetadata;
    }

    @Override
    public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
        this.instanceMetadata = instanceMetadata;
    }

    public String getLegalIdentification() {
        return legalIdentification;
    }

    public void setLegalIdentification(String legalIdentification) {
        this.legalIdentification = legalIdentification;
    }
}
