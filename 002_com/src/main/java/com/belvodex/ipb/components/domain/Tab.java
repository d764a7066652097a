package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

/**
 * A tab entity that combines objects of type {@link ComponentConfiguraitonReference} in tabed workspace forms
 */
@CanInvoke
public class Tab extends BaseEntity
{

	private static final long					serialVersionUID	= 6286178174275685825L;
	private static final String					SEQ_IDX				= "tabSeqIdx";
	private static final String					TAB_CCREFERENCE		= "tabId";
	protected static final String				FK_NAME				= "Tab_ID";
	private String								tabName;
	private String								tabLabel;
	private Integer								orderNr;
	private TabVisibilityRule					tabVisibilityRule;
	/**
	 * Starts as an empty list, but the setter stores whatever it is given, null included; the
	 * getter returns this live list, so edits to it change the tab directly.
	 */
	private List<ComponentConfiguraitonReference>							assignedComponents	= new ArrayList<>();
	private List<Tab>							children			= new ArrayList<>();
	private boolean								milestoneInd;
	private JavaScriptCallbacks					javaScriptCallbacks;
	
	private Map<String, DependencyAttribute> tabDependencyAttributes = new HashMap<>();

	public Integer getOrderNr()
	{
		return orderNr;
	}

	/**
	 * The order in which this tab will be visualized in the Tabed Workspace. Lower orderNr results in tab placed more
	 * to the left (tab with order '1' will be placed before tab with order '2') This information is persistent This
	 * property must be set by modeler
	 */
	public void setOrderNr(Integer orderNr)
	{
		this.orderNr = orderNr;
	}

	/**
	 * The technical name of the tab. When the modeler adds a new tab to a WorkspaceConfiguration a technical ID is
	 * created from the label of the tab. The modeler then has the possibility to change this name. This information is
	 * persistent This property must be set by modeler
	 */
	public String getTabName()
	{
		return tabName;
	}

	public void setTabName(String tabName)
	{
		this.tabName = tabName;
	}

	public List<ComponentConfiguraitonReference> getAssignedComponents()
	{
		return assignedComponents;
	}

	/**
	 * A list of references to the UI components that are located in this tab
	 */
	public void setAssignedComponents(List<ComponentConfiguraitonReference> assignedComponents)
	{
		this.assignedComponents = assignedComponents;
	}

	public List<Tab> getChildren()
	{
		return children;
	}

	public void setChildren(List<Tab> children)
	{
		this.children = children;
	}

	public void setTabLabel(String tabLabel)
	{
		this.tabLabel = tabLabel;
	}

	/**
	 * The user-friendly string that will be displayed on the tab stripe.
	 */
	public String getTabLabel()
	{
		return tabLabel;
	}

	@Override
	public String toString()
	{
		// Uses the runtime class name, so subclasses print their own type; an unset name or label
		// prints as "null".
		return getClass().getName() + "[" + getTabName() + "=>" + getTabLabel() + "]";
	}

	/**
	 * Whether this is a milestone tab. Milestone tab is a tab providing functionality that is completely specific to
	 * the current stage; i.e. if current tab is milestone, when the user leaves this tab, the temporary component state
	 * will be committed It is up to the modeler to keep at most only one milestone tab per form. All subsequent tabs
	 * after milestone tab in the sequence should also be milestone tabs This property must be set by modeler
	 */
	public boolean getMilestoneInd()
	{
		return milestoneInd;
	}

	public void setMilestoneInd(boolean milestoneInd)
	{
		this.milestoneInd = milestoneInd;
	}

	/**
	 * The visibility rule of this tab. Define it to hide or show this tab depending on some condition
	 */
	public TabVisibilityRule getTabVisibilityRule()
	{
		return tabVisibilityRule;
	}

	public void setTabVisibilityRule(TabVisibilityRule tabVisibilityRule)
	{
		this.tabVisibilityRule = tabVisibilityRule;
	}

	/**
	 * Created on first access, so this getter never returns null; storing null through the setter
	 * only makes the next call build a fresh empty instance.
	 */
	public JavaScriptCallbacks getJavaScriptCallbacks()
	{
		if (javaScriptCallbacks == null)
		{
			javaScriptCallbacks = new JavaScriptCallbacks();
		}
		return javaScriptCallbacks;
	}

	public void setJavaScriptCallbacks(JavaScriptCallbacks javaScriptCallbacks)
	{
		this.javaScriptCallbacks = javaScriptCallbacks;
	}

	@XmlTransient
	public Map<String, DependencyAttribute> getTabDependencyAttributes() {
		return tabDependencyAttributes;
	}

	public void setTabDependencyAttributes(Map<String, DependencyAttribute> tabDependencyAttributes) {
		this.tabDependencyAttributes = tabDependencyAttributes;
	}

	/**
	 * False both when the list was set to null through setChildren and when it is empty, so
	 * callers need no null check of their own.
	 */
	public boolean hasChildren() {
		return children != null && !children.isEmpty();
	}
}
