/*
 * Compares pairs of CRM entities field by field to decide whether they hold the same business
 * data, not whether they are the same object. Each public areEqual overload starts a fresh builder
 * from getNullSafeEqualsBuilder, appends chosen getter pairs and reads isEquals. The relationship,
 * address and customer overloads then combine that result with another check, so a relationship
 * check includes a full customer check and an address check includes the contact-info check. The
 * private append helpers write into the caller's builder and are called only from the customer
 * overload. Apart from the ContactEntity overload, arguments are dereferenced directly, so neither
 * side may be null.
 */
package com.belvodex.ipb.crm.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.crm.domain.AddressEntity;
import com.belvodex.ipb.crm.domain.AssignmentInfo;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.BusinessDetailsEntity;
import com.belvodex.ipb.crm.domain.ContactAdditionalFields;
import com.belvodex.ipb.crm.domain.ContactEntity;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerContactInfo;
import com.belvodex.ipb.crm.domain.CustomerTypeChecker;
import com.belvodex.ipb.crm.domain.Details;
import com.belvodex.ipb.crm.domain.Division;
import com.belvodex.ipb.crm.domain.GenericRelationship;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.groupbenefits.EmploymentDetails;
import com.belvodex.ipb.crm.domain.groupbenefits.MembershipDetails;
import com.belvodex.ipb.crm.domain.groupbenefits.SchoolDetails;

import org.apache.commons.collections.ListUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;

@CanInvoke
public class CrmEntityEqualsUtils {

    /**
     * Returns true only when every appended pair matches; once a pair differs the builder stays
     * false, so the order of the appends does not change the result.
     */
    public static boolean areEqual(BusinessDetailsEntity detailsV1, BusinessDetailsEntity detailsV2) {
        EqualsBuilder eb = getNullSafeEqualsBuilder();

        eb.append(detailsV1.getBusinessType(), detailsV2.getBusinessType());
        eb.append(detailsV1.getLegalName(), detailsV2.getLegalName());
        eb.append(detailsV1.getDbaName(), detailsV2.getDbaName());
        eb.append(detailsV1.getLegalId(), detailsV2.getLegalId());
        eb.append(detailsV1.getDateStarted(), detailsV2.getDateStarted());
        eb.append(detailsV1.getNumberOfContinuous(), detailsV2.getNumberOfContinuous());

        eb.append(detailsV1.getTaxExemptInd(), detailsV2.getTaxExemptInd());
        eb.append(detailsV1.getTaxExemptComment(), detailsV2.getTaxExemptComment());

        eb.append(detailsV1.getEntityType(), detailsV2.getEntityType());
        eb.append(detailsV1.getSicCode(), detailsV2.getSicCode());
        eb.append(detailsV1.getSicDivision(), detailsV2.getSicDivision());
        eb.append(detailsV1.getSicIndustry(), detailsV2.getSicIndustry());

        eb.append(detailsV1.getNaicsCode(), detailsV2.getNaicsCode());
        eb.append(detailsV1.getNaicsSector(), detailsV2.getNaicsSector());
        eb.append(detailsV1.getNaicsSubSector(), detailsV2.getNaicsSubSector());
        eb.append(detailsV1.getNaicsIndustryGroup(), detailsV2.getNaicsIndustryGroup());

        // Both getCommunicationInfo() results must be non-null, because Java evaluates these
        // arguments before append runs, even when an earlier field has already mismatched.
        eb.append(detailsV1.getCommunicationInfo().getPreferredContactMethod(), detailsV2.getCommunicationInfo().getPreferredContactMethod());

        return eb.isEquals();
    }

    /**
     * Compares number, name, billing method, insured count and the effective and expiration dates;
     * both divisions need non-null communication info for the last append.
     */
    public static boolean areEqual(Division divisionV1, Division divisionV2) {
        EqualsBuilder eb = getNullSafeEqualsBuilder();

        eb.append(divisionV1.getDivisionNumber(), divisionV2.getDivisionNumber());
        eb.append(divisionV1.getDivisionName(), divisionV2.getDivisionName());
        eb.append(divisionV1.getBillingMethod(), divisionV2.getBillingMethod());
        eb.append(divisionV1.getNumberOfInsureds(), divisionV2.getNumberOfInsureds());
        eb.append(divisionV1.getEffectiveDate(), divisionV2.getEffectiveDate());
        eb.append(divisionV1.getExpirationDate(), divisionV2.getExpirationDate());
        eb.append(divisionV1.getCommunicationInfo().getPreferredContactMethod(), divisionV2.getCommunicationInfo()
                .getPreferredContactMethod());

        return eb.isEquals();
    }

