/*
 * Builds a horizontal tab bar inside a panel grid from the component's select-item children,
 * replacing them with generated cells that each hold a command link between two decorator images.
 * When there are more than five tabs, only five consecutive tabs are shown, and extra left and
 * right cells carry browser scripts that shift the visible window and store its first position in
 * a hidden input. That first position is kept per component id in a TabBarManager in the session
 * map: checkTabManager seeds it with 1, and TabSelectionListener updates it from the submitted
 * hidden input. A tab click also writes the tab's value into the value binding, while navigation
 * comes from the action attribute, a method expression in the item value, or a
 * LoopbackMethodBinding that returns the value itself.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.component.ActionSource;
import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.component.ValueHolder;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlGraphicImage;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.el.EvaluationException;
import javax.faces.el.MethodBinding;
import javax.faces.el.MethodNotFoundException;
import javax.faces.el.ValueBinding;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.model.SelectItem;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.myfaces.shared.util.SelectItemsIterator;

/**
 * The component is used to declare {@link com.belvodex.ipb.jsf.components.tabPanel.jsp TabPanel}s.
 * <pre>
 *     &lt;ipb:TabBar id="consumerTabs" value="#{bean.selectedTab}"&gt;
 *       &lt;f:selectItem itemLabel="Maecenas pulvinar" itemDescription="Maecenas pulvinar" itemValue="#bean.tabOneView" /&gt;
 *       &lt;f:selectItem itemLabel="Fusce iaculis" itemDescription="Fusce iaculis" itemValue="#bean.tabTwoView"/&gt;
 *       &lt;f:selectItem itemLabel="Morbi feugiat nibh" itemDescription="Morbi feugiat nibh" itemValue="#bean.tabThreeView"/&gt;
 *       &lt;f:selectItem itemLabel="Pellentesque dictum luctus libero" itemDescription="Pellentesque dictum luctus libero" itemValue="#bean.tabFourView" /&gt;
 *       &lt;f:selectItem itemLabel="Nullam eu erat eget justo" itemDescription="Nullam eu erat eget justo" itemValue="#bean.tabFiveView"/&gt;
 *     &lt;/ipb:TabBar /&gt;
 *
 * The component accepts children of type {@link javax.faces.component.UISelectItem UISelectItem} - this elements are used to
 * define {@link com.belvodex.ipb.jsf.components.tabPanel.jsp TabPanel}s.
 * {@link javax.faces.component.UISelectItem UISelectItem#getItemValue}is supported only partially - the component will
 * use its value as a action parameter property, so you should point on the bean property like "#{bean.someTabPanelId}".
 * On the other hand, you can always override the action.
 *
 * To name tabs use following attributes of UISelectItem: itemLabel (tab label)
 * and itemDescription (tab tooltip).
 *
 * <b>Component attributes:</b>
 * <ul>
 * <li>value - <b>StringInputField</b> - method binding expression, pointing to a property <b>containing view id of the selected tab panel</b>.</li>
 *
 * <li>topTab - <b>boolean</b> - render top or bottom tabs - [topTab="true"] </li>
 *
 * <li>maxRows - <b>int</b> - [maxRows="2"] - max rows to render tab lable</li>
 *
 * <li>standartSize - <b>int</b> - [standartSize="20"] - user-defined "standard" tab length, that must be sufficient to show text label on tab
 * (the number of chars per one tab row - by default is 25, but can be overrided in component attributes</li>
 *
 * </ul>
 *
 * <b>Children:</b>
 * Only selectItems are supported
 */
