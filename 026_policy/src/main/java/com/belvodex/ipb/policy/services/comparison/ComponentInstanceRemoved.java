/*
 * Records a removed component instance as its node, its parent node and a previous-parent node,
 * all final. The removed node is reported as the changed node.
 */
package com.belvodex.ipb.policy.services.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class ComponentInstanceRemoved extends Change {

    private static final long serialVersionUID = 8246261287757370583L;
    private final Node removedNode;
    private final Node parentNode;
    private final Node previousParentNode;

    public ComponentInstanceRemoved(Node removedNode, Node parentNode, Node previousParentNode) {
        super();
        this.removedNode = removedNode;
        this.parentNode = parentNode;
        this.previousParentNode = previousParentNode;
    }

    public Node getRemovedNode() {
        return removedNode;
    }

    /**
     * Returns the stored parent, not removedNode.getParent(), so the two can differ.
     */
    @Override
    public Node getParentNode() {
        return parentNode;
    }

    public Node getPreviousParentNode() {
        return previousParentNode;
    }

    @Override
    public Node getChangeNode() {
        return getRemovedNode();
    }

}