    /**
     * The group-benefit detail overloads compare only direct field pairs and make no nested calls,
     * so they never recurse into customers or contacts.
     */
    public static boolean areEqual(SchoolDetails detailsV1, SchoolDetails detailsV2) {
        EqualsBuilder eb = getNullSafeEqualsBuilder();

        eb.append(detailsV1.getAthlete(), detailsV2.getAthlete());
        eb.append(detailsV1.getDivisionId(), detailsV2.getDivisionId());
        eb.append(detailsV1.getFieldOfStudy(), detailsV2.getFieldOfStudy());
        eb.append(detailsV1.getStudentStartDate(), detailsV2.getStudentStartDate());
        eb.append(detailsV1.getStudentStatus(), detailsV2.getStudentStatus());
        eb.append(detailsV1.getStudentType(), detailsV2.getStudentType());

        eb.append(detailsV1.getStudentId(), detailsV2.getStudentId());

        return eb.isEquals();
    }

    public static boolean areEqual(MembershipDetails detailsV1, MembershipDetails detailsV2) {
        EqualsBuilder eb = getNullSafeEqualsBuilder();

        eb.append(detailsV1.getMemberId(), detailsV2.getMemberId());
        eb.append(detailsV1.getMembershipStartDate(), detailsV2.getMembershipStartDate());
        eb.append(detailsV1.getMembershipStatus(), detailsV2.getMembershipStatus());
        eb.append(detailsV1.getMembershipStatus(), detailsV2.getMembershipStatus());
        eb.append(detailsV1.getMembershipId(), detailsV2.getMembershipId());

        return eb.isEquals();
    }

    public static boolean areEqual(EmploymentDetails detailsV1, EmploymentDetails detailsV2) {
        EqualsBuilder eb = getNullSafeEqualsBuilder();

        eb.append(detailsV1.getDepartmentId(), detailsV2.getDepartmentId());
        eb.append(detailsV1.getDivisionId(), detailsV2.getDivisionId());
        eb.append(detailsV1.getUnionMember(), detailsV2.getUnionMember());
        eb.append(detailsV1.getUnionMember(), detailsV2.getUnionMember());
        eb.append(detailsV1.getSalaryAmount(), detailsV2.getSalaryAmount());
        eb.append(detailsV1.getRehireDate(), detailsV2.getRehireDate());
        eb.append(detailsV1.getPayType(), detailsV2.getPayType());
        eb.append(detailsV1.getPayrollFrequency(), detailsV2.getPayrollFrequency());
        eb.append(detailsV1.getPayClass(), detailsV2.getPayClass());
        eb.append(detailsV1.getOriginalHireDate(), detailsV2.getOriginalHireDate());
        eb.append(detailsV1.getLocationId(), detailsV2.getLocationId());
        eb.append(detailsV1.getJobTitle(), detailsV2.getJobTitle());
        eb.append(detailsV1.getJobCode(), detailsV2.getJobCode());
        eb.append(detailsV1.getHourlyWage(), detailsV2.getHourlyWage());
        eb.append(detailsV1.getExpatriate(), detailsV2.getExpatriate());
        eb.append(detailsV1.getEmploymentType(), detailsV2.getEmploymentType());
        eb.append(detailsV1.getEmploymentStatus(), detailsV2.getEmploymentStatus());

        eb.append(detailsV1.getEmployeeId(), detailsV2.getEmployeeId());

        return eb.isEquals();
    }

