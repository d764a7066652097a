/*
 * Presents a customer's name, mailing address, legal address, contact details and business details
 * as flat getters that read through to the customer, name info and address entities set on it. The
 * setters only store references, and most getters dereference those references without checks.
 * Callers must therefore set the customer, name info and mailing address entity before using the
 * matching getters. The legal address is the exception: it is created empty on first access. When
 * building a display string, the legal address is preferred over the mailing address.
 */
package com.belvodex.ipb.policy.domain.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.Phone;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.crm.domain.AddressEntity;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.domain.CustomerGroupInfo;
import com.belvodex.ipb.crm.domain.CustomerTypeChecker;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.PhoneInfo;

import java.util.Date;
import java.util.List;

@CanInvoke
public class CustomerBaseInfo extends UniversalUnpersistentEntity {

	private AddressEntity addressEntity;
	private NameInfo nameInfo;
	private Customer customer;
	private CustomerAccount account;
	private AddressEntity legalAddressEntity;

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public void setAddressEntity(AddressEntity addressEntity) {
		this.addressEntity = addressEntity;
	}

	public void setNameInfo(NameInfo nameInfo) {
		this.nameInfo = nameInfo;
	}

	public void setAccount(CustomerAccount account) {
		this.account = account;
	}

	public NameInfo getNameInfo() {
		return nameInfo;
	}

	public AddressEntity getAddressEntity() {
		return addressEntity;
	}

	public CustomerAccount getAccount() {
		return account;
	}

	public Customer getCustomer() {
		return customer;
	}

	@Deprecated
	public String getProducerCd() {
		// Returns null whatever state the object is in.
		return null;
	}

	public String getEmail() {
		// Follows the chain customer, details, communication info, first email with no null
		// checks, so any missing link throws NullPointerException.
		return customer.getDetails().getCommunicationInfo()
				.getFirstEmail().getEmailId();
	}

	public String getPhoneNumber() {
		// Starts from the empty string, so a missing customer, phone info or phone yields ""
		// rather than null. Details and communication info are still dereferenced unchecked, and a
		// phone whose number is null returns null.
		String result = "";
		if (customer != null) {
			PhoneInfo phoneInfo = customer.getDetails().getCommunicationInfo()
					.getFirstPhone();
			if (phoneInfo != null) {
				Phone phone = phoneInfo.getPhone();
				if (phone != null) {
					result = phone.getPhoneNumber();
				}
			}
		}
		return result;
	}

	/*-------------  ADDRESS -------------*/
	/*-------------   MAILING ------------*/
	public String getStateProvCd() {
		// Mailing getters read addressEntity and its nested Address directly, so both must be
		// non-null. Unlike the legal getters, they never create an empty entity.
		return addressEntity.getAddress().getStateProvCd();
	}

	public String getCity() {
		return addressEntity.getAddress().getCity();
	}

	public String getTownship() {
		// Township, suburb and the direction codes come from the entity itself. The other address
		// fields come from its nested Address.
		return addressEntity.getTownship();
	}

	public String getSuburb() {
		return addressEntity.getSuburb();
	}

	public String getCounty() {
		return addressEntity.getAddress().getCounty();
	}

	public String getAddressLine1() {
		return addressEntity.getAddress().getAddressLine1();
	}

	public String getAddressLine2() {
		return addressEntity.getAddress().getAddressLine2();
	}

	public String getAddressLine3() {
		return addressEntity.getAddress().getAddressLine3();
	}

	public String getPreDirectionCd() {
		return addressEntity.getPreDirectionCd();
	}

	public String getPostDirectionCd() {
		return addressEntity.getPostDirectionCd();
	}

	public String getStreetNumber() {
		return addressEntity.getAddress().getStreetNumber();
	}

	public String getStreetName() {
		return addressEntity.getAddress().getStreetName();
	}

	public String getUnitNumber() {
		return addressEntity.getAddress().getUnitNumber();
	}

	public String getPostalCode() {
		return addressEntity.getAddress().getPostalCode();
	}

	public String getCountryCd() {
		return addressEntity.getAddress().getCountryCd();
	}

	/*-------------   PERSON INFO -------------*/
	public String getTitleCd() {
		// The title code is the salutation held in nameInfo, which must be set before this is
		// called.
		return nameInfo.getSalutation();
	}

	public String getFirstName() {
		return nameInfo.getFirstName();
	}

	public String getMiddleName() {
		return nameInfo.getMiddleName();
	}

	public String getLastName() {
		return nameInfo.getLastName();
	}

	public String getSuffix() {
		return nameInfo.getSuffix();
	}

	/*-------------  ADDRESS -------------*/
	/*-------------    LEGAL  ------------*/

	public AddressEntity getLegalAddressEntity() {
		// Creates an empty AddressEntity on first use and keeps it, so the legal getters never see
		// a null entity. After this runs, getAddressDisplayValue takes the legal branch whenever
		// that entity's getAddress() is non-null.
		if (legalAddressEntity == null) {
			legalAddressEntity = new AddressEntity();
		}
		return legalAddressEntity;
	}

	public void setLegalAddressEntity(AddressEntity legalAddressEntity) {
		this.legalAddressEntity = legalAddressEntity;
	}

