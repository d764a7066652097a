/*
 * Holds data that names a context component by its reference name within a component
 * configuration. It carries optional visibility and disabling expressions, each paired with a map
 * of the BusinessRuleReference entries it refers to, plus a few text presentation values and an
 * identifier. The class only gets and sets these values: no setter derives, checks or clears any
 * other field. Callers therefore have to keep each expression and its referenced-attributes map
 * consistent with one another.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Map;

/**
 * References context component of provided component reference name in component configuration.
 * <p>
 * See {@link BusinessRuleReference} for details about it contents and usage.
 *
 * @see BusinessRuleReference
 *
 */
@CanInvoke
public class ComponentConfiguraitonReference extends BaseEntity {

    private static final long serialVersionUID = 1l;

    private String componentReferenceName;
    private String visibilityExpression;
    /**
     * Unlike the string fields, neither referenced-attributes map gets an empty default, so both
     * getters return null until a map is set.
     */
    private Map<String, BusinessRuleReference> visibilityExpressionReferencedAttributes;
    private String disablingExpression;
    private Map<String, BusinessRuleReference> disablingExpressionReferencedAttributes;

    private String contextComponentName;
    /**
     * These text values are stored and returned exactly as given, with no defaults and no link to
     * the expressions.
     */
    private String textValue;
    private String textContainerClass;
    private String textClass;

    private String textName;

    /**
     * A boxed Long, so it reads as null until setIdentifier is called, and it is separate from the
     * component reference name.
     */
    private Long identifier;

    public ComponentConfiguraitonReference() {
        super();
    }

    /**
     * Java still implicitly calls the superclass no-argument constructor first, and every field
     * other than the reference name stays null.
     */
    public ComponentConfiguraitonReference(String componentReferenceName) {
        this.componentReferenceName = componentReferenceName;
    }

    public Long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Long identifier) {
        this.identifier = identifier;
    }

    public String getComponentReferenceName() {
        return componentReferenceName;
    }

    public void setComponentReferenceName(String componentReferenceName) {
        this.componentReferenceName = componentReferenceName;
    }

    public String getVisibilityExpression() {
        return visibilityExpression;
    }

    public void setVisibilityExpression(String visibilityExpression) {
        this.visibilityExpression = visibilityExpression;
    }

    /**
     * Returns the stored map itself, so changes a caller makes through it show up in this object.
     */
    public Map<String, BusinessRuleReference> getVisibilityExpressionReferencedAttributes() {
        return visibilityExpressionReferencedAttributes;
    }

    public void setVisibilityExpressionReferencedAttributes(Map<String, BusinessRuleReference> visibilityExpressionReferencedAttributes) {
        this.visibilityExpressionReferencedAttributes = visibilityExpressionReferencedAttributes;
    }

    public String getDisablingExpression() {
        return disablingExpression;
    }

    public void setDisablingExpression(String disablingExpression) {
        this.disablingExpression = disablingExpression;
    }

    public Map<String, BusinessRuleReference> getDisablingExpressionReferencedAttributes() {
        return this.disablingExpressionReferencedAttributes;
    }

    public void setDisablingExpressionReferencedAttributes(
            Map<String, BusinessRuleReference> disablingExpressionReferencedAttributes) {
        this.disablingExpressionReferencedAttributes = disablingExpressionReferencedAttributes;
    }

    public String getContextComponentName() {
        return contextComponentName;
    }

    public void setContextComponentName(String contextComponentName) {
        this.contextComponentName = contextComponentName;
    }

    public String getTextContainerClass() {
        return textContainerClass;
    }

    public void setTextContainerClass(String textContainerClass) {
        this.textContainerClass = textContainerClass;
    }

    public String getTextClass() {
        return textClass;
    }

    public void setTextClass(String textClass) {
        this.textClass = textClass;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    /**
     * Prints only the reference name and ignores the expressions, the text values and the
     * identifier, so it returns null when no name has been set.
     */
    @Override

    public String toString() {
        return componentReferenceName;
    }

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }
}