    /**
     * Relationships match only when their runtime class simple names, roles and preferred contact
     * methods match and the related customers compare equal under the customer overload.
     */
    public static boolean areEqual(GenericRelationship relationshipV1, GenericRelationship relationshipV2) {
        EqualsBuilder eb = getNullSafeEqualsBuilder();

        // Comparing simple class names means two different relationship subclasses never match,
        // even when their fields are identical.
        eb.append(relationshipV1.getClass().getSimpleName(), relationshipV2.getClass().getSimpleName());
        eb.append(relationshipV1.getRelationshipRole(), relationshipV2.getRelationshipRole());
        eb.append(relationshipV1.getDetails().getCommunicationInfo().getPreferredContactMethod(), relationshipV2.getDetails()
                .getCommunicationInfo().getPreferredContactMethod());

        // Both related customers are read here, but && skips the customer comparison when the
        // builder is already false; when the comparison does run, both must be non-null and of the
        // same customer type.
        Customer<?> customerRelationshipV1 = relationshipV1.getRelationshipCustomer();
        Customer<?> customerRelationshipV2 = relationshipV2.getRelationshipCustomer();

        if (eb.isEquals() && CrmEntityEqualsUtils.areEqual(customerRelationshipV1, customerRelationshipV2)) {
            return true;
        }

        return false;
    }

    public static boolean areEqual(AddressEntity addressEntityV1, AddressEntity addressEntityV2) {

        EqualsBuilder eb = getNullSafeEqualsBuilder();

        // The address type code plus country, postal code, city, state or province, the three
        // address lines and the standardized flag must all match.
        eb.append(addressEntityV1.getAddressTypeCd(), addressEntityV2.getAddressTypeCd());

        Address addressV1 = addressEntityV1.getAddress();
        Address addressV2 = addressEntityV2.getAddress();

        eb.append(addressV1.getCountryCd(), addressV2.getCountryCd());
        eb.append(addressV1.getPostalCode(), addressV2.getPostalCode());
        eb.append(addressV1.getCity(), addressV2.getCity());
        eb.append(addressV1.getStateProvCd(), addressV2.getStateProvCd());
        eb.append(addressV1.getAddressLine1(), addressV2.getAddressLine1());
        eb.append(addressV1.getAddressLine2(), addressV2.getAddressLine2());
        eb.append(addressV1.getAddressLine3(), addressV2.getAddressLine3());
        eb.append(addressV1.getStandartized(), addressV2.getStandartized());

        // The casts make the compiler choose the CustomerContactInfo overload; without them this
        // call would resolve to this same AddressEntity overload and recurse until the stack
        // overflows.
        if (eb.isEquals() && CrmEntityEqualsUtils.areEqual((CustomerContactInfo) addressEntityV1, (CustomerContactInfo) addressEntityV2)) {
            return true;
        }

        return false;
    }

    /**
     * Unlike the other overloads, this one delegates to ContactEntity's own equals through the
     * builder, so the result depends entirely on how that class defines equality.
     */
    public static boolean areEqual(ContactEntity v1, ContactEntity v2) {
        return getNullSafeEqualsBuilder().append(v1, v2).isEquals();
    }

    /**
     * Only the comment, preferred flag and do-not-solicit flag of the additional fields are
     * compared; other contact data on the two objects does not affect the result.
     */
    public static boolean areEqual(CustomerContactInfo contactV1, CustomerContactInfo contactV2) {

        ContactAdditionalFields contactAdditionalFieldsV1 = contactV1.getContactAdditionalFields();
        ContactAdditionalFields contactAdditionalFieldsV2 = contactV2.getContactAdditionalFields();

        // When exactly one side has additional fields, the code falls through to the reference
        // check below, which then returns false.
        if (contactAdditionalFieldsV1 != null && contactAdditionalFieldsV2 != null) {

            EqualsBuilder eb = getNullSafeEqualsBuilder();

            eb.append(contactAdditionalFieldsV1.getComment(), contactAdditionalFieldsV2.getComment());
            eb.append(contactAdditionalFieldsV1.getPreferredInd(), contactAdditionalFieldsV2.getPreferredInd());
            eb.append(contactAdditionalFieldsV1.isDoNotSolicitInd(), contactAdditionalFieldsV2.isDoNotSolicitInd());

            return eb.isEquals();
        }

        // so should be both null
        if (contactAdditionalFieldsV1 == contactAdditionalFieldsV2) {
            return true;
        }

        return false;
    }

