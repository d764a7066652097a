/*
 * Describes one automated processing strategy as a JPA entity. It owns one rule, together with
 * that rule's stages, plus a proposal type and a billing type. Four selection sets go with it:
 * product, risk state and underwriting company codes, each in its own table, and policy form
 * entities. All of them load eagerly with the strategy, so reading a strategy gives its whole
 * configuration.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

/**
 * An automated processing (renewal) strategy: the policies it selects (products, risk states, underwriting companies,
 * policy forms, billing type), the proposal it makes and the rule that times its stages.
 */
@Entity
public class AutomatedProcessingStrategy extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The foreign key sits in the strategy row. Saving or deleting the strategy carries over to
     * the rule, but with no orphan removal a replaced rule stays in its table.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "automatedProcessingRule_id")
    private AutomatedProcessingRule automatedProcessingRule;

    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private AutomatedProcessingProposalType proposalType;

    /**
     * Kept as a plain code of up to 20 characters, not as an enum.
     */
    @Column(length = 20)
    private String billingType;

    /**
     * Being a Set, a code added twice is kept once. Each code is a row of the named table, linked
     * by strategy_id.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "APSConfig_products", joinColumns = @JoinColumn(name = "strategy_id"))
    @Column(name = "productCd", length = 20)
    private Set<String> products = new HashSet<String>();

    /**
     * Same layout as the products set, in its own table.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "APSConfig_riskStates", joinColumns = @JoinColumn(name = "strategy_id"))
    @Column(name = "riskStateCd", length = 20)
    private Set<String> riskStates = new HashSet<String>();

    /**
     * Same layout again; a code longer than 20 characters does not fit the column.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "APSConfig_uwCompanies", joinColumns = @JoinColumn(name = "strategy_id"))
    @Column(name = "uwCompanyCd", length = 20)
    private Set<String> uwCompanies = new HashSet<String>();

    /**
     * Form rows hold strategy_id, and forms are saved and removed with the strategy. A form
     * removed from the set is deleted, and set membership relies on the form's equals and
     * hashCode.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "strategy_id")
    private Set<AutomatedProcessingStrategyPolicyForm> policyForms = new HashSet<AutomatedProcessingStrategyPolicyForm>();

    public AutomatedProcessingRule getAutomatedProcessingRule() {
        return automatedProcessingRule;
    }

    public void setAutomatedProcessingRule(AutomatedProcessingRule automatedProcessingRule) {
        this.automatedProcessingRule = automatedProcessingRule;
    }

    public AutomatedProcessingProposalType getProposalType() {
        return proposalType;
    }

    public void setProposalType(AutomatedProcessingProposalType proposalType) {
        this.proposalType = proposalType;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public Set<String> getProducts() {
        return products;
    }

    /**
     * Replaces the collection instance itself rather than copying the codes into it.
     */
    public void setProducts(Set<String> products) {
        this.products = products;
    }

    public Set<String> getRiskStates() {
        return riskStates;
    }

    public void setRiskStates(Set<String> riskStates) {
        this.riskStates = riskStates;
    }

    public Set<String> getUwCompanies() {
        return uwCompanies;
    }

    public void setUwCompanies(Set<String> uwCompanies) {
        this.uwCompanies = uwCompanies;
    }

    public Set<AutomatedProcessingStrategyPolicyForm> getPolicyForms() {
        return policyForms;
    }

    public void setPolicyForms(Set<AutomatedProcessingStrategyPolicyForm> policyForms) {
        this.policyForms = policyForms;
    }
}
