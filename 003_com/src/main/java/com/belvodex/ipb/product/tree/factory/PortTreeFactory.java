/*
 * Builds a port-centred tree of a product's component configuration, starting from the root
 * configuration of the context's entity configuration. Component nodes and port nodes alternate by
 * depth: each component node gets one port node per provided connection point, and each port node
 * gets a component subtree for every configuration connected through that port name. The two
 * private createTree overloads call each other recursively, and every component node passes
 * through withAlerts before its ports are added.
 */
package com.belvodex.ipb.product.tree.factory;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ConnectionPoint;
import com.belvodex.ipb.components.util.ComponentPorts;
import com.belvodex.ipb.components.util.EntityConfigurations;
import com.belvodex.ipb.product.ComponentSignature;
import com.belvodex.ipb.product.ProductContext;
import com.belvodex.ipb.product.alerts.AlertProducer;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.tree.NodeOrdering;
import com.belvodex.ipb.product.tree.model.ComponentConfigurationNode;
import com.belvodex.ipb.product.tree.model.Node;
import com.belvodex.ipb.product.tree.model.PortNode;
import com.belvodex.ipb.product.tree.model.TransientNode;

import java.util.List;
import java.util.Map;

/**
 * Tree of components and linked components. Every component node has ports attached which in turn have connected components (and ports) etc.
 *
 */
@Internal
public class PortTreeFactory implements TreeFactory<ProductContext>
{

  public static final String TREE_TYPE = "port";

  private AlertProducer<ComponentSignature> alertProducer;

  public PortTreeFactory()
  {
  }

  public PortTreeFactory(AlertProducer<ComponentSignature> alertProducer)
  {
    this.alertProducer = alertProducer;
  }

  @Override
  public Node createTree(ProductContext context)
  {
    Node root = new TransientNode();
    // The returned root is a plain transient node with exactly one child, the subtree of the root
    // component configuration.
    root.add(createTree(context, EntityConfigurations.getRoot(context.getEntityConfiguration())));
    return root;
  }

  private Node createTree(ProductContext context, ComponentConfiguration componentConfig)
  {
    Component component = context.getComponentSupplier().getComponent(componentConfig);
    Node componentNode = withAlerts(new ComponentConfigurationNode(componentConfig, component, NodeOrdering.usingInsensitiveToString()));
    // A null or empty port map leaves the component node without port children.
    Map<String, ConnectionPoint> ports = component.getProvidedConnectionPoints();
    if (ports != null)
    {
      for (Map.Entry<String, ConnectionPoint> entry : ports.entrySet())
      {
        componentNode.add(createTree(context, componentConfig, entry.getKey(), entry.getValue()));
      }
    }
    return componentNode;
  }

  /**
   * Connected configurations are looked up by both the current component and the port name, so a
   * configuration connected through two ports is built once under each.
   */
  private Node createTree(ProductContext context, ComponentConfiguration componentConfig, String portName, ConnectionPoint point)
  {
    Node portNode = new PortNode(portName, point, NodeOrdering.usingInsensitiveToString());
    List<ComponentConfiguration> connectedComponents = ComponentPorts.getConnectedComponents(context.getEntityConfiguration(), componentConfig, portName);
    for (ComponentConfiguration config : connectedComponents)
    {
      portNode.add(createTree(context, config));
    }
    return portNode;
  }

  /**
   * The check only runs when a producer was passed to the constructor; with the no-argument
   * constructor the node is returned unchecked.
   */
  private ComponentConfigurationNode withAlerts(ComponentConfigurationNode node)
  {
    if (alertProducer != null)
    {
      alertProducer.check(node.getComponentConfiguration(), node.getAlertContext());
    }
    return node;
  }

}
