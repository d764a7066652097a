/*
 * Persistent record of one installment: amount, due timestamp, period term and premium entries
 * keyed by each entry's premiumCd. The premiums map is created in the constructor, and setPremiums
 * refills that same instance rather than replacing it, so the entity keeps one collection for
 * cascading and orphan removal.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.IndexColumn;

@Entity
@CanExtend
@CanInvoke
public class InstallmentInfo extends UniqueBaseEntity implements Observable {

    /**
     * Foreign-key column that premium entry rows carry to point back at their installment.
     */
    protected static final String FK_NAME = "InstallmentInfo_ID";

    private Double installmentAmt;
    @Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;

    private Term periodTerm;

    /**
     * Premiums load eagerly in batches of 20, cascade all operations and delete entries dropped
     * from the map; on load each entry is keyed by its premiumCd property.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade(value = {
            org.hibernate.annotations.CascadeType.ALL,
            org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
    @BatchSize(size = 20)
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    @MapKey(name = "premiumCd")
    private Map<String, PremiumEntry> premiums;


    public InstallmentInfo() {
        super();
        // Starts non-null so setPremiums can always clear and refill it.
        premiums = new HashMap<String, PremiumEntry>();
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Double getInstallmentAmt() {
        return installmentAmt;
    }

    public void setInstallmentAmt(Double installmentAmt) {
        this.installmentAmt = installmentAmt;
    }

    public Map<String, PremiumEntry> getPremiums() {
        return premiums;
    }

    public void setPremiums(Map<String, PremiumEntry> premiums) {
        // copy the entries first, then refill the existing map instance
        Map contents = new HashMap();
        // Copying first matters when the argument is this same map, since clearing first would
        // lose every entry; a null argument throws here, before anything is cleared.
        contents.putAll (premiums);
        this.premiums.clear();
        this.premiums.putAll ( contents );
    }

    /**
     * @return the period term, created empty if not set yet
     */
    public Term getPeriodTerm() {
        // The new term is stored, so later calls get the same instance and never null.
        if (periodTerm == null) {
            periodTerm = new Term();
        }
        return periodTerm;
    }

    public void setPeriodTerm(Term periodTerm) {
        this.periodTerm = periodTerm;
    }

}