	public String getLegalStateProvCd() {
		// Legal getters dereference getAddress() without a check, so they rely on the entity
		// supplying an Address.
		return getLegalAddressEntity().getAddress().getStateProvCd();
	}

	public String getLegalCity() {
		return getLegalAddressEntity().getAddress().getCity();
	}

	public String getLegalTownship() {
		return getLegalAddressEntity().getTownship();
	}

	public String getLegalSuburb() {
		return getLegalAddressEntity().getSuburb();
	}

	public String getLegalCounty() {
		return getLegalAddressEntity().getAddress().getCounty();
	}

	public String getLegalAddressLine1() {
		return getLegalAddressEntity().getAddress().getAddressLine1();
	}

	public String getLegalAddressLine2() {
		return getLegalAddressEntity().getAddress().getAddressLine2();
	}

	public String getLegalAddressLine3() {
		return getLegalAddressEntity().getAddress().getAddressLine3();
	}

	public String getLegalPreDirectionCd() {
		return getLegalAddressEntity().getPreDirectionCd();
	}

	public String getLegalPostDirectionCd() {
		return getLegalAddressEntity().getPostDirectionCd();
	}

	public String getLegalStreetNumber() {
		return getLegalAddressEntity().getAddress().getStreetNumber();
	}

	public String getLegalStreetName() {
		return getLegalAddressEntity().getAddress().getStreetName();
	}

	public String getLegalUnitNumber() {
		return getLegalAddressEntity().getAddress().getUnitNumber();
	}

	public String getLegalPostalCode() {
		return getLegalAddressEntity().getAddress().getPostalCode();
	}

	public String getLegalCountryCd() {
		return getLegalAddressEntity().getAddress().getCountryCd();
	}

	/*-------------   BUSINESS -------------*/
	public String getLegalName() {
		// Business fields return null unless CustomerTypeChecker classifies the customer as
		// business. The cast is reached only after that check passes.
		if (CustomerTypeChecker.isBusiness(getCustomer())) {
			return BusinessCustomer.class.cast(getCustomer()).getLegalName();
		}
		return null;
	}

	public String getDbaName() {
		if (CustomerTypeChecker.isBusiness(getCustomer())) {
			return BusinessCustomer.class.cast(getCustomer()).getDbaName();
		}
		return null;
	}

	public String getSicCode() {
		if (CustomerTypeChecker.isBusiness(getCustomer())) {
			return BusinessCustomer.class.cast(getCustomer()).getSicCode();
		}
		return null;
	}

	public String getLegalId() {
		if (CustomerTypeChecker.isBusiness(getCustomer())) {
			return BusinessCustomer.class.cast(getCustomer()).getLegalId();
		}
		return null;
	}

	public Date getDateStarted() {
		if (CustomerTypeChecker.isBusiness(getCustomer())) {
			return BusinessCustomer.class.cast(getCustomer()).getDateStarted();
		}
		return null;
	}

	public String getBusinessType() {
		if (CustomerTypeChecker.isBusiness(getCustomer())) {
			return BusinessCustomer.class.cast(getCustomer()).getBusinessType();
		}
		return null;
	}

	public String getAddressDisplayValue() {
		String addressDisplayValue = "";
		// Reads the field rather than getLegalAddressEntity(), so no legal entity is created just
		// by displaying. The order of choice is legal address, then mailing address, then the
		// empty string.
		if (legalAddressEntity != null
				&& legalAddressEntity.getAddress() != null) {
			addressDisplayValue = constructDisplayAddress(legalAddressEntity);
		} else if (addressEntity != null && addressEntity.getAddress() != null) {
			addressDisplayValue = constructDisplayAddress(addressEntity);
		}
		return addressDisplayValue;
	}

	private String constructDisplayAddress(final AddressEntity addressEntity) {
		final StringBuilder builder = new StringBuilder("");
		final Address address = addressEntity.getAddress();
		final String township = addressEntity.getTownship();
		if (address.getAddressLine1() != null) {
			builder.append(address.getAddressLine1()).append(" ");
		}
		if (township != null) {
			builder.append(township).append(" ");
		}
		if (address.getCity() != null) {
			builder.append(address.getCity()).append(" ");
		}
		if (address.getStateProvCd() != null) {
			builder.append(address.getStateProvCd()).append(" ");
		}
		if (address.getPostalCode() != null) {
			builder.append(address.getPostalCode());
		}
		return builder.toString();
	}

	public String getBrandCd() {
		// Reads through getCustomer() with no type or null check, so a customer must be set.
		return getCustomer().getBrandCd();
	}

	public List<CustomerGroupInfo> getCustomerGroupInfos() {
		return getCustomer().getCustomerGroups();
	}

	public Boolean getTaxExemptInd() {
		// Checks for an individual customer first. A customer matching neither type, including a
		// null one if the checker returns false for it, yields null.
		if (CustomerTypeChecker.isIndividual(customer)) {
			return ((IndividualCustomer) customer).getTaxExemptInd();
		} else if (CustomerTypeChecker.isBusiness(customer)) {
			return ((BusinessCustomer) customer).getTaxExemptInd();
		}
		return null;
	}
}
