/*
 * Builds a tree whose transient root holds one WorkspaceNode, whose children mirror the
 * workspace's tab hierarchy. createTabNode recurses through each tab's children, so nested tabs
 * become nested TabNodes at any depth.
 */
package com.belvodex.ipb.product.tree.factory;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.belvodex.ipb.product.tree.model.Node;
import com.belvodex.ipb.product.tree.model.TabNode;
import com.belvodex.ipb.product.tree.model.TransientNode;
import com.belvodex.ipb.product.tree.model.WorkspaceNode;

@Internal
public class WorkspaceTreeFactory implements TreeFactory<WorkspaceConfiguration>
{

  @Override
  public Node createTree(WorkspaceConfiguration workspace)
  {
    Node root = new TransientNode();
    Node workspaceNode = new WorkspaceNode(workspace);
    for (Tab tab : workspace.getTabs())
    {
      workspaceNode.add(createTabNode(tab));
    }
    root.add(workspaceNode);
    return root;
  }

  /**
   * Works depth-first: a tab's whole subtree is built before its node is returned to be attached
   * to the parent.
   */
  private TabNode createTabNode(Tab tab)
  {
    TabNode node = new TabNode(tab);
    for (Tab childTab : tab.getChildren())
    {
      node.add(createTabNode(childTab));
    }
    return node;
  }

}
