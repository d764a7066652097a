/*
 * Holds an entity's design-time configuration: identity values (code, version, type, subtype,
 * name, entry-point flag), component configurations keyed by reference name, and lists of
 * workspaces, transitions, detail-view tabs, rule sets, decision-table bindings and package
 * configurations. Constructors either copy identity values from an EntitySignature or load
 * components, and the getters hand back the stored collections themselves, so changes made through
 * them show up in later reads. A new object starts with its own template configuration and package
 * definition rather than null.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.EntitySignature;
import com.belvodex.ipb.product.commons.EntityType;
import com.belvodex.ipb.product.designtime.model.ActionStateTransition;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.DetailViewTab;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.belvodex.ipb.product.designtime.model.mock.packaging.MockPackageDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageDefinition;
import com.belvodex.ipb.product.designtime.model.template.TemplateConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Internal
public class MockEntityConfiguration implements EntityConfiguration {

    private String entityCd;
    /**
     * Starts at 1; only the EntitySignature constructor and setEntityVersion change it.
     */
    private int entityVersion = 1;
    private String entityName;
    private boolean entryPointInd;
    private Map<String, ComponentConfiguration> componentConfigurations = new HashMap<>();
    private List<WorkspaceConfiguration> workspaceConfigurations = new ArrayList<>();
    private List<ActionStateTransition> actionStateTransitions = new ArrayList<>();
    private List<DetailViewTab> detailViewConfiguration = new ArrayList<>();
    private List<RuleSet> ruleSets = new ArrayList<>();
    private List<MockDecisionTableBinding> decisionTableBindings = new ArrayList<>();
    private EntityType entityType = EntityType.policy;
    /**
     * Field initialisers run in declaration order, so this takes the string form of
     * EntityType.policy set just above; later calls to setEntityType leave it unchanged.
     */
    private String entitySubtype = entityType.toString();
    /**
     * Each instance creates its own template configuration here and package definition below, so
     * their getters return non-null values until a setter replaces them.
     */
    private TemplateConfiguration templateConfiguration = new MockTemplateConfiguration();
    private List<PackageConfiguration> packageConfigurations = new ArrayList<>();
    private PackageDefinition packageDefinition = new MockPackageDefinition();

    public MockEntityConfiguration() {

    }

    /**
     * Copies only the four identity values; name, entry-point flag and all collections keep their
     * defaults.
     */
    public MockEntityConfiguration(EntitySignature entitySignature) {
        this.entityCd = entitySignature.getEntityCd();
        this.entityVersion = entitySignature.getEntityVersion();
        this.entityType = entitySignature.getEntityType();
        this.entitySubtype = entitySignature.getEntitySubtype();
    }

    public MockEntityConfiguration(ComponentConfiguration... components) {
        // Keys come from getReferenceName, and a later component with the same name replaces an
        // earlier one, e.g. names a, b, a leave two entries with the last a kept.
        for (ComponentConfiguration component : components) {
            componentConfigurations.put(component.getReferenceName(), component);
        }
    }

    public MockEntityConfiguration(List<ComponentConfiguration> components) {
        for (ComponentConfiguration component : components) {
            componentConfigurations.put(component.getReferenceName(), component);
        }
    }

    public MockEntityConfiguration(Map<String, ComponentConfiguration> components) {
        // Keeps the caller's map rather than a copy, so later changes by either side are seen by
        // the other.
        componentConfigurations = components;
    }

    @Override
    public String getEntityCd() {
        return entityCd;
    }

    @Override
    public void setEntityCd(String entityCode) {
        entityCd = entityCode;
    }

    @Override
    public int getEntityVersion() {
        return entityVersion;
    }

    @Override
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    @Override
    public EntityType getEntityType() {
        return entityType;
    }

    @Override
    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    @Override
    public String getEntitySubtype() {
        return entitySubtype;
    }

    @Override
    public void setEntitySubtype(String entitySubtype) {
        this.entitySubtype = entitySubtype;
    }

    @Override
    public String getEntityName() {
        return entityName;
    }

    @Override
    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    @Override
    public boolean getEntryPointInd() {
        return entryPointInd;
    }

    @Override
    public void setEntryPointInd(boolean entryPointInd) {
        this.entryPointInd = entryPointInd;
    }

    /**
     * Returns the internal map itself; after the Map constructor or setComponentConfigurations
     * this is the exact map the caller passed in.
     */
    @Override
    public Map<String, ? extends ComponentConfiguration> getComponentConfigurations() {
        return componentConfigurations;
    }

    @Override
    public List<? extends RuleSet> getRuleSets() {
        return ruleSets;
    }

    @Override
    public List<? extends WorkspaceConfiguration> getWorkspaceConfigurations() {
        return workspaceConfigurations;
    }

    @Override
    public List<? extends DetailViewTab> getDetailViewConfiguration() {
        return detailViewConfiguration;
    }

    @Override
    public List<? extends ActionStateTransition> getActionStateTransitions() {
        return actionStateTransitions;
    }

    @Override
    public TemplateConfiguration getTemplateConfiguration() {
        return templateConfiguration;
    }

    @Override
    public void setTemplateConfiguration(TemplateConfiguration templateConfiguration) {
        this.templateConfiguration = templateConfiguration;
    }

    /**
     * Replaces the whole map; entries added by a constructor are dropped, not merged.
     */
    public void setComponentConfigurations(Map<String, ComponentConfiguration> componentConfigurations) {
        this.componentConfigurations = componentConfigurations;
    }

    /**
     * Swaps in the caller's list as the backing list that getActionStateTransitions returns.
     */
    public void setActionStateTransitions(List<ActionStateTransition> actionStateTransitions) {
        this.actionStateTransitions = actionStateTransitions;
    }

    /**
     * Starts empty, and this class offers no setter for it.
     */
    @Override
    public List<? extends DecisionTableBinding> getDecisionTableBindings() {
        return decisionTableBindings;
    }

    /**
     * Unlike the wildcard getters, this returns a List<PackageConfiguration>, so callers can add
     * package configurations straight into the stored list.
     */
    @Override
    public List<PackageConfiguration> getPackageConfigurations() {
        return packageConfigurations;
    }

    @Override
    public PackageDefinition getPackageDefinition() {
        return packageDefinition;
    }

    @Override
    public void setPackageDefinition(PackageDefinition packageDefinition) {
        this.packageDefinition = packageDefinition;
    }
}
