/*
 * Stores reinstatement settings as a persisted product lookup value and exposes them through
 * ReinstatementConfiguration: document and task flags, a lapse-day limit, and policy form and
 * billing type keys.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.lookups.domain.BaseProductLookupValue;
import com.belvodex.ipb.policy.services.ReinstatementConfiguration;

import javax.persistence.Column;
import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Entity
@CanExtend
public class ReinstatementParametersLookupValue extends BaseProductLookupValue implements ReinstatementConfiguration {

    private static final long serialVersionUID = -3464728376145311423L;

    @Getter
    @Setter
    private Boolean generateDocsInd;

    @Getter
    @Setter
    private Boolean generateTasksInd;

    /**
     * The stored column name differs from the field name, so this mapping keeps the shorter column
     * while the getter keeps the longer name.
     */
    @Getter
    @Setter
    @Column(name = "daysAllowedForReinstateLapse")
    private Integer daysAllowedForReinstatementLapse;

    @Setter
    private String policyForm;

    @Setter
    private String billingType;

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    @Lookup(value = "PolicyTypeCd", definition = BaseProductLookupValue.class)
    public String getPolicyForm() {
        return policyForm;
    }

    @Override
    @Lookup("BillingMethod")
    public String getBillingType() {
        return billingType;
    }
}
