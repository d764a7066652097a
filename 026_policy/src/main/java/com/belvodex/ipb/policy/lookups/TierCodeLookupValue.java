/*
 * Persists a product code lookup value that adds a tier name, read through a generated getter and
 * written through an explicit setter.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.UsageRole;
import com.belvodex.ipb.product.lookups.ProductCodeLookupValue;

import javax.persistence.Entity;

import lombok.Getter;

@UsageRole(UsageRole.UsageRoleType.lookupDefinition)
@Entity
@Internal
public class TierCodeLookupValue extends ProductCodeLookupValue {

    @Getter
    private String tierName;

    public void setTierName(String value) {
        this.tierName = value;
    }

}
