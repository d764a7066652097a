/*
 * Stores a rule set as a JPA entity and exposes it through RuleSet: a random UUID, a version, an
 * effective timestamp, an activation flag and an ordered list of business rules. The
 * extension-group map lives only in memory and starts empty again on each new instance, including
 * each one JPA loads.
 */
package com.belvodex.ipb.product.designtime.model.jpa;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.RuleSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * A stored rule set: the business rules in force from its effective date. Its extension groups are not stored.
 */
@Entity
@Internal
public class JpaRuleSet extends BaseEntity implements RuleSet {

    private static final long serialVersionUID = 1L;

    /**
     * A fresh UUID is drawn whenever an instance is constructed; because mapping is on fields, JPA
     * overwrites it with the stored value when loading a row, which is why there is no setter.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();

    private int version;

    @Temporal(TemporalType.TIMESTAMP)
    private Date effectiveDate;

    private boolean activated;

    /**
     * Cascades every operation to the rules and stores each list position in seqIdx, so their
     * order survives a reload.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @OrderColumn(name = "seqIdx")
    private List<JpaBusinessRule> businessRules = new ArrayList<JpaBusinessRule>();

    /**
     * Marked transient, so it is never written to the database; extensions put here are gone once
     * the entity is loaded again.
     */
    @Transient
    private Map<String, BusinessRuleExtensionGroup> ruleExtensions = new HashMap<String, BusinessRuleExtensionGroup>();

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    @Override
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    @Override
    public boolean isActivated() {
        return activated;
    }

    @Override
    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    @Override
    public List<JpaBusinessRule> getBusinessRules() {
        return businessRules;
    }

    @Override
    public Map<String, BusinessRuleExtensionGroup> getRuleExtensions() {
        return ruleExtensions;
    }
}
