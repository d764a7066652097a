/*
 * Static helper that returns the first component info in a dependency list whose runtime class is
 * the requested type or a subtype of it.
 */
package com.belvodex.ipb.policy.components.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.List;

@CanInvoke
public class PFComponentDependencyUtils {

    private PFComponentDependencyUtils() {
    }

    public static <T> T getDependency(Class<T> type, List<ComponentInfo> dependencies) {
        for (ComponentInfo dependency : dependencies) {
            // The match uses the entry's runtime class, so a subclass instance satisfies a request
            // for its supertype. When several entries match, list order decides the winner, and
            // null is returned when none match.
            if (type.isAssignableFrom(dependency.getClass())) {
                return (T) dependency;
            }
        }

        return null;
    }

}
