/*
 * Holds a component instance and its parent node but no children, so the tree can only be walked
 * upward. Both fields are set once in the constructor and have no setters.
 */
package com.belvodex.ipb.policy.services.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;

@CanInvoke
public class Node {

    private Node parent;
    private ComponentInfo componentInstance;

    public Node(Node parent, ComponentInfo componentInstance) {
        super();
        this.parent = parent;
        this.componentInstance = componentInstance;
    }

    public ComponentInfo getComponentInstance() {
        return componentInstance;
    }

    public Node getParent() {
        return parent;
    }

}