@CanInvoke
@SuppressWarnings({"unchecked"})
public class ScrollableTabBar extends HtmlPanelGrid implements FaceletComponentHandler, ActionSource, ValueHolder {
    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.ScrollableTabBar";
    // Matches a whole string of the form #{...} with no whitespace inside the braces.
    // getLinkAction uses it to tell a method expression such as #{bean.next} from a plain outcome
    // such as tabOne.
    private static final Pattern METHOD_BINDING_PATTERN = Pattern.compile("#\\{(\\S*)\\}");
    // Attribute key placed on every cell this component creates. removeGeneratedChildren deletes
    // the children that carry it and removeSourceChildren deletes those that lack it, so it is the
    // only thing separating generated cells from the page's select items.
    private static final String GENERATED_LINK_ATTRIBUTE = "com.belvodex.ipb.jsf.components.TabPanel.generated";
	// Request parameter carrying the clicked tab's value as a string. Each link adds it as a
	// UIParameter, and isSelected and updateSelection read it back under the same name.
	private static final String TAB_SELECTION_PARAM_NAME = "com.belvodex.ipb.jsf.components.TabPanel.selection";
	// Request parameter carrying the id of the hidden input that holds the first visible tab.
	// updateLeftVisibleTab uses it to locate that input's submitted value.
	private static final String TAB_LEFT_POSITION_PARAM_NAME = "com.belvodex.ipb.jsf.components.TabPanel.position";
	// Characters per label row when no standartSize binding is given.
	private static final int STANDART_CHILDS_WIDTH = 25;
	// Label rows allowed when no maxRows binding is given.
	public static final int DEFAULT_TOP_LEVEL_ROW_TO_SHOW = 2;
	// Tabs use the top decorator images unless a topTab binding says otherwise.
	private static final boolean TOP_LEVEL_TABS = true;
    private static final String DEFAULT_CELL_SPACING = "0";
    private static final String DEFAULT_CELL_PADDING = "0";
	// registerResourses puts these twelve paths into an array in the order they are declared here,
	// and callers index it by position: 0 to 3 are the top decorators, 4 to 7 the bottom
	// decorators, 8 and 9 the enabled and dimmed left arrow, and 10 and 11 the enabled and dimmed
	// right arrow.
	private static final String SELECTED_LEFT_TOP_PIC = "/resources/images/folder_b_s_01.gif";
	private static final String UNSELECTED_LEFT_TOP_PIC = "/resources/images/folder_b_01.gif";
	private static final String SELECTED_RIGHT_TOP_PIC = "/resources/images/folder_b_s_03.gif";
	private static final String UNSELECTED_RIGHT_TOP_PIC = "/resources/images/folder_b_03.gif";
	private static final String SELECTED_LEFT_PIC = "/resources/images/folder_b_s_02.gif";
	private static final String UNSELECTED_LEFT_PIC = "/resources/images/folder_b_02.gif";
	private static final String SELECTED_RIGHT_PIC = "/resources/images/folder_b_s_04.gif";
	private static final String UNSELECTED_RIGHT_PIC = "/resources/images/folder_b_04.gif";
	private static final String SELECTED_LEFT_SCROLL_PIC = "/resources/images/selected_left_scrol.gif";
	private static final String UNSELECTED_LEFT_SCROLL_PIC = "/resources/images/unselected_left_scrol.gif";
	private static final String SELECTED_RIGHT_SCROLL_PIC = "/resources/images/selected_right_scrol.gif";
	private static final String UNSELECTED_RIGHT_SCROLL_PIC = "/resources/images/unselected_right_scrol.gif";
    // Style classes for a tab's wrapper cell, chosen by whether the tab is selected.
    private static final String BACKGROUND_SELECTED_COLOR = "tabCellSelectedColor";
    private static final String BACKGROUND_UNSELECTED_COLOR = "tabCellColor";
    private static final String DEFAULT_PICTURE_STYLE = "picTabCell";
    private static final String DEFAULT_SELECTED_PICTURE_STYLE = "picTabCellSelected";
    private static final String DEFAULT_LINK_STYLE = "tabCell";
    private static final String DEFAULT_SELECTED_LINK_STYLE = "tabCellSelected";
    // Session map key of the single TabBarManager shared by all tab bars in the session. Each bar
    // stores its first visible tab in that manager under its own component id.
    private static final String TAB_BAR_MANAGER = "tabBarManager";
    // First visible tab as a 1-based position in string form, which is the form the TabBarManager
    // stores.
    private static final String DEFAULT_LEFT_VISIBLE_TAB = "1";
	// Number of tabs shown at once. More tabs than this turns on the scroll cells, and both
	// getRightVisibleTab and the scripts derive the visible window from it.
	private static final int STANDART_MAX_TABS = 5;
	// These prefixes are joined with the component id to form the hidden input id and the arrow
	// image ids. The scripts rebuild the same ids as formId:prefix+id to find those elements in
	// the page.
	private static final String TAB_BAR_INPUT_PREFIX = "tabBarInput";
	private static final String TAB_BAR_LEFT_PICTURE = "tabBarLeftPic";
	private static final String TAB_BAR_RIGHT_PICTURE = "tabBarRightPic";
    // When set, this action is used for every generated link in place of the per-item action.
    private MethodBinding action;
    private Converter converter;
	// Becomes true on any call to setColumns, including the one onComponentPopulated makes. It is
	// not part of the saved state.
	private boolean columnsAssigned = false;
	private boolean topTab;
	private int maxRows;
	// Maximum characters per label row, passed to evaluateTabLabel.
	private int maxShownChildsLength;
	// 1-based position of the first tab shown. The tabs from here through getRightVisibleTab are
	// visible.
	private int leftVisibleTab;
	// Client-side id of the hidden input holding the first visible tab. It is set only when the
	// scroll cells are built.
	private String inputId;
    
    public String getInputId() {
		return inputId;
	}

	public void setInputId(String inputId) {
		this.inputId = inputId;
	}

	// Marks the column count as fixed, so onComponentPopulated no longer computes it.
	public void setColumns(int columns) {
        super.setColumns(columns);
        columnsAssigned = true;
    }
    
	// No local value is kept, because the selection lives only in the value binding.
	public Object getLocalValue() {
		return null;
	}

	public Object getValue() {
		ValueBinding vb = getValueBinding("value");
		// Returns null when no value binding exists, which makes isSelected fall back to the
		// request parameter.
		return vb != null ? vb.getValue(FacesContext.getCurrentInstance()) : null;
	}

	public void setValue(Object value) {
		// Assumes a value binding exists. Within this class the only caller is updateSelection,
		// reached from a listener that createLink attaches only when the binding is present.
		getValueBinding("value").setValue(FacesContext.getCurrentInstance(), value);
	}

	public Converter getConverter() {
        return converter;
    }

    public void setConverter(Converter converter) {
        this.converter = converter;
    }

    private TabBarManager getTabManager(){
    	// Returns null until checkTabManager or updateLeftVisibleTab has stored a manager in the
    	// session.
    	return (TabBarManager)FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get(TAB_BAR_MANAGER);
    }
    
    private void saveTabManager(TabBarManager value){
    	FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put(TAB_BAR_MANAGER,value);
    }
    
