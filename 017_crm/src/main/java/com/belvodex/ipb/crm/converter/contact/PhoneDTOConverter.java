package com.belvodex.ipb.crm.converter.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.PhoneInfo;
import com.belvodex.ipb.crm.dto.contact.PhoneDTO;
import com.belvodex.ipb.crm.exception.ConversionException;

@CanExtend
@CanInvoke
public class PhoneDTOConverter extends ScheduledContactDTOConverter<PhoneDTO, PhoneInfo> {

    @Override
    public PhoneDTO toDto(PhoneInfo domain) throws ConversionException {
        PhoneDTO dto = super.toDto(domain);
        initContactDTO(domain, dto);
        dto.setId(domain.getId());
        // A PhoneInfo without a phone object fails here with a NullPointerException.
        dto.setPhoneNumber(domain.getPhone().getPhoneNumber());
        dto.setConsentToTextStatus(domain.getConsentToTextStatus());
        dto.setConsentToTextDate(domain.getConsentToTextDate());
        dto.setPreferredDaysToContact(domain.getPreferredDaysToContact());
        dto.setPreferredTimesToContact(domain.getPreferredTimesToContact());
        dto.setPhoneExtension(domain.getPhoneExtension());
        dto.setConsentStatus(domain.getConsentStatus());
        dto.setConsentDate(domain.getConsentDate());
        dto.setConsentStatusDeniedReason(domain.getConsentStatusDeniedReason());
        dto.setConsentToTextStatusDeniedReason(domain.getConsentToTextStatusDeniedReason());
        // Scheduling fields are filled last; when the domain has no scheduling info, the DTO keeps
        // whatever the earlier steps set.
        initScheduledContactDTO(domain, dto);
        return dto;
    }

    @Override
    public PhoneInfo toDomain(PhoneDTO dto) throws ConversionException {
        // The cast assumes initContactInfo returns a PhoneInfo for a phone DTO; any other type
        // throws ClassCastException.
        PhoneInfo domain = (PhoneInfo) initContactInfo(dto);
        // Additional fields come from customerContactFactory here, whereas the social-network and
        // web-address converters create them directly.
        domain.setContactAdditionalFields(customerContactFactory.createContactAdditionalFields());
        apply(dto, domain);
        return domain;
    }

    @Override
    public void apply(PhoneDTO dto, PhoneInfo domain) throws ConversionException {
        applyDTO(domain, dto);
        copyContactSchedulingInfo(dto, domain.getSchedulingContactInfo());
        // The type has to be set before the mobile check below, because that check reads it back
        // from the domain.
        domain.setType(dto.getContactType());
        // The domain must already hold a phone object, or this throws NullPointerException.
        domain.getPhone().setPhoneNumber(dto.getPhoneNumber());
        domain.setPreferredDaysToContact(dto.getPreferredDaysToContact());
        domain.setPreferredTimesToContact(dto.getPreferredTimesToContact());
        domain.setPhoneExtension(dto.getPhoneExtension());
        domain.setConsentStatus(dto.getConsentStatus());
        domain.setConsentStatusDeniedReason(dto.getConsentStatusDeniedReason());
        domain.setConsentToTextStatusDeniedReason(dto.getConsentToTextStatusDeniedReason());
        // The status checks ignore case, and a null status matches neither of them, so it keeps
        // the DTO date and clears the denied reason.
        if ("NOT_REQUESTED".equalsIgnoreCase(dto.getConsentStatus())) {
            domain.setConsentDate(null);
        } else {
            domain.setConsentDate(dto.getConsentDate());
        }
        // The denied reason copied above survives only for a DENIED status; for example, status
        // "denied" with reason X keeps X, while NOT_REQUESTED drops it.
        if ("DENIED".equalsIgnoreCase(dto.getConsentStatus())) {
            domain.setConsentStatusDeniedReason(dto.getConsentStatusDeniedReason());
        } else {
            domain.setConsentStatusDeniedReason(null);
        }
        // consent to text applies to mobile phone types only
        if ("MOB".equals(domain.getType()) || "BMOB".equals(domain.getType())) {
            domain.setConsentToTextStatus(dto.getConsentToTextStatus());
            domain.setConsentToTextDate(dto.getConsentToTextDate());
        } else {
            domain.setConsentToTextStatus(null);
            domain.setConsentToTextDate(null);
            domain.setConsentToTextStatusDeniedReason(null);
        }
    }

    @Override
    public ContactMethod getSupportedContactMethod() {
        return ContactMethod.PHONE;
    }

    @Override
    protected PhoneInfo createDomain() {
        return customerContactFactory.createPhoneInfo();
    }

    @Override
    protected PhoneDTO createDto() {
        return new PhoneDTO();
    }
}
