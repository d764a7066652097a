package com.belvodex.ipb.crm.converter.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.ContactAdditionalFields;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.SocialNetInfo;
import com.belvodex.ipb.crm.dto.contact.SocialNetDTO;
import com.belvodex.ipb.crm.exception.ConversionException;

@CanExtend
@CanInvoke
public class SocialNetDTOConverter extends ContactDTOConverter<SocialNetDTO, SocialNetInfo> {

    @Override
    public SocialNetDTO toDto(SocialNetInfo domain) throws ConversionException {
        SocialNetDTO dto = super.toDto(domain);
        initContactDTO(domain, dto);
        dto.setId(domain.getId());
        dto.setSocialNetId(domain.getSocialNetId());
        return dto;
    }

    @Override
    public SocialNetInfo toDomain(SocialNetDTO dto) throws ConversionException {
        // The cast relies on initContactInfo returning a SocialNetInfo for this DTO; otherwise a
        // ClassCastException follows.
        SocialNetInfo domain = (SocialNetInfo) initContactInfo(dto);
        // Unlike the phone converter, this creates additional fields directly rather than through
        // customerContactFactory.
        domain.setContactAdditionalFields(new ContactAdditionalFields());
        apply(dto, domain);
        return domain;
    }

    @Override
    public void apply(SocialNetDTO dto, SocialNetInfo domain) throws ConversionException {
        // Shared fields go first, so if applyDTO writes the type or the id, the values set next
        // take precedence.
        applyDTO(domain, dto);
        domain.setType(dto.getContactType());
        domain.setSocialNetId(dto.getSocialNetId());
    }

    @Override
    public ContactMethod getSupportedContactMethod() {
        return ContactMethod.SOCIAL_NET;
    }

    @Override
    protected SocialNetInfo createDomain() {
        return customerContactFactory.createSocialNetInfo();
    }

    @Override
    protected SocialNetDTO createDto() {
        return new SocialNetDTO();
    }
}
