/*
 * JPA entity lookup value that adds a policy form string to BaseProductLookupValue and prints as
 * its value.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.lookups.domain.BaseProductLookupValue;

import javax.persistence.Entity;

@Entity
@CanExtend
public class PolicyLookupValue extends BaseProductLookupValue {
    private static final long serialVersionUID = -8328490818065764852L;
    private String policyForm;

    @Lookup(
            value = PolicyLookupsNames.POLICY_FORM_LOOKUP,
            definition = BaseProductLookupValue.class
    )
    public String getPolicyForm() {
        return policyForm;
    }

    public void setPolicyForm(String policyForm) {
        this.policyForm = policyForm;
    }

    @Override
    public String toString() {
        // Concatenation and display therefore show the lookup's value rather than the object
        // identity.
        return getValue();
    }
}
