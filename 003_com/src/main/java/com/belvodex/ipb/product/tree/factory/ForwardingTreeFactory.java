/*
 * Passes every createTree call unchanged to the wrapped factory. Subclasses override createTree
 * and reach the wrapped result through super or getDelegate.
 */
package com.belvodex.ipb.product.tree.factory;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.tree.model.Node;

@Internal
public class ForwardingTreeFactory<C> implements TreeFactory<C>
{

  protected TreeFactory<C> delegate;

  public ForwardingTreeFactory(TreeFactory<C> delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public Node createTree(C context)
  {
    return delegate.createTree(context);
  }

  public TreeFactory<C> getDelegate()
  {
    return delegate;
  }

}
