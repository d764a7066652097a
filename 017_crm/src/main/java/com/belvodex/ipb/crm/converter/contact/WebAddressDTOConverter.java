package com.belvodex.ipb.crm.converter.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.ContactAdditionalFields;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.WebAddressInfo;
import com.belvodex.ipb.crm.dto.contact.WebAddressDTO;
import com.belvodex.ipb.crm.exception.ConversionException;

@CanExtend
@CanInvoke
public class WebAddressDTOConverter extends ContactDTOConverter<WebAddressDTO, WebAddressInfo> {

    @Override
    public WebAddressDTO toDto(WebAddressInfo domain) throws ConversionException {
        WebAddressDTO dto = super.toDto(domain);
        initContactDTO(domain, dto);
        dto.setId(domain.getId());
        dto.setWebAddress(domain.getWebAddress());
        return dto;
    }

    @Override
    public WebAddressInfo toDomain(WebAddressDTO dto) throws ConversionException {
        // The cast relies on initContactInfo returning a WebAddressInfo for this DTO; otherwise a
        // ClassCastException follows.
        WebAddressInfo domain = (WebAddressInfo) initContactInfo(dto);
        domain.setContactAdditionalFields(new ContactAdditionalFields());
        apply(dto, domain);
        return domain;
    }

    @Override
    public void apply(WebAddressDTO dto, WebAddressInfo domain) throws ConversionException {
        // Only the type and the web address are copied here; every other field comes from the
        // shared applyDTO step that runs first.
        applyDTO(domain, dto);
        domain.setType(dto.getContactType());
        domain.setWebAddress(dto.getWebAddress());
    }

    @Override
    public ContactMethod getSupportedContactMethod() {
        return ContactMethod.WEB_ADDRESS;
    }

    @Override
    protected WebAddressInfo createDomain() {
        return customerContactFactory.createWebAddressInfo();
    }

    @Override
    protected WebAddressDTO createDto() {
        return new WebAddressDTO();
    }
}
