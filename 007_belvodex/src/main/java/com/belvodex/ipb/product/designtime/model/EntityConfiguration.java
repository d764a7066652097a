/*
 * Holds the editable design-time setup of one entity. Its code, version, type and subtype are
 * settable here, on top of the signature it extends. The entity's parts hang off it as lists or
 * maps: component configurations, rule sets, workspaces, detail view tabs, action transitions,
 * decision table bindings and package configurations. It also has a single template configuration
 * and a single package definition, each with its own setter. Collection members have getters only,
 * so callers change their contents through the returned list or map.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.EntitySignature;
import com.belvodex.ipb.product.commons.EntityType;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageDefinition;
import com.belvodex.ipb.product.designtime.model.template.TemplateConfiguration;

import java.util.List;
import java.util.Map;

@CanInvoke
public interface EntityConfiguration extends EntitySignature {

    void setEntityCd(String value);

    void setEntityVersion(int value);

    void setEntityType(EntityType value);

    void setEntitySubtype(String value);

    String getEntityName();

    void setEntityName(String value);

    boolean getEntryPointInd();

    void setEntryPointInd(boolean value);

    /**
     * Components are looked up by a string key; this interface does not say what the key holds.
     */
    Map<String, ? extends ComponentConfiguration> getComponentConfigurations();

    List<? extends RuleSet> getRuleSets();

    List<? extends WorkspaceConfiguration> getWorkspaceConfigurations();

    List<? extends DetailViewTab> getDetailViewConfiguration();

    List<? extends ActionStateTransition> getActionStateTransitions();

    TemplateConfiguration getTemplateConfiguration();

    void setTemplateConfiguration(TemplateConfiguration templateConfiguration);

    List<? extends DecisionTableBinding> getDecisionTableBindings();

    /**
     * This list is typed exactly rather than with a wildcard, so callers can add
     * PackageConfiguration instances to the returned list directly.
     */
    List<PackageConfiguration> getPackageConfigurations();

    PackageDefinition getPackageDefinition();

    void setPackageDefinition(PackageDefinition packageDefinition);

}
