/*
 * Records an added component instance as its node, its parent node and a previous-parent node, all
 * final. The added node is reported as the changed node.
 */
package com.belvodex.ipb.policy.services.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class ComponentInstanceAdded extends Change {

    private static final long serialVersionUID = 3997713473349525199L;
    private final Node addedNode;
    private final Node parentNode;
    private final Node previousParentNode;

    public ComponentInstanceAdded(Node addedNode, Node parentNode, Node previousParentNode) {
        super();
        this.addedNode = addedNode;
        this.parentNode = parentNode;
        this.previousParentNode = previousParentNode;
    }

    public Node getAddedNode() {
        return addedNode;
    }

    /**
     * Returns the stored parent, not addedNode.getParent(), so the two can differ.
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
        return getAddedNode();
    }

}