    /**
     * Source, source description, rating, assignments and products are compared for every
     * customer. Individuals add name, birth date, gender, marital status and tax fields; any other
     * customer is treated as a business and adds its business, SIC and NAICS fields.
     */
    @SuppressWarnings("unchecked")
    public static boolean areEqual(Customer<? extends Details> customerV1, Customer<? extends Details> customerV2) {

        EqualsBuilder eb = getNullSafeEqualsBuilder();

        appendSalesInfo(eb, customerV1, customerV2);

        // Only customerV1's type is checked and customerV2 is cast to the same class, so an
        // individual paired with a business customer throws ClassCastException instead of
        // returning false.
        if (CustomerTypeChecker.isIndividual(customerV1)) {

            IndividualCustomer indvCustomerV1 = (IndividualCustomer) customerV1;
            IndividualCustomer indvCustomerV2 = (IndividualCustomer) customerV2;

            appendGeneralInfo(eb, indvCustomerV1, indvCustomerV2);

        } else {
            BusinessCustomer businessCustomerV1 = (BusinessCustomer) customerV1;
            BusinessCustomer businessCustomerV2 = (BusinessCustomer) customerV2;

            appendGeneralInfo(eb, businessCustomerV1, businessCustomerV2);
            appendBusinessInfo(eb, businessCustomerV1, businessCustomerV2);
            appendSicNaics(eb, businessCustomerV1, businessCustomerV2);
        }

        addAssinmentInfo(customerV1, customerV2, eb);
        // Products are compared even when the builder is already false, because this call runs
        // before the combined check.
        boolean productsAreEqual = areProductsEqual(customerV1, customerV2);

        if (eb.isEquals() && productsAreEqual) {
            return true;
        }

        return false;
    }

    /**
     * Writes into the shared builder, so a mismatch here already makes the final result false
     * whatever the later helpers find.
     */
    private static void appendSalesInfo(EqualsBuilder eb, Customer<? extends Details> customerV1, Customer<? extends Details> customerV2) {
        eb.append(customerV1.getSource(), customerV2.getSource());
        eb.append(customerV1.getSourceDescription(), customerV2.getSourceDescription());
        eb.append(customerV1.getRating(), customerV2.getRating());
    }

    private static void appendGeneralInfo(EqualsBuilder eb, IndividualCustomer indvCustomerV1, IndividualCustomer indvCustomerV2) {

        // Only the first individual in each details list is compared and any further ones are
        // ignored; an empty list throws IndexOutOfBoundsException from get(0).
        NameInfo nameInfoV1 = indvCustomerV1.getDetails().getIndividuals().get(0).getNameInfo();
        NameInfo nameInfoV2 = indvCustomerV2.getDetails().getIndividuals().get(0).getNameInfo();

        // Names are compared only through the display value, salutation and suffix; other NameInfo
        // fields are not appended.
        eb.append(nameInfoV1.getDisplayValue(), nameInfoV2.getDisplayValue());
        eb.append(nameInfoV1.getSalutation(), nameInfoV2.getSalutation());
        eb.append(nameInfoV1.getSuffix(), nameInfoV2.getSuffix());

        eb.append(indvCustomerV1.getBirthDate(), indvCustomerV2.getBirthDate());

        eb.append(indvCustomerV1.getGenderCd(), indvCustomerV2.getGenderCd());
        eb.append(indvCustomerV1.getMaritalStatusCd(), indvCustomerV2.getMaritalStatusCd());
        eb.append(indvCustomerV1.getTaxId(), indvCustomerV2.getTaxId());

        eb.append(indvCustomerV1.getTaxExemptInd(), indvCustomerV2.getTaxExemptInd());
        eb.append(indvCustomerV1.getTaxExemptComment(), indvCustomerV2.getTaxExemptComment());

    }

