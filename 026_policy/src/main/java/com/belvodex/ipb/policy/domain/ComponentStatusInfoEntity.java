/*
 * Persists one component's applicability status within a policy and derives its UI flags from that
 * status. The status is stored by name. setComponentStatus also refreshes the transient
 * radio-button value. Each flag getter goes through toConfig, which looks up the StatusConfig row
 * with the same name. The display value and the radio-button value are transient and are not
 * saved.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Transient;

@Entity
@CanInvoke
@CanExtend
public class ComponentStatusInfoEntity extends UniqueBaseEntity implements ComponentStatusInfo, ComponentInfo, Observable {

    private String componentReferenceName;
    /**
     * Stored as the constant's name, so reordering ComponentApplicabilityStatus leaves saved rows
     * intact, but renaming a constant does not.
     */
    @Enumerated(EnumType.STRING)
    private ComponentApplicabilityStatus componentStatus;
    @Transient
    private String displayValue;

    @Embedded
    private ComponentInstanceMetadata instanceMetadata;

    /**
     * Not persisted, so it holds only what setComponentStatus or setRadioButtonValue last put into
     * this instance.
     */
    @Transient
    private Boolean radioButtonValue;
    
    public ComponentStatusInfoEntity() {
    }

    @Override
    public String getComponentReferenceName() {
        return componentReferenceName;
    }

    @Override
    public void setComponentReferenceName(String componentReferenceName) {
        this.componentReferenceName = componentReferenceName;
    }

    @Override
    public ComponentApplicabilityStatus getComponentStatus() {
        return componentStatus;
    }

    @Override
    public void setComponentStatus(ComponentApplicabilityStatus componentStatus) {
        this.componentStatus = componentStatus;
        // Keeps the radio-button value in step with the new status; for example, ADD_ON gives
        // false and OPTIONAL gives true. This must follow the assignment above, because
        // getSelected reads the field.
        this.radioButtonValue = getSelected();
    }

    @Override
    public String getDisplayValue() {
        return displayValue;
    }

    @Override
    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public ComponentInstanceMetadata getInstanceMetadata() {
        // Created lazily, so callers always get a non-null metadata object, and the new instance
        // is kept in the field.
        if (instanceMetadata == null) {
            instanceMetadata = new ComponentInstanceMetadata();
        }
        return instanceMetadata;
    }

    public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
        this.instanceMetadata = instanceMetadata;
    }

    @Override
    public Boolean getSelected() {
        // All four flag getters throw NullPointerException while no status is set, because
        // toConfig calls name() on it.
        return toConfig(componentStatus).selected;
    }

    @Override
    public Boolean getVisible() {
        return toConfig(componentStatus).visible;
    }

    @Override
    public Boolean getRequired() {
        return toConfig(componentStatus).required;
    }

    @Override
    public Boolean getDisabled() {
        return toConfig(componentStatus).disabled;
    }

    // Maps the status to the configuration constant of the same name
    protected StatusConfig toConfig(ComponentApplicabilityStatus componentStatus) {
        // StatusConfig must declare a constant for every status name, or valueOf throws
        // IllegalArgumentException.
        return StatusConfig.valueOf(componentStatus.name());
    }

    public Boolean getRadioButtonValue() {
        return radioButtonValue;
    }

    public void setRadioButtonValue(Boolean radioButtonValue) {
        this.radioButtonValue = radioButtonValue;
    }

    /**
     * Named booleans let each StatusConfig row read as words rather than bare true or false.
     */
    private static final boolean VISIBLE = true;
    private static final boolean HIDDEN = false;

    private static final boolean SELECTED = true;
    private static final boolean REMOVED = false;

    private static final boolean REQUIRED = true;
    private static final boolean NOT_REQUIRED = false;

    private static final boolean DISABLED = true;
    private static final boolean ENABLED = false;

    @Internal
    protected enum StatusConfig {

        /**
         * Arguments follow the constructor order visible, selected, required, disabled; for
         * example, ADD_ON is shown, unselected, required and editable.
         */
        MANDATORY(VISIBLE, SELECTED, NOT_REQUIRED, DISABLED),
        OPTIONAL(VISIBLE, SELECTED, NOT_REQUIRED, ENABLED),
        ADD_ON(VISIBLE, REMOVED, REQUIRED, ENABLED),
        ON_DEMAND(VISIBLE, REMOVED, NOT_REQUIRED, ENABLED),
        NOT_ALLOWED(HIDDEN, REMOVED, NOT_REQUIRED, DISABLED);

        protected final Boolean visible;
        protected final Boolean selected;
        protected final Boolean required;
        protected final Boolean disabled;

        StatusConfig(Boolean visible, Boolean selected, Boolean required, Boolean disabled) {
            this.visible = visible;
            this.selected = selected;
            this.required = required;
            this.disabled = disabled;
        }
    }
}
