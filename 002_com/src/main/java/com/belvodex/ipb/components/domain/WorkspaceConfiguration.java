package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Workspace configuration entity. The base class for specific workspace configuration entities
 */
@CanInvoke
public class WorkspaceConfiguration extends BaseEntity implements ProductConfigurationAware
{

	protected static final long				serialVersionUID	= 1L;
	protected static final String			FK_NAME				= "WORKSPCONF_ID";
	protected static final String			SEQ_IDX				= "seqIdx";
	
	/**
	 * Marks a default workspace in an EntityConfiguration. If a form contains more than one workspace, one should be marked as default. 
	 */
	private Boolean 						defaultInd;
	/**
	 * Marks a form in which only "form level" messages should be displayed, and all component-specific messages must be omitted. 
	 */
	private boolean 						globalMessagesOnlyInd;
	/**
	 * The tabs assigned to this tabed workspace
	 */
	private List<Tab> 						tabs				= new ArrayList<>();
	/**
	 * A list of actions applied to this workspace
	 */
	private List<ActionApplied> 			actions				= new ArrayList<>();
	
	/**
	 * A type of a workspace. See {@link WorkspaceType} for details
	 */
	private WorkspaceType					workspaceType		= WorkspaceType.tab;
	
	/**
	 * Defines whether the left sidebar is shown.
	 */
	private Boolean							showLeftSidebar;

	/**
	 * The product configuration entity this workspace belongs to
	 */
	@XmlTransient
	private EntityConfiguration				productConfiguration;

	/**
	 * Friendly workspace name, used when displaying workbench steps
	 */
	private String							workspaceName;
	
	/**
	 * Banner configuration entries of this workspace.
	 */
	private List<BannerConfigurationEntry>  bannerConfigurationEntries = new ArrayList<>();
	
	/**
	 * Configures display of breadcrumb for given form.
	 */
	private Boolean							showBreadcrumb;
	
	/**
	 * Title template for given workspace
	 */
	private String titleTemplate;
	
	public Boolean getDefaultInd()
	{
		return defaultInd;
	}

	public void setDefaultInd(Boolean defaultInd)
	{
		this.defaultInd = defaultInd;
	}

	/**
	 * Returns the live list; changes to it change this workspace directly.
	 */
	public List<Tab> getTabs()
	{
		return tabs;
	}

	public void setTabs(List<Tab> tabs)
	{
		this.tabs = tabs;
	}

	public List<ActionApplied> getActions()
	{
		return actions;
	}

	public void setActions(List<ActionApplied> actions)
	{
		this.actions = actions;
	}

	public void setWorkspaceType(WorkspaceType workspaceType)
	{
		this.workspaceType = workspaceType;
	}

	public WorkspaceType getWorkspaceType()
	{
		return workspaceType;
	}

	public Boolean getShowLeftSidebar()
	{
		return showLeftSidebar;
	}

	public void setShowLeftSidebar(Boolean value)
	{
		this.showLeftSidebar = value;
	}

	/**
	 * The product configuration this workspace belongs to
	 */
	@XmlTransient
	@Override
	public EntityConfiguration getProductConfiguration()
	{
		return productConfiguration;
	}

	@Override
	public void setProductConfiguration(EntityConfiguration productConfiguration)
	{
		this.productConfiguration = productConfiguration;
	}

	public String getWorkspaceName()
	{
		return workspaceName;
	}

	public void setWorkspaceName(String workspaceName)
	{
		this.workspaceName = workspaceName;
	}

	public List<BannerConfigurationEntry> getBannerConfigurationEntries()
	{
		return bannerConfigurationEntries;
	}

	public void setBannerConfigurationEntries(List<BannerConfigurationEntry> bannerConfigurationEntries)
	{
		this.bannerConfigurationEntries = bannerConfigurationEntries;
	}

	public boolean isGlobalMessagesOnlyInd() {
		return globalMessagesOnlyInd;
	}

	public void setGlobalMessagesOnlyInd(boolean globalMessagesOnlyInd) {
		this.globalMessagesOnlyInd = globalMessagesOnlyInd;
	}
	
	public Boolean getShowBreadcrumb() {
		return showBreadcrumb;
	}
	
	public void setShowBreadcrumb(Boolean showBreadcrumb) {
		this.showBreadcrumb = showBreadcrumb;
	}

	public String getTitleTemplate()
	{
		return titleTemplate;
	}

	public void setTitleTemplate(String titleTemplate)
	{
		this.titleTemplate = titleTemplate;
	}
}
