/*
 * Individual variant of an additional name, stored with the discriminator IND. It holds an
 * embedded NameInfo that starts non-null. It reports itself as individual and counts as empty when
 * the name is null or when both first and last name are null or empty according to the inherited
 * check.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.NameInfo;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Embedded;
import javax.persistence.Entity;

/**
 * Another name of an individual customer, such as a maiden name or alias.
 */
@Entity
@DiscriminatorValue("IND")
@CanInvoke
@CanExtend
public class IndCustomerAdditionalName extends CustomerAdditionalName {

    private static final long serialVersionUID = 1L;

    @Embedded
    private NameInfo nameInfo = new NameInfo();

    public NameInfo getNameInfo() {
        return nameInfo;
    }

    public void setNameInfo(NameInfo nameInfo) {
        this.nameInfo = nameInfo;
    }

    @Override
    public boolean isIndividual() {
        return true;
    }

    @Override
    public boolean isEmptyAdditionalName() {
        // && binds tighter than ||, so a null nameInfo returns true before any getter is called;
        // for example, first name "Ann" with a null last name gives false.
        return nameInfo == null || isNullOrEmptyField(nameInfo.getFirstName()) && isNullOrEmptyField(nameInfo.getLastName());
    }
}
