/*
 * Tree node for a WorkspaceConfiguration that is dispatched to visitors as a workspace and shows
 * the workspace name.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

import java.util.Comparator;

@Internal
public class WorkspaceNode extends AbstractNode {

	private WorkspaceConfiguration workspace;

	public WorkspaceNode(WorkspaceConfiguration workspace) {
		this(workspace, null);
	}

	public WorkspaceNode(WorkspaceConfiguration workspace, Comparator<? super Node> childrenComparator) {
		super(childrenComparator);

		this.workspace = workspace;
	}

	public WorkspaceConfiguration getWorkspace() {
		return workspace;
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public boolean equals(Object obj) {
		// Equality and hashCode use only the workspace UUID and ignore the parent and name, so a
		// renamed workspace still matches. The UUID must be non-null, or both methods throw
		// NullPointerException.
		return (obj instanceof WorkspaceNode)
				&& (workspace.getUuid().equals(((WorkspaceNode) obj).getWorkspace().getUuid()));
	}

	@Override
	public int hashCode() {
		return workspace.getUuid().hashCode();
	}

	@Override
	public String toString() {
		return workspace.getWorkspaceName();
	}
}
