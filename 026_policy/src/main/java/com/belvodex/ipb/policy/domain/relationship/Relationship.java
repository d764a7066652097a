/*
 * Holds one fixed link of a given kind from a left-hand name to a right-hand name; the fields are
 * set once and never changed, and equality stays object identity.
 */
package com.belvodex.ipb.policy.domain.relationship;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;
import java.text.MessageFormat;

@Internal
public class Relationship implements Serializable {

    private final String lhRefName;
    private final RelationshipType type;
    private final String rhRefName;

    public Relationship(String lhRefName, RelationshipType relationshipType, String rhRefName) {
        this.lhRefName = lhRefName;
        this.type = relationshipType;
        this.rhRefName = rhRefName;
    }

    public String getLhRefName() {
        return lhRefName;
    }

    public RelationshipType getType() {
        return type;
    }

    public String getRhRefName() {
        return rhRefName;
    }

    @Override
    public String toString() {
        // For A, MUTUALLY_EXCLUSIVE, B this yields Relationship: [A] is MUTUALLY_EXCLUSIVE to [B].
        return MessageFormat.format("Relationship: [{0}] is {1} to [{2}]", lhRefName, type, rhRefName);
    }

}
