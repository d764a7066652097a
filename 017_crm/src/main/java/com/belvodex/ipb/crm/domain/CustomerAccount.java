/*
 * Maps a customer account to the database, together with its customers, broker contacts, account
 * groups and embedded contact and access-tracking data. Hibernate filters, once a session enables
 * them, limit which accounts and customers load, by producer-code hierarchy or by brand. The
 * account also works out values from its customers: a default display name taken from the first
 * customer with a usable name, and an entity reference that carries the customer number when there
 * is exactly one customer. Getters for the embedded parts create them on first access, so callers
 * get an object even when the columns were empty.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.BaseEntityProperties;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.util.IpbCollectionUtils;
import com.belvodex.ipb.crm.domain.validation.NotBlank;
import com.belvodex.ipb.crm.domain.validation.NotNull;
import com.belvodex.ipb.crm.domain.validation.UniqueAccountGroups;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;
import javax.validation.constraints.Size;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.FilterDefs;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.ParamDef;

@Entity
@UniqueAccountGroups(groups=com.belvodex.ipb.crm.domain.validation.group.CustomerAccountGroup.class)
@Table(uniqueConstraints = @UniqueConstraint(columnNames = "accountNumber"))
@FilterDefs({
	// Both filter definitions take a producerCds string list. Neither filter takes effect until a
	// session enables it and binds that list.
	@FilterDef(name = "crmAccountBobFilter", parameters = @ParamDef( name="producerCds", type="string" )),
	@FilterDef(name = "crmCustomerBobFilter", parameters = @ParamDef( name="producerCds", type="string" ))})
@Filters({
	// An account passes if any of its customers has a policy summary or an assignment whose code
	// matches, either directly or through a parent one level up in BOB_HIERARCHY. For example,
	// with producerCds = 'A', codes 'A' and any row whose PARENT_CODE is 'A' match, but a
	// grandchild of 'A' does not. brandFilter passes every account when accessibleBrands contains
	// 'NONE'; otherwise it needs a customer whose brand is listed or null.
	@Filter(name = "crmAccountBobFilter", condition = "(exists(select a.producerCd from PolicySummary a inner join Customer b on a.customerNumber = b.customerNumber and " +
			"(a.producerCd in (select c.CODE from BOB_HIERARCHY c where (c.PARENT_CODE in (:producerCds) or c.CODE in (:producerCds)))) " +
			"where b.CUSTOMERACCOUNT_ID = id) or exists(select ai.toLocationId from AssignmentInfo ai inner join Customer cb on ai.CUSTOMER_ID = cb.id and " +
			"(ai.toLocationId in (select ab.CODE from BOB_HIERARCHY ab where (ab.PARENT_CODE in (:producerCds) or ab.CODE in (:producerCds) ))) " +
			"where cb.CUSTOMERACCOUNT_ID = id )) "),
    @Filter(name="brandFilter", condition="('NONE' in (:accessibleBrands) or exists(SELECT c2.id FROM Customer c2 WHERE c2.CUSTOMERACCOUNT_ID = id AND (c2.brandCd in (:accessibleBrands) or c2.brandCd IS NULL)))")
})
@CanInvoke
@CanExtend
public class CustomerAccount extends BaseEntity implements Identifiable, AccessTrackInfoAware, EntityRefAware, Observable {

	private static final long serialVersionUID = 1L;

	// This column name is repeated as the literal CUSTOMERACCOUNT_ID inside the filter SQL, so
	// renaming it means editing those conditions too.
	public static final String FK_NAME = "CUSTOMERACCOUNT_ID";

	// The table-level unique constraint makes accountNumber unique across accounts.
	@Column(length = 20)
	private String accountNumber;

	// These constraints apply only when validation runs with the CustomerAccountGroup group; the
	// messages are bundle keys.
	@NotBlank(groups=com.belvodex.ipb.crm.domain.validation.group.CustomerAccountGroup.class, message = "{crm00036}")
	@Size(max=255, groups=com.belvodex.ipb.crm.domain.validation.group.CustomerAccountGroup.class, message = "{crm00032}")
	@Column(length = 255)
	private String accountName;

	@NotBlank(groups=com.belvodex.ipb.crm.domain.validation.group.CustomerAccountGroup.class, message = "{crm00008}")
	@Size(max=20, groups=com.belvodex.ipb.crm.domain.validation.group.CustomerAccountGroup.class, message = "{crm00028}")
	@Column(length = 20)
	private String specialHandlingInd;

	// Null is allowed at the column level. getCanRemoveContacts treats null as not confidential,
	// and getEntityRef leaves the property out when it is null.
	@NotNull(groups=com.belvodex.ipb.crm.domain.validation.group.CustomerAccountGroup.class, message = "{crm00007}")
	private Boolean confidentialInd;

	// This is the optimistic-lock counter that Hibernate checks on update, so setting it by hand
	// changes which stale writes are rejected.
	@Version
	private int version;

	@Embedded
	private AccessTrackInfo accessTrackInfo;

	@Embedded
	private ContactDetail contactDetail;

	// List order is stored in seqIdx. Removing a contact from the list deletes its row, and the
	// non-null join column means a contact cannot exist without an account.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@OrderColumn(name = "seqIdx")
	@JoinColumn(name = FK_NAME, nullable = false)
	private List<BrokerContact> brokersContacts;

    // Customers load eagerly in a separate select. A bare @OrderBy orders them by primary key,
    // which fixes which customer counts as "first".
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = FK_NAME)
    @ForeignKey(name = "FK_CUSTACNT_CUST")
    @OrderBy
    @Filters({
		// This is the per-customer form of the account filter, but it uses inner joins to
		// BOB_HIERARCHY, so a producer code only matches if it appears as a CODE row there.
		@Filter(name = "crmCustomerBobFilter", condition = "(exists(select a.toLocationId from AssignmentInfo a  inner join BOB_HIERARCHY b on b.CODE = a.toLocationId where a.CUSTOMER_ID = id and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds))) or exists(select p.producerCd from PolicySummary p inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd where p.customerNumber = customerNumber and (p.producerCd in (:producerCds) or bob.PARENT_CODE in (:producerCds) )))"),
		@Filter(name="brandFilter")
	})
    private List<Customer> customers;

	// The association is not cascaded, so groups must already be persisted before they are linked
	// here.
	@ManyToMany(fetch = FetchType.EAGER)
	@ForeignKey(name = "FK_CUSTACNT_GROUP")
	@JoinTable(name = "CustomerAccount_Group", joinColumns = @JoinColumn(name = FK_NAME))
	@Fetch(FetchMode.SUBSELECT)
	private List<CustomerAccountGroup> accountGroups;

	// accountGroups is left null here.
	public CustomerAccount() {
		customers = new ArrayList<>();
		brokersContacts = new ArrayList<>();
		contactDetail = new ContactDetail();
	}
	
	// Only customers is initialised. brokersContacts stays null, and contactDetail stays null
	// until getContactDetail creates it.
	public CustomerAccount(String accountNumber) {
		customers = new ArrayList<>();
		this.accountNumber = accountNumber;
	}

	// The account number serves as the business identifier, including in getEntityRef.
	@Override
	public String getIdentifier() {
		return getAccountNumber();
	}
	
	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public Boolean getConfidentialInd() {
		return confidentialInd;
	}

	public void setConfidentialInd(Boolean confidentialInd) {
		this.confidentialInd = confidentialInd;
	}

	@Lookup("SpecialHandlingInd")
	public String getSpecialHandlingInd() {
		return specialHandlingInd;
	}

	public void setSpecialHandlingInd(String specialHandlingInd) {
		this.specialHandlingInd = specialHandlingInd;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	// Hibernate loads an embedded value whose columns are all null as null, so this getter
	// replaces it with an empty instance.
	public AccessTrackInfo getAccessTrackInfo() {
		if (accessTrackInfo == null) {
			accessTrackInfo = new AccessTrackInfo();
		}
		return accessTrackInfo;
	}
	
	public void setAccessTrackInfo(AccessTrackInfo accessTrackInfo) {
		this.accessTrackInfo = accessTrackInfo;
	}
	
	public List<Customer> getCustomers() {
		return customers;
	}
	
	// Throws when the list is null or empty. Otherwise it returns the lowest-id customer in load
	// order.
	@Nonnull
	public Customer getFirstCustomer(){
		if (CollectionUtils.isEmpty(getCustomers())){
			throw new IllegalStateException("Account ("+this+") don't have customers.");
		}
		return getCustomers().get(0);
	}
	
	public void setCustomers(List<Customer> customers) {
		this.customers = customers;
	}

	public List<CustomerAccountGroup> getAccountGroups() {
		return accountGroups;
	}

	public void setAccountGroups(List<CustomerAccountGroup> accountGroups) {
		this.accountGroups = accountGroups;
	}

	public List<BrokerContact> getBrokersContacts() {
		return brokersContacts;
	}

	public void setBrokersContacts(List<BrokerContact> brokersContacts) {
		this.brokersContacts = brokersContacts;
	}

    // Walks the customers in list order and returns the first non-empty name that
    // constructAccountName builds. It returns "" when no customer yields one, including when the
    // list is empty.
    @Transient
    public String getDefaultAccountName() {
		for (Customer cust : customers) {
			String constructedName = constructAccountName(cust);
			if (constructedName.length() > 0) {
				return constructedName;
			}
		}
		return "";
	}

	// For an individual customer, the loop overwrites the names on each individual that has name
	// info, so the last one wins: with [Ann Lee, Bob Roe] the result is "Bob Roe". Every
	// non-individual customer is handled as a business customer, using its legal name and then its
	// DBA name.
	@Transient
	private String constructAccountName(Customer customer) {
		String firstName = "";
		String lastName = "";
		
		if (CustomerTypeChecker.isIndividual(customer)) {
			IndividualCustomer individualCustomer = (IndividualCustomer) customer;
			if (individualCustomer.getDetails().getIndividuals() != null) {
				for (CustomerIndividual individual : individualCustomer.getDetails().getIndividuals()) {
					if (individual.getNameInfo() != null) {
						firstName = modifyName(individual.getNameInfo().getFirstName());
                        lastName = modifyName(individual.getNameInfo().getLastName());
				    }
			    }
		    }
		} else {
			BusinessCustomer businessCustomer = (BusinessCustomer) customer;
			firstName = modifyName(businessCustomer.getDetails().getLegalName());
            lastName = modifyName(businessCustomer.getDetails().getDbaName());
		}
		
		// The space is added only when both parts are non-empty. ("", "Smith") gives "Smith" and
		// ("Acme", "") gives "Acme".
		StringBuffer bufName = new StringBuffer();
		bufName.append(firstName);
		if (lastName.length() > 0) {
			if (bufName.length() > 0) {
				bufName.append(" ");
			}
			bufName.append(lastName);
		}
		return bufName.toString();
	}
	
	@Transient
	private String modifyName(String name) {
		return name == null ? "" : name.trim();
	}
	
	// The comparator returns 0 when both contacts have no user, or when their user ids compare
	// equal; any other pairing returns 1. So two contacts that both point to user id 5, or two
	// with no user, compare as equal.
	public boolean areContactsUnique() {
		Comparator<CustomerAccountContact> contactsComparator = new Comparator<CustomerAccountContact>() {
			@Override
			public int compare(CustomerAccountContact o1, CustomerAccountContact o2) {
				if (o1.getUser() == null && o2.getUser() == null) {
					return 0;
				}
				if ((o1.getUser() != null && o2.getUser() != null) && (o1.getUser().getId() != null)) {
					return o1.getUser().getId().compareTo(o2.getUser().getId());
				}
				return 1;
			}
		};
		return IpbCollectionUtils.areAllElementsUnique(getContactDetail().getContacts(), contactsComparator);
	}

	@Transient
	public int getCustomersCount() {
		return customers.size();
	}

	public ContactDetail getContactDetail() {
		if (contactDetail == null) {
			contactDetail = new ContactDetail();
		}
		return contactDetail;
	}

	public void setContactDetail(ContactDetail contactDetail) {
		this.contactDetail = contactDetail;
	}

	// A confidential account must keep at least one contact. With confidentialInd TRUE and a
	// single contact this returns false; with null or FALSE it always returns true.
	@Transient
	public boolean getCanRemoveContacts() {
		return !Boolean.TRUE.equals(getConfidentialInd())
				|| (getContactDetail() != null && getContactDetail().getContacts() != null
				&& getContactDetail().getContacts().size() > 1);
	}

	// getFirstCustomer puts this text into its exception message.
	@Override
	public String toString() {
		return "'" + getAccountName() + "' (#" + accountNumber + ", DB_ID:" + getId() + ")";
	}

	// The customer number is added only when there is exactly one customer. The confidential flag
	// becomes "true" or "false", and BooleanUtils returns null for a null flag, so the property is
	// left out in that case.
	@Override
	public EntityRef getEntityRef() {
		Map<String, String> properties = Maps.newHashMap();
		if (getCustomersCount() == 1) {
			String customerNumber = getCustomers().get(0).getCustomerNumber();
			properties.put(BaseEntityProperties.CUSTOMER_NUMBER.property(), customerNumber);
		}
		String confidential = BooleanUtils.toStringTrueFalse(getConfidentialInd());
		if (confidential != null) {
			properties.put(AccountEntityProperties.CONFIDENTIAL.property(), confidential);
		}
		return new EntityRef(getId(), AccountEntityInfo.INSTANCE.getEntityType(), getIdentifier(), properties, null);
	}

}
