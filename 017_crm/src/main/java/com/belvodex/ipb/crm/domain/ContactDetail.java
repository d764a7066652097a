/*
 * Embeddable holder of the contact list of a customer account. The list is loaded eagerly with a
 * separate select and ordered by id. Cascade ALL with orphan removal means contacts are saved and
 * deleted through this list.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * The designated contacts of a customer account; saved and removed with the account.
 */
@Embeddable
@CanInvoke
@CanExtend
public class ContactDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A one-to-many join column puts the foreign key named by CustomerAccount.FK_NAME in the
     * contact table; removing an element from the list deletes that contact row on flush.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = CustomerAccount.FK_NAME)
    @OrderBy("id")
    private List<CustomerAccountContact> contacts = new ArrayList<CustomerAccountContact>();

    public List<CustomerAccountContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<CustomerAccountContact> contacts) {
        this.contacts = contacts;
    }
}
