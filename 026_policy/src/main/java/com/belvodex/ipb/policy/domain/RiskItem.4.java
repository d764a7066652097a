package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.CreateTimeAware;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.util.IndirectionMap;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumHolder;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

/**
 * Subclass rows share the table and are told apart by the discriminator column.
 */
@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class RiskItem extends UniqueBaseEntity implements CreateTimeAware, Numbered, Displayable, PremiumHolder, FormContainer, PremiumCappingHolder, Observable {

    /**
     * Cascade ALL saves and deletes the carrier together with this risk item.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "PolicyPriorCarrier_ID")
    @ForeignKey(name = "FK_RiskItem_Carrier")
    private PolicyCarrierEntity policyPriorCarrier;

    /**
     * Stored in this entity's own table; Hibernate loads it as null when all its columns are null.
     */
    @Embedded
    private PremiumOverrideInfo premiumOverrideInfo;

    @Temporal(TemporalType.TIMESTAMP)
    private Date createdOn;

    @Temporal(TemporalType.TIMESTAMP)
    private Date rateEffectiveDate;

    /**
     * Boxed so the column can hold null, which reads differently from an explicit false.
     */
    private Boolean rateEffectiveDateOverriddenInd;

    @Temporal(TemporalType.TIMESTAMP)
    private Date rateRequestDate;

    /**
     * Cascade plus DELETE_ORPHAN means dropping a LossInfo from this list deletes its row. seqIdx
     * stores each entry's list position, so order survives reloads. The list loads eagerly,
     * batched 20 owners per query.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch=FetchType.EAGER)
    @JoinColumn(name = "RiskItem_ID")
    @IndexColumn(name = "seqIdx")
    @Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
    @BatchSize(size = 20)
    private List<LossInfo> lossInfos;

    // Wraps the coverage list in a fresh indirection map on every call
    public Map<String, Coverage> getItemCoverages() {
        return new IndirectionMap<String, Coverage>(getCoverages());
    }

    public void setPremiumOverrideInfo(PremiumOverrideInfo premiumOverrideInfo) {
        this.premiumOverrideInfo = premiumOverrideInfo;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setRateEffectiveDate(Date rateEffectiveDate) {
        this.rateEffectiveDate = rateEffectiveDate;
    }

    public void setRateEffectiveDateOverriddenInd(Boolean rateEffectiveDateOverriddenInd) {
        this.rateEffectiveDateOverriddenInd = rateEffectiveDateOverriddenInd;
    }

    public void setPolicyPriorCarrier(PolicyCarrierEntity policyPriorCarrier) {
        this.policyPriorCarrier = policyPriorCarrier;
    }

    public List<LossInfo> getLossInfos() {
        return lossInfos;
    }

    public void setLossInfos(List<LossInfo> lossInfos) {
        this.lossInfos = lossInfos;
    }

    public void setRateRequestDate(Date rateRequestDate) {
        this.rateRequestDate = rateRequestDate;
    }
}
