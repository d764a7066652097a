/*
 * String constants naming lookups for insured and beneficiary roles, role type and the
 * relationship to the insured principal; the class holds no state and no methods.
 */
package com.belvodex.ipb.policy.group.domain.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public final class CertificatePolicyLookupNames {
	
   public static final String GROUP_ROLE_NAME_INSURED = "GroupRoleNameInsured";

   public static final String RELATIONSHIP_TO_INSURED_PRINCIPAL = "GroupRelationshipToInsuredPrincipal";
   
   public static final String GROUP_ROLE_NAME_BENEFICIARY = "GroupRoleNameBeneficiary";
   
   public static final String GROUP_ROLE_TYPE = "GroupRoleType";
}
