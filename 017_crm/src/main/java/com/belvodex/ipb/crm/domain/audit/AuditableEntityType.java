/*
 * Lists the kinds of record that audit can track. Contact kinds appear once on their own and again
 * under each owner prefix: division, business entity and employment. The is* predicates fold those
 * owner-specific variants back into one contact kind, so callers can test the kind without naming
 * each owner.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Types of entities that can be audited.
 */
@CanInvoke
public enum AuditableEntityType {

    ACCOUNT, CUSTOMER, MAJOR_ACCOUNT, CUSTOMER_GROUP_INFO, BRAND, BUSINESS_INFO, DIVISION,

    BUSINESS_ENTITY, CUSTOMER_EMPLOYMENT, ASSIGNMENT_INFO, SALES_INFO,

    ADDRESS, PHONE, CHAT, EMAIL, SOCIAL_NET, WEB_ADDRESS,
    
    PRODUCT_OWNED, ADDITIONAL_INFO, 
    
    /**
     * A new prefixed chat, phone, email, social-net or web-address constant must also be added to
     * the matching is* predicate below, or that predicate will not recognise it. The address
     * variants have no predicate.
     */
    DIVISION_ADDRESS, DIVISION_PHONE, DIVISION_CHAT, DIVISION_EMAIL, DIVISION_SOCIAL_NET, DIVISION_WEB_ADDRESS,
    
    BUSINESS_ENTITY_ADDRESS, BUSINESS_ENTITY_PHONE, BUSINESS_ENTITY_CHAT, BUSINESS_ENTITY_EMAIL, 
    BUSINESS_ENTITY_SOCIAL_NET, BUSINESS_ENTITY_WEB_ADDRESS,
    
    EMPLOYMENT_ADDRESS, EMPLOYMENT_PHONE, EMPLOYMENT_CHAT, EMPLOYMENT_EMAIL, 
    EMPLOYMENT_SOCIAL_NET, EMPLOYMENT_WEB_ADDRESS,
    
    EMPLOYMENT_PARTICIPATION_DETAILS, MEMBERSHIP_PARTICIPATION_DETAILS, STUDENT_PARTICIPATION_DETAILS,
    ADDITIONAL_NAME;
    
    public boolean isChat() {
        // Example: DIVISION_CHAT.isChat() is true and PHONE.isChat() is false; equals on enum
        // constants compares identity.
        return equals(CHAT) || equals(DIVISION_CHAT) || equals(BUSINESS_ENTITY_CHAT) || equals(EMPLOYMENT_CHAT);
    }
    
    public boolean isPhone() {
        return equals(PHONE) || equals(DIVISION_PHONE) || equals(BUSINESS_ENTITY_PHONE) || equals(EMPLOYMENT_PHONE);
    }

    public boolean isEmail() {
        return equals(EMAIL) || equals(DIVISION_EMAIL) || equals(BUSINESS_ENTITY_EMAIL) || equals(EMPLOYMENT_EMAIL);
    }

    public boolean isSocialNet() {
        return equals(SOCIAL_NET) || equals(DIVISION_SOCIAL_NET) || equals(BUSINESS_ENTITY_SOCIAL_NET) 
                        || equals(EMPLOYMENT_SOCIAL_NET);
    }

    public boolean isWebAddress() {
        return equals(WEB_ADDRESS) || equals(DIVISION_WEB_ADDRESS) || equals(BUSINESS_ENTITY_WEB_ADDRESS) 
                        || equals(EMPLOYMENT_WEB_ADDRESS);
    }
}
