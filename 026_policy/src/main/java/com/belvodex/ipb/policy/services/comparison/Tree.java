/*
 * Builds a mutable tree of TreeNode wrappers around Node values from one root made by create.
 * Children are attached with addChild and read back through getChildren, isLeaf or the depth-first
 * stream from flattened.
 */
package com.belvodex.ipb.policy.services.comparison;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

@Internal
public final class Tree {

    private final TreeNode rootElement;

    private Tree(Node rootElement) {
        this.rootElement = new TreeNode(rootElement);
    }

    public static Tree create(Node rootElement) {
        return new Tree(rootElement);
    }

    public TreeNode getRootElement() {
        return rootElement;
    }

    @Internal
    public static class TreeNode {
        private final Node nodeElement;
        private final List<TreeNode> children;

        public TreeNode(Node nodeElement) {
            this.nodeElement = nodeElement;
            this.children = new ArrayList<>();
        }

        public Node getNodeElement() {
            return nodeElement;
        }

        /**
         * Returns the live backing list, so changes made through it alter the tree directly.
         */
        public List<TreeNode> getChildren() {
            return children;
        }

        public void addChild(TreeNode child) {
            children.add(child);
        }

        public boolean isLeaf() {
            return children.isEmpty();
        }

        /**
         * Yields this node first, then each child's subtree in insertion order: a root A with
         * children B (which holds C) and D streams A, B, C, D.
         */
        public Stream<TreeNode> flattened() {
            return Stream.concat(Stream.of(this), children.stream().flatMap(TreeNode::flattened));
        }
    }
}
