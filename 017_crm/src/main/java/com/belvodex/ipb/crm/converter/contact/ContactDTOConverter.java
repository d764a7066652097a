package com.belvodex.ipb.crm.converter.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.crm.converter.BaseDtoConverter;
import com.belvodex.ipb.crm.domain.ContactAdditionalFields;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.CustomerContactFactory;
import com.belvodex.ipb.crm.domain.CustomerContactInfo;
import com.belvodex.ipb.crm.dto.contact.ContactDTO;
import com.belvodex.ipb.crm.exception.ConversionException;

/**
 * Converts ContactDTO to CustomerContactInfo and back
 * 
 */
@CanExtend
public abstract class ContactDTOConverter<DtoType, DomainType extends CustomerContactInfo> extends BaseDtoConverter<DtoType, DomainType> {

	/**
	 * Set through setCustomerContactFactory and used by subclasses' createDomain; if it is left
	 * null, domain creation fails.
	 */
	protected CustomerContactFactory customerContactFactory;

	public abstract ContactMethod getSupportedContactMethod();

	/**
	 * Sets values of ContactDTO from CustomerContactInfo object
	 */
	protected void initContactDTO(CustomerContactInfo contactInfo, ContactDTO contactDTO) {
		contactDTO.setContactMethod(contactInfo.getContactMethod());
		contactDTO.setContactType(contactInfo.getContactType());

		ContactAdditionalFields additionalFields = contactInfo.getContactAdditionalFields();
		// Without additional fields the DTO keeps its own defaults for the two indicators and the
		// comment.
		if (additionalFields != null) {
			contactDTO.setPreferredInd(additionalFields.getPreferredInd());
			contactDTO.setDoNotSolicitInd(additionalFields.isDoNotSolicitInd());
			contactDTO.setComment(additionalFields.getComment());
		}
	}

	/**
	 * Creates a new CustomerContactInfo object for the contact method of ContactDTO
	 */
	protected CustomerContactInfo initContactInfo(ContactDTO contactDTO) throws ConversionException {
		if (contactDTO == null) {
			throw new ConversionException("DTO object is null");
		}
		return createContactInfo(contactDTO.getContactMethod());
	}

	protected CustomerContactInfo applyDTO(CustomerContactInfo contactInfo, ContactDTO contactDTO) throws ConversionException {
		if (contactDTO == null) {
			throw new ConversionException("DTO object is null");
		}
		copyContactAdditionalFields(contactDTO, contactInfo.getContactAdditionalFields());
		return contactInfo;
	}

	protected ContactAdditionalFields copyContactAdditionalFields(ContactDTO contactDTO, ContactAdditionalFields contactAdditionalFields) {
		contactAdditionalFields.setPreferredInd(contactDTO.getPreferredInd());

		// Do Not Solicit Indicator is taken only when Preferred Indicator is false
		if (Boolean.FALSE.equals(contactDTO.getPreferredInd())) {
			contactAdditionalFields.setDoNotSolicitInd(contactDTO.isDoNotSolicitInd());
		} else {
			// Example: preferredInd TRUE or null both land here and store false, whatever the DTO
			// says; only an explicit FALSE passes the DTO value through.
			contactAdditionalFields.setDoNotSolicitInd(false);
		}
		contactAdditionalFields.setComment(contactDTO.getComment());
		return contactAdditionalFields;
	}

	private CustomerContactInfo createContactInfo(ContactMethod contactMethod) throws ConversionException {
		if (contactMethod == null) {
			throw new ConversionException("contactMethod is required");
		}
		// Example: an EMAIL DTO given to the address converter fails with "Wrong contactMethod:
		// EMAIL. Expected : ADDRESS".
		if (!contactMethod.equals(getSupportedContactMethod())) {
			throw new ConversionException("Wrong contactMethod: " + contactMethod + ". Expected : " + getSupportedContactMethod());
		}
		return createDomain();
	}

	public void setCustomerContactFactory(CustomerContactFactory customerContactFactory) {
		this.customerContactFactory = customerContactFactory;
	}
}
