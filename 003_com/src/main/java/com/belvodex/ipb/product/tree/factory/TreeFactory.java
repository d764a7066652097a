/*
 * Builds a node tree from a context of type C.
 */
package com.belvodex.ipb.product.tree.factory;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.tree.model.Node;

@Internal
public interface TreeFactory<C>
{

  public Node createTree(C context);

}
