/*
 * Holds a master policy's commission strategies as an ordered list the entity owns. The strategies
 * are loaded eagerly and saved and deleted with it, and one dropped from the list is deleted.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import org.hibernate.annotations.IndexColumn;

/**
 * The commissions of a master policy: its commission strategies, in order.
 */
@Entity
@CanInvoke
@CanExtend
public class CommissionDetail extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Each strategy row carries commissionDetail_id and its list position in seqIdx, so the order
     * set here is the order read back.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "commissionDetail_id")
    @IndexColumn(name = "seqIdx")
    private List<CommissionStrategyInfo> commissionStrategies = new ArrayList<CommissionStrategyInfo>();

    public List<CommissionStrategyInfo> getCommissionStrategies() {
        return commissionStrategies;
    }

    public void setCommissionStrategies(List<CommissionStrategyInfo> commissionStrategies) {
        this.commissionStrategies = commissionStrategies;
    }
}
