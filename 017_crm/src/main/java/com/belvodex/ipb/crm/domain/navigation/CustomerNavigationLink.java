package com.belvodex.ipb.crm.domain.navigation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A link from a customer (sourceNumber, the customer number, written by the customer's list) to another customer or entity, as shown for navigation.
 */
@Entity
@CanInvoke
@CanExtend
public class CustomerNavigationLink extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 20)
    private String targetNumber;

    @Column(length = 20)
    private String targetType;

    @Column(length = 255)
    private String description;

    public String getTargetNumber() {
        return targetNumber;
    }

    public void setTargetNumber(String targetNumber) {
        this.targetNumber = targetNumber;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
