package com.belvodex.ipb.product.tree;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.tree.model.Node;
import com.google.common.base.Functions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Node traversal utility class.
 */
@Internal
public class NodeTraversals {

    /**
     * Delimiter for tree path.
     */
    public static final String PATH_SEPARATOR = "/";

    /**
     * Returns new instance of {@code TreeTraverser}.
     * @return The {@code TreeTraverser} instance.
     */
    public static TreeTraverser<Node> newTraverser() {
        // Children are read from the node each time they are asked for, so later tree changes are
        // seen.
        return new TreeTraverser<Node>() {
            @Override
            public Iterable<Node> children(Node root) {
                return root.getChildren();
            }
        };
    }

    /**
     * Perform a depth-first pre-order traversal, and returns the path to the first node that matches predicate.
     * @param start Parent node to start.
     * @param found Stop traversal when predicate that checks next tree elements will be found.
     * @return Deque (first concept: "last in, first out") with traversed nodes.
     */
    public static Deque<Node> depthFirstSearch(Node start, Predicate<? super Node> found) {
        // If nothing matches, the deque is empty.
        Deque<Node> path = new ArrayDeque<>();
        depthFirstSearch(start, found, path);
        return path;
    }

    /**
     * The path holds the match first and the start last. On a miss the path is left as it was
     * before the call.
     */
    public static boolean depthFirstSearch(Node start, Predicate<? super Node> found, Deque<Node> path) {
        // Skips any node already on the current path, which stops endless recursion when the
        // structure has a cycle. The check uses equals and takes linear time.
        if (path.contains(start)) {
            return false;
        }
        path.addFirst(start);
        if (found.apply(start)) {
            return true;
        }
        for (Node node : start.getChildren()) {
            if (depthFirstSearch(node, found, path)) {
                return true;
            }
        }
        // Backtracks so that only the branch leading to the match stays on the path.
        path.removeFirst();
        return false;
    }

    /**
     * Searches for first matching upwards node.
     * @param start The node to start
     * @param found Stop traversal when predicate that checks next tree elements will be found.
     * @return The first matching upwards node. Otherwise, return {@code null}.
     */
    public static Node searchUpwards(Node start, Predicate<? super Node> found) {
        // The start node itself is tested first.
        Node node = start;
        while (node != null) {
            if (found.apply(node)) {
                return node;
            } else {
                node = node.getParent();
            }
        }
        return null;
    }

    /**
     * Traverse tree using {@code path}, and returns the deque of tree elements that was traversed.
     * @param start Parent node to start.
     * @param path The string representation of the tree path to the leaf. Path elements must be delimited by {@link #PATH_SEPARATOR} symbol.
     * @return Deque with traversed tree elements.
     */
    public static Deque<Node> path(Node start, String path) {
        return path(start, path, PATH_SEPARATOR);
    }

    /**
     * Traverse tree using {@code path}, and returns the deque of tree elements that was traversed.
     * @param start Parent node to start.
     * @param path The string representation of the tree path to the leaf.
     * @param separator The symbol sequence that delimits path elements.
     * @return Deque with traversed tree elements.
     */
    public static Deque<Node> path(Node start, String path, String separator) {
        Deque<Node> nodes = new ArrayDeque<>();
        Node node = start;
        // split treats the separator as a regular expression. Trailing empty parts are dropped,
        // but a leading separator gives an empty first part.
        for (String part : path.split(separator)) {
            // Each part is matched against the children's toString values. If no child matches,
            // this throws NoSuchElementException.
            node = Iterables.find(node.getChildren(), Predicates.compose(Predicates.equalTo(part), Functions.toStringFunction()));
            // The deepest node ends up first. For example, "a/b" gives [b, a].
            nodes.addFirst(node);
        }
        return nodes;
    }
}