    private void checkTabManager(){
    	// Makes sure the session manager has an entry for this bar's id, then loads that entry
    	// into leftVisibleTab. A bar seen for the first time starts at tab 1.
    	TabBarManager tabManager =  getTabManager();
    	String tabId = this.getId();
    	String leftVisibleTab = null;
    	if (tabManager == null){
    		tabManager = new TabBarManager();
    		leftVisibleTab = DEFAULT_LEFT_VISIBLE_TAB;
    		
    		tabManager.setKeyToMap(tabId,leftVisibleTab);
    		// Only a newly created manager is put into the session map. An existing one is changed
    		// in place.
    		saveTabManager(tabManager);
    	}else{
    		leftVisibleTab = tabManager.getValue(tabId);
    		if (leftVisibleTab == null){
    			//We have a new tabBar - set to map it's value
        		leftVisibleTab = DEFAULT_LEFT_VISIBLE_TAB;
        		tabManager.setKeyToMap(tabId,leftVisibleTab);
    		}
    	}
    	// Integer.valueOf parses the stored string, so "3" becomes 3.
    	setLeftVisibleTab(Integer.valueOf(leftVisibleTab));
    }
    
    public void onComponentCreated(FacesContext context, UIComponent parent) {
        // Applies zero padding and spacing only when the page gave none, then reads the bindings
        // and session state that onComponentPopulated relies on.
        if (getCellpadding() == null) {
            setCellpadding(DEFAULT_CELL_PADDING);
        }
        if (getCellspacing() == null) {
            setCellspacing(DEFAULT_CELL_SPACING);
        }
        this.setTabParams();
        checkTabManager();
    }
    
