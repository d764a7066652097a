/*
 * Records which policy transaction type caused premium movements. The type is persisted by enum
 * constant name.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

/**
 * The cause of premium movements: the transaction that moved the premium.
 */
@Entity
public class PremiumMovementCause extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stored by constant name in a 50-character column, so renaming a PolicyTransactionType
     * constant breaks the mapping of existing rows.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private PolicyTransactionType transactionType;

    public PolicyTransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(PolicyTransactionType transactionType) {
        this.transactionType = transactionType;
    }
}
