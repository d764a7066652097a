package com.belvodex.ipb.policy.domain;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.RulesEffectiveDateProvider;
import com.belvodex.ipb.components.services.FieldsExtender;
import com.belvodex.ipb.components.services.UniversalConnectionExtender;
import com.belvodex.ipb.policy.domain.components.management.StatesHolder;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;
import javax.persistence.Entity;

/**
 * JPA entity with no members of its own. Since it is concrete, PolicySummary or interface defaults
 * must implement every method the listed interfaces require.
 */
@Entity
@CanExtend
@CanInvoke
public class PolicyEntity extends PolicySummary implements IPolicyInfo, ComponentInfo, FieldsExtender,
        UniversalConnectionExtender, RulesEffectiveDateProvider, FormContainer, SchemeAware, PolicyProductAware,
        PackageHolder, StatesHolder {

}
