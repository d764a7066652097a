/*
 * Persistent entity holding one named attribute and the set of PremiumRateVariation rows that
 * point back to it through a foreign key column. The set is loaded eagerly, and every operation
 * cascades to it with orphan deletion, so removing an element from the set deletes its row. Both
 * constructors start with an empty HashSet, so addPremium works without setup.
 */
package com.belvodex.ipb.policy.domain.rating;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import org.hibernate.annotations.Cascade;

@Entity
@CanInvoke
public class AttributeVariation extends BaseEntity implements Observable {
    
    private static final long serialVersionUID = -8920002480454874337L;
    /**
     * Name of the column on premium rows that refers to this entity.
     */
    public static final String FK_NAME = "attributeVariation_id";

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({org.hibernate.annotations.CascadeType.ALL, org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
    @JoinColumn(name = FK_NAME)
    private Set<PremiumRateVariation> premiums;
    
    /**
     * Required; PremiumRateInfo uses this value as the key of its attribute map.
     */
    @Column(nullable = false)
    private String attributeName;
    
    public AttributeVariation() {
        super();
        this.premiums = new HashSet<PremiumRateVariation>();
    }
    
    public AttributeVariation(String attributeName) {
        this();
        this.attributeName = attributeName;
    }

    public Set<PremiumRateVariation> getPremiums() {
        return premiums;
    }

    public void setPremiums(Set<PremiumRateVariation> premiums) {
        this.premiums = premiums;
    }
    
    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }
    
    /**
     * Follows HashSet rules, so a premium equal to one already present under
     * PremiumRateVariation's equals and hashCode is ignored.
     */
    public void addPremium(PremiumRateVariation premiumVariation) {
        this.premiums.add(premiumVariation);
    }
    
}
