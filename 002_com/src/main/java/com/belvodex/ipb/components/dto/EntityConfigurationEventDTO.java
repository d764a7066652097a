/*
 * Carries notice of a change to an entity configuration: entity code, version, root entity type,
 * subtype and the name of the event class. It implements Serializable with a fixed
 * serialVersionUID. toEntityConfigurationInfo turns the four identifying fields into an
 * EntityConfigurationInfo.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.io.Serializable;

/**
 * DTO class to represent event from EntityConfigurationEventHandler on event when EntityConfiguration was changed.
 */
@Internal
public class EntityConfigurationEventDTO implements Serializable {
    /**
     * A fixed value keeps serialized instances readable after recompiling, as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -2920977745995311971L;

    private String entityCd;
    /**
     * A primitive double, so unlike the boxed versions in other DTOs it can never be null.
     */
    private double entityVersion;
    private RootEntityType entityType;
    private String entitySubtype;
    private String eventClassName;

    public EntityConfigurationEventDTO(String entityCd, double entityVersion,
                                       RootEntityType entityType, String entitySubtype, String eventClassName) {
        super();
        this.entityCd = entityCd;
        this.entityVersion = entityVersion;
        this.entityType = entityType;
        this.entitySubtype = entitySubtype;
        this.eventClassName = eventClassName;
    }

    public String getEntityCd() {
        return entityCd;
    }

    public void setEntityCd(String entityCd) {
        this.entityCd = entityCd;
    }

    public double getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(double entityVersion) {
        this.entityVersion = entityVersion;
    }

    public String getEventClassName() {
        return eventClassName;
    }

    public RootEntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(RootEntityType entityType) {
        this.entityType = entityType;
    }

    public String getEntitySubtype() {
        return entitySubtype;
    }

    public void setEntitySubtype(String entitySubtype) {
        this.entitySubtype = entitySubtype;
    }

    public void setEventClassName(String eventClassName) {
        this.eventClassName = eventClassName;
    }
    /**
     * Builds a new EntityConfigurationInfo on each call from code, version, type and subtype in
     * that order, leaving out eventClassName.
     */
    public EntityConfigurationInfo toEntityConfigurationInfo() {
        return new EntityConfigurationInfo(entityCd, entityVersion, entityType, entitySubtype);
    }
}
