/*
 * Serializable value holding one DependencyType, which is ANY when built with the no-argument
 * constructor. The is method tests the held type with equals, and toString prints the type's enum
 * name.
 */
package com.belvodex.ipb.components.graph;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

@Internal
public class Dependency  implements Serializable {

    private static final long serialVersionUID = -7663090703509312437L;
    
    private DependencyType depedencyType;
    
    public Dependency() {
        depedencyType = DependencyType.ANY;
    }
    
    public Dependency(DependencyType dependencyType) {
        this.depedencyType = dependencyType;
    }
    
    public boolean is(DependencyType depedencyType) {
        return this.depedencyType.equals(depedencyType);
    }
    
    public DependencyType getDependencyType() {
        return depedencyType;
    }

    @Override
    public String toString() {
        return depedencyType.toString();
    }

    }