    public void onComponentPopulated(FacesContext context, UIComponent parent) {
        // Drops the cells from any earlier population so that the tabs are not added twice.
        removeGeneratedChildren();
        //TO check if we need scroll look
        SelectItemsIterator countIterator = new SelectItemsIterator(this, context);
        int itemCount = 0;
        int tabCount = 0;
        while (countIterator.hasNext()) {
            countIterator.next();
            tabCount ++;
        }
        String[] resources = registerResourses(context);
        
        // With 8 items this is true; with 5 or fewer, every tab is shown and no arrows are made.
        boolean makeMove = tabCount > STANDART_MAX_TABS;

        SelectItemsIterator itemIterator = new SelectItemsIterator(this, context);
        // JavaScript fragments spliced into the onclick scripts. In the browser, this is the
        // clicked wrapper element, so the form id comes from the first input inside it.
        final String formId = "this.getElementsByTagName('input')[0].form.id";
        final String imageSrc = "this.getElementsByTagName('img')[0]";
        
		// Requires the external request to be an HttpServletRequestWrapper; any other request type
		// fails this cast.
		HttpServletRequestWrapper httpServletRequest = (HttpServletRequestWrapper)FacesContext.getCurrentInstance().getExternalContext().getRequest();
		ServletRequest servletRequest = httpServletRequest.getRequest(); 
		String rezult = 
			servletRequest.getScheme() + "://" +
			servletRequest.getServerName() + ":" +
			servletRequest.getServerPort() +
			FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath();
        
        // generate scroll pic
        if(makeMove){
            // generate a wrapper panelgrid
            HtmlPanelGrid wrapper = (HtmlPanelGrid) context.getApplication().createComponent("javax.faces.HtmlPanelGrid");
            HtmlGraphicImage leftDiv = (HtmlGraphicImage) context.getApplication().createComponent(HtmlGraphicImage.COMPONENT_TYPE);
            HtmlCommandButton viewLeft = (HtmlCommandButton) context.getApplication().createComponent(HtmlCommandButton.COMPONENT_TYPE);
            HtmlInputText inputLeft = (HtmlInputText) context.getApplication().createComponent(HtmlInputText.COMPONENT_TYPE);
            // The hidden input id is built from the component id, so a bar with id tabs gets
            // tabBarInputtabs.
            String inputId = TAB_BAR_INPUT_PREFIX+getId();
            String imageId = TAB_BAR_LEFT_PICTURE+getId();
            leftDiv.setId(imageId);
            inputLeft.setId(inputId);
            // This must run before the tab loop, because createLink copies getInputId into each
            // link's position parameter.
            setInputId(inputId);
            // Depends on checkTabManager having stored an entry for this id. The hidden input
            // starts with that stored position.
            inputLeft.setValue(getTabManager().getValue(this.getId()));
            inputLeft.setStyle("display:none");
            this.setLeftVisibleTab(Integer.valueOf((String)inputLeft.getValue()));
            // The left arrow is dimmed (index 9) when the window already starts at tab 1, and
            // enabled (index 8) otherwise.
            leftDiv.setUrl(getLeftVisibleTab() == 1 ? resources[9] : resources[8]);
            String disabled = rezult+resources[9];
            String enabled = rezult+resources[8];
            String enabledRight = rezult+resources[10];
            leftDiv.setAlt("<");
            // Hidden button. With the left cell, it places an input ahead of the hidden text
            // input, and in the right cell it is the only input, so the script's formId lookup has
            // an element to read from.
            viewLeft.setStyle("display:none");
            //formID:_tab adds automatically for output link tabs
            wrapper.getChildren().add(leftDiv);
            wrapper.getChildren().add(viewLeft);
            wrapper.getChildren().add(inputLeft);
            // Marks the wrapper as generated so that removeSourceChildren keeps it and the next
            // population removes it.
            wrapper.getAttributes().put(GENERATED_LINK_ATTRIBUTE, Boolean.TRUE);
            wrapper.setTitle("Switch left");
            // Example with 8 tabs and the hidden value at 3: oldValue becomes 2, _tab2 is shown,
            // _tab7 is hidden, and the input becomes 2. Because 2 < 4, the right arrow is enabled,
            // and the left arrow stays enabled because oldValue is not 1. At a value of 1,
            // oldValue becomes 0 and the alert fires instead.
            String action = "var formId = " +formId+";" +
            		"var img = "+ imageSrc+";" +
            		"var inputId = formId+':"+TAB_BAR_INPUT_PREFIX+getId()+"';" +
            		"var oldValue = document.getElementById(inputId).value;" +
            		"oldValue--;" +
            		"var leftId = formId + ':_tab' + oldValue;" +
            		"var rightImgId = formId+':"+TAB_BAR_RIGHT_PICTURE+getId()+"';" +
            		"var rightId = formId + ':_tab' + (oldValue + "+STANDART_MAX_TABS+");" +
            		"if(oldValue > 0){" +
	            		"document.getElementById(leftId).style.display = '';" +
	            		"document.getElementById(rightId).style.display = 'none';" +
	            		"document.getElementById(inputId).value = oldValue;" +
	            		"if(oldValue < "+(tabCount - STANDART_MAX_TABS + 1)+"){" +
	            			"document.getElementById(rightImgId).src = '"+enabledRight+"';" +
	            			"img.src = '"+enabled+"';" +
	            			"if(oldValue == 1){" +
	            				"img.src = '"+disabled+"';" +
	            			"}" +
	            		"}" +
            		"}else{alert('This is the first tab!');}";
            // The script is placed on the whole wrapper, so clicking anywhere in the arrow cell
            // runs it.
            wrapper.setOnclick(action);
            getChildren().add(wrapper);
        }else{
        	// Without scrolling, the stored position is reset to 1 so that getRightVisibleTab is 5
        	// and every tab is inside the window.
        	getTabManager().setKeyToMap(getId(), DEFAULT_LEFT_VISIBLE_TAB);
        	setLeftVisibleTab(Integer.valueOf(DEFAULT_LEFT_VISIBLE_TAB));
        }

        while (itemIterator.hasNext()) {
            SelectItem item = itemIterator.next();
            // The description takes precedence over the label as the text of the tab. It is
            // shortened by evaluateTabLabel and written back as the item's label.
            String itemLabel = item.getDescription() != null ? item.getDescription() : item.getLabel();
            item.setLabel(evaluateTabLabel(itemLabel, this.getMaxShownChildsLength(), this.getMaxRows()));
            // The pre-increment gives createLink 1-based positions: 1 for the first tab.
            UIComponent link = createLink(context, item, isSelected(context, item), ++itemCount,resources);
            // Replaces the id set in createLink with _tab1, _tab2 and so on. The scroll scripts
            // find the cells by these ids under the form id.
            link.setId("_tab"+itemCount);
            getChildren().add(link);
        }
        
        if(makeMove){
            // generate a wrapper panelgrid
            HtmlPanelGrid wrapper = (HtmlPanelGrid) context.getApplication().createComponent("javax.faces.HtmlPanelGrid");
            HtmlGraphicImage rightDiv = (HtmlGraphicImage) context.getApplication().createComponent(HtmlGraphicImage.COMPONENT_TYPE);
            HtmlCommandButton viewRight = (HtmlCommandButton) context.getApplication().createComponent(HtmlCommandButton.COMPONENT_TYPE);
            // Same prefix as TAB_BAR_RIGHT_PICTURE, which the left script uses to find this image.
            String imageId = "tabBarRightPic"+getId();
            rightDiv.setId(imageId);
            // Dimmed (index 11) when the window already ends at the last tab. For example, with 8
            // tabs and the first visible tab at 4, getRightVisibleTab is 8.
            rightDiv.setUrl(getRightVisibleTab() == tabCount ? resources[11] : resources[10]);
            String enabledLeft = rezult+resources[8];
            String disabled = rezult+resources[11];
            String enabled = rezult+resources[10];
            rightDiv.setAlt(">");
            viewRight.setStyle("display:none");
            //formID:_tab adds automatically for output link tabs
            wrapper.getChildren().add(rightDiv);
            wrapper.getChildren().add(viewRight);
            wrapper.getAttributes().put(GENERATED_LINK_ATTRIBUTE, Boolean.TRUE);
            wrapper.setTitle("Switch right");
            // Here the constant terms come to 1 and 4, and the limit is tabCount - 3. Example with
            // 8 tabs and the hidden value at 1: oldValue becomes 2, _tab1 is hidden, _tab6 is
            // shown, and the input becomes 2, which enables both arrows. At a value of 4, oldValue
            // becomes 5, which fails 5 < 5, so the alert fires. Reaching 4 dims this arrow.
            String action = "var formId = " +formId+";" +
            		"var img = "+ imageSrc+";" +
            		"var inputId = formId+':"+TAB_BAR_INPUT_PREFIX+getId()+"';" +
            		"var oldValue = document.getElementById(inputId).value;" +
            		"oldValue++;" +
            		"var leftId = formId + ':_tab' + (oldValue - "+(STANDART_MAX_TABS - 5 + 1)+");" +
            		"var leftImgId = formId+':"+TAB_BAR_LEFT_PICTURE+getId()+"';" +
            		"var rightId = formId + ':_tab' + (oldValue + "+(STANDART_MAX_TABS - 1)+");" +
            		"if(oldValue < "+(tabCount - STANDART_MAX_TABS + (STANDART_MAX_TABS - 3))+"){" +
            			"document.getElementById(leftId).style.display = 'none';" +
            			"document.getElementById(rightId).style.display = '';" +
            			"document.getElementById(inputId).value = oldValue;" +
            			"" +
            			"if(oldValue > 1){" +
            				"img.src = '"+enabled+"';" +
            				"document.getElementById(leftImgId).src = '"+enabledLeft+"';" +
                			"if(oldValue =="+(tabCount - STANDART_MAX_TABS + 1)+"){" +
                				"img.src = '"+disabled+"';" +
                			"}" +
                		"}" +
            			"" +
            		"}else{alert('This is the last tab!');}";
            
            wrapper.setOnclick(action);
            getChildren().add(wrapper);
        }
        
        // remove children specified in the source
        removeSourceChildren();
        // calculate number of columns
        if (!columnsAssigned) {
            // One column per tab plus two arrow cells: 8 tabs give 10 columns.
            setColumns(makeMove ? itemCount+2 : itemCount);
        }
    }

