/*
 * Mutable bean holding a binding parameter's name, its default value expression and its business
 * rule references keyed by string; all three stay null until their setters run.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.Map;

/**
 * Represents decision table binding parameter with its default value expression and business rule references.
 */
@CanInvoke
public class DecisionTableBindingParameter implements Serializable {
    private String name;
    private String defaultValueExpression;
    private Map<String, BusinessRuleReference> references;

    public void setDefaultValueExpression(String defaultValueExpression) {
        this.defaultValueExpression = defaultValueExpression;
    }
    public String getDefaultValueExpression() {
        return defaultValueExpression;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    /**
     * Stores the caller's map itself, so later changes to that map show through getReferences.
     */
    public void setReferences(Map<String, BusinessRuleReference> references) {
        this.references = references;
    }
    public Map<String, BusinessRuleReference> getReferences() {
        return references;
    }
}
