/*
 * JPA entity for the APSConfig_policyForms table. It pairs a policy form code with an optional
 * product code. Value equality on those two codes lets instances be compared and kept in
 * hash-based collections.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Internal
@Entity
@Table(name = "APSConfig_policyForms")
public class AutomatedProcessingStrategyPolicyForm extends BaseEntity implements Observable {
    private static final long serialVersionUID = 5740914603746933192L;
    /**
     * Both code columns are sized to 20 characters.
     */
    @Column(length=20)
    private String policyFormCd;

    @Column(length=20)
    private String productCd;

    public AutomatedProcessingStrategyPolicyForm() {
    }

    public AutomatedProcessingStrategyPolicyForm(String policyFormCd) {
        this.policyFormCd = policyFormCd;
    }

    public AutomatedProcessingStrategyPolicyForm(String policyFormCd, String productCd) {
        this.policyFormCd = policyFormCd;
        this.productCd = productCd;
    }

    public String getPolicyFormCd() {
        return policyFormCd;
    }

    public void setPolicyFormCd(String policyFormCd) {
        this.policyFormCd = policyFormCd;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    /**
     * Equality uses only the two codes, compared null-safely, and ignores any inherited entity
     * state. For example, ("F1", null) equals another ("F1", null) whatever the identifiers of the
     * two instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutomatedProcessingStrategyPolicyForm)) return false;

        AutomatedProcessingStrategyPolicyForm that = (AutomatedProcessingStrategyPolicyForm) o;

        if (!Objects.equals(policyFormCd, that.policyFormCd)) return false;
        if (!Objects.equals(productCd, that.productCd)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(policyFormCd);
        result = 31 * result + Objects.hashCode(productCd);
        return result;
    }
}