    /**
     * Check if the tab is selected
     * @param context faces context
     * @param item item to check
     * @return <code>true</code> if the tab is selected
     */
    private boolean isSelected(FacesContext context, SelectItem item) {
        // A bound value is compared with the item value. With no value, the tab whose value equals
        // the submitted selection parameter is selected.
        Object value = getValue();
        if (value != null) {
            return value.equals(item.getValue());
        }
        return item.getValue().equals(getConvertedSelectionValue(context));
    }

    /**
     * Removes previously generated children.
     */
    private void removeGeneratedChildren() {
        // Removes through the iterator so that the child list can be changed while it is being
        // walked.
        Iterator<UIComponent> children = getChildren().iterator();
        while (children.hasNext()) {
            UIComponent child = children.next();
            if (child.getAttributes().containsKey(GENERATED_LINK_ATTRIBUTE)) {
                children.remove();
            }
        }
    }

    /**
     * Removes components specified directly in the source code.
     */
    private void removeSourceChildren() {
        Iterator<UIComponent> children = getChildren().iterator();
        while (children.hasNext()) {
            UIComponent child = children.next();
            if (!child.getAttributes().containsKey(GENERATED_LINK_ATTRIBUTE)) {
                children.remove();
            }
        }
    }

    /**
     * Calculates link action. Uses default action if set or
     * performs some magic to determine if method binding passed as SelectItem value.
     * @param ctx context
     * @param item select item being converted
     * @return method binding
     */
    private MethodBinding getLinkAction(FacesContext ctx, SelectItem item) {
        // An explicit action takes precedence over every item. Otherwise #{bean.open} becomes a
        // no-argument method binding, and any other string, such as tabOne, becomes a binding that
        // returns that string as the outcome.
        MethodBinding tabAction = getAction();
        if (tabAction != null) {
            return tabAction;
        }
        String expression = getConvertedStringValue(ctx, item);
        Matcher m = ScrollableTabBar.METHOD_BINDING_PATTERN.matcher(expression);
        if (m.matches()) {
            return ctx.getApplication().createMethodBinding(expression, new Class[0]);
        }
        return new LoopbackMethodBinding((String) item.getValue());
    }


    /**
     * Converts item value to string using specified converter if present.
     * If no value found and no converter specified, empty string returned
     * @param ctx faces context
     * @param item select item being converted
     * @return converted value
     */
    private String getConvertedStringValue(FacesContext ctx, SelectItem item) {
        // Without a converter, a null value gives an empty string and a non-String value throws
        // IllegalArgumentException.
        Object value = item.getValue();
        if (converter == null) {
            if (value == null) {
                return "";
            }
            if (value instanceof String) {
                return (String) value;
            }
            throw new IllegalArgumentException(value + " is not a string");
        }
        else {
            return converter.getAsString(ctx, this, value);
        }
    }

    /**
     * Converts selection value from request parameters using specified converter
     * @param ctx faces context
     * @return converted value
     */
    private Object getConvertedSelectionValue(FacesContext ctx) {
        // The parameter is absent unless a tab link was submitted, so the result can be null. That
        // null is also passed to the converter.
        String selection = ctx.getExternalContext().getRequestParameterMap().get(TAB_SELECTION_PARAM_NAME);
        return converter == null ? selection : converter.getAsObject(ctx, this, selection);
    }

    /**
     * Modifies component's value during request processing
     */
    private void updateSelection() {
        // Copies the submitted tab value into the value binding.
        setValue(getConvertedSelectionValue(FacesContext.getCurrentInstance()));
    }

