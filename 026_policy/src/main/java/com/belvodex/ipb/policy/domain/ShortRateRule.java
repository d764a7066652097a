/*
 * Stores a short-rate rule with a code, an effective and expiration date (date only, no time), and
 * the state or province selections it applies to. The selections are owned by the rule and are
 * saved, loaded and deleted with it.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A short-rate cancellation rule: its code, the period it is in effect and the states or provinces it applies to.
 */
@Entity
public class ShortRateRule extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String code;

    /**
     * Nothing here checks that the effective date comes before the expiration date, or that either
     * date is set.
     */
    @Temporal(TemporalType.DATE)
    private Date effectiveDate;

    @Temporal(TemporalType.DATE)
    private Date expirationDate;

    /**
     * The foreign key shortRateRule_id sits in the selection table. CascadeType.ALL saves and
     * deletes selections with the rule, and orphanRemoval deletes a selection removed from the
     * set. Because of EAGER, the set is loaded with every rule. The set starts empty rather than
     * null.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "shortRateRule_id")
    private Set<ShortRateStateProvSelection> stateProvince = new HashSet<ShortRateStateProvSelection>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Set<ShortRateStateProvSelection> getStateProvince() {
        return stateProvince;
    }

    /**
     * Replaces the whole set reference. Entries are not merged into the existing set.
     */
    public void setStateProvince(Set<ShortRateStateProvSelection> stateProvince) {
        this.stateProvince = stateProvince;
    }
}
