/*
 * Deprecated mutable carrier pairing a set of package codes with a state value. Both stay null
 * until set.
 */
package com.belvodex.ipb.policy.domain.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;

import java.util.Set;

@Deprecated
@CanExtend
@CanInvoke
public class RulesLevelDimension extends UniversalUnpersistentEntity {
    private Set<String> packageCds;
    private String state;

    public Set<String> getPackageCds() {
        return packageCds;
    }

    public void setPackageCds(Set<String> packageCds) {
        // Keeps the caller's set reference, so later changes to that set show through
        // getPackageCds.
        this.packageCds = packageCds;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
