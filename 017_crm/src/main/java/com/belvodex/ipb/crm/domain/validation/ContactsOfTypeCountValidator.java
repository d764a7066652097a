/*
 * Counts contacts on a communication holder and accepts the count only within the annotation's
 * inclusive min..max range. initialize copies the annotation's parameters and rejects bad ranges,
 * so it must run before isValid. With a contact method set, only that method's list is counted,
 * optionally filtered by contact type. With no method, all six contact lists are summed.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.CommunicationInfo;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.CustomerContactInfo;

import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * {@see ContactsOfTypeCount}
 */
@CanInvoke
public class ContactsOfTypeCountValidator implements ConstraintValidator<ContactsOfTypeCount, CommunicationInfo> {

    private int min;

    private int max;

    /**
     * Null means counting across every contact list instead of one method's list.
     */
    private ContactMethod contactMethod;

    /**
     * Blank means the method's whole list is counted; otherwise only contacts whose type equals it
     * exactly.
     */
    private String contactType;

    @Override
    public void initialize(ContactsOfTypeCount parameters) {
        this.min = parameters.min();
        this.max = parameters.max();
        this.contactMethod = parameters.contactMethod();
        this.contactType = parameters.contactType();
        validateParameters();
    }

    @Override
    public boolean isValid(CommunicationInfo value, ConstraintValidatorContext constraintValidatorContext) {
        // A null holder passes even when min is above zero.
        if (value == null) {
            return true;
        }

        int length = 0;
        if(contactMethod != null){
            final List<? extends CustomerContactInfo> contacts = value.getContactList(contactMethod);
            // A null list leaves the count at zero, which passes only when min is 0.
            if(contacts != null){
                if(StringUtils.isBlank(contactType)){
                    length = contacts.size();
                } else {
                    length = getContactsOfTypeCount(contacts, contactType);
                }
            }
        } else {
            length = getAllContactsCount(value);
        }

        // Both bounds are inclusive: min 1, max 2 accepts 1 or 2 contacts and rejects 0 or 3.
        if (length >= min && length <= max) {
            return true;
        }

        return false;
    }

    private int getAllContactsCount(CommunicationInfo value){
        int length = 0;
        
        if(value.getAddressInfos() != null){
            length += value.getAddressInfos().size();
        }

        if(value.getChats() != null){
            length += value.getChats().size();
        }

        if(value.getEmails() != null){
            length += value.getEmails().size();
        }

        if(value.getPhones() != null){
            length += value.getPhones().size();
        }

        if(value.getSocialNetInfos() != null){
            length += value.getSocialNetInfos().size();
        }

        if(value.getWebAddressInfos() != null){
            length += value.getWebAddressInfos().size();
        }

        return length;
    }

    private int getContactsOfTypeCount(List<? extends CustomerContactInfo> contacts, String contactType){
         int length = 0;
         for(CustomerContactInfo contact : contacts){
             // Calling equals on the parameter means a contact with a null type simply does not
             // match.
             if(contactType.equals(contact.getContactType())){
                 length = length + 1;
             }
         }
         return length;
    }

    private void validateParameters(){
        if(min < 0){
            throw new IllegalArgumentException("The min parameter cannot be negative.");
        }
        if(max < 0){
            throw new IllegalArgumentException("The max parameter cannot be negative.");
        }
        // min equal to max is allowed and demands an exact count.
        if(max < min){
            throw new IllegalArgumentException("The length cannot be negative.");
        }
    }
}
