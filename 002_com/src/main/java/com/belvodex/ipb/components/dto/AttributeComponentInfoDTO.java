/*
 * Carries one attribute's settings together with the component and reference it belongs to, as
 * plain mutable fields filled by one all-argument constructor and read or changed through getters
 * and setters. No method validates or derives anything, so whatever the caller passes, including
 * null for any wrapper field, comes back unchanged.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataType;

@Internal
public class AttributeComponentInfoDTO {

    private String name;
    private DataType dataType;
    private String pathToEntityField;
    /**
     * The deprecation mark sits on this private field only, so callers of the public getter and
     * setter below get no deprecation warning.
     */
    private @Deprecated Boolean readOnlyInd;
    private Boolean immutable;
    private Boolean mandatoryInd;
    private Integer minLength;
    private Integer maxLength;
    private String defaultValue;
    private Boolean ratingFactorInd;
    private Boolean serializable;

    private String componentName;
    /**
     * A primitive double, unlike the wrapper fields around it, so it cannot hold null and callers
     * must always supply a number.
     */
    private double componentVersion;
    private String referenceName;
    private String connectedToPort;
    private String connectionRefName;
    private Integer minInstances;
    private Integer maxInstances;

    /**
     * Kept as an opaque string; no method here parses or evaluates it as an XPath expression.
     */
    private String serializationXPath;

    /**
     * Takes all nineteen values by position in field order. Several neighbouring parameters share
     * a type: three Booleans after pathToEntityField, two Integers for the lengths, and three
     * Strings from referenceName on. Swapping two of them still compiles and stores the values
     * under the wrong fields.
     */
    public AttributeComponentInfoDTO(String name, DataType dataType, String pathToEntityField, Boolean readOnlyInd, Boolean immutable, Boolean mandatoryInd,
            Integer minLength, Integer maxLength, String defaultValue, Boolean ratingFactorInd, Boolean serializable, String componentName, double componentVersion,
            String referenceName, String connectedToPort, String connectionRefName, Integer minInstances, Integer maxInstances, String serializationXPath) {
        // Only invokes Object's constructor, which Java would call implicitly anyway.
        super();
        this.name = name;
        this.dataType = dataType;
        this.pathToEntityField = pathToEntityField;
        this.readOnlyInd = readOnlyInd;
        this.immutable = immutable;
        this.mandatoryInd = mandatoryInd;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.defaultValue = defaultValue;
        this.ratingFactorInd = ratingFactorInd;
        this.serializable = serializable;
        this.componentName = componentName;
        this.componentVersion = componentVersion;
        this.referenceName = referenceName;
        this.connectedToPort = connectedToPort;
        this.connectionRefName = connectionRefName;
        this.minInstances = minInstances;
        this.maxInstances = maxInstances;
        this.serializationXPath = serializationXPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public String getPathToEntityField() {
        return pathToEntityField;
    }

    public void setPathToEntityField(String pathToEntityField) {
        this.pathToEntityField = pathToEntityField;
    }

    public Boolean getReadOnlyInd() {
        return readOnlyInd;
    }

    public void setReadOnlyInd(Boolean readOnlyInd) {
        this.readOnlyInd = readOnlyInd;
    }

    /**
     * Returns the immutable field; the getter is spelled with one m while the setter uses two, so
     * code that finds accessors by name must use these exact spellings.
     */
    public Boolean getImutable() {
        return immutable;
    }

    public void setImmutable(Boolean immutable) {
        this.immutable = immutable;
    }

    public Boolean getMandatoryInd() {
        return mandatoryInd;
    }

    public void setMandatoryInd(Boolean mandatoryInd) {
        this.mandatoryInd = mandatoryInd;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    /**
     * Returns the primitive value, so callers get a number and never need a null check here.
     */
    public double getComponentVersion() {
        return componentVersion;
    }

    public void setComponentVersion(double componentVersion) {
        this.componentVersion = componentVersion;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public String getConnectedToPort() {
        return connectedToPort;
    }

    public void setConnectedToPort(String connectedToPort) {
        this.connectedToPort = connectedToPort;
    }

    public String getConnectionRefName() {
        return connectionRefName;
    }

    public void setConnectionRefName(String connectionRefName) {
        this.connectionRefName = connectionRefName;
    }

    public Integer getMinInstances() {
        return minInstances;
    }

    public void setMinInstances(Integer minInstances) {
        this.minInstances = minInstances;
    }

    public Integer getMaxInstances() {
        return maxInstances;
    }

    public void setMaxInstances(Integer maxInstances) {
        this.maxInstances = maxInstances;
    }

    public Boolean getRatingFactorInd() {
        return ratingFactorInd;
    }

    public void setRatingFactorInd(Boolean ratingFactorInd) {
        this.ratingFactorInd = ratingFactorInd;
    }

    public Boolean getSerializable() {
        return serializable;
    }

    public void setSerializable(Boolean serializable) {
        this.serializable = serializable;
    }

    public String getSerializationXPath() {
        return serializationXPath;
    }

    public void setSerializationXPath(String serializationXPath) {
        this.serializationXPath = serializationXPath;
    }
}
