/*
 * Adds embedded component instance metadata to the persisted state, together with flags derived
 * from its two Applicability values and the reference name as its merge key.
 */
package com.belvodex.ipb.policy.domain.components.management.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;

import javax.persistence.Embedded;
import javax.persistence.Entity;

@Entity
@CanExtend
@CanInvoke
public class StateEntity
extends State
implements ComponentInfo, Mergeable
{

    @Embedded
    private ComponentInstanceMetadata instanceMetadata;

    /**
     * Both derived flags read the current applicability and throw NullPointerException while it is
     * unset.
     */
    public Boolean getMutable() {
        return getApplicability().isMutable();
    }

    public Boolean getInstantiated() {
        return getApplicability().isInstantiated();
    }

    /**
     * True only when exactly one of the two is instantiated: initial instantiated and current not
     * gives true ^ false = true, while both instantiated gives false; both values must be
     * non-null.
     */
    public Boolean getStateChanged() {
        return getInitialApplicability().isInstantiated() ^ getApplicability().isInstantiated();
    }

    public ComponentInstanceMetadata getInstanceMetadata() {
        return instanceMetadata;
    }

    public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
        this.instanceMetadata = instanceMetadata;
    }

    public String uniqueMergeId() {
        return getReferenceName();
    }
}
