/*
 * Carries one customer account: its number, name, indicators, a customer count and lists of
 * contacts, customers and account groups, with the record ID passed up to BaseDTO. The constructor
 * stores the lists as passed and turns only a null account-group list into an empty one.
 * getAccountPolicyInfo creates its policy info on first read. getIdentifier exposes the account
 * number as the Identifiable key.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.crm.domain.CustomerAccountGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents Customer account data.
 */
@Deprecated
@CanInvoke
@CanExtend
public class AccountDTO extends BaseDTO implements Identifiable {
    private static final long serialVersionUID = 7780045383178214610L;
    private String accountNumber;
    private String accountName;
    private String specialHandlingInd;
    private Boolean confidentialInd;
    /**
     * Stored as given; nothing keeps it equal to the size of the customers list.
     */
    private int customersCount;
    private List<CustomerAccountContactDTO> contacts;
    private List<CustomerDTO> customers;
    private List<CustomerAccountGroup> accountGroups;
    /**
     * Not set by the constructor; it is filled lazily by getAccountPolicyInfo or through its
     * setter.
     */
    private CrmAccountPolicyInfoDTO accountPolicyInfo;

    /**
     * Constructor.
     *
     * @param id                 account record ID
     * @param accountNumber      account number
     * @param accountName        account name
     * @param specialHandlingInd special handling indicator
     * @param confidentialInd    confidential indicator
     * @param customersCount     customers count
     * @param contacts           list of DTOs representing contacts for this account
     * @param customers          list of DTOs representing all customers in this account
     * @param accountGroups      list of account groups, an empty list is used when null
     */
    public AccountDTO(Long id, String accountNumber, String accountName, String specialHandlingInd, Boolean confidentialInd,
            int customersCount, List<CustomerAccountContactDTO> contacts, List<CustomerDTO> customers, List<CustomerAccountGroup> accountGroups) {
        // The ID goes to BaseDTO, and the remaining fields are plain assignments of the passed
        // references, so the caller's lists are shared, not copied.
        super(id);
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.specialHandlingInd = specialHandlingInd;
        this.confidentialInd = confidentialInd;
        this.customersCount = customersCount;
        this.contacts = contacts;
        this.customers = customers;
        this.accountGroups = accountGroups;
        // Only the account-group list gets a default, so a null contacts or customers argument
        // stays null. Example: passing null here yields an empty ArrayList, and getAccountGroups
        // then returns size 0 rather than null.
        if (accountGroups == null) {
            this.accountGroups = new ArrayList<>();
        }
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Lookup("SpecialHandlingInd")
    public String getSpecialHandlingInd() {
        return specialHandlingInd;
    }

    public void setSpecialHandlingInd(String specialHandlingInd) {
        this.specialHandlingInd = specialHandlingInd;
    }

    public Boolean getConfidentialInd() {
        return confidentialInd;
    }

    public void setConfidentialInd(Boolean confidentialInd) {
        this.confidentialInd = confidentialInd;
    }

    public int getCustomersCount() {
        return customersCount;
    }

    public void setCustomersCount(int customersCount) {
        this.customersCount = customersCount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public List<CustomerAccountContactDTO> getContacts() {
        return contacts;
    }

    public void setContacts(List<CustomerAccountContactDTO> contacts) {
        this.contacts = contacts;
    }

    public List<CustomerDTO> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomerDTO> customers) {
        this.customers = customers;
    }

    public List<CustomerAccountGroup> getAccountGroups() {
        return accountGroups;
    }

    /**
     * Unlike the constructor, this sets no null default, so a null argument makes getAccountGroups
     * return null.
     */
    public void setAccountGroups(List<CustomerAccountGroup> accountGroups) {
        this.accountGroups = accountGroups;
    }

    /**
     * The account number, not the record ID, serves as the identifier, so the identifier is null
     * whenever accountNumber is null.
     */
    @Override
    public String getIdentifier() {
        return getAccountNumber();
    }

    public CrmAccountPolicyInfoDTO getAccountPolicyInfo() {
        // Creates an empty policy info on the first call and keeps it, so repeated calls return
        // the same instance; after setAccountPolicyInfo(null), the next call creates a fresh one.
        if (accountPolicyInfo == null) {
            accountPolicyInfo = new CrmAccountPolicyInfoDTO();
        }
        return accountPolicyInfo;
    }

    public void setAccountPolicyInfo(CrmAccountPolicyInfoDTO policiesInfo) {
        this.accountPolicyInfo = policiesInfo;
    }

}
