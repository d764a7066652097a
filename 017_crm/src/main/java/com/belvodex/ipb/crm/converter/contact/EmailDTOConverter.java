package com.belvodex.ipb.crm.converter.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.ContactAdditionalFields;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.EmailInfo;
import com.belvodex.ipb.crm.dto.contact.EmailDTO;
import com.belvodex.ipb.crm.exception.ConversionException;

/**
 * Converts EmailDTO to EmailInfo and back
 * 
 */
@CanExtend
@CanInvoke
public class EmailDTOConverter extends ContactDTOConverter<EmailDTO, EmailInfo> {

	@Override
	public EmailDTO toDto(EmailInfo domain) throws ConversionException {
		EmailDTO dto = super.toDto(domain);
		initContactDTO(domain, dto);
		dto.setId(domain.getId());
		dto.setEmailId(domain.getEmailId());
		dto.setConsentStatus(domain.getConsentStatus());
		dto.setConsentDate(domain.getConsentDate());
		return dto;
	}

	@Override
	public EmailInfo toDomain(EmailDTO dto) throws ConversionException {
		EmailInfo domain = (EmailInfo) initContactInfo(dto);
		domain.setContactAdditionalFields(new ContactAdditionalFields());
		apply(dto, domain);
		return domain;
	}

	@Override
	public void apply(EmailDTO dto, EmailInfo domain) throws ConversionException {
		applyDTO(domain, dto);
		// The DTO's contact type is stored as the email type.
		domain.setType(dto.getContactType());
		domain.setEmailId(dto.getEmailId());
		
		domain.setConsentStatus(dto.getConsentStatus());
		// The status is compared ignoring case, so "not_requested" also clears the consent date;
		// any other status, including null, copies the DTO's date unchanged.
		if ("NOT_REQUESTED".equalsIgnoreCase(dto.getConsentStatus())) {
			domain.setConsentDate(null);
		} else {
			domain.setConsentDate(dto.getConsentDate());
		}
	}

	@Override
	public ContactMethod getSupportedContactMethod() {
		return ContactMethod.EMAIL;
	}

	@Override
	protected EmailInfo createDomain() {
		return customerContactFactory.createEmailInfo();
	}

	@Override
	protected EmailDTO createDto() {
		return new EmailDTO();
	}
}