    /**
     * Covers the business type and the two name fields; the legal id and the remaining business
     * data are added separately by appendBusinessInfo.
     */
    private static void appendGeneralInfo(EqualsBuilder eb, BusinessCustomer businessCustomerV1, BusinessCustomer businessCustomerV2) {

        eb.append(businessCustomerV1.getBusinessType(), businessCustomerV2.getBusinessType());
        eb.append(businessCustomerV1.getLegalName(), businessCustomerV2.getLegalName());
        eb.append(businessCustomerV1.getDbaName(), businessCustomerV2.getDbaName());

    }

    /**
     * For customers, only the SIC and NAICS codes are compared, whereas the BusinessDetailsEntity
     * overload also compares their division, industry, sector and group fields.
     */
    private static void appendSicNaics(EqualsBuilder eb, BusinessCustomer businessCustomerV1, BusinessCustomer businessCustomerV2) {

        eb.append(businessCustomerV1.getSicCode(), businessCustomerV2.getSicCode());
        eb.append(businessCustomerV1.getNaicsCode(), businessCustomerV2.getNaicsCode());

    }

    private static void appendBusinessInfo(EqualsBuilder eb, BusinessCustomer businessCustomerV1, BusinessCustomer businessCustomerV2) {

        eb.append(businessCustomerV1.getLegalId(), businessCustomerV2.getLegalId());
        eb.append(businessCustomerV1.getDateStarted(), businessCustomerV2.getDateStarted());
        eb.append(businessCustomerV1.getNumberOfContinuous(), businessCustomerV2.getNumberOfContinuous());
        eb.append(businessCustomerV1.getNumberOfEmployees(), businessCustomerV2.getNumberOfEmployees());

        eb.append(businessCustomerV1.getTaxExemptInd(), businessCustomerV2.getTaxExemptInd());
        eb.append(businessCustomerV1.getTaxExemptComment(), businessCustomerV2.getTaxExemptComment());
        eb.append(businessCustomerV1.getGroupSponsorInd(), businessCustomerV2.getGroupSponsorInd());
        // entity types are compared element by element as arrays
        eb.append(businessCustomerV1.getEntityType() != null ? businessCustomerV1.getEntityType().toArray() : null,
                businessCustomerV2.getEntityType() != null ? businessCustomerV2.getEntityType().toArray() : null);

    }

    /**
     * Builds one string per side from the length-prefixed location ids in iteration order, so ids
     * A then B give "1:A1:B". Empty assignment lists give "" on both sides and match. getAssignments() must not be
     * null.
     */
    private static void addAssinmentInfo(Customer<? extends Details> customerV1, Customer<? extends Details> customerV2, EqualsBuilder eb) {
        StringBuilder assignmentsV1 = new StringBuilder();

        assignmentsV1.append("");
        for (AssignmentInfo assignmentInfo : customerV1.getAssignments()) {
            // The length prefix stops different lists from producing the same text: ids "AB"
            // versus "A" then "B" give "2:AB" and "1:A1:B", whereas plain joining would give "AB"
            // for both.
            assignmentsV1.append(String.valueOf(assignmentInfo.getToLocationId()).length()).append(':').append(assignmentInfo.getToLocationId());
        }

        StringBuilder assignmentsV2 = new StringBuilder();

        assignmentsV2.append("");
        for (AssignmentInfo assignmentInfo : customerV2.getAssignments()) {
            assignmentsV2.append(String.valueOf(assignmentInfo.getToLocationId()).length()).append(':').append(assignmentInfo.getToLocationId());
        }

        // One string per side reduces the whole assignment list to a single pair, so lists of
        // different lengths or order fail without any index-by-index walk.
        eb.append(assignmentsV1.toString(), assignmentsV2.toString());
    }

    private static boolean areProductsEqual(Customer<? extends Details> customerV1, Customer<? extends Details> customerV2) {
        // Commons Collections isEqualList checks sizes and then compares elements in order with
        // equals; two null lists count as equal and a single null list as unequal.
        return ListUtils.isEqualList(customerV1.getProductsOwned(), customerV2.getProductsOwned());
    }

    /**
     * A new builder is needed for each comparison because EqualsBuilder keeps its result, and once
     * a pair differs it stays false; a reused builder would carry an earlier mismatch into the
     * next comparison.
     */
    private static EqualsBuilder getNullSafeEqualsBuilder() {
        return new NullSafeEqualsBuilder();
    }
}
