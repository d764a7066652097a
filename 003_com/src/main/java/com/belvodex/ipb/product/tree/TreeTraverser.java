package com.belvodex.ipb.product.tree;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.FluentIterable;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;

/**
 * Walks a tree whose shape is given by {@link #children}. Subclasses say how a node's children are
 * found; the traversals are lazy and read the children when a node is reached.
 *
 * @param <T> node type
 */
@CanExtend
public abstract class TreeTraverser<T> {

    /**
     * The children of the node, in the order they are visited.
     */
    public abstract Iterable<T> children(T root);

    /**
     * Depth-first pre-order: each node comes before its children, and its subtrees follow one
     * another in child order. Example: a(b(d), c) gives a, b, d, c.
     */
    public final FluentIterable<T> preOrderTraversal(final T root) {
        return new FluentIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return new PreOrderIterator(root);
            }
        };
    }

    private final class PreOrderIterator extends AbstractIterator<T> {

        private final Deque<Iterator<T>> stack = new ArrayDeque<Iterator<T>>();

        PreOrderIterator(T root) {
            stack.push(Collections.singletonList(root).iterator());
        }

        @Override
        protected T computeNext() {
            while (!stack.isEmpty()) {
                Iterator<T> top = stack.peek();
                if (top.hasNext()) {
                    T next = top.next();
                    stack.push(children(next).iterator());
                    return next;
                }
                stack.pop();
            }
            return endOfData();
        }
    }
}
