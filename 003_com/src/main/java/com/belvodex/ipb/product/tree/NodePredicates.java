package com.belvodex.ipb.product.tree;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentDescriptor;
import com.belvodex.ipb.components.domain.ConnectionPoint;
import com.belvodex.ipb.product.ComponentSupplier;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.tree.model.AttributeNode;
import com.belvodex.ipb.product.tree.model.ComponentConfigurationNode;
import com.belvodex.ipb.product.tree.model.ComponentNode;
import com.belvodex.ipb.product.tree.model.Node;
import com.belvodex.ipb.product.tree.model.PortNode;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

/**
 * Utility class with set of predicates.
 */
@Internal
public final class NodePredicates {

    /**
     * Maps a node to its current parent. A root maps to null.
     */
    private static final Function<Node, Node> PARENT_FUNCTION = new Function<Node, Node>() {
        @Override
        public Node apply(Node input) {
            return input.getParent();
        }
    };

    /**
     * Returns the predicate that checks given component node has equals to target component descriptor.
     * @param component The component descriptor to compare.
     * @return The predicate that checks given component node has equals to target component descriptor.
     */
    public static Predicate<Node> forComponent(ComponentDescriptor component) {
        // The match depends on ComponentNode equality with a freshly built node.
        return Predicates.equalTo(new ComponentNode(component));
    }

    /**
     * Returns the predicate that checks given component configuration node has equals to target component configuration.
     * @param componentConfig component configuration object to search.
     * @param componentSupplier component supplier that used to search and create component configuration node.
     * @return The predicate that checks given component configuration node has equals to target component configuration.
     */
    public static Predicate<Node> forComponent(ComponentConfiguration componentConfig, ComponentSupplier componentSupplier) {
        // The component is looked up once, when the predicate is built, not on each test.
        return Predicates.equalTo(new ComponentConfigurationNode(componentConfig, componentSupplier.getComponent(componentConfig)));
    }

    /**
     * Returns the predicate that attribute with parent component that is equals to target one.
     * @param componentConfig target component configuration object.
     * @param attribute attribute to search.
     * @param componentSupplier component supplier that used to search and create component configuration node.
     * @return The predicate that attribute with parent component that is equals to target one.
     */
    public static Predicate<Node> forAttribute(ComponentConfiguration componentConfig, AttributeConfiguration attribute, ComponentSupplier componentSupplier) {
        // The parent built here is new, so linking the attribute node to it changes no existing
        // tree.
        return forParentedNodeWithRelation(new AttributeNode(attribute),
                new ComponentConfigurationNode(componentConfig, componentSupplier.getComponent(componentConfig)));
    }

    /**
     * Returns the predicate that port with parent component that is equals to target one.
     * @param componentConfig target component configuration object.
     * @param portName port to search.
     * @param connectionPoint the connection type to compare with.
     * @param componentSupplier component supplier that used to search and create component configuration node.
     * @return The predicate that port with parent component that is equals to target one.
     */
    public static Predicate<Node> forPort(ComponentConfiguration componentConfig, String portName, ConnectionPoint connectionPoint, ComponentSupplier componentSupplier) {
        return forParentedNodeWithRelation(new PortNode(portName, connectionPoint),
                new ComponentConfigurationNode(componentConfig, componentSupplier.getComponent(componentConfig)));
    }

    /**
     * Returns the predicate that node with its current parent node is equals to target one.
     * @param node The node to compare.
     * @return The predicate that node with its current parent node is equals to target one, or always false for {@code null} node.
     */
    public static Predicate<Node> forParentedNode(Node node) {
        // A null node gives a predicate that matches nothing.
        if (node == null) {
            return Predicates.alwaysFalse();
        }
        // The parent is read when the predicate is built. If the node is moved later, the
        // predicate still expects the old parent.
        return forParentedNode(node, node.getParent());
    }

    /**
     * Returns the predicate that node with parent node that is equals to target one.
     * @param node The node to compare.
     * @param parent The parent node to compare.
     * @return The predicate that node with parent node that is equals to target one.
     */
    public static Predicate<Node> forParentedNode(Node node, Node parent) {
        // A candidate matches only if it equals the node and its current parent equals the given
        // parent.
        return Predicates.and(Predicates.equalTo(node), childOf(parent));
    }

    /**
     * Returns the predicate that node with parent has equals to target one.
     * @return The predicate that node with parent has equals to target one.
     */
    private static Predicate<Node> forParentedNodeWithRelation(Node node, Node parent) {
        // This links the two nodes before the predicate is built. Every caller passes a freshly
        // created parent, so no real tree is changed.
        parent.add(node);
        return forParentedNode(node, parent);
    }

    /**
     * Returns the predicate that string representation of {@code String} passed during creation contains {@code String} representation of
     * the input. Comparison is case insensitive.
     * @param string the {@code String} to be included
     * @return a predicate that string representation of {@code String} passed during creation contains
     * {@code String} representation of the input. Comparison is case insensitive
     */
    public static Predicate<Object> containsIgnoreCase(final String string) {
        // The search string is captured here. A null input or a null string throws when the
        // predicate is applied.
        return new Predicate<Object>() {
            @Override
            public boolean apply(Object input) {
                // toUpperCase uses the default locale, so results can vary between locales.
                return input.toString().toUpperCase().contains(string.toUpperCase());
            }
        };
    }

    private static Predicate<Node> childOf(Node parent) {
        // A null parent matches only candidates that have no parent, that is roots.
        return Predicates.compose(Predicates.equalTo(parent), PARENT_FUNCTION);
    }
}
