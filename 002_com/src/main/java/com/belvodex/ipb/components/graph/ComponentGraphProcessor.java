/*
 * Declares three operations on the dependency graph of an EntityConfiguration: calculating an
 * order, validating the graph and serializing it to a String.
 */
package com.belvodex.ipb.components.graph;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.EntityConfiguration;

@Internal
public interface ComponentGraphProcessor {
    
    void calculateOrder(EntityConfiguration entityConfiguration);
    
    void validateDependencyGraph(EntityConfiguration entityConfiguration);
    
    String serializeDependencyGraph(EntityConfiguration entityConfiguration);
    
}
