/*
 * Builds a flat tree: a transient root ordered by component name and version, with one
 * ComponentNode for every component descriptor the context's component supplier lists, and no
 * deeper levels.
 */
package com.belvodex.ipb.product.tree.factory;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentDescriptor;
import com.belvodex.ipb.components.util.ComponentOrdering;
import com.belvodex.ipb.product.ProductContext;
import com.belvodex.ipb.product.tree.model.ComponentNode;
import com.belvodex.ipb.product.tree.model.Node;
import com.belvodex.ipb.product.tree.model.TransientNode;
import com.google.common.base.Function;
import com.google.common.collect.Ordering;

/**
 * Tree of components existing in product repository.
 *
 */
@Internal
public class RepositoryTreeFactory implements TreeFactory<ProductContext>
{

  public static final String TREE_TYPE = "repository";

  /**
   * Children that are not ComponentNodes map to null, and nullsLast sorts them after every
   * component. As a result, the name-and-version ordering is never handed a null.
   */
  private static final Ordering<Node> ORDER_BY_COMPONENT_NAME_AND_VERSION = ComponentOrdering.byNameAndVersion()
        .<Node> onResultOf(new Function<Node, ComponentDescriptor>()
        {
          @Override
          public ComponentDescriptor apply(Node node)
          {
            return node instanceof ComponentNode ? ((ComponentNode) node).getComponent() : null;
          }
        }).nullsLast();

  @Override
  public Node createTree(ProductContext context)
  {
    Node root = new TransientNode(ORDER_BY_COMPONENT_NAME_AND_VERSION);
    for (ComponentDescriptor component : context.getComponentSupplier().getComponents())
    {
      root.add(new ComponentNode(component));
    }
    return root;
  }

}