    private void updateLeftVisibleTab(){
    	TabBarManager tabBarManager = getTabManager();
    	Map<?, ?> requestmap = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
    	// The parameter holds the bare input id, such as tabBarInputtabs. The submitted key
    	// carries a form prefix, as in form:tabBarInputtabs, so findKey matches by suffix.
    	String leftVisibleTabPartKey = (String)(requestmap.get(TAB_LEFT_POSITION_PARAM_NAME));
    	String leftVisibleTabKey =  findKey(requestmap,leftVisibleTabPartKey);
    	String leftVisibleTab = leftVisibleTabKey!= null ? (String)requestmap.get(leftVisibleTabKey) : null;
    	// Falls back to position 1 when no matching parameter was submitted. The manager is then
    	// saved back to the session.
    	tabBarManager.setKeyToMap(getId(), leftVisibleTab != null ? leftVisibleTab : DEFAULT_LEFT_VISIBLE_TAB);
    	saveTabManager(tabBarManager);
    }
    /**
     * To register all resources needed for HtmlGraphicImage
     * @param ctx FacesContext 
     * @return array of string, consists of relative name of resources
     */
    private String[] registerResourses(FacesContext ctx){
    	// The array order fixes the indices used by onComponentPopulated and createLink; inserting
    	// an entry shifts all of them.
    	String[] resources = {SELECTED_LEFT_TOP_PIC,UNSELECTED_LEFT_TOP_PIC,
    						  SELECTED_RIGHT_TOP_PIC,UNSELECTED_RIGHT_TOP_PIC,
    						  SELECTED_LEFT_PIC,UNSELECTED_LEFT_PIC,
    						  SELECTED_RIGHT_PIC,UNSELECTED_RIGHT_PIC,
    						  SELECTED_LEFT_SCROLL_PIC,UNSELECTED_LEFT_SCROLL_PIC,
    						  SELECTED_RIGHT_SCROLL_PIC,UNSELECTED_RIGHT_SCROLL_PIC};
    	//Add here the array of resources, that we need
    	
    	return resources;
    }
    
    /**
     * Creates a new tab link.
     * Decorates the link with tab-panels (i.e. images)
     * Wraps link with a panel grid and sets onclick event that triggers the link.
     * Link is decorated with set of parameters - it causes activation handling procedure.
     * @param ctx context
     * @param item select item being processed
     * @param selected flag indicating if the link is selected
     * @param pos 1-based position of the tab
     * @param resources image resources
     * @return new tab link
     */
    private UIComponent createLink(FacesContext ctx, SelectItem item, boolean selected, int pos, String[] resources) {
        // The id is built from the tooltip with every character other than a letter or digit
        // replaced by an underscore. In a bar with id tabs, Fusce iaculis gives
        // tabs_Fusce_iaculis_. Without text, the position is used instead.
        String tooltip = item.getDescription() != null ? item.getDescription() : item.getLabel();
        String id = null;
        if(null != tooltip)
        	id = getId()+ "_" + tooltip.replaceAll("[^A-Za-z0-9]","_")+"_";
        else
        	id = getId()+ "_" +pos+"_";
        // generate a wrapper panelgrid
        HtmlPanelGrid wrapper = (HtmlPanelGrid) ctx.getApplication().createComponent("javax.faces.HtmlPanelGrid");
        // Three columns hold the left image, the link and the right image.
        wrapper.setColumns(3);
        wrapper.setCellpadding(this.getCellpadding());
        wrapper.setCellspacing(this.getCellspacing());
        wrapper.setTitle(item.getDescription() != null ? item.getDescription() : item.getLabel());
        // The caller overwrites this id with _tabN.
        wrapper.setId(id+"_1");
        wrapper.setStyleClass(selected ? BACKGROUND_SELECTED_COLOR : BACKGROUND_UNSELECTED_COLOR);
        
        // With the first visible tab at 3, getRightVisibleTab is 7, so tabs 3 to 7 are shown and
        // the others start hidden until a scroll script reveals them.
        if(pos < getLeftVisibleTab() || pos > getRightVisibleTab()){
        	//if it's invisible part of tabBar - set style="display:none"
        	wrapper.setStyle("display:none");
        }

        // pre-decorator
        HtmlGraphicImage leftPic = (HtmlGraphicImage) ctx.getApplication()
                .createComponent(HtmlGraphicImage.COMPONENT_TYPE);
        // Top decorators use indices 0 and 1, and bottom decorators use 4 and 5. Selected tabs
        // take the first index of each pair.
        leftPic.setUrl(isTopTab() ? selected ? resources[0] : resources[1] : selected ? resources[4] : resources[5]);
        leftPic.setStyleClass(selected ? DEFAULT_SELECTED_PICTURE_STYLE : DEFAULT_PICTURE_STYLE);

        // post-decorator
        HtmlGraphicImage rightPic = (HtmlGraphicImage) ctx.getApplication()
                .createComponent(HtmlGraphicImage.COMPONENT_TYPE);
        rightPic.setUrl(isTopTab() ? selected ? resources[2] : resources[3] : selected ? resources[6] : resources[7]);
        rightPic.setStyleClass(selected ? DEFAULT_SELECTED_PICTURE_STYLE : DEFAULT_PICTURE_STYLE);

        // link
        UICommandLink link = (UICommandLink) ctx.getApplication().createComponent("com.belvodex.ipb.jsf.components.CommandLink");
        link.setId(id+"_link");
        // The link is created with the command link component type, and its action comes from
        // getLinkAction.
        link.setAction(getLinkAction(ctx, item));
        link.setValue(item.getLabel());
        link.setStyleClass(selected ? DEFAULT_SELECTED_LINK_STYLE : DEFAULT_LINK_STYLE);
        // The listener is added only with a value binding, so without one, clicks neither update
        // the selection nor save the scroll position.
        if (getValueBinding("value") != null) {
            // attach tab selection listener if tab panel is bound to some value
            link.addActionListener(new TabSelectionListener());
        }

        // assemble link and decorations
        wrapper.getChildren().add(leftPic);
        wrapper.getChildren().add(link);
        wrapper.getChildren().add(rightPic);
        // Clicking anywhere in the cell, including on the images, clicks the first anchor inside
        // it.
        wrapper.setOnclick("this.getElementsByTagName('a')[0].click();");

        // attach magic parameter
        UIParameter selectionParam = (UIParameter) ctx.getApplication().createComponent(UIParameter.COMPONENT_TYPE);
        selectionParam.setName(TAB_SELECTION_PARAM_NAME);
        // The submitted selection parameter uses the same string form as getLinkAction, so
        // isSelected can compare it with item values.
        selectionParam.setValue(getConvertedStringValue(ctx, item));
        
        //for correct change it's params 
		UIParameter positionParam = (UIParameter)ctx.getApplication().createComponent(UIParameter.COMPONENT_TYPE);
		positionParam.setName(TAB_LEFT_POSITION_PARAM_NAME);
		// Carries the hidden input id, which is null when this bar has never built scroll cells.
		positionParam.setValue(getInputId());
        
        link.getChildren().add(selectionParam);
        link.getChildren().add(positionParam);

        // do not forget to mark all generated components
        wrapper.getAttributes().put(GENERATED_LINK_ATTRIBUTE, Boolean.TRUE);

        // The returned wrapper is marked as generated.
        return wrapper;
    }


