/*
 * Wraps another tree factory and prunes its output with a predicate fetched from the supplier on
 * every call, so a supplier whose result changes affects the next tree built. If the predicate
 * accepts the delegate's root, the whole tree is returned untouched. Otherwise a fresh transient
 * root is filled by walking the original tree with a visitor that adds each accepted node to it.
 * The visitor's visitEnter returns false for nodes whose parent is already a child of that root.
 */
package com.belvodex.ipb.product.tree.factory;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.tree.model.AbstractNode;
import com.belvodex.ipb.product.tree.model.Node;
import com.belvodex.ipb.product.tree.model.TransientNode;
import com.belvodex.ipb.product.tree.model.UnifiedNodeVisitor;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

@Internal
public class FilteredTreeFactory<C> extends ForwardingTreeFactory<C>
{

  private Supplier<Predicate<Node>> predicateSupplier;

  public FilteredTreeFactory(TreeFactory<C> delegate, Supplier<Predicate<Node>> predicateSupplier)
  {
    super(delegate);
    this.predicateSupplier = predicateSupplier;
  }

  @Override
  public Node createTree(C context)
  {
    Node original = super.createTree(context);
    Predicate<Node> predicate = predicateSupplier.get();
    if (predicate.apply(original))
    {
      return original;
    }
    else
    {
      AbstractNode filtered = new TransientNode();
      // The visitor gets the same predicate instance that was tested on the root, so one supplier
      // call serves the whole walk.
      original.accept(new NodeVisitorFilter(predicate, filtered));
      return filtered;
    }
  }

  /**
   * Each call wraps the current supplier, so every later get feeds the previous supplier's
   * predicate through the function. Repeated calls therefore stack in call order.
   */
  public void composePredicateSupplier(Function<Predicate<Node>, Predicate<Node>> function)
  {
    predicateSupplier = Suppliers.compose(function, predicateSupplier);
  }

  private class NodeVisitorFilter extends UnifiedNodeVisitor
  {

    private Predicate<? super Node> predicate;
    private AbstractNode filteredNode;

    public NodeVisitorFilter(Predicate<? super Node> predicate, AbstractNode filteredNode)
    {
      this.predicate = predicate;
      this.filteredNode = filteredNode;
    }

    @Override
    public boolean visitEnter(Node node)
    {
      // skip descending when the parent has already been accepted into the filtered tree
      return !filteredNode.isNodeChild(node.getParent());
    }

    @Override
    public void visitLeave(Node node)
    {
    }

    @Override
    public void apply(Node node)
    {
      if (predicate.apply(node))
      {
        filteredNode.add(node);
      }
    }

  }

}
