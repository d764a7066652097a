/*
 * Indexes a fixed collection of Relationship objects by their left-hand and by their right-hand
 * names, so all links touching one name are found with one map lookup. Both indexes are filled
 * once in the constructor, and lookups only read them.
 */
package com.belvodex.ipb.policy.domain.relationship;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@CanInvoke
public class Relationships {

    private Map<String, Collection<Relationship>> lhsRelationshipsMapping = new HashMap<>();
    private Map<String, Collection<Relationship>> rhsRelationshipsMapping = new HashMap<>();
    private Collection<Relationship> relationships;

    public Relationships(Collection<Relationship> relationships) {
        // Only a read-only view of the input is kept while the indexes are built now, so the
        // caller should not change the passed collection later or the view and the lookups would
        // disagree.
        this.relationships = Collections.unmodifiableCollection(relationships);
        for (Relationship relationship : relationships) {
            indexRelationship(lhsRelationshipsMapping, relationship.getLhRefName(), relationship);
            indexRelationship(rhsRelationshipsMapping, relationship.getRhRefName(), relationship);
        }
    }

    /**
     * Creates the list for a key on first use; a duplicate relationship is appended twice, and one
     * with the same name on both sides lands in both maps.
     */
    private void indexRelationship(Map<String, Collection<Relationship>> index, String component, Relationship relationship) {
        Collection<Relationship> lhsRelationships = index.get(component);
        if (lhsRelationships == null) {
            lhsRelationships = new ArrayList<>();
            index.put(component, lhsRelationships);
        }
        lhsRelationships.add(relationship);
    }

    public Collection<Relationship> getLHSRelationships(String component) {
        Collection<Relationship> relationships = lhsRelationshipsMapping.get(component);
        // Unknown names give an immutable empty list, while known names return the internal list
        // itself, which callers should treat as read-only.
        if (relationships == null) {
            relationships = Collections.emptyList();
        }
        return relationships;
    }

    public Collection<Relationship> getRHSRelationships(String component) {
        Collection<Relationship> relationships = rhsRelationshipsMapping.get(component);
        if (relationships == null) {
            relationships = Collections.emptyList();
        }
        return relationships;
    }

    public Collection<Relationship> getRelationships() {
        return relationships;
    }

}
