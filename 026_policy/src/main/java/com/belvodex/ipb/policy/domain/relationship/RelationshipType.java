/*
 * Four kinds of link a Relationship can express between its two names.
 */
package com.belvodex.ipb.policy.domain.relationship;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public enum RelationshipType {
    MUTUALLY_INCLUSIVE,
    MUTUALLY_EXCLUSIVE,
    PARENT_CHILD_OPTIONAL,
    PARENT_CHILD_MANDATORY
}
