/*
 * The kinds of RelatedParty, stored by name in its partyTypeCd column.
 */
package com.belvodex.ipb.base.parties.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum RelatedPartyType {
    company, companyDivision, person;
}
