/*
 * Reads and edits, in place, the components, rule sets, workspaces and decision-table bindings
 * held by an entity configuration. Components are kept in one map keyed by reference name, and
 * each component names its parent through its connection reference name. getRoot takes the first
 * component with an empty connection name. Removing a component also strips its name from
 * rule-template component selectors, so templates do not keep pointing at it.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.ComponentSignature;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.belvodex.ipb.product.designtime.model.template.RuleTemplate;
import com.belvodex.ipb.product.designtime.model.template.selector.ComponentSelector;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@Internal
public final class EntityConfigurations {

    /**
     * Casts the returned collection to List in order to append, so it must be a modifiable List at
     * runtime or the call throws. The same holds for addRuleSets and addDecisionTableBindings.
     * Arguments are appended in the order given.
     */
    public static void addWorkspaces(EntityConfiguration ec, WorkspaceConfiguration... wss) {
        for (WorkspaceConfiguration ws : wss) {
            ((List<WorkspaceConfiguration>) ec.getWorkspaceConfigurations()).add(ws);
        }
    }

    public static void addRuleSets(EntityConfiguration ec, RuleSet... rss) {
        for (RuleSet rs : rss) {
            ((List<RuleSet>) ec.getRuleSets()).add(rs);
        }
    }

    public static void addDecisionTableBindings(EntityConfiguration ec, DecisionTableBinding... dts) {
        for (DecisionTableBinding dt : dts) {
            ((List<DecisionTableBinding>) ec.getDecisionTableBindings()).add(dt);
        }
    }

    /**
     * Returns the first component, in map iteration order, whose connection reference name is null
     * or empty, or null if there is none.
     */
    public static ComponentConfiguration getRoot(EntityConfiguration entityConfig) {
        for (ComponentConfiguration cc : entityConfig.getComponentConfigurations().values()) {
            if (StringUtils.isEmpty(cc.getConnectionReferenceName())) {
                return cc;
            }
        }
        return null;
    }

    /**
     * Follows connection reference names upward and pushes each component onto the head of the
     * list, so the result runs from the top down to start. Example: C connects to B, B connects to
     * A, and A has no connection, giving [A, B, C]. The walk stops when a lookup finds no
     * component, so an unknown name ends the path at the last component found.
     */
    public static Collection<ComponentConfiguration> getPathToRoot(EntityConfiguration entityConfig, ComponentConfiguration start) {
        LinkedList<ComponentConfiguration> path = Lists.newLinkedList();
        for (ComponentConfiguration parent = start; parent != null; parent = entityConfig.getComponentConfigurations().get(parent.getConnectionReferenceName())) {
            path.push(parent);
        }
        return path;
    }

    public static ComponentConfiguration getComponent(EntityConfiguration entityConfig, ComponentSignature componentSignature) {
        return Iterables.tryFind(entityConfig.getComponentConfigurations().values(), Components.hasSignature(componentSignature)).orNull();
    }

    public static boolean isConnected(EntityConfiguration entityConfig, ComponentSignature componentSignature) {
        return getComponent(entityConfig, componentSignature) != null;
    }

    public static boolean hasComponentWithReference(EntityConfiguration entityConfig, String componentReferenceName) {
        return entityConfig.getComponentConfigurations().containsKey(componentReferenceName);
    }

    /**
     * The map is keyed by reference name, so an existing component with the same name is replaced.
     * nextComponentReferenceName yields an unused name to avoid that.
     */
    public static void addComponentConfiguration(EntityConfiguration entityConfig, ComponentConfiguration componentConfig) {
        ((Map<String, ComponentConfiguration>) entityConfig.getComponentConfigurations()).put(componentConfig.getReferenceName(), componentConfig);
    }

    public static void removeComponentConfiguration(EntityConfiguration entityConfig, ComponentConfiguration componentConfig) {
        entityConfig.getComponentConfigurations().remove(componentConfig.getReferenceName());
        // Only ComponentSelector templates hold reference names; other selectors are left as they
        // are.
        for (RuleTemplate rt : entityConfig.getTemplateConfiguration().getRuleTemplates()) {
            if (rt.getSelector() instanceof ComponentSelector) {
                ((ComponentSelector) rt.getSelector()).getReferenceNames().remove(componentConfig.getReferenceName());
            }
        }
    }

    public static void removeComponentConfigurations(EntityConfiguration entityConfig, List<ComponentConfiguration> componentConfigs) {
        for (ComponentConfiguration componentConfig : componentConfigs) {
            removeComponentConfiguration(entityConfig, componentConfig);
        }
    }

    /**
     * Tries the component's own name, then that name with 2, 3 and so on appended, and returns the
     * first name not in the map. Example: with "Vehicle" and "Vehicle2" taken, the result is
     * "Vehicle3". The name is not reserved.
     */
    public static String nextComponentReferenceName(EntityConfiguration entityConfig, ComponentConfiguration componentConfig) {
        int i = 2;
        String componentRefName;
        for (componentRefName = componentConfig.getReferenceName(); hasComponentWithReference(entityConfig, componentRefName); componentRefName = componentConfig.getReferenceName() + i++) {
            ;
        }
        return componentRefName;
    }

}
