/*
 * Picks one representative address, phone or email for a customer from its communication lists,
 * and maps audit entity types to contact methods. Address and contact selection use one priority
 * order: an entry flagged preferred wins, otherwise the first entry not marked do-not-solicit,
 * otherwise the first entry of the list. Business customers first search only addresses of type
 * "legal" with no first-entry fallback, and only when that finds nothing is the search repeated
 * over all addresses. Entries whose additional fields are null are never picked as preferred or
 * not-forbidden, only through the first-entry fallback.
 */
package com.belvodex.ipb.crm.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.crm.domain.AddressEntity;
import com.belvodex.ipb.crm.domain.ContactAdditionalFields;
import com.belvodex.ipb.crm.domain.ContactEntity;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerTypeChecker;
import com.belvodex.ipb.crm.domain.Details;
import com.belvodex.ipb.crm.domain.EmailInfo;
import com.belvodex.ipb.crm.domain.PhoneInfo;
import com.belvodex.ipb.crm.domain.audit.AuditableEntityType;

import java.util.List;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@CanInvoke
public class CustomerContactUtils {
    private static final Log LOG = LogFactory.getLog(CustomerContactUtils.class);

    /**
     * Individuals use the general address search, and every other customer goes through the
     * business path that tries legal addresses first.
     */
    public static AddressEntity getAddressEntity(Customer<? extends Details> customer) {
        if (CustomerTypeChecker.isIndividual(customer)) {
            return getIndividualCustomerAddress(customer);
        } else {
            return getBusinessCustomerAddress(customer);
        }
    }

    public static Address getAddress(Customer<? extends Details> customer) {
        AddressEntity addressEntity = getAddressEntity(customer);
        // Unwraps the entity's address value, returning null when no address entity was found, for
        // example when the customer has no addresses.
        return addressEntity != null ? addressEntity.getAddress() : null;
    }

    public static PhoneInfo getPrimaryPhone(Customer<? extends Details> customer) {
        // Returns null when the customer has no phones, since the shared selection returns null
        // for an empty list.
        return (PhoneInfo) getPrimaryContactEntity(customer.getDetails().getCommunicationInfo().getPhones());
    }

    public static EmailInfo getPrimaryEmail(Customer<? extends Details> customer) {
        return (EmailInfo) getPrimaryContactEntity(customer.getDetails().getCommunicationInfo().getEmails());
    }

    /**
     * Example: for [A do-not-solicit, B without additional fields, C allowed] nothing is preferred
     * and B is skipped for lacking fields, so C is returned; if C were also do-not-solicit the
     * result would fall back to A.
     */
    public static ContactEntity getPrimaryContactEntity(List<? extends ContactEntity> contacts) {
        // An empty list is the only case that returns null; any non-empty list yields one of its
        // elements.
        if (contacts.isEmpty()) {
            return null;
        }

        ContactEntity primaryContact = findPreferred(contacts);
        if (primaryContact == null) {
            primaryContact = findFirstNotForbidden(contacts);
        }

        if (primaryContact == null) {
            // Reached when every entry is either do-not-solicit or lacks additional fields, so the
            // first entry is returned regardless.
            primaryContact = contacts.get(0);
        }
        return primaryContact;
    }

    /**
     * Checks run in a fixed order and the first match wins, so a type answering true to several
     * checks maps to the earliest one, chat before phone and so on.
     */
    public static ContactMethod resolveContactMethod(AuditableEntityType entityType) {
        if (entityType.isChat()) {
            return ContactMethod.CHAT;
        }
        if (entityType.isPhone()) {
            return ContactMethod.PHONE;
        }
        if (entityType.isEmail()) {
            return ContactMethod.EMAIL;
        }
        if (entityType.isSocialNet()) {
            return ContactMethod.SOCIAL_NET;
        }
        if (entityType.isWebAddress()) {
            return ContactMethod.WEB_ADDRESS;
        }
        // A type matching none of the five checks is rejected rather than mapped to a default.
        throw new IllegalArgumentException("Unsupported entity type: " + entityType);
    }

    private static ContactEntity findPreferred(List<? extends ContactEntity> contacts) {
        ContactEntity primaryContact = null;
        for (ContactEntity contact : contacts) {
            ContactAdditionalFields additionalFields = contact.getContactAdditionalFields();
            // A null preferred flag counts as not preferred through BooleanUtils.isTrue.
            boolean isPreferred = additionalFields != null
                    && BooleanUtils.isTrue(contact.getContactAdditionalFields().getPreferredInd());

            if (isPreferred) {
                primaryContact = contact;
                // Stops at the first preferred entry, so among several preferred contacts the
                // earliest in list order wins.
                break;
            }
        }
        return primaryContact;
    }

    private static ContactEntity findFirstNotForbidden(List<? extends ContactEntity> contacts) {
        ContactEntity primaryContact = null;
        for (ContactEntity contact : contacts) {
            ContactAdditionalFields additionalFields = contact.getContactAdditionalFields();
            // Entries without additional fields count as not eligible here, not as allowed.
            boolean notForbidden = additionalFields != null && !additionalFields.isDoNotSolicitInd();
            if (notForbidden) {
                primaryContact = contact;
                break;
            }
        }
        return primaryContact;
    }

    private static AddressEntity getIndividualCustomerAddress(Customer<? extends Details> customer) {
        // No type filter and the fallback enabled, so a non-empty address list always yields an
        // address.
        return getAddress(customer, null, false);
    }

    private static AddressEntity getBusinessCustomerAddress(Customer<? extends Details> customer) {
        // The legal-only pass has the first-entry fallback disabled, so null means no legal
        // address is preferred or solicitable. Example: with [mailing preferred, legal
        // do-not-solicit] this pass returns null and the second pass returns the mailing address.
        AddressEntity addressEntity = getAddress(customer, "legal", true);
        return addressEntity != null ? addressEntity : getAddress(customer,null,false) ;
    }

    /**
     * Single pass over the addresses matching addressType, all of them when it is blank: a
     * preferred match returns at once, otherwise the first match not marked do-not-solicit is
     * remembered; skipSolicitAddress suppresses the final fallback.
     */
    private static AddressEntity getAddress(Customer<? extends Details> customer, String addressType, boolean skipSolicitAddress) {
        AddressEntity firstNotSolicitAddress = null;
        List<AddressEntity> custAddresses = customer.getCommunicationInfo().getAddressInfos();
        for (AddressEntity custAddress : custAddresses) {
            if (StringUtils.isBlank(addressType) || StringUtils.equals(addressType, custAddress.getAddressTypeCd())) {
                ContactAdditionalFields contactAdditionalFields = custAddress.getContactAdditionalFields();
                if (contactAdditionalFields != null && Boolean.TRUE.equals(contactAdditionalFields.getPreferredInd())) {
                    return custAddress;
                } else if (contactAdditionalFields != null && firstNotSolicitAddress == null && !contactAdditionalFields.isDoNotSolicitInd()) {
                    firstNotSolicitAddress = custAddress;
                }
            }
        }
        // Without the skip flag the fallback is the first address of the whole list, which need
        // not match addressType.
        return skipSolicitAddress || firstNotSolicitAddress != null ? firstNotSolicitAddress : getFirstAvailableAddress(custAddresses);
    }

    private static AddressEntity getFirstAvailableAddress(List<AddressEntity> custAddresses) {
        return custAddresses != null && custAddresses.size() > 0 ? custAddresses.get(0) : null;
    }

}
