package com.belvodex.ipb.product.tree;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.tree.model.Node;
import com.google.common.base.Function;

/**
 * Utility class with set of functions.
 */
@Internal
public final class NodeFunctions {

    /**
     * A single stateless function, so one instance is shared by all callers.
     */
    private static final Function<Node, Boolean> IS_LEAF = new Function<Node, Boolean>() {
        @Override
        public Boolean apply(Node node) {
            // A node is a leaf when it has no children, whatever its type.
            return node.getChildCount() == 0;
        }
    };

    /**
     * Returns the function that checks given {@code Node} is a leaf node.
     * @return The function that checks given {@code Node} is a leaf node.
     */
    public static Function<Node, Boolean> isLeaf() {
        return IS_LEAF;
    }

}
