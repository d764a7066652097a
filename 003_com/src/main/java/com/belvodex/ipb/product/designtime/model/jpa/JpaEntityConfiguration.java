/*
 * Maps an entity configuration, identified by its code and version, to a JPA entity that owns an
 * ordered list of rule sets.
 */
package com.belvodex.ipb.product.designtime.model.jpa;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;

/**
 * A stored entity (product) configuration, by code and version, with its rule sets.
 */
@Entity
@Internal
public class JpaEntityConfiguration extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String entityCd;

    private int entityVersion;

    /**
     * Every persist, merge and remove cascades to the rule sets, and the seqIdx column stores each
     * one's list position so the order survives a reload.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @OrderColumn(name = "seqIdx")
    private List<JpaRuleSet> ruleSets = new ArrayList<JpaRuleSet>();

    public String getEntityCd() {
        return entityCd;
    }

    public void setEntityCd(String entityCd) {
        this.entityCd = entityCd;
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Returns the live list, so callers add or remove rule sets through it; there is no setter.
     */
    public List<JpaRuleSet> getRuleSets() {
        return ruleSets;
    }
}