    public Object saveState(FacesContext context) {
		// Slot order must match restoreState exactly. The primitive fields are stored boxed.
		Object values[] = new Object[8];
        values[0] = super.saveState(context);
        values[1] = saveAttachedState(context, action);
        values[2] = saveAttachedState(context, converter);
        values[3] = topTab;
        values[4] = maxRows;
        values[5] = maxShownChildsLength;
        values[6] = leftVisibleTab;
        values[7] = inputId;
        
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
		// Unboxes in the same order saveState wrote the values.
		Object values[] = (Object[])state;
        super.restoreState(context, values[0]);
        action = (MethodBinding) restoreAttachedState(context, values[1]);
        converter = (Converter) restoreAttachedState(context, values[2]);
        topTab = (Boolean)values[3]; 
        maxRows = (Integer)values[4];
        maxShownChildsLength = (Integer)values[5];
        leftVisibleTab = (Integer)values[6];
        inputId = (String)values[7];
    }
    
    public void addActionListener(ActionListener listener) {
        // Listener methods are unsupported on the bar itself. Listeners go on the generated links
        // instead.
        throw new UnsupportedOperationException();
    }

    public MethodBinding getAction() {
        return action;
    }

    public void setAction(MethodBinding action) {
        this.action = action;
    }

    public MethodBinding getActionListener() {
        throw new UnsupportedOperationException();
    }

    public ActionListener[] getActionListeners() {
        throw new UnsupportedOperationException();
    }

    public boolean isImmediate() {
        throw new UnsupportedOperationException();
    }

    public void removeActionListener(ActionListener listener) {
        throw new UnsupportedOperationException();
    }

    public void setActionListener(MethodBinding actionListener) {
        throw new UnsupportedOperationException();
    }

    public void setImmediate(boolean immediate) {
        throw new UnsupportedOperationException();
    }

	@Internal
    public static class TabSelectionListener implements ActionListener {
        public void processAction(ActionEvent actionEvent) throws AbortProcessingException {
            // Walks from the link to its wrapper cell and then to the bar, which relies on the
            // nesting that createLink builds. The selection is stored first, then the scroll
            // position.
            UIComponent link = actionEvent.getComponent();
            UIComponent wrapper = link.getParent();
            ScrollableTabBar tabPanel = (ScrollableTabBar) wrapper.getParent();
            tabPanel.updateSelection();
            tabPanel.updateLeftVisibleTab();
        }
    }
    
    private String findKey(Map<?, ?> map, String key){
    	// A null or blank key matches nothing. Otherwise the first key in the map's iteration
    	// order that ends with it is returned.
    	if(key != null && !"".equals(key.trim())){
	     	Set<?> set = map.keySet();
	    	String value = null;
	    	for(Iterator<?> iter = set.iterator();iter.hasNext(); ){
	    		value = (String)iter.next();
	    		if(value.endsWith(key)){
	    			return value ;
	    		}
	    	}
    	}
    	return null;
    }
    
    public static String cutString(String data, int length, String splitter){
    	// Shortens the data only when it is longer than both the length and the splitter, keeping
    	// the result at exactly the given length. For example, Pellentesque with length 8 and ...
    	// gives Pelle....
    	if((data.length() > length) && (data.length() > splitter.length())){
    		return data.substring(0,length-splitter.length())+splitter;
    	}
    	return data;
    }
    
