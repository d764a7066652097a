/*
 * Describes an entity by code, version, root entity type and subtype, plus an optional customer
 * number, configuration name and root context identifier. Instances come from an
 * EntityConfiguration, from an IEntityInfo or from explicit values, with the shorter constructors
 * feeding the five-argument one. When the subtype is null or empty and a root type is set, the
 * root type's toString stands in for it: getEntitySubtype stores that value in the field, while
 * equals and hashCode use effectiveSubtype, which computes it without storing it.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.google.common.base.Objects;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class EntityConfigurationInfo {

    private String entityCode;

    private RootEntityType rootEntityType;

    private String entitySubtype;

    private double entityVersion;

    private String customerNumber;

    private String entityConfigName;

    private RootContextIdentifier rootContextIdentifier;

    /**
     * Shorthand for the EntityConfiguration constructor, so it copies the configuration name too.
     */
    public static EntityConfigurationInfo from(EntityConfiguration entityConfig) {
        return new EntityConfigurationInfo(entityConfig);
    }

    public EntityConfigurationInfo() {
    }

    /**
     * Takes only code, version, root type and subtype from the IEntityInfo; configuration name,
     * customer number and root context identifier stay null.
     */
    public EntityConfigurationInfo(IEntityInfo entityInfo) {
        this.entityCode = entityInfo.getProductCd();
        this.entityVersion = entityInfo.getProductVersion();
        this.rootEntityType = entityInfo.getRootEntityType();
        this.entitySubtype = entityInfo.getEntitySubtype();
    }

    /**
     * Unlike the IEntityInfo constructor, this one also carries over the configuration name.
     */
    public EntityConfigurationInfo(EntityConfiguration entityConfiguration) {
        this(entityConfiguration.getEntityCd(),
                entityConfiguration.getEntityVersion(),
                entityConfiguration.getRootEntityType(),
                entityConfiguration.getEntitySubtype(),
                entityConfiguration.getEntityConfigName());
    }

    public EntityConfigurationInfo(
            String entityCode,
            double entityVersion,
            RootEntityType rootEntityType) {
        // A null root type gives a null subtype; otherwise the subtype is the root type's
        // toString.
        this(entityCode, entityVersion, rootEntityType,
                rootEntityType != null ? rootEntityType.toString() : null);
    }

    public EntityConfigurationInfo(
            String entityCode,
            double entityVersion,
            RootEntityType rootEntityType,
            String entitySubtype) {
        // Leaves the configuration name null.
        this(entityCode, entityVersion, rootEntityType, entitySubtype, null);
    }

    public EntityConfigurationInfo(
            String entityCode,
            double entityVersion,
            RootEntityType rootEntityType,
            String entitySubtype,
            String entityConfigName) {
        this.entityCode = entityCode;
        this.entityVersion = entityVersion;
        this.rootEntityType = rootEntityType;
        this.entitySubtype = entitySubtype;
        this.entityConfigName = entityConfigName;
    }

    public void setEntityVersion(double entityVersion) {
        this.entityVersion = entityVersion;
    }

    public double getEntityVersion() {
        return entityVersion;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public String getEntitySubtype() {
        // StringUtils.isEmpty is true for null and for an empty string, so either is replaced, and
        // the replacement is written to the field on this call.
        if (StringUtils.isEmpty(entitySubtype) && getRootEntityType() != null) {
            entitySubtype = getRootEntityType().toString();
        }
        return entitySubtype;
    }

    public void setEntitySubtype(String entitySubtype) {
        this.entitySubtype = entitySubtype;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores customerNumber, entityConfigName and rootContextIdentifier. The other
        // side's subtype is compared in its effective form, without filling either field in.
        if (obj != null && obj instanceof EntityConfigurationInfo) {
            EntityConfigurationInfo other = (EntityConfigurationInfo) obj;
            // Versions are boxed and compared as Double, so 0.0 and -0.0 differ. An instance with
            // an empty subtype and root type T equals one whose subtype is T.toString(), when the
            // other fields match.
            return Objects.equal(entityCode, other.getEntityCode())
                    && Objects.equal(entityVersion, other.getEntityVersion())
                    && Objects.equal(rootEntityType, other.getRootEntityType())
                    && Objects.equal(effectiveSubtype(), other.effectiveSubtype());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the effective subtype, so the result does not depend on a prior getEntitySubtype
        // call.
        return Objects.hashCode(entityCode, entityVersion, rootEntityType, effectiveSubtype());
    }

    /**
     * Applies the same rule as getEntitySubtype but never writes the field.
     */
    private String effectiveSubtype() {
        if (StringUtils.isEmpty(entitySubtype) && rootEntityType != null) {
            return rootEntityType.toString();
        }
        return entitySubtype;
    }

    @Override
    public String toString() {
        // Goes through getEntitySubtype, so printing can fill in an empty subtype field;
        // rootEntityType appears under the label entityType.
        return Objects.toStringHelper(this)
                .add("entityCode", getEntityCode())
                .add("entityVersion", getEntityVersion())
                .add("entityType", getRootEntityType())
                .add("entitySubtype", getEntitySubtype())
                .toString();
    }

    public void setEntityConfigName(String entityConfigName) {
        this.entityConfigName = entityConfigName;
    }

    public String getEntityConfigName() {
        return entityConfigName;
    }

    public void setRootContextIdentifier(RootContextIdentifier rootContextIdentifier) {
        this.rootContextIdentifier = rootContextIdentifier;
    }

    public RootContextIdentifier getRootContextIdentifier() {
        return rootContextIdentifier;
    }

}
