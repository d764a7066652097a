/*
 * Declares validation entry points for CRM domain objects. The validate methods take a non-null
 * object and return a non-null set of javax.validation ConstraintViolation results. The
 * resolveGroups methods return an array of classes, or null, in the Class<?>[] form that
 * javax.validation accepts as validation groups. getDefaultValidationGroups maps a class to such
 * an array. Implementations can therefore look groups up per type and validate against them.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.crm.domain.BusinessDetailsEntity;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.domain.CustomerAccountContact;
import com.belvodex.ipb.crm.domain.CustomerAdditionalName;
import com.belvodex.ipb.crm.domain.CustomerContactInfo;
import com.belvodex.ipb.crm.domain.CustomerEmployment;
import com.belvodex.ipb.crm.domain.GenericRelationship;
import com.belvodex.ipb.crm.domain.MajorAccount;
import com.belvodex.ipb.crm.domain.communication.CommunicationActivity;
import com.belvodex.ipb.crm.domain.groupbenefits.ParticipationDetails;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.ConstraintViolation;
import javax.validation.constraints.NotNull;

@CanInvoke
@CanExtend
public interface ValidationService {

    /**
     * Both this method and validateCustomer take a Customer and return the same result type, and
     * nothing here distinguishes them.
     */
    @Nonnull
    Set<ConstraintViolation<?>> invokeCustomerValidation(@Nonnull Customer customer);

    @Nonnull
    Set<ConstraintViolation<?>> validateCustomer(@Nonnull Customer customer);

    /**
     * Because the parameter is varargs, a caller may pass any number of customers, including none,
     * and receives a single set back.
     */
    @Nonnull
    Set<ConstraintViolation<?>> validateCustomers(@Nonnull Customer... customers);

    @Nonnull
    Set<ConstraintViolation<?>> validateContact(@Nonnull CustomerContactInfo contact);

    @Nonnull
    Set<ConstraintViolation<?>> validateAdditionalName(@Nonnull CustomerAdditionalName additionalName);

    @Nullable
    Class<?>[] resolveGroupsForCustomer(@NotNull Customer customer);

    @Nullable
    Class<?>[] resolveGroupsForGenericRelationship(@NotNull GenericRelationship genericRelationship);

    @Nullable
    @Deprecated
    Class<?>[] resolveGroupsForAddress(@NotNull Address address);

    @Nullable
    Class<?>[] resolveGroupsParticipationDetails(@NotNull ParticipationDetails participationDetails);

    @Nullable
    Class<?>[] resolveGroupsForContact(@NotNull CustomerContactInfo contact);

    @Nullable
    Class<?>[] resolveGroupsForLeadAsCustomer(@NotNull Customer lead);

    @Nonnull
    Set<ConstraintViolation<?>> validateCommunicationActivity(@Nonnull CommunicationActivity communicationActivity);

    @Nonnull
    Set<ConstraintViolation<?>> validateMajorAccount(@Nonnull MajorAccount majorAccount);

    @Nonnull
    Set<ConstraintViolation<?>> validateBusinessEntity(@Nonnull BusinessDetailsEntity businessDetailsEntity);

    /**
     * Like the other validate methods, it promises a non-null set for a non-null argument.
     */
    @Nonnull
    Set<ConstraintViolation<?>> validateEmployment(
            @Nonnull CustomerEmployment employment);

    @Nullable
    Class<?>[] resolveGroupsForCommunicationActivity(@NotNull CommunicationActivity activity);

    @Nonnull
    Set<ConstraintViolation<?>> validateOpportunity(@Nonnull Opportunity opportunity);

    @Nullable
    Class<?>[] resolveGroupsForOpportunity(@NotNull Opportunity opportunity);

    /**
     * Returns a map from a class to its group array; no nullness annotation is declared for the
     * map or its values.
     */
    Map<Class<?>, Class<?>[]> getDefaultValidationGroups();

    Class<?>[] resolveGroupsForBusinessEntity(BusinessDetailsEntity mappingBusinessEntity);

    @Nonnull
    Set<ConstraintViolation<?>> validateCustomerAccount(@Nonnull CustomerAccount customerAccount);

    @Nullable
    Class<?>[] resolveGroupsForCustomerAccount(@NotNull CustomerAccount customerAccount);

    /**
     * Returns the group array for a CustomerAccountContact, or null.
     */
    @Nullable
    Class<?>[] resolveGroupsForCustomerAccountContacts(@NotNull CustomerAccountContact customerAccountContact);
}
