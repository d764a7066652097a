/*
 * Persistent entity that groups AttributeVariation rows into a map keyed by each row's
 * attributeName. The map is loaded eagerly and cascades all operations, including orphan deletion.
 * getAttributeVariation looks a row up by name, and addAttribute files a row under its own name.
 * The no-argument constructor sets an empty HashMap.
 */
package com.belvodex.ipb.policy.domain.rating;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;

import org.hibernate.annotations.Cascade;

@Entity
@CanInvoke
public class PremiumRateInfo extends BaseEntity implements Observable {
    
    private static final long serialVersionUID = 7706065959915627280L;
    /**
     * Name of the column on attribute rows that refers to this entity.
     */
    public static final String FK_NAME = "premiumRateInfo_id";

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({org.hibernate.annotations.CascadeType.ALL, org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
    @JoinColumn(name = FK_NAME)
    @MapKey(name = "attributeName")
    private Map<String, AttributeVariation> attributes;
    
    public Map<String, AttributeVariation> getAttributes() {
        return attributes;
    }
    
    public AttributeVariation getAttributeVariation(String attribute){
        // Returns null when no variation has that name.
        return attributes.get(attribute);
    }

    public void setAttributes(Map<String, AttributeVariation> attributes) {
        this.attributes = attributes;
    }
    
    public void addAttribute(AttributeVariation attributeVariation) {
        // A second variation with the same name replaces the first. Its name must be set before it
        // is added, because renaming it later does not change its key.
        this.attributes.put(attributeVariation.getAttributeName(), attributeVariation);
    }
    
    public PremiumRateInfo() {
        super();
        this.attributes = new HashMap<String, AttributeVariation>();
    }
}
