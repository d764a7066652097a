package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;

import javax.validation.ConstraintValidator;

/**
 * Marker interface for not-same-party-with-relationship validators.
 */
@CanInvoke
public interface NotSamePartyWithRelationshipValidator extends ConstraintValidator<NotSamePartyWithRelationship, Customer> {
}
