/*
 * Builds a tab bar from the select items nested under this panel and renders it as a list, one
 * link per tab. When the component is populated, each item is wrapped in a TabItem that resolves
 * its link target. The tab is then merged into the ordered tab list according to markers in its
 * description, and its row style class is decided. The list and its style classes go into a child
 * list component that is created once and reused afterwards. The link template is built when that
 * child list is created. It carries the selected tab back through a request parameter, which
 * isSelected reads on the next request.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.eis.app.TabsNavigationMapper;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;
import com.belvodex.ipb.jsf.utils.ValueExpressionFactory;
import com.google.common.base.Joiner;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.el.ValueExpression;
import javax.faces.application.ResourceDependency;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlOutputLink;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import org.apache.commons.lang3.StringUtils;
import org.apache.myfaces.event.SetPropertyActionListener;
import org.apache.myfaces.shared.util.SelectItemsIterator;
import org.richfaces.component.UIList;
import org.springframework.faces.webflow.JsfUtils;

/**
 * The Tab Bar Component, which is used for generate tabs.
 * 
 */
@ResourceDependency(name = "jquery.js")
@CanInvoke
public class TabBarList extends HtmlPanelGroup implements
	FaceletComponentHandler {
    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.TabBarList";
    private static final String FLOW_ITEM_PREFIX = "flowId:";
    private static final String FACES_ITEM_PREFIX = "pageId:";
    // name of the tab selection parameter in the request parameter map
    private String tabSelectionParamName;
    /**
     * Once true it stays true for this instance; it is read by createLink to choose plain href
     * links over command links, so it must be settled before the tab container is first created.
     */
    private boolean hrefLinks;

    public Object getLocalValue() {
	return null;
    }

    @Override
    public void onComponentCreated(FacesContext context, UIComponent parent) {
    }

    /**
     * Prepare items for tabs
     */
    @Override
    public void onComponentPopulated(FacesContext context, UIComponent parent) {
	// Set before findTabContainer, because createLink names the selection parameter with it and
	// isSelected reads the same name.
	tabSelectionParamName = getId() + "_TabSelection";
	SelectItemsIterator iterator = new SelectItemsIterator(this, context);
	// The class list starts with a "null" entry, followed by one entry per tab in list order.
	StringBuilder rowClasses = new StringBuilder("null, ");
	List<TabItem> tabItems = new ArrayList<TabItem>();
	ValueExpression selection = getValueExpression("value");
	String separator = ", ";
	while (iterator.hasNext()) {
	    TabItem tabItem = new TabItem(iterator.next(), context.getExternalContext());
	    updateValueFromViewId(context, tabItem.getValue(), selection);
	    resetHrefLinks(tabItem);
		handleTabItem(tabItems, tabItem);
	}
	// Row classes are generated only after all merging, so each entry lines up with the final
	// position of its tab.
	for (TabItem tabItem : tabItems) {
		generateRowClasses(context, rowClasses, separator, tabItem);
	}

	UIList tabContainer = findTabContainer(context);
	tabContainer.setValue(tabItems);
	tabContainer.setRowClasses(rowClasses.toString());
    }

	/**
	 * Merges one tab into the list using markers in its description: "A||B" replaces the tab
	 * labelled B, and "A|B" inserts after it. In both cases the description is cut back to "A". A
	 * tab labelled "hide" removes the matched tab, or is dropped when there is no match. Example:
	 * "Help||Docs" puts this tab in place of "Docs" with description "Help".
	 */
	protected void handleTabItem(List<TabItem> tabItems, TabItem tabItem) {
		TabItem existingFound = null;
		boolean replace = StringUtils.contains(tabItem.getDescription(), "||");
		boolean insert = StringUtils.contains(tabItem.getDescription(), "|") && !replace;
		String replaceInsert = StringUtils.substring(tabItem.getDescription(), StringUtils.lastIndexOf(tabItem.getDescription(), "|") + 1);
		if (replace || insert) {
			tabItem.setDescription(StringUtils.substring(tabItem.getDescription(), 0, StringUtils.indexOf(tabItem.getDescription(), "|")));

			// When several tabs share the target label, the last one in the list wins.
			for (TabItem existing : tabItems) {
				if (StringUtils.equals(replaceInsert, existing.getLabel())) {
					existingFound = existing;
				}
			}
		}


		if (existingFound != null) {
			if (!StringUtils.equals(tabItem.getLabel(), "hide")) {
				if (replace) {
					tabItems.set(tabItems.indexOf(existingFound), tabItem);
				} else if (insert) {
					tabItems.add(tabItems.indexOf(existingFound) + 1, tabItem);
				}
			} else {
				tabItems.remove(tabItems.indexOf(existingFound));
			}
		} else if (!StringUtils.equals(tabItem.getLabel(), "hide")) {
			// A marked tab whose target is not found is still appended at the end, with its
			// shortened description.
			tabItems.add(tabItem);
		}
	}

	/**
	 * Disabled takes precedence over selected, which takes precedence over normal; each class is
	 * followed by the separator.
	 */
	protected void generateRowClasses(FacesContext context, StringBuilder rowClasses, String separator, TabItem tabItem) {
		if (tabItem.isDisabled()) {
			rowClasses.append("disabled").append(separator);
		} else {
			if (isSelected(context, tabItem)) {
				rowClasses.append("selected").append(separator);
			} else {
				rowClasses.append("normal").append(separator);
			}
		}
	}

	protected void resetHrefLinks(TabItem tabItem) {
		hrefLinks = hrefLinks || StringUtils.startsWith(tabItem.getValue(), FLOW_ITEM_PREFIX) || StringUtils.startsWith(tabItem.getValue(), FACES_ITEM_PREFIX);
	}

	/**
	 * Outside a flow request, a tab that matches the current view pushes its value into the bar's
	 * bound value.
	 */
	private void updateValueFromViewId(FacesContext ctx, String value, ValueExpression expression) {
		if (!JsfUtils.isFlowRequest() && expression != null && isCurrentView(ctx, value)) {
			expression.setValue(ctx.getELContext(), value);
		}
	}

	/**
	 * Example: view "/orders.xhtml" and item "pageId:admin/orders.xhtml" give "orders.xhtml"
	 * first, then match as "admin/orders.xhtml". A null item view never matches.
	 */
	private boolean isCurrentView(FacesContext ctx, String itemView) {
		itemView = StringUtils.removeStart(itemView,FACES_ITEM_PREFIX);
		String viewId = ctx.getViewRoot().getViewId().substring(1);
		if (!viewId.equals(itemView)) {
			viewId = "admin/" + viewId;
		}
		return viewId.equals(itemView);
	}

    private UIList findTabContainer(FacesContext context) {
	// The list's id is derived from this component's id, so a later populate finds and refills the
	// same list instead of adding another.
	String id = getId() + "List";
	UIList tabContainer = (UIList) findComponent(id);
	if (tabContainer == null) {
	    tabContainer = (UIList) context.getApplication().createComponent("org.richfaces.List");
	    tabContainer.setId(id);
	    // Only a Boolean TRUE "vertical" attribute selects the vertical style.
	    tabContainer.setStyleClass(Boolean.TRUE.equals(getAttributes().get("vertical")) ? "tabsVertical" : "tabs");
	    tabContainer.setStyle("padding: 0px; margin: 0px;" + (getStyle() == null ? "" : getStyle()));
	    tabContainer.setVar("tabItem");
	    tabContainer.getChildren().add(createLink(context));
	    getChildren().add(tabContainer);
	}
	return tabContainer;
    }

    /**
     * Checks sources in a fixed order and the first available one decides: the request parameter,
     * then a view-scoped entry, then the bound value during a flow request, then the current view,
     * and finally the bound value.
     */
    private boolean isSelected(FacesContext context, SelectItem item) {
	String selectionParam = context.getExternalContext().getRequestParameterMap().get(tabSelectionParamName);
	if (selectionParam != null && !context.isValidationFailed()) {
	    // The request parameter holds the hashCode of the item value (see the parameter in
	    // createLink). An item without a value, or a parameter that is no such hashCode, is not
	    // selected. The parameter is ignored after a failed validation.
	    return item.getValue() != null && String.valueOf(item.getValue().hashCode()).equals(selectionParam);
	}

	selectionParam = (String) context.getViewRoot().getViewMap().get(tabSelectionParamName);
	if (selectionParam != null) {
	    return item.getValue().equals(selectionParam);
	}
	if (JsfUtils.isFlowRequest()) {
		Object value = getAttributes().get("value");
		return value != null && value.equals(item.getValue());
	}
	if (isCurrentView(context, (String)item.getValue())) {
		return true;
	}

	Object defaultValue = getAttributes().get("value");
	return (defaultValue != null) && defaultValue.equals(item.getValue());
    }

    /**
     * Builds one link template that the list repeats for each tab through the "tabItem" variable.
     * Href mode renders a plain link to the tab's href. Otherwise a command link uses the tab
     * value as its action outcome and copies that value into the bar's "value" expression.
     */
    private UIComponentBase createLink(FacesContext context) {
    	UIComponentBase link = null;
		if (hrefLinks) {
			link = (HtmlOutputLink) context.getApplication().createComponent("javax.faces.HtmlOutputLink");
			link.setValueExpression(
				"value",
				ValueExpressionFactory.createValueExpression(
						context,
						"#{tabItem.href}"));
		} else {
			link = (UICommandLink) context.getApplication()
					.createComponent(
							"com.belvodex.ipb.jsf.components.CommandLink");
			((UICommandLink) link).setActionExpression(ValueExpressionFactory.createMethodBinding(context,
					"#{tabItem.getValue}", new Class<?>[] {}));
			((UICommandLink) link).addActionListener(new SetPropertyActionListener(getValueExpression("value"),
					ValueExpressionFactory.createValueExpression(context, "#{tabItem.value}")));
		}
		link.setValueExpression("disabled", ValueExpressionFactory.createValueExpression(context, "#{tabItem.disabled}"));
		String onTabClick = (String) getAttributes().get("onTabClick");
		// The span check comes first and stops clicks on elements rendered as span. The bar-wide
		// onTabClick is skipped when null, and the per-tab onclick is evaluated per row.
		link.setValueExpression("onclick", ValueExpressionFactory.createValueExpression(context,
				Joiner.on(";").skipNulls().join("if($(this).is('span')){return false}", onTabClick, "#{tabItem.onclick}")));
		link.setId("link");
		HtmlOutputText label = (HtmlOutputText) context.getApplication().createComponent("javax.faces.HtmlOutputText");
		label.setValueExpression("value", ValueExpressionFactory.createValueExpression(context, "#{tabItem.label}"));
		label.setValueExpression("title", ValueExpressionFactory.createValueExpression(context, "#{tabItem.description}"));
		label.setValueExpression("disabled", ValueExpressionFactory.createValueExpression(context, "#{tabItem.disabled}"));
		label.setId("linkLabel");
		link.getChildren().add(label);

		UIParameter param = (UIParameter) context.getApplication().createComponent("javax.faces.Parameter");
		param.setName(tabSelectionParamName);
		param.setId(getId() + "_linkActionParameter");
		// Sends the hashCode of the tab value under the selection parameter name, which isSelected
		// compares against. Tabs marked as no-selection options do not render it.
		param.setValueExpression("value", ValueExpressionFactory.createValueExpression(context, "#{tabItem.value.hashCode()}"));
		param.setValueExpression("rendered", ValueExpressionFactory.createValueExpression(context, "#{!tabItem.noSelectionOption}"));
		link.getChildren().add(param);
	return link;
    }

    public void setHrefLinks(boolean hrefLinks) {
		this.hrefLinks = hrefLinks;
	}

    @CanInvoke
    public static class TabItem extends SelectItem {
    	private static final long serialVersionUID = -5239349193407425343L;
    	private static final String FLOW_URL_POSTFIX = "/flow?_flowId=";
    	private static final String FACES_URL_POSTFIX = "/faces/";

		private String href;
		private String onclick;
    	/**
    	 * The item is copied with a null value and then given its value as a string, so getValue
    	 * can cast it. Example: context "/app" and value "flowId:orders" give the href
    	 * "/app/flow?_flowId=orders", and "pageId:home.xhtml" gives "/app/faces/home.xhtml".
    	 */
    	public TabItem(SelectItem item, ExternalContext ctx) {
			super(null, item.getLabel(), item.getDescription(),	item.isDisabled(), item.isNoSelectionOption());
			if (item.getValue() == null) {
				href = "javascript:void()";
			} else {
				setValue(item.getValue().toString());
				// The context path resolved for the value is used when it is not blank; otherwise
				// the request context path is used.
				String contextPath = TabsNavigationMapper.resolveFullUrl(getValue());
				if (org.apache.commons.lang3.StringUtils.isBlank(contextPath)) {
					contextPath = ctx.getRequestContextPath();
				}

				// Requests served under an "admin/" servlet path get "/admin" appended, so the tab
				// links stay in that area.
				if (org.apache.commons.lang3.StringUtils.contains(ctx.getRequestServletPath(), "admin/")) {
					contextPath = contextPath + "/admin";
				}

				boolean facesItem = getValue().startsWith(FACES_ITEM_PREFIX);
				href = getValue().replace(FLOW_ITEM_PREFIX, contextPath + FLOW_URL_POSTFIX).replace(FACES_ITEM_PREFIX, contextPath + FACES_URL_POSTFIX);

				if (facesItem) {
					// In MessageFormat, '' yields a single quote and '{' a literal brace, giving
					// redirectWithPost('/app/faces/home.xhtml', {clearContext: true}); return
					// false; so page tabs navigate by POST redirect instead of following the link.
					onclick = MessageFormat.format("EXIGEN_IPB.Request.redirectWithPost(''{0}'', '{'clearContext: true'}'); return false;", href);
				}
			}
		}

		public String getHref() {
    		return href;
    	}

    	@Override
		public String getValue() {
			return (String) super.getValue();
		}

    	public String getOnclick() {
			return onclick;
		}
    }
}
