/*
 * Describes one relationship: its id, the id and name of the party it relates to, the relationship
 * type, whether that party is a customer, and the date it was added. The constructor sets those
 * six values. The accessible flag and the designated contacts list are filled only through their
 * setters afterwards.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.CustomerAccountContact;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@CanExtend
@CanInvoke
public class RelationshipInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;  
    private Long relatedToId;
    private String relatedTo;
    private String relationshipType;
    /**
     * A Boolean wrapper, so it can be null as well as true or false; unboxing getIsCustomer() into
     * a boolean when it is null throws NullPointerException.
     */
    private Boolean isCustomer;
    private Date dateAdded;
    /**
     * Stays false until setAccessible is called, because the constructor does not set it.
     */
    private boolean accessible;
    /**
     * Null until setDesignatedContacts is called, so callers iterating it must check for null
     * first.
     */
    private List<CustomerAccountContact> designatedContacts;

    public RelationshipInfo(Long id, Long relatedToId, String relatedTo, String relationshipType, Boolean isCustomer, Date dateAdded) {
        this.relatedTo = relatedTo;
        this.relationshipType = relationshipType;
        this.isCustomer = isCustomer;
        this.id = id;
        this.relatedToId = relatedToId;
        this.dateAdded = dateAdded;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRelatedToId() {
        return relatedToId;
    }

    public void setRelatedToId(Long relatedToId) {
        this.relatedToId = relatedToId;
    }

    public String getRelatedTo() {
        return relatedTo;
    }

    public void setRelatedTo(String relatedTo) {
        this.relatedTo = relatedTo;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }

    public Boolean getIsCustomer() {
        return isCustomer;
    }

    public void setIsCustomer(Boolean isCustomer) {
        this.isCustomer = isCustomer;
    }
        
    
    public Date getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(Date dateAdded) {
        this.dateAdded = dateAdded;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }
    
    public List<CustomerAccountContact> getDesignatedContacts() {
        return designatedContacts;
    }

    public void setDesignatedContacts(List<CustomerAccountContact> designatedContacts) {
        this.designatedContacts = designatedContacts;  
    }
            
}
