/*
 * Collects four sets of component names; each getter hands out the live HashSet, so callers fill
 * the result by adding to it, and a repeated name collapses to one entry.
 */
package com.belvodex.ipb.policy.domain.relationship;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;
import java.util.HashSet;

@CanExtend
@CanInvoke
public class RelationshipEnforcementResult {
    /**
     * All four sets start empty, never null.
     */
    private Collection<String> addToSelected = new HashSet<>();
    //This component must be marked as mandatory
    private Collection<String> addToSelectedMandatory = new HashSet<>();
    private Collection<String> removeFromSelected = new HashSet<>();
    private Collection<String> notAllowed = new HashSet<>();

    public Collection<String> getAddToSelected() {
        return addToSelected;
    }

    public Collection<String> getRemoveFromSelected() {
        return removeFromSelected;
    }

    public Collection<String> getNotAllowed() {
        return notAllowed;
    }

    public Collection<String> getAddToSelectedMandatory() {
        return addToSelectedMandatory;
    }
}
