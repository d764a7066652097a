package com.belvodex.ipb.crm.converter.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.ChatInfo;
import com.belvodex.ipb.crm.domain.ContactAdditionalFields;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.dto.contact.ChatDTO;
import com.belvodex.ipb.crm.exception.ConversionException;

@CanExtend
@CanInvoke
public class ChatDTOConverter extends ContactDTOConverter<ChatDTO, ChatInfo> {

	@Override
	public ChatDTO toDto(ChatInfo domain) throws ConversionException {
		ChatDTO dto = super.toDto(domain);
		initContactDTO(domain, dto);
		dto.setId(domain.getId());
		dto.setChatId(domain.getChatId());
		dto.setComment(domain.getComment());
		return dto;
	}

	@Override
	public ChatInfo toDomain(ChatDTO dto) throws ConversionException {
		ChatInfo domain = (ChatInfo) initContactInfo(dto);
		// applyDTO writes into the additional fields, so an empty holder is attached first; unlike
		// in the address converter, it is created directly rather than by the factory.
		domain.setContactAdditionalFields(new ContactAdditionalFields());
		apply(dto, domain);
		return domain;
	}

	@Override
	public void apply(ChatDTO dto, ChatInfo domain) throws ConversionException {
		applyDTO(domain, dto);

		domain.setType(dto.getContactType());
		domain.setChatId(dto.getChatId());
		domain.setComment(dto.getComment());
	}

	@Override
	public ContactMethod getSupportedContactMethod() {
		return ContactMethod.CHAT;
	}

	@Override
	protected ChatInfo createDomain() {
		return customerContactFactory.createChatInfo();
	}

	@Override
	protected ChatDTO createDto() {
		return new ChatDTO();
	}
}
