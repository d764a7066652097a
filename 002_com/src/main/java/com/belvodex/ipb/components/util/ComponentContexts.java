package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.product.tree.TreeTraverser;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.Collections;

@Internal
public final class ComponentContexts {

    /**
     * Traverser of a {@link ComponentContext}. The children are components from the inner components list of the
     * traversed context.
     */
    private static class ComponentContextTraverser extends TreeTraverser<ComponentContext> {

        @Override
        public Iterable<ComponentContext> children(ComponentContext root) {
            // A null inner components list is treated as a leaf, so the traversal never has to
            // check for null children.
            return Objects.firstNonNull(root.getInnerComponents(), Collections.<ComponentContext> emptyList());
        }
    }

    /**
     * Returns a new traverser of component contexts. The children are components from the inner components list of the traversed context.
     * 
     * @return tree traverser
     */
    public static TreeTraverser<ComponentContext> traverser() {
        // The traverser keeps no state, so a fresh instance per call is interchangeable with any
        // other.
        return new ComponentContextTraverser();
    }

    /**
     * Maps to the instance name of the component's runtime instances.
     */
    private enum InstanceNameFunction implements Function<ComponentContext, String> {
        /**
         * Single enum constant: a stateless, serializable singleton.
         */
        INSTANCE;

        /**
         * Maps the {@link ComponentContext} to the instance name of it's runtime instance.
         */
        @Override
        public String apply(ComponentContext context) {
            ComponentInfo instance = (ComponentInfo) context.getRuntimeInstance();
            // The runtime instance must be a ComponentInfo, or the cast throws ClassCastException.
            // A missing instance maps to null.
            return instance != null ? instance.getInstanceMetadata().getInstanceName() : null;
        }
    }

    /**
     * Maps to the reference name of the configuration component.
     */
    private enum ReferenceNameFunction implements Function<ComponentContext, String> {
        INSTANCE;

        /**
         * Maps the {@link ComponentContext} to the reference name of it's component configuration.
         */
        @Override
        public String apply(ComponentContext context) {
            return context.getComponentConfig().getReferenceName();
        }
    }

    /**
     * Returns function that returns the reference names of the configuration component.
     * 
     * @return mapping function
     */
    public static Function<ComponentContext, String> referenceNameFunction() {
        return ReferenceNameFunction.INSTANCE;
    }

    /**
     * Returns function that return the instance name of the component runtime instance. Returns <code>null</code> if runtime instance is empty.
     * 
     * @return mapping function
     */
    public static Function<ComponentContext, String> instanceNameFunction() {
        return InstanceNameFunction.INSTANCE;
    }

    /**
     * Tries to find a single component context that matches the given predicate in the tree of roots.
     * 
     * @param roots
     *            roots context
     * @param predicate
     *            filter criteria
     * @return an optional component context
     */
    public static Optional<ComponentContext> tryFind(Iterable<ComponentContext> roots, Predicate<ComponentContext> predicate) {
        // Roots are tried in order. A match anywhere under an earlier root wins over any match
        // under a later one, and a null roots iterable gives absent.
        if (roots != null) {
            for (ComponentContext root : roots) {
                Optional<ComponentContext> context = tryFind(root, predicate);
                if (context.isPresent()) {
                    return context;
                }
            }
        }
        return Optional.absent();
    }

    /**
     * Tries to find a single component context that matches the given predicate in the tree of the root.
     * 
     * @param root
     *            root context
     * @param predicate
     *            filter criteria
     * @return an optional component context
     */
    public static Optional<ComponentContext> tryFind(ComponentContext root, Predicate<ComponentContext> predicate) {
        // Pre-order tests each context before its inner components, so a matching parent hides
        // matching descendants. Guava throws NullPointerException on a null predicate.
        return Iterables.tryFind(traverser().preOrderTraversal(root), predicate);
    }

    /**
     * Returns a single component context that matches the given predicate in the context of data gathering or <code>null</code> if no such element
     * exists.
     * 
     * @param dataGatherContext
     *            data gathering context
     * @param predicate
     *            filter criteria
     * @return component context or <code>null</code>
     */
    public static ComponentContext find(DataGatherContext dataGatherContext, Predicate<ComponentContext> predicate) {
        // Null current components gives null, since tryFind treats null roots as empty.
        return tryFind(dataGatherContext.getCurrentComponents(), predicate).orNull();
    }

}