    // Wraps the words into rows of at most length characters, up to maxRows rows, and joins the
    // rows with spaces. Example with length 10 and 2 rows: Morbi feugiat nibh gives row 0 Morbi
    // and row 1 feugiat. Then nibh overflows on the last row, so feugiat nibh is cut to feugiat...
    // and the result is Morbi feugiat....
    public static String evaluateTabLabel(String evaluetedString, int length,int maxRows){
    	String EMPTY_STRING = "";
    	String DOTS = "...";
    	String SPACE = " ";
    	String rezult = EMPTY_STRING;
    	int j = 0;
    	// A zero or negative row count or length yields an empty string.
    	if(maxRows > 0 && length > 0){
	    	StringTokenizer stringToken = new StringTokenizer(evaluetedString);
	    	List<String> tempList = new ArrayList<String>();
	    	List<String> rezultList = new ArrayList<String>();
	    	while(stringToken.hasMoreTokens()){
	    		tempList.add(stringToken.nextToken());
	    	}
	    	
	    	String curRezult;
	    	String acriveWord;
	    	String spacer;
	    	rezultList.add(j,EMPTY_STRING);
	    	for( int i = 0; i < tempList.size(); i++){
	    		curRezult = rezultList.get(j);
	    		acriveWord = tempList.get(i);
	    		spacer = curRezult.length() == 0 ? EMPTY_STRING : SPACE;
	    		// A word is added when the row plus a space plus the word fits within the length.
	    		if((curRezult.length() + spacer.length() + acriveWord.length())<=length){
	    			rezultList.set(j,curRezult+spacer+acriveWord);
	    		}else if(j == (maxRows -1) || j == (tempList.size() -1)){
	    			rezultList.set(j,cutString(curRezult+spacer+acriveWord,length,DOTS));
	    			break;
	    		}else if(curRezult.length() == 0){
	    			rezultList.set(j,cutString(acriveWord,length-2,EMPTY_STRING));
	    			j++;
	    			rezultList.add(j,EMPTY_STRING);
	    		}else if((j+1) == (maxRows - 1)){
	    			j++;
	    			rezultList.add(j,cutString(acriveWord,length,DOTS));
	    			if(acriveWord.length() >= length - 1)
    					break;
	    		}else{
	    			j++;
	    			// Otherwise the word starts a new row, cut to length - 2 characters.
	    			rezultList.add(j,cutString(acriveWord,length-2,EMPTY_STRING));
	    		}
	    	}
	    	StringBuilder sb = new StringBuilder();
	    	sb.append(rezult);
	        for (int i = 0; i <rezultList.size() ;i++) {
	        	sb.append(rezultList.get(i)).append(SPACE);
	        }
	        rezult = sb.toString();
    	}
    	return rezult.trim();
    }

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int maxShownRows) {
		this.maxRows = maxShownRows;
	}

	public boolean isTopTab() {
		return topTab;
	}

	public void setTabParams(){
		// Reads topTab, maxRows and standartSize only from value bindings. A missing binding, or a
		// value of an unsupported type, keeps the defaults of true, 2 and 25.
		ValueBinding topTabBinding = this.getValueBinding("topTab");
		topTab = topTabBinding != null ? parseBooleanParam(topTabBinding.getValue(FacesContext.getCurrentInstance()), TOP_LEVEL_TABS) : TOP_LEVEL_TABS;
		
		ValueBinding maxRowsBinding = this.getValueBinding("maxRows");
		maxRows = maxRowsBinding != null ? parseIntegerParam(maxRowsBinding.getValue(FacesContext.getCurrentInstance()), DEFAULT_TOP_LEVEL_ROW_TO_SHOW ) : DEFAULT_TOP_LEVEL_ROW_TO_SHOW;
		
		ValueBinding standartSizeBinding = this.getValueBinding("standartSize");
		maxShownChildsLength = standartSizeBinding != null ? parseIntegerParam(standartSizeBinding.getValue(FacesContext.getCurrentInstance()), STANDART_CHILDS_WIDTH ) : STANDART_CHILDS_WIDTH;
	}
	
	public static Integer parseIntegerParam(Object value, int defValue) {
		// Accepts an Integer, a numeric String (a non-numeric one throws NumberFormatException) or
		// a Long, which intValue narrows. Anything else returns the default.
		if (value instanceof Integer) {
			return (Integer) value;
		}
		if (value instanceof String) {
			return Integer.valueOf((String)value);
		}
		if (value instanceof Long) {
			return ((Long)value).intValue();
		}
		return defValue;
	}
	
	public static Boolean parseBooleanParam(Object value, boolean defValue) {
		// A String becomes true only when it equals true, ignoring case. Types other than Boolean
		// and String return the default.
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof String) {
			return Boolean.valueOf((String)value);
		}
		return defValue;
	}

	public int getMaxShownChildsLength() {
		return maxShownChildsLength;
	}

	public void setMaxShownChildsLength(int maxShownChildsLength) {
		this.maxShownChildsLength = maxShownChildsLength;
	}

	public int getLeftVisibleTab() {
		return leftVisibleTab;
	}

	public void setLeftVisibleTab(int leftVisibleTab) {
		this.leftVisibleTab = leftVisibleTab;
	}

	public int getRightVisibleTab() {
		// The window is five tabs wide: a first tab of 3 gives 7.
		return leftVisibleTab + STANDART_MAX_TABS -1;
	}
    
    @Internal
    public static class LoopbackMethodBinding extends MethodBinding implements StateHolder {
        private String expressionString;

        /**
         * restoreAttachedState needs a public no-argument constructor to rebuild this binding
         * before calling restoreState.
         */
        public LoopbackMethodBinding() {
        }

        public LoopbackMethodBinding(String expressionString) {
            this.expressionString = expressionString;
        }

        public void setExpressionString(String expressionString) {
            this.expressionString = expressionString;
        }

        public Class getType(FacesContext context) throws MethodNotFoundException {
            return String.class;
        }

        public Object invoke(FacesContext context, Object[] args) throws EvaluationException, MethodNotFoundException {
            return expressionString;
        }

        public String getExpressionString() {
            return expressionString;
        }

        public Object saveState(FacesContext context) {
			// The single slot holds the outcome string, which restoreState reads back from index
			// 0.
			Object values[] = new Object[1];
            values[0] = expressionString;
            return values;
        }

        public void restoreState(FacesContext context, Object state) {
			Object values[] = (Object[])state;
            expressionString = (String) values[0];
        }

        public boolean isTransient() {
            // Always saved with the component state, so setting it transient is not supported.
            return false;
        }

        public void setTransient(boolean newTransientValue) {
            throw new UnsupportedOperationException();
        }
    }
}
