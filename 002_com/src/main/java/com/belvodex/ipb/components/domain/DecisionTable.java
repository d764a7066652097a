package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;

/**
 * Represents Decision Table with its inputs, outputs, rules and business rule references.
 */
@CanInvoke
public class DecisionTable extends BaseEntity {
    /**
     * Set only by the constructor (or JAXB, through the field); there is no setter, so the code is
     * fixed for the table's lifetime.
     */
    @XmlElement
    private String tableCd;
    /**
     * These collections start empty and have no setters; the getters return the live instances, so
     * callers fill them in place (and JAXB, through the fields).
     */
    @XmlElement
    private List<DecisionTableInput> inputs = new ArrayList<DecisionTableInput>();
    @XmlElement
    private List<DecisionTableOutput> outputs = new ArrayList<DecisionTableOutput>();
    @XmlElement
    private List<DecisionTableRule> rules = new ArrayList<DecisionTableRule>();
    @XmlElement
    private Map<String, BusinessRuleReference> businessRuleReferences = new HashMap<String, BusinessRuleReference>();

    /** For JAXB, which reads a product's package tables back through this constructor. */
    public DecisionTable() {
    }

    public DecisionTable(String tableCd) {
        this.tableCd = tableCd;
    }
    public String getTableCd() {
        return tableCd;
    }
    public List<DecisionTableInput> getInputs() {
        return inputs;
    }
    public List<DecisionTableOutput> getOutputs() {
        return outputs;
    }
    public List<DecisionTableRule> getRules() {
        return rules;
    }
    public Map<String, BusinessRuleReference> getBusinessRuleReferences() {
        return businessRuleReferences;
    }
}
