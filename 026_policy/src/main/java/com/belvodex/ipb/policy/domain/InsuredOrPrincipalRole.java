/*
 * Fixed roles a party can hold on a policy, such as holder or principal.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum InsuredOrPrincipalRole {

    policyHolder,
    namedInsured,
    additionalInsured,
    primaryContact,
    principal;
}
