/*
 * Business form of an additional customer name, marked BUSINESS in the discriminator column and
 * holding one free-text name of up to 255 characters.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Another name of a business customer, such as a former or trade name.
 */
@Entity
@DiscriminatorValue("BUSINESS")
@CanInvoke
@CanExtend
public class BusinessCustomerAdditionalName extends CustomerAdditionalName {

    private static final long serialVersionUID = 1L;

    @Column(length = 255)
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isIndividual() {
        // Always false: this type is the business form of the name.
        return false;
    }

    @Override
    public boolean isEmptyAdditionalName() {
        // Only the name field decides emptiness, through the inherited null-or-empty check.
        return isNullOrEmptyField(name);
    }
}
