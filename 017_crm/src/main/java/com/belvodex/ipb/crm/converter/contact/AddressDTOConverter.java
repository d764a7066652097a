package com.belvodex.ipb.crm.converter.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.crm.domain.AddressEntity;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.dto.contact.AddressDTO;
import com.belvodex.ipb.crm.exception.ConversionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts AddressDTO to AddressEntity and back
 * 
 */
@CanExtend
@CanInvoke
public class AddressDTOConverter extends ScheduledContactDTOConverter<AddressDTO, AddressEntity> {

	private final static Logger LOG = LoggerFactory.getLogger(AddressDTOConverter.class);

	@Override
	public AddressDTO toDto(AddressEntity domain) throws ConversionException {
		// super.toDto only checks for null and supplies an empty AddressDTO; domain.getAddress()
		// is then read without a null check, so the entity must carry an Address.
		AddressDTO dto = super.toDto(domain);
		initContactDTO(domain, dto);
		dto.setId(domain.getId());
		Address address = domain.getAddress();
		dto.setStateProvCd(address.getStateProvCd());
		dto.setPostalCode(address.getPostalCode());
		dto.setCountryCd(address.getCountryCd());
		dto.setAddressLine1(address.getAddressLine1());
		dto.setAddressLine2(address.getAddressLine2());
		dto.setAddressLine3(address.getAddressLine3());
		dto.setCity(address.getCity());
		dto.setCounty(address.getCounty());
		dto.setInCareOf(domain.getInCareOf());
		dto.setSubdivision(domain.getSubdivision());
		dto.setAttention(domain.getAttention());
		// The DTO validation indicator corresponds to the Address standartized flag, and apply
		// maps it back the same way.
		dto.setValidationIndicator(address.getStandartized());
		dto.setLatitude(domain.getLatitude());
		dto.setLongitude(domain.getLongitude());
		dto.setAccuracy(domain.getAccuracy());
		dto.setReferenceId(domain.getReferenceId());
		initScheduledContactDTO(domain, dto);
		return dto;
	}

	@Override
	public AddressEntity toDomain(AddressDTO dto) throws ConversionException {
		AddressEntity domain = (AddressEntity) initContactInfo(dto);
		domain.setContactAdditionalFields(customerContactFactory.createContactAdditionalFields()); // avoid NPE
		domain.setSchedulingContactInfo(customerContactFactory.createSchedulingContactInfo()); // avoid NPE
		// All field copying goes through apply, so a field added there reaches both newly built
		// entities and updates of existing ones.
		apply(dto, domain);
		return domain;
	}

	@Override
	public void apply(AddressDTO dto, AddressEntity domain) throws ConversionException {
		// applyDTO throws on a null DTO and writes the preferred, do-not-solicit and comment
		// values into the entity's additional fields, which therefore must already exist.
		applyDTO(domain, dto);
		copyContactSchedulingInfo(dto, domain.getSchedulingContactInfo());
		// The DTO's generic contact type becomes the address type code here.
		domain.setAddressTypeCd(dto.getContactType());
		domain.setInCareOf(dto.getInCareOf());
		domain.setAttention(dto.getAttention());
		domain.setSubdivision(dto.getSubdivision());
		Address address = domain.getAddress();
		address.setStandartized(dto.getValidationIndicator());
		address.setStateProvCd(dto.getStateProvCd());
		address.setPostalCode(dto.getPostalCode());
		address.setCountryCd(dto.getCountryCd());
		address.setAddressLine1(dto.getAddressLine1());
		address.setAddressLine2(dto.getAddressLine2());
		address.setAddressLine3(dto.getAddressLine3());
		address.setCity(dto.getCity());
		address.setCounty(dto.getCounty());
		domain.setLatitude(dto.getLatitude());
		domain.setLongitude(dto.getLongitude());
		domain.setAccuracy(dto.getAccuracy());
		domain.setReferenceId(dto.getReferenceId());
	}

	@Override
	public ContactMethod getSupportedContactMethod() {
		return ContactMethod.ADDRESS;
	}

	@Override
	protected AddressEntity createDomain() {
		return customerContactFactory.createAddressEntity();
	}

	@Override
	protected AddressDTO createDto() {
		return new AddressDTO();
	}
}
