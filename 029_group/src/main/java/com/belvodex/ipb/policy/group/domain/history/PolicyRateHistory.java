/*
 * Holds the rate history of a master policy as an ordered, owned list of rate history details.
 * Saving or deleting the history cascades to the list, and the list loads eagerly with it.
 */
package com.belvodex.ipb.policy.group.domain.history;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;

/**
 * The rate history of a master policy: its rate history details, one per rate type.
 */
@Entity
@CanInvoke
public class PolicyRateHistory extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A plain id value with no relation mapping, so nothing stops it from naming a policy that
     * does not exist.
     */
    private Long masterPolicyId;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "policyRateHistory_ID")
    @OrderColumn(name = "seqIdx")
    private List<RateHistoryDetails> rateHistoryDetails = new ArrayList<>();

    public Long getMasterPolicyId() {
        return masterPolicyId;
    }

    public void setMasterPolicyId(Long masterPolicyId) {
        this.masterPolicyId = masterPolicyId;
    }

    /**
     * Returns the live list; the model test adds one details entry per rate type through it.
     */
    public List<RateHistoryDetails> getRateHistoryDetails() {
        return rateHistoryDetails;
    }
}
