/*
 * Wraps a single RelationshipToSponsorType in a mutable bean; the type stays null until setType is
 * called.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class RelationshipDto {

    private RelationshipToSponsorType type;

    public RelationshipToSponsorType getType() {
        return type;
    }

    public void setType(RelationshipToSponsorType type) {
        this.type = type;
    }
}
