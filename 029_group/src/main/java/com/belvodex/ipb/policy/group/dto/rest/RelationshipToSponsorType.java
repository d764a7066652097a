/*
 * Lists the three kinds of relationship to a sponsor that RelationshipDto can carry.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public enum RelationshipToSponsorType {
    EMPLOYMENT,
    MEMBERSHIP,
    STUDENT
}
