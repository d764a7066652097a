/*
 * Renders customer data as display strings: a name chosen by customer type, comma-separated lists
 * of phones, emails and addresses, and the import id. The list methods share one pattern,
 * appending each value followed by ", " and then stripping the final separator.
 */
package com.belvodex.ipb.crm.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.crm.domain.AddressEntity;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.CommunicationInfo;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerTypeChecker;
import com.belvodex.ipb.crm.domain.Details;
import com.belvodex.ipb.crm.domain.EmailInfo;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.PhoneInfo;

import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class CustomerStringUtils {

    /**
     * Individuals give first and last name from the first name info, joined by a space; every
     * other customer is cast to BusinessCustomer and its legal name returned.
     */
    public static String getCustomerNameAsString(Customer<? extends Details> customer){
        if(CustomerTypeChecker.isIndividual(customer)){
            NameInfo info = ((IndividualCustomer)customer).getDetails().getFirstNameInfo();
            // String concatenation renders a null part as the text null.
            return info.getFirstName() + " " + info.getLastName();
        } else{
           return ((BusinessCustomer)customer).getLegalName();
        }
    }

    public static String getCustomerPhonesAsString(Customer<? extends Details> customer){
        CommunicationInfo info = customer.getCommunicationInfo();
        List<PhoneInfo> phones = info.getPhones();
        StringBuilder builder = new StringBuilder();
        for(PhoneInfo phone : phones){
            builder.append(phone.getValue()).append(",").append(" ");
        }
        // Example: values 111 and 222 give "111, 222"; an empty list gives an empty string, which
        // removeEnd returns unchanged.
        return StringUtils.removeEnd(builder.toString(), ", ");
    }

    public static String getCustomerEmailsAsString(Customer<? extends Details> customer){
        CommunicationInfo info = customer.getCommunicationInfo();
        List<EmailInfo> emails = info.getEmails();
        StringBuilder builder = new StringBuilder();
        for(EmailInfo email : emails){
            builder.append(email.getValue()).append(",").append(" ");
        }
        return StringUtils.removeEnd(builder.toString(), ", ");
    }

    public static String getCustomerAddressesAsString(Customer<? extends Details> customer){
        CommunicationInfo info = customer.getCommunicationInfo();
        List<AddressEntity> addresses = info.getAddressInfos();
        StringBuilder builder = new StringBuilder();
        for(AddressEntity addressEntity : addresses){
           Address adr = addressEntity.getAddress();
            // Entries without an address value are skipped, so they leave no empty slot between
            // separators.
            if(adr != null){
                builder.append(adr.getDisplayValue()).append(",").append(" ");
            }
        }
        return StringUtils.removeEnd(builder.toString(), ", ");
    }

    @Nullable
    public static String getCustomerImportIdAsString(Customer customer) {
        Long importId = customer.getImportId();
        // A missing import id yields null, not an empty string, matching the @Nullable return.
        return importId != null ? importId.toString() : null;
    }
}
