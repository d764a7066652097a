/*
 * Creates Guava predicates that classify customers for filtering: business or individual, lead or
 * not, kinds of participation details, and three feature checks that combine a global
 * configuration flag with a per-customer association flag. Each method returns a new predicate
 * instance on every call. The feature checks read the injected configuration service each time
 * they are applied, so a changed configuration is seen without recreating the predicate. Type
 * classification is delegated to CustomerTypeChecker, and the participation checks cast to
 * IndividualCustomer only after confirming the input is non-null and individual.
 */
package com.belvodex.ipb.crm.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.configuration.CrmConfigurationService;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerTypeChecker;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.groupbenefits.EmploymentDetails;
import com.belvodex.ipb.crm.domain.groupbenefits.MembershipDetails;
import com.belvodex.ipb.crm.domain.groupbenefits.SchoolDetails;
import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.springframework.beans.factory.annotation.Required;

@CanInvoke
public class CustomerPredicateFactory {

    private CrmConfigurationService crmConfigurationService;

    public Predicate<Customer> isBusinessCustomer() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                // Business customers that are not business leads; leads are excluded even though
                // they are business types.
                if (CustomerTypeChecker.isBusiness(input) && !CustomerTypeChecker.isBusinessLead(input)) {
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * Matches only business leads, the complement of isBusinessCustomer within business types.
     */
    public Predicate<Customer> isBusinessLead() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                return CustomerTypeChecker.isBusinessLead(input);
            }
        };
    }

    public Predicate<Customer> isBusinessLeadOrCustomer() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                // Accepts any business type, lead or not, so it is the union of the two predicates
                // above.
                return CustomerTypeChecker.isBusiness(input);
            }
        };
    }

    public Predicate<Customer> isCustomer() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                // Defined as the negation of the lead check, so it covers individual and business
                // customers alike.
                return !CustomerTypeChecker.isLead(input);
            }
        };
    }
    
    public Predicate<Customer> isEmployeeParticipant() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                // The explicit null check guards the cast below; a null input is reported as not a
                // participant.
                if (input != null && CustomerTypeChecker.isIndividual(input)) {
                    IndividualCustomer individualCustomer = (IndividualCustomer) input;
                    // CollectionUtils.isNotEmpty is false for both a null and an empty collection,
                    // so only a customer with at least one EmploymentDetails entry matches.
                    return CollectionUtils.isNotEmpty(individualCustomer.getParticipantDetailsOfType(EmploymentDetails.class));
                }
                return false;
            }
        };
    }
    
    public Predicate<Customer> isIndividualCustomer() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                // Individual customers excluding individual leads.
                if (CustomerTypeChecker.isIndividual(input) && !CustomerTypeChecker.isIndividualLead(input)) {
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * Matches only individual leads.
     */
    public Predicate<Customer> isIndividualLead() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                return CustomerTypeChecker.isIndividualLead(input);
            }
        };
    }
    
    public Predicate<Customer> isIndividualLeadOrCustomer() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                // Any individual type, lead or customer.
                return CustomerTypeChecker.isIndividual(input);
            }
        };
    }    
    
    public Predicate<Customer> isLead() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                // Leads of either type; isCustomer is its exact negation.
                return CustomerTypeChecker.isLead(input);
            }
        };
    }
    
    public Predicate<Customer> isMemberParticipant() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                if (input != null && CustomerTypeChecker.isIndividual(input)) {
                    IndividualCustomer individualCustomer = (IndividualCustomer) input;
                    // Same pattern as isEmployeeParticipant, but for MembershipDetails entries.
                    return CollectionUtils.isNotEmpty(individualCustomer.getParticipantDetailsOfType(MembershipDetails.class));
                }
                return false;
            }
        };
    }
    
    public Predicate<Customer> isParticipant() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                if (input != null && CustomerTypeChecker.isIndividual(input)) {
                    IndividualCustomer individualCustomer = (IndividualCustomer) input;
                    // Checks the whole participation list rather than one detail type, so any kind
                    // of participation qualifies.
                    return CollectionUtils.isNotEmpty(individualCustomer.getParticipationDetails());
                }
                return false;
            }
        };
    }
    
    public Predicate<Customer> isStudentParticipant() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                if (input != null && CustomerTypeChecker.isIndividual(input)) {
                    IndividualCustomer individualCustomer = (IndividualCustomer) input;
                    // Same pattern, for SchoolDetails entries.
                    return CollectionUtils.isNotEmpty(individualCustomer.getParticipantDetailsOfType(SchoolDetails.class));
                }
                return false;
            }
        };
        
    }
    
    public Predicate<Customer> isDivisionsEnabled() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer input) {
                boolean business = CustomerTypeChecker.isBusiness(input);
                // Returns before touching the configuration for non-business input, so the
                // BusinessCustomer cast below is only reached after isBusiness matched.
                if(!business) {
                    return false;
                }
                
                boolean enabled = crmConfigurationService.getConfiguration().getDivisionsEnabled();
                // A null association flag counts as false through BooleanUtils.isTrue.
                boolean associateDivisions = BooleanUtils.isTrue(((BusinessCustomer) input).getAssociateDivisions());
                
                // Both switches are needed: divisions enabled in configuration with the customer's
                // flag unset gives false, and so does a flagged customer while the feature is
                // disabled.
                if(enabled && associateDivisions) {
                    return true;
                }
                return false;
            }
        };
    }
    
    public Predicate<Customer> isBusinessEntityEnabled() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer customer) {
                // Mirror of isDivisionsEnabled for individuals: non-individuals return false
                // before the configuration is read, and the IndividualCustomer cast is reached
                // only after isIndividual matched.
                boolean individual = CustomerTypeChecker.isIndividual(customer);
                if(!individual) {
                    return false;
                }
                
                boolean enabled = crmConfigurationService.getConfiguration().getBusinessEntityEnabled();
                // True only when the customer's flag is explicitly true; null counts as false.
                boolean associateBusinessEntity = BooleanUtils.isTrue(((IndividualCustomer) customer).getAssociateBusinessEntity());
                
                if(enabled && associateBusinessEntity) {
                    return true;
                }
                return false;
            }
        };
    }
    
    /**
     * Same two-switch rule as isBusinessEntityEnabled, using the employment configuration flag and
     * the customer's employment association flag.
     */
    public Predicate<Customer> isEmploymentEnabled() {
        return new Predicate<Customer>() {
            @Override
            public boolean apply(@Nullable Customer customer) {
                boolean individual = CustomerTypeChecker.isIndividual(customer);
                if(!individual) {
                    return false;
                }
                
                boolean enabled = crmConfigurationService.getConfiguration().getEmploymentEnabled();
                boolean associateEmployment = BooleanUtils.isTrue(((IndividualCustomer) customer).getAssociateEmployment());
                
                if(enabled && associateEmployment) {
                    return true;
                }
                return false;
            }
        };
    }
    
    @Required
    public void setCrmConfigurationService(CrmConfigurationService crmConfigurationService) {
        this.crmConfigurationService = crmConfigurationService;
    }
    
    
}
