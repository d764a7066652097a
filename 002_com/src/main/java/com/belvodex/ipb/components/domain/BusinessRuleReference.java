/*
 * Holds the pair of component reference name and attribute name that identifies a property used in
 * a business rule expression, plus a map key derived from them. The two-argument constructor and
 * both setters recompute that key through updateMapKey, so it stays in step with the names after
 * any change. Equality and hashing use only the two names, never the derived key, which follows
 * from them anyway.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Represents referencing to property used inside business rule expression or business rules for component
 * <p>
 * Reference consists of:
 * <ul>
 * <li>Component reference name</li>
 * <li>Attribute name</li>
 * </ul>
 * </p>
 *
 */
@CanInvoke
public class BusinessRuleReference extends BaseEntity {

    private static final long serialVersionUID = 1l;
    private String componentReferenceName;
    private String attributeName;

    /**
     * Derived only by updateMapKey and never set directly; for example, "policy" and "premium"
     * give "policy.premium".
     */
    private String mapKey;

    /**
     * The no-argument constructor leaves all three fields null, so getMapKey returns null until
     * one of the setters runs.
     */
    public BusinessRuleReference() {
        super();
    }

    /**
     * Fields are assigned directly and updateMapKey is then called, so getMapKey is set on
     * construction.
     */
    public BusinessRuleReference(String componentReferenceName, String attributeName) {
        this.componentReferenceName = componentReferenceName;
        this.attributeName = attributeName;
        updateMapKey();
    }

    public String getComponentReferenceName() {
        return componentReferenceName;
    }

    public void setComponentReferenceName(String componentReferenceName) {
        this.componentReferenceName = componentReferenceName;
        updateMapKey();
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
        updateMapKey();
    }

    public String getMapKey() {
        return mapKey;
    }

    /**
     * When attributeName is null or empty, the key is just the component reference name, so
     * "policy" with "" gives "policy". A null component name with attribute "x" gives "null.x"
     * through Java string concatenation.
     */
    protected void updateMapKey() {
        mapKey = componentReferenceName;
        if (StringUtils.isNotEmpty(attributeName)) {
            mapKey += "." + getAttributeName();
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + "[" + getComponentReferenceName() + "->" + getAttributeName() + "]";
    }

    /**
     * Hashes the same two fields that equals compares, so equal references land in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(componentReferenceName, attributeName);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj != null && obj instanceof BusinessRuleReference) {
            BusinessRuleReference other = (BusinessRuleReference) obj;
            return Objects.equals(componentReferenceName, other.getComponentReferenceName()) &&
                    Objects.equals(attributeName, other.getAttributeName());
        }
        return false;
    }
}
