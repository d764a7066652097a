/*
 * Holds one entity's configuration, identified by code and version, with its component
 * configurations keyed by reference name, workspace configurations, actions, state transitions,
 * and view, rule, decision table and package settings. The setters for workspaces, component
 * configurations, actions and state transitions link each child back to this object before storing
 * the collection, and state transitions also copy the current entity code and version.
 * assignToDepedantEntities passes those four current collections back through their setters to
 * redo that linking, for instance after children were added to the live collections in place. Set
 * entityCd and entityVersion before setStateTransitions, or call assignToDepedantEntities
 * afterwards, because the copied values are not refreshed.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
@CanInvoke
public class EntityConfiguration extends BaseEntity {

    private String entityCd;
    private double entityVersion;
    private String entityConfigName;
    /**
     * Defaults to false, but the setter accepts null, so getEntryPointInd can return null.
     */
    private Boolean entryPointInd = false;
    /**
     * Starts null, unlike the other collections; the lookups and getComponentConfigurations return
     * null until a map is set.
     */
    private Map<String, ComponentConfiguration> componentConfigurations;

    @XmlTransient
    private Map<String, ComponentDependency> dependencyOwnerComponents = new HashMap<String, ComponentDependency>();
    private List<WorkspaceConfiguration> workspaceConfiguration = new ArrayList<WorkspaceConfiguration>();
    private List<ActionApplied> entityActions = new ArrayList<ActionApplied>();
    private List<ActionStateTransition> stateTransitions = new ArrayList<ActionStateTransition>();
    private RootEntityType rootEntityType;
    private String entitySubtype;
    private Set<BusinessRuleEvent> businessRuleEvents = new HashSet<BusinessRuleEvent>();
    private List<DetailViewTab> detailViewTabs = new ArrayList<>();
    private Collection<DecisionTableBinding> decisionTableBindings = new ArrayList<>();
    private Collection<PackageConfiguration> packageConfigurations = new ArrayList<>();
    private PackageDefinition packageDefinition = new PackageDefinition();

    /**
     * Builds a new list from the map's values in the map's iteration order and wraps it as
     * unmodifiable, so adds to it fail and later map changes are not seen; returns null when no
     * map is set.
     */
    @Deprecated
    public List<ComponentConfiguration> getComponentConfigurations() {
        if (componentConfigurations == null) {
            return null;
        }
        List<ComponentConfiguration> configurations = new ArrayList<ComponentConfiguration>(componentConfigurations.values());
        return Collections.unmodifiableList(configurations);
    }

    public Set<BusinessRuleEvent> getBusinessRuleEvents() {
        return businessRuleEvents;
    }

    public void setBusinessRuleEvents(Set<BusinessRuleEvent> businessRuleEvent) {
        this.businessRuleEvents = businessRuleEvent;
    }

    public List<WorkspaceConfiguration> getWorkspaceConfiguration() {
        return workspaceConfiguration;
    }

    /**
     * Each element gets this object as its product configuration before the list is stored; a null
     * list is stored as is, with no linking.
     */
    public void setWorkspaceConfiguration(List<WorkspaceConfiguration> workspaceConfiguration) {
        if (workspaceConfiguration != null) {
            for (WorkspaceConfiguration configuration : workspaceConfiguration) {
                configuration.setProductConfiguration(this);
            }
        }
        this.workspaceConfiguration = workspaceConfiguration;
    }

    public String getEntityConfigName() {
        return entityConfigName;
    }

    public void setEntityConfigName(String entityConfigName) {
        this.entityConfigName = entityConfigName;
    }

    public Boolean getEntryPointInd() {
        return entryPointInd;
    }

    public void setEntryPointInd(Boolean entryPointInd) {
        this.entryPointInd = entryPointInd;
    }

    public void setEntityCd(String entityCd) {
        this.entityCd = entityCd;
    }

    public String getEntityCd() {
        return entityCd;
    }

    public void setEntityVersion(double entityVersion) {
        this.entityVersion = entityVersion;
    }

    public double getEntityVersion() {
        return entityVersion;
    }

    @XmlTransient
    public Map<String, ComponentDependency> getDependencyOwnerComponents() {
        return dependencyOwnerComponents;
    }

    public void setDependencyOwnerComponents(Map<String, ComponentDependency> dependencyOwnerComponents) {
        this.dependencyOwnerComponents = dependencyOwnerComponents;
    }

    @Override
    public String toString() {
        // With code AUTO and version 2.0 this gives EntityConfiguration[AUTO, 2.0]; a subclass
        // shows its own simple name.
        return getClass().getSimpleName() + "[" + getEntityCd() + ", " + getEntityVersion() + "]";
    }

    /**
     * getEntityActions and getStateTransitions swap a null list for a new empty one first, so both
     * are non-null afterwards, while a null component map stays null.
     */
    public void assignToDepedantEntities() {
        setWorkspaceConfiguration(getWorkspaceConfiguration());
        setComponentConfigurationsMap(getComponentConfigurationsMap());
        setStateTransitions(getStateTransitions());
        setEntityActions(getEntityActions());
    }

    /**
     * Delegates to the two-argument overload with reinitializeMap set to true.
     */
    public ComponentConfiguration getComponentConfigurationByReferenceName(final String referenceName) {

        return getComponentConfigurationByReferenceName(referenceName, true);
    }

    public ComponentConfiguration getComponentConfigurationByReferenceName(final String referenceName,
            boolean reinitializeMap) {
        // Returns null both when no map is set and when the name has no entry in it.
        if (componentConfigurations == null) {
            return null;
        }
        return componentConfigurations.get(referenceName);
    }

    /**
     * Returns the live map, not the read-only copy that getComponentConfigurations builds.
     */
    public Map<String, ComponentConfiguration> getComponentConfigurationsMap() {
        return componentConfigurations;
    }

    public void setComponentConfigurationsMap(Map<String, ComponentConfiguration> componentConfigurationsMap) {
        // A null or empty map skips the linking loop; the map is stored as given in every case.
        if ((componentConfigurationsMap != null) && !componentConfigurationsMap.isEmpty()) {
            for (ComponentConfiguration config : componentConfigurationsMap.values()) {

                config.setProductConfiguration(this);

            }
        }
        this.componentConfigurations = componentConfigurationsMap;
    }

    public List<ActionApplied> getEntityActions() {
        // Lazily replaces a null list, such as one stored by setEntityActions(null), so this
        // getter never returns null.
        if (entityActions == null) {
            entityActions = new ArrayList<ActionApplied>();
        }
        return entityActions;
    }

    public void setEntityActions(List<ActionApplied> entityActions) {
        if (entityActions != null) {
            for (ActionApplied actionApplied : entityActions) {
                actionApplied.setEntityConfiguration(this);
            }
        }
        this.entityActions = entityActions;
    }

    public void setStateTransitions(List<ActionStateTransition> stateTransitions) {
        if (stateTransitions != null) {
            for (ActionStateTransition actionStateTransition : stateTransitions) {
                // Copies entityCd and entityVersion as they are now; changing them later leaves
                // the transitions already stored with the old values.
                actionStateTransition.setEntityCode(entityCd);
                actionStateTransition.setEntityConfiguration(this);
                actionStateTransition.setEntityVersion(entityVersion);
            }
        }
        this.stateTransitions = stateTransitions;
    }

    public List<ActionStateTransition> getStateTransitions() {
        // Same lazy replacement as getEntityActions, so the result is never null.
        if (stateTransitions == null) {
            this.stateTransitions = new ArrayList<ActionStateTransition>();
        }
        return stateTransitions;
    }

    /**
     * @return the rootEntityType
     */
    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    /**
     * @param rootEntityType the rootEntityType to set
     */
    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    /**
     * @return the entitySubtype
     */
    public String getEntitySubtype() {
        return entitySubtype;
    }

    /**
     * @param entitySubtype the entitySubtype to set
     */
    public void setEntitySubtype(String entitySubtype) {
        this.entitySubtype = entitySubtype;
    }

    /**
     * @return the detailViewTabs
     */
    public List<DetailViewTab> getDetailViewTabs() {
        return detailViewTabs;
    }

    /**
     * @param detailViewTabs the detailViewTabs to set
     */
    public void setDetailViewTabs(List<DetailViewTab> detailViewTabs) {
        this.detailViewTabs = detailViewTabs;
    }

    public String getEntityCodeVersion() {
        // Joins code and version without a separator: code AUTO and version 1.0 give AUTO1.0, and
        // a null code gives null1.0.
        return getEntityCd() + getEntityVersion();
    }

    /**
     * Like most collection getters here, this returns the stored instance, so callers can change
     * it in place.
     */
    public Collection<DecisionTableBinding> getDecisionTableBindings() {
        return decisionTableBindings;
    }

    public void setDecisionTableBindings(Collection<DecisionTableBinding> decisionTableBindings) {
        this.decisionTableBindings = decisionTableBindings;
    }

    public Collection<PackageConfiguration> getPackageConfigurations() {
        return packageConfigurations;
    }

    public void setPackageConfigurations(Collection<PackageConfiguration> packageConfigurations) {
        this.packageConfigurations = packageConfigurations;
    }

    public PackageDefinition getPackageDefinition() {
        return packageDefinition;
    }

    public void setPackageDefinition(PackageDefinition packageDefinition) {
        this.packageDefinition = packageDefinition;
    }
}
