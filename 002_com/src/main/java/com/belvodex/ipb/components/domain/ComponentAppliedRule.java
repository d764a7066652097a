package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.diff.Mergeable;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

/**
 * ComponentAppliedRule is a part of Component Business Rules.
 * Indicates that rule description should be placed in tree.
 * <p>
 *
 */
@CanInvoke
public class ComponentAppliedRule extends BaseEntity implements Mergeable {

    private static final long serialVersionUID = -8969463114827321327L;

    protected static final String FK_NAME = "ComponentAppRule_ID";

    private String description;

    /**
     * This field is excluded from JAXB XML, so after unmarshalling it stays null until set again.
     */
    @XmlTransient
    private String convertedConditionExpression;

    /**
     * Starts as an empty map so the getter returns non-null, unless the setter is later given
     * null.
     */
    private Map<String, BusinessRuleReference> referencedAttributes = new HashMap<>();

    public ComponentAppliedRule() {
        super();
    }

    public ComponentAppliedRule(String convertedConditionExpression) {
        super();
        this.convertedConditionExpression = convertedConditionExpression;
    }

    /**
     * Applied rule description
     * <p>
     *
     * @return applied rule description
     */
    public String getDescription() {
        // A null description is reported as an empty string so callers can skip a null check. The
        // field itself may still hold null.
        if (description == null) {
            return "";
        }
        return description;
    }

    /**
     * Setter for applied rule description
     * <p>
     *
     * @param description applied rule description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * References to other business rules and markers
     * <p>
     *
     * @return business rule attributes and markers references
     */
    public Map<String, BusinessRuleReference> getReferencedAttributes() {
        return referencedAttributes;
    }

    /**
     * Setter for business rule attributes and markers references
     * <p>
     *
     * @param referencedAttributes business rule attributes and markers references
     */
    public void setReferencedAttributes(Map<String, BusinessRuleReference> referencedAttributes) {
        // Replaces the whole map with the caller's reference instead of merging entries.
        this.referencedAttributes = referencedAttributes;
    }

    /**
     * Condition expression from which rule description will be placed in tree in UI
     * <p>
     *
     * @return condition expression of applied rule
     */
    @XmlTransient
    public String getConvertedConditionExpression() {
        return convertedConditionExpression;
    }

    /**
     * Setter for condition expression of applied rule
     * <p>
     *
     * @param convertedConditionExpression condition expression of applied rule
     */
    public void setConvertedConditionExpression(String convertedConditionExpression) {
        this.convertedConditionExpression = convertedConditionExpression;
    }

    @Override
    public String toString() {
        // Uses the getters, so an unset expression prints as "null".
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("[")
                .append("conditionExpression: ").append(getConvertedConditionExpression())
                .append("; ")
                .append("referencedAttributes:").append(getReferencedAttributes())
                .append("]");
        return sb.toString();
    }

    @Override
    public String uniqueMergeId() {
        // Returns null for every instance, so this class offers no merge identity.
        return null;
    }

}
