/*
 * Static helpers that validate component paths, join two root-bound paths into one, and follow a
 * path across component instances. Joining takes the Up-only paths made by ComponentPathBuilder.
 * Extraction walks the joined path entry by entry, keeping the set of instances reached so far.
 * The instance map is read as a map from reference name to instances keyed by instance name.
 */
package com.belvodex.ipb.components.paths;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Internal
public class ComponentPaths {

    /**
     * Defaults to SinglePathValidationStrategy, which flags every Down step with multiplicity
     * above one.
     */
    public static ResultStatus validate(ComponentPath path) {
        return validate(path, new SinglePathValidationStrategy());
    }

    public static ResultStatus validate(ComponentPath path, ComponentPathValidationStrategy strategy) {
        return strategy.validatePath(path);
    }

    @SuppressWarnings("unchecked")
    public static <M extends Map<String, ComponentInfo>> ComponentInfo extractComponent(ComponentPath path, ComponentInfo currentComponent,
            Map<String, M> componentsMap) {
        if (currentComponent == null) {
            return null;
        }

        List<ComponentInfo> results = extractAllComponents(path, currentComponent, componentsMap);

        // Only the first match is returned. When a Down step reaches several children, which one
        // comes first depends on the iteration order of the child map.
        return results.size() == 0 ? null : results.get(0);
    }

    public static <M extends Map<String, ComponentInfo>> List<ComponentInfo> extractAllComponents(ComponentPath path, ComponentInfo currentComponent,
            Map<String, M> componentsMap) {
        // Starts from the given instance; each entry replaces this frontier with every instance
        // reached from it.
        List<ComponentInfo> componentsToSearch = Lists.newArrayList(currentComponent);

        for (ComponentPathEntry entry : path.getEntries()) {
            List<ComponentInfo> found = new ArrayList<ComponentInfo>();

            for (ComponentInfo component : componentsToSearch) {
                extractComponentsFromEntry(entry, component, componentsMap, found);
            }

            componentsToSearch = found;

            // An empty frontier cannot grow again, so the loop stops early and returns the empty
            // list.
            if (found.isEmpty()) {
                break;
            }
        }
        return componentsToSearch;
    }
    
    /**
     * Joins two paths leading to the same root component into one path from start to end. 
     */
    public static ComponentPath join(ComponentPath startToRoot, ComponentPath endToRoot) {

        ComponentPath result = new ComponentPath();

        // Both indices start at the last entry, the root end of each path, and move toward the
        // start while entries stay equal.
        int sCount = startToRoot.length() - 1;
        int eCount = endToRoot.length() - 1;

        // skip common section on root side of the path
        while (sCount >= 0 && eCount >= 0) {
            if (startToRoot.getEntry(sCount).equals(endToRoot.getEntry(eCount))) {
                sCount--;
                eCount--;
            } else {
                break;
            }
        }

        // Example: start A->B Up, B->R Up and end C->B Up, B->R Up share B->R, leaving sCount and
        // eCount at 0; the result is A->B Up then B->C Down.
        if (sCount >= 0) {
            for (int i = 0; i <= sCount; i++) {
                result.addEntry(startToRoot.getEntry(i));
            }
        }

        if (eCount >= 0) {
            // End entries are added in reverse order and flipped, so the path descends from the
            // common ancestor down to the end reference.
            for (int i = eCount; i >= 0; i--) {
                result.addEntry(endToRoot.getEntry(i).reverseDirection());
            }
        }

        return result;
    }
    
    private static <M extends Map<String, ComponentInfo>> void extractComponentsFromEntry(ComponentPathEntry entry, ComponentInfo component,
            Map<String, M> componentsMap, List<ComponentInfo> result) {
        // A Down step keeps every child under the target reference whose connected instance name
        // equals this instance's name. Pairs where either side lacks metadata are skipped.
        if (ComponentPathEntry.Direction.Down.equals(entry.getDirection())) {
            Map<String, ComponentInfo> children = componentsMap.get(entry.getTo());

            if (children != null) {
                for (ComponentInfo child : children.values()) {
                    ComponentInstanceMetadata childInstanceMetadata = child.getInstanceMetadata();
                    ComponentInstanceMetadata componentInstanceMetadata = component.getInstanceMetadata();
                    if (childInstanceMetadata != null && componentInstanceMetadata != null) {
                        String componentName = componentInstanceMetadata.getInstanceName();
                        String childParentName = childInstanceMetadata.getConnectedToInstanceName();
                        if (childParentName != null && childParentName.equals(componentName)) {
                            result.add(child);
                        }
                    }
                }
            }
        } else {

            // An Up step looks up the single parent by connected instance name under the target
            // reference; a missing map or parent adds nothing.
            String connectedInstanceName = component.getInstanceMetadata().getConnectedToInstanceName();
            Map<String, ComponentInfo> parents = componentsMap.get(entry.getTo());

            if (parents != null) {
                ComponentInfo parent = parents.get(connectedInstanceName);
                if (parent != null) {
                    result.add(parent);
                }
            }
        }
    }
}
