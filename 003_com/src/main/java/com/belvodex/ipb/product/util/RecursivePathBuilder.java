/*
 * Depth-first search that returns the path from a start node down to the first node matching isIt,
 * or an empty list when none matches. For a start node A whose child B has a matching child C, the
 * result is [A, B, C].
 */
package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Function;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Utility for building paths.</p>
 */
@Internal
public final class RecursivePathBuilder<K> {

    private Predicate<K> isIt;
    private Function<K, List<K>> getChildren;

    public RecursivePathBuilder(Predicate<K> isIt, Function<K, List<K>> getChildren) {
        this.isIt = isIt;
        this.getChildren = getChildren;
    }

    public List<K> build(K node) {
        return check(node);
    }

    /**
     * Returns the path from the first root in list order that yields a match, and an empty list
     * when none does or the list is empty.
     */
    public List<K> build(List<? extends K> nodes) {

        List<K> path = new ArrayList<K>();

        for (K child : nodes) {
            path = check(child);

            if (!path.isEmpty()) {
                break;
            }
        }

        return path;
    }

    /**
     * A matching node ends the search without looking at its children. Otherwise each child is
     * searched in order, and the current node is put at the front of the first non-empty path
     * found.
     */
    private List<K> check(K node) {

        List<K> childPath = new ArrayList<K>();

        if (isIt.apply(node)) {
            childPath.add(node);
            return childPath;
        }

        for (K child : getChildren.apply(node)) {
            childPath = check(child);
            if (!childPath.isEmpty()) {
                childPath.add(0, node);
                return childPath;
            }
        }

        return childPath;
    }

}
