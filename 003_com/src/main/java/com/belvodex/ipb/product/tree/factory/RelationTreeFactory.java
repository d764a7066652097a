/*
 * Builds a design-time relation tree: a transient root holding the root component configuration's
 * node. Under it, each component node nests the subtrees of all components connected to it,
 * regardless of port, plus one attribute node per attribute configuration. Component nodes are
 * created with a child ordering that ranks component children ahead of attribute children. Each
 * component node is passed to the alert producer when one is set.
 */
package com.belvodex.ipb.product.tree.factory;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.util.ComponentPorts;
import com.belvodex.ipb.components.util.EntityConfigurations;
import com.belvodex.ipb.product.ComponentSignature;
import com.belvodex.ipb.product.ProductContext;
import com.belvodex.ipb.product.alerts.AlertProducer;
import com.belvodex.ipb.product.commons.base.MoreFunctions;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.tree.NodeOrdering;
import com.belvodex.ipb.product.tree.model.AttributeNode;
import com.belvodex.ipb.product.tree.model.ComponentConfigurationNode;
import com.belvodex.ipb.product.tree.model.Node;
import com.belvodex.ipb.product.tree.model.TransientNode;
import com.google.common.collect.Ordering;

import java.util.Comparator;

/**
 * Design time hierarchical relation tree. Creates {@link Node nodes} for {@link ComponentConfiguration} and
 * {@link AttributeConfiguration} present in {@link ProductContext}. Assembles hierarchical tree of relations between components using
 * {@link ComponentPorts}.
 *
 */
@Internal
public class RelationTreeFactory implements TreeFactory<ProductContext>
{

  public static final String TREE_TYPE = "relation";

  /**
   * Siblings are ordered first by exact node class, with component configuration nodes before
   * attribute nodes, and then by case-insensitive string form. For example, a component child and
   * an attribute child compare by class alone, while two attribute children compare by their
   * strings. Ordering.explicit throws for classes outside its list, so only these two exact
   * classes can be compared.
   */
  private static final Comparator<Node> BY_COMPONENT_AND_STRING = Ordering.<Class<?>>explicit(ComponentConfigurationNode.class, AttributeNode.class).onResultOf(
        MoreFunctions.classFunction()).compound(NodeOrdering.usingInsensitiveToString());
  private AlertProducer<ComponentSignature> alertProducer;

  public RelationTreeFactory()
  {
  }

  public RelationTreeFactory(AlertProducer<ComponentSignature> alertProducer)
  {
    this.alertProducer = alertProducer;
  }

  @Override
  public Node createTree(ProductContext context)
  {
    Node root = new TransientNode();
    root.add(createTree(context, EntityConfigurations.getRoot(context.getEntityConfiguration())));
    return root;
  }

  /**
   * This method is public, so a subtree can be built from any configuration. Alerts are checked on
   * the new node before recursing into connected components.
   */
  public Node createTree(ProductContext context, ComponentConfiguration componentConfig)
  {
    Node parentComponentNode = withAlerts(new ComponentConfigurationNode(componentConfig, context.getComponentSupplier().getComponent(componentConfig),
          BY_COMPONENT_AND_STRING));
    // add links recursively
    for (ComponentConfiguration connectedConfig : ComponentPorts.getConnectedComponents(context.getEntityConfiguration(), componentConfig))
    {
      parentComponentNode.add(createTree(context, connectedConfig));
    }
    // add attributes
    addAttributeNodes(parentComponentNode, componentConfig);
    return parentComponentNode;
  }

  /**
   * Adds one attribute node per value of the configuration's attribute map; the map keys are not
   * used.
   */
  private void addAttributeNodes(Node node, ComponentConfiguration componentConfig)
  {
    for (AttributeConfiguration attribute : componentConfig.getAttributeConfiguration().values())
    {
      node.add(new AttributeNode(attribute));
    }
  }

  private ComponentConfigurationNode withAlerts(ComponentConfigurationNode node)
  {
    if (alertProducer != null)
    {
      alertProducer.check(node.getComponentConfiguration(), node.getAlertContext());
    }
    return node;
  }

}
