/*
 * Persistent entity for a named selection rule, stored in the APSConfig_selectionRules table as a
 * short name plus a longer display label and made observable through the woven property change
 * support.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

// Property change support and notifying setters are woven in by PropertySupportAspect
@Internal @Entity @Table(name = "APSConfig_selectionRules")
public class AutomatedProcessingStrategySelectionRule extends BaseEntity implements Observable {
    
    /**
     * Keeping this value fixed lets previously serialized instances still be read after the class
     * changes.
     */
    private static final long serialVersionUID = -4865992554506812198L;
    /**
     * The mapped column holds at most 50 characters for the name, while the label below allows
     * 255.
     */
    @Column(length = 50) 
    private String name;
    @Column(length = 255)
    private String label;
    
    // Constructors
    
    public AutomatedProcessingStrategySelectionRule() {
        // JPA needs this no-argument constructor to create instances when it loads rows.
        super();
    }

    public AutomatedProcessingStrategySelectionRule(String name) {
        super();
        this.name = name;
    }

    public AutomatedProcessingStrategySelectionRule(String name, String label) {
        super();
        this.name = name;
        this.label = label;
    }

    // Methods
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }
    
}
