/*
 * Turns a RichFaces popup panel into a modal confirmation dialog tied to a target component, which
 * is named by the "for" attribute. When the component is created, DialogParams reads its
 * attributes. When it is added to the view, processEvent drives onComponentPopulated, which finds
 * the target and calls renderDialog once. renderDialog builds the DialogBase child tree, saves the
 * target's existing event script, composes the confirm, close and show scripts, and rewrites the
 * target's event so that it opens the popup. Subclasses supply the icon, the content parameters
 * and the buttons.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;
import com.belvodex.ipb.jsf.utils.ValueBindingFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.component.html.HtmlForm;
import javax.faces.component.html.HtmlInputHidden;
import javax.faces.component.html.HtmlOutputLabel;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.faces.event.ComponentSystemEvent;
import javax.faces.event.ListenerFor;
import javax.faces.event.PostAddToViewEvent;

import org.richfaces.component.UIPopupPanel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subscribing to PostAddToViewEvent makes processEvent run each time this panel is added to a
 * view, and that is what triggers the one-time build of the dialog.
 */
@ListenerFor(systemEventClass = PostAddToViewEvent.class)
@CanInvoke
@CanExtend
abstract public class Dialog extends UIPopupPanel implements FaceletComponentHandler{

    /**
     * Holds the child components that make up the dialog's visible parts. It is built afresh
     * inside renderDialog and reached through getDialog().
     */
    @Internal
    class DialogBase {
        private HtmlOutputText dialogTitle; //dialog's title bar
        private HtmlOutputLabel dialogControlBox; //dialog close button
        private HtmlPanelGroup dialogContent; //dialog content panel
        private HtmlOutputText dialogMessage; //dialog message display area
        private HtmlPanelGroup dialogFooter; //dialog footer & button panel
        private HtmlForm dialogForm; //dialog form
        /**
         * Keyed by button name, as registered by initButton. setButtonType casts every value to
         * HtmlCommandButton, so only command buttons may be stored here.
         */
        private Map<String, UIComponent> dialogButtons; //dialog buttons
        /**
         * The default type for buttons. It is only pushed onto buttons that are already registered
         * when setButtonType is called.
         */
        private String buttonType = "submit";
        
        
        /**
         * getId() here is the enclosing Dialog's id at the moment renderDialog creates this
         * object, which is before addDialogContents assigns params.id. The sub-component ids are
         * therefore derived from that earlier id.
         */
        public DialogBase(FacesContext ctx) {
            //dialogTitle
            dialogTitle = (HtmlOutputText) ctx.getApplication()
                                              .createComponent(HtmlOutputText.COMPONENT_TYPE);
            dialogTitle.setId(getId() + "_dialogTitle");
            
            //dialogControlBox - Dialog box close box
            dialogControlBox = (HtmlOutputLabel) ctx.getApplication()
                                                    .createComponent(HtmlOutputLabel.COMPONENT_TYPE);
            dialogControlBox.setStyleClass("icon icon-close");
            dialogControlBox.setId(getId() + "_closeImage");
            // Binds the close label to the title id, so the close box is associated with the title
            // bar element.
            dialogControlBox.setFor(getId() + "_dialogTitle");
            dialogControlBox.setStyle("cursor:pointer");

            //dialogContent - dialog message & icon
            dialogContent = (HtmlPanelGroup) ctx.getApplication()
                                                .createComponent(HtmlPanelGroup.COMPONENT_TYPE);
            dialogContent.setLayout("block");
            dialogContent.setStyleClass("oddRow ");
            dialogContent.setStyle("padding: 10px; margin: 0px; height: 50px;");
            // The 50px height set just above is later replaced by addDialogContents with the
            // configured message height.
            dialogContent.setId(getId() + "dialogContent");

            dialogMessage = (HtmlOutputText) ctx.getApplication()
                                                .createComponent(HtmlOutputText.COMPONENT_TYPE);
            dialogMessage.setId(getId() + "Message");

            //add dialog icon to dialog content
            createIcon(dialogContent, ctx);

            //add dialog message to dialog content
            dialogContent.getChildren().add(dialogMessage);
            
            //dialogFooter - dialog button & form
            dialogFooter = (HtmlPanelGroup) ctx.getApplication()
                                               .createComponent(HtmlPanelGroup.COMPONENT_TYPE);
            dialogFooter.setLayout("block");
            dialogFooter.setStyleClass("neutral_background alignCenter popupButtonsPanel");
            dialogFooter.setStyle("padding: 10px; margin: 0px;");
            dialogFooter.setId(getId() + "Footer");

            // The form gets no id here; addDialogContents gives it one once the dialog's own id is
            // known.
            dialogForm = (HtmlForm) ctx.getApplication().createComponent(HtmlForm.COMPONENT_TYPE);

            dialogButtons = new HashMap<String, UIComponent>();
        }

        public String getButtonType() {
            return buttonType;
        }
        
        public Map<String, UIComponent> getDialogButtons() {
            return dialogButtons;
        }

        public HtmlPanelGroup getDialogContent() {
            return dialogContent;
        }

        public HtmlOutputLabel getDialogControlBox() {
            return dialogControlBox;
        }

        public HtmlPanelGroup getDialogFooter() {
            return dialogFooter;
        }

        public HtmlForm getDialogForm() {
            return dialogForm;
        }

        public HtmlOutputText getDialogMessage() {
            return dialogMessage;
        }

        public HtmlOutputText getDialogTitle() {
            return dialogTitle;
        }
        
        /**
         * Stores the new type and applies it to every button already in dialogButtons; buttons
         * registered later keep whatever type they were given.
         */
        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
            for (UIComponent button : dialogButtons.values()) {
                ((HtmlCommandButton) button).setType(this.buttonType);
            }
        }
    }

    /**
     * Snapshot of the dialog's tag attributes, read once in onComponentCreated. renderDialog,
     * setComponentEvent and getComponentEvent consult it later.
     */
    @Internal
    class DialogParams {
        private String id; //dialog ID (javascript)
        private String componentID; //ID of the component used to display the dialog
        /**
         * Height in pixels of the message area. It falls back to DEFAULT_MESSAGE_HEIGHT_PX when
         * the attribute is missing or not an integer.
         */
        private int messageHeightPx;
        public static final int DEFAULT_MESSAGE_HEIGHT_PX = 35;
        /**
         * Extra pixels added to the message height to give the whole popup height, covering the
         * title bar and the button footer.
         */
        public static final int DEFAULT_ADDITIONAL_DIALOG_HEIGHT_PX = 115;
        public static final String PARAM_MESSAGE_HEIGHT_PX = "messageHeightPx";
        
        private String title; //popup title
        private String message; //popup message
        private String event; //event to use to intercept
        private String type; //type of button to shown

        /**
         * Initialize the Dialog parameters. 
         * @param ctx
         * @param modalPanel
         */
        public DialogParams(FacesContext ctx, UIComponent modalPanel) {
            // When the "id" lookup yields null, the id is derived from the component's own id,
            // e.g. "confirm" becomes "confirmDialog".
            id = getAttributeValue(ctx, "id", modalPanel);
            if (id == null)
                id = modalPanel.getId() + "Dialog";

            // The target component id is mandatory; a missing "for" aborts construction with a
            // NullPointerException carrying that message.
            componentID = getAttributeValue(ctx, "for", modalPanel);
            if (componentID == null)
                throw new NullPointerException("Attribute 'for' cannot be null!");

            title = getAttributeValue(ctx, "title", modalPanel);

            message = getAttributeValue(ctx, "msg", modalPanel);

            // The event to hijack on the target defaults to "onclick". setComponentEvent and
            // getComponentEvent later reject names the target type does not support.
            event = getAttributeValue(ctx, "event", modalPanel);
            if (event == null)
                event = "onclick";
            
            type = getAttributeValue(ctx, "type", modalPanel);
            // Only the exact value "submit" is kept; null, "reset" or any other value becomes
            // "button".
            if (type == null || !type.equals("submit"))
                type = "button";
            
            String messageHeightPxStr = getAttributeValue(ctx, PARAM_MESSAGE_HEIGHT_PX, modalPanel);
            // A missing attribute reaches parseInt as null, which also throws
            // NumberFormatException. So the absent case and the non-numeric case both end up at
            // the 35px default.
            try {
            	messageHeightPx = Integer.parseInt(messageHeightPxStr);
            } catch(NumberFormatException e) {
            	messageHeightPx = DEFAULT_MESSAGE_HEIGHT_PX; 
            }
            
            
        }

        public String getComponentID() {
            return componentID;
        }

        public String getEvent() {
            return event;
        }

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setComponentID(String componentID) {
            this.componentID = componentID;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
        
        public int getMessageHeightPx() {
            return messageHeightPx;
        }

        /**
         * Total popup height, for example 35 + 115 = 150 by default, or 175 when messageHeightPx
         * is "60".
         */
        public int getDialogHeightPx() {
        	return messageHeightPx + DEFAULT_ADDITIONAL_DIALOG_HEIGHT_PX;
        }
        
    }

    /**
     * Set by onComponentCreated and cleared only after renderDialog succeeds. It keeps the dialog
     * tree from being built twice when populate runs repeatedly.
     */
    private boolean newlyCreated = false;
    /**
     * Created in onComponentCreated. Every rendering step reads it, so it must exist before
     * onComponentPopulated runs.
     */
    private DialogParams params;
    /**
     * Null until renderDialog runs; getDialog() and initButton rely on it having been built.
     */
    private DialogBase dialog;
    /**
     * Dots are replaced with slashes before loading, so a dotted bundle name is turned into a
     * resource path.
     */
    private String bundleFile = "META-INF/bundles/ipbjsf/bundles/popup-labels";
    /**
     * Label map from the bundle. It stays null if loading fails, and initButton and addTextValues
     * look their labels up in it.
     */
    private Map<String, String> properties;
    /**
     * The target's event script as it was before the dialog overwrote it. createDialogConfirmEvent
     * replays it when the user confirms.
     */
    private String originalEvent;
    
    /**
     * The script built by createDialogConfirmEvent; subclasses read it through getConfirmAction.
     */
    private String confirmAction;
    /**
     * The script built by createDialogCloseEvent; it is attached to the close box and exposed
     * through getCloseAction.
     */
    private String closeAction;
    
    
    /**
     * Named after the runtime class, so log lines from subclasses appear under the subclass name.
     */
    protected Logger log = LoggerFactory.getLogger(getClass());
    
    
    /**
     * The label bundle is loaded at construction, so properties are available before any button or
     * text default is resolved. Every instance is made modal.
     */
    public Dialog() {
        initBundle();
        setModal(true);
    }
    
    /**
     * Adds all the <f:param /> values to the modal dialog.
     * @param ctx
     * @param component
     */
    protected void addCommandLinkParamsToForm(FacesContext ctx, UIComponent component) {
        // Only command links are handled. Each UIParameter child becomes a hidden input in the
        // dialog form, whose id and name are both the parameter name, so the values are posted
        // with the dialog's submit. Other children, and targets that are not links, are ignored.
        if (component instanceof HtmlCommandLink) { //process <f:param /> calls
            HtmlCommandLink link = (HtmlCommandLink) component;
            if (link.getChildCount() > 0) { //probably has <f:param /> objects
                Iterator<?> iter = link.getChildren().iterator();
                while (iter.hasNext()) {
                    Object child = iter.next();
                    if (child instanceof UIParameter) {
                        UIParameter param = (UIParameter) child;
                        HtmlInputHidden hParam = 
                            (HtmlInputHidden) ctx.getApplication()
                                                 .createComponent(HtmlInputHidden.COMPONENT_TYPE);
                        hParam.setId(param.getName());
                        hParam.getAttributes().put("name", param.getName());
                        hParam.setValue(param.getValue());
                        dialog.dialogForm.getChildren().add(hParam);
                    }
                }
            }
        }
    }

    protected void addComponentActionToButton(FacesContext ctx, UIComponent component, 
                                           HtmlCommandButton button) {
        
        // This only acts when the target is a command button. A method binding on the target is
        // reused as is. Otherwise a non-empty "action" attribute is turned into a value binding.
        // Either way, params type becomes "submit" so the dialog button posts the form.
        if (component instanceof HtmlCommandButton) { //process action e.g. = #{beanMethodAction}
            HtmlCommandButton cmpButton = (HtmlCommandButton) component;
            MethodBinding mbAction = cmpButton.getAction();
            
            if (mbAction != null) {
                button.setAction(mbAction);
                params.setType("submit");
            } else {
                String action = getAttributeValue(ctx, "action", cmpButton);
                // With no action there is nothing to copy, and params type keeps its earlier
                // value.
                if (action == null || action.length() == 0)
                    return;
                
                ValueBinding vbAction = ValueBindingFactory.createValueBinding(ctx, action);
                button.setValueBinding("action", vbAction);
                button.getAttributes().put("action", action);
                params.setType("submit");
            }
        }
        
    }
    
    /**
     * Add all the necessary buttons to the dialog's footer   
     * @param ctx
     * @param component
     */
    abstract public void addDialogButtons(FacesContext ctx, UIComponent component);

    /**
     * Build the basic contents for the dialog
     */
    private void addDialogContents() {
        // Gives the popup its final id from params. Ids built after this point, such as the form
        // id, use it.
        this.setId(params.id);
        getFacets().put("header", dialog.getDialogTitle());
        getFacets().put("controls", dialog.getDialogControlBox());

        // Replaces the content panel's fixed 50px height with the configured one, e.g. 35 gives
        // "height: 35px;".
        dialog.getDialogContent().setStyle("padding: 10px; margin: 0px; height: " + params.getMessageHeightPx() + "px;");
        
        // Content is added before the footer, so the message appears above the buttons. The form
        // sits inside the footer so that the buttons initButton adds are submitted with it.
        getChildren().add(dialog.getDialogContent());
        getChildren().add(dialog.getDialogFooter()); 
        dialog.getDialogFooter().getChildren().add(dialog.getDialogForm());
        // Form id follows the dialog id, e.g. "confirmDialog" gives "confirmDialog_form".
        dialog.getDialogForm().setId(getId() + "_form");
    }

    /**
     * Adds message text to the dialog
     * @param ctx
     * @param component
     */
    protected void addTextValues(FacesContext ctx, HtmlOutputText component, String value, 
                                 String attribName, String property) {
        // Resolution order: an explicit value wins. Next comes a binding registered on this dialog
        // under attribName. The last fallback is the bundle label stored under the property key.
        if (value == null) {
            ValueBinding vb = getValueBinding(attribName);
            if (vb != null) {
                // When an expression string exists, a fresh binding is built from it through
                // ValueBindingFactory. Otherwise the original binding object is attached as is.
                if (vb.getExpressionString() != null) {
                    component.setValueBinding("value", 
                                              ValueBindingFactory.createValueBinding(ctx, 
                                                                                     vb.getExpressionString()));
                } else {
                    component.setValueBinding("value", vb);
                }
            } else {
                component.setValue(getProperties().get(property));
            }
        } else {
            component.setValue(value);
        }
    }
    
    /**
     * Embed code in component's event
     * The onevent attributes for the component is modified to display
     * the dialog box
     * @param ctx
     * @param component
     */
    public void createComponentEvent(FacesContext ctx, UIComponent component) {
        // The trailing "return false;" stops the target's own action, so clicking the target only
        // opens the popup. Confirming later replays the saved original event.
        String onEvent = "RichFaces.$('" + getClientId(ctx) + "').show();return false;";

        setComponentEvent(ctx, component, onEvent);
    }

    /**
     * Override the dialog's close event
     * @param ctx
     * @param component
     */
    public void createDialogCloseEvent(FacesContext ctx, UIComponent component) {
        // Hides the popup, then either returns false or runs the "onclose" attribute read from
        // this dialog, not from the target.
        closeAction = "RichFaces.$('" + getClientId(ctx) + "').hide();";
        String overrideCloseEvent = getAttributeValue(ctx, "onclose", this);
        if (overrideCloseEvent == null) {
            closeAction += "return false;";
        } else {
            closeAction += overrideCloseEvent;
        }
    }

    /**
     * Override the dialog's confirmation event handler
     * @param ctx
     * @param component
     */
    public void createDialogConfirmEvent(FacesContext ctx, UIComponent component) {
        // The hide call is wrapped in try/catch, so a failed hide still reaches the finally block.
        // With originalEvent "doSave()" the result is "try {RichFaces.$('id').hide();} catch (e) {
        // } finally { doSave();}".
        confirmAction = "try {RichFaces.$('" + getClientId(ctx) + "').hide();} catch (e) { } finally { ";
        String overrideConfirmEvent = getAttributeValue(ctx, "onconfirm", this);
        
        // Priority: the dialog's "onconfirm" attribute, then the target's saved original script,
        // then "; return true;" so the default action proceeds.
        if (overrideConfirmEvent != null) {
            confirmAction += overrideConfirmEvent;
        } else {
            if (originalEvent != null) { //use the original event
                confirmAction += originalEvent;
            } else {
                confirmAction += "; return true;";
            }
        }
        confirmAction += ";}";       
    }
    
    /**
     * Confirm is built first, while originalEvent still holds the target's own script.
     * createComponentEvent is last because it overwrites that event on the target.
     */
    public void createEvents(FacesContext ctx, UIComponent component) {
        createDialogConfirmEvent(ctx, component);
        createDialogCloseEvent(ctx, component);
        createComponentEvent(ctx, component);
    }
    

    /**
     * Recursively search for the component and it's children
     * @param component
     * @param id
     * @return
     */
    private UIComponent findComponentWithinChildren(UIComponent component, String id) {
        // Depth-first, pre-order search: the component itself is checked before its children, and
        // the first match in child order is returned. It returns null when nothing in the subtree
        // has the id.
        UIComponent match = null;

        // Components without an id are skipped, but their children are still searched.
        if (component.getId() != null && component.getId().compareTo(id) == 0) {
            return component;
        }

        if (component.getChildCount() > 0) {
            List<UIComponent> children = component.getChildren();
            Iterator<UIComponent> iter = children.iterator();
            while(iter.hasNext()) {
                match = findComponentWithinChildren(
                                    iter.next(), id);
                if (match != null) {
                    break;
                }
            }
        }
        return match;
    }

     /**
      * The explicit attribute map is checked first; only when the key is absent is a value binding
      * of the same name evaluated. It returns null when neither exists or the binding evaluates to
      * null.
      */
     protected String getAttributeValue(FacesContext ctx, String attribName, UIComponent component) {
       if (component.getAttributes().containsKey(attribName)) {
           return component.getAttributes().get(attribName).toString();
       }
       ValueBinding vb = component.getValueBinding(attribName);
       if (vb != null) {
           Object value = vb.getValue(ctx);
           if (value != null)
               return value.toString();
       }
       return null;
    }

    public String getCloseAction() {
        return closeAction;
    }

    /**
     * Returns a component identified by id.
     * ID can be either 1) within the parent or 2) anywhere on the page.
     * @param id
     * @param parent
     * @return
     */
    private UIComponent getComponentById(String id, UIComponent parent) {
        //Examine if the component can be found within the children
        // of the parent
        UIComponent component = findComponentWithinChildren(parent, id); 
        // The search rooted at the parent is tried first, so a match beside the dialog wins over
        // one elsewhere in the page.
        if (component != null) {
            return component;
        } 

        // otherwise find anywhere within the page
        return findComponent(id);
    }

    public String getConfirmAction() {
        return confirmAction;
    }

    public DialogBase getDialog() {
        return dialog;
    }

    public String getOriginalEvent() {
        return originalEvent;
    }
    
    public DialogParams getParams() {
        return params;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
    
    
    /**
     * On an IOException only the message is logged; properties stays null and construction
     * continues.
     */
    private void initBundle() {
        try {
            properties = BeanLookupUtil.getResourceBundleLoader()
                      .loadAsMap(bundleFile.replace(".", "/"), true);
        } catch (IOException e) {
            log.error(e.getMessage());
        }
    }

    /**
     * Registers a dialog button. Its label comes from the bundle under buttonName, its id and map
     * key are buttonName, and btnAction becomes its onclick script. It also joins the dialog
     * form's children.
     */
    protected void initButton(FacesContext ctx, HtmlCommandButton button, String buttonName,
                              String btnAction) {


        button.setValue(getProperties().get(buttonName));
        // The first button registered gets the primary style and later ones the link style, so the
        // order of initButton calls in addDialogButtons decides which button is primary.
        if (getDialog().getDialogButtons().size() == 0) {
            button.setStyleClass("buttonStyleFixed100 popupPrimary");
        } else {
            button.setStyleClass("buttonStyleFixed100 popupLink");
        }

        button.setId(buttonName);
        // Reusing a name replaces the map entry, but the earlier button stays in the form's
        // children.
        getDialog().getDialogButtons().put(buttonName, button);
        getDialog().getDialogForm().getChildren().add(button);

       
        button.setOnclick(btnAction);

    }

    /**
     * Subclass hook called by renderDialog after the basic content tree exists and before the
     * events and buttons are created.
     */
    abstract public void initContentParams(FacesContext ctx);
    
    @Override
    public void onComponentCreated(FacesContext ctx, UIComponent parent) {
        newlyCreated = true;
        // Reads the attributes now, so a missing "for" fails as soon as the component is created.
        params = new DialogParams(ctx, this);
    }

    @Override
    public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
        // The flag makes the dialog render only once. If the "for" target is not found yet, the
        // flag stays set and the next populate call tries again. Only a dialog in the view knows
        // its client id, which the show and hide scripts name.
        if (newlyCreated && isInView()) {
            // The parent passed in is the first search root for the "for" id; if nothing matches
            // there, the search falls back to the whole page.
            UIComponent component = getComponentById(params.getComponentID(), parent);
            
            if (component != null) {
                renderDialog(ctx, component);
                newlyCreated = false;
            }
        }
    }
    
    /**
     * The dialog is populated again once it is in the view (see onComponentPopulated).
     */
    @Override
    public void processEvent(ComponentSystemEvent event) {
        // Default handling runs first; after that an add-to-view event triggers population with
        // the current context and parent.
        super.processEvent(event);
        if (event instanceof PostAddToViewEvent) {
            onComponentPopulated(getFacesContext(), getParent());
        }
    }

    /**
     * Draws the popup dialog
     */
    private void renderDialog(FacesContext ctx, UIComponent component) {
        // Builds a new child component set each time this runs. The newlyCreated flag keeps it to
        // a single run per creation.
        dialog = new DialogBase(ctx);
        addDialogContents();
        
        // Runs after addDialogContents, so the title and message components already have their
        // places in the tree.
        initContentParams(ctx);
        
        // The target's current script for the configured event is read before createEvents
        // overwrites it. When it is null, an attribute named after the event, e.g. "onclick", is
        // tried on the target instead.
        originalEvent = getComponentEvent(ctx, component);
        if (originalEvent == null) {
            originalEvent = getAttributeValue(ctx, params.event, component);
        }
            
        createEvents(ctx, component);
        // The close box runs the same script that createDialogCloseEvent composed.
        getDialog().getDialogControlBox().setOnclick(getCloseAction());
        // Runs before addDialogButtons, so the hidden parameter inputs come ahead of the buttons
        // in the form.
        addCommandLinkParamsToForm(ctx, component);
        addDialogButtons(ctx, component);
       
        // Height in pixels, e.g. 35 + 115 = 150 with the defaults.
        setHeight(params.getDialogHeightPx());
        
        // Writes the show script onto the target's event once more, after the buttons have been
        // added.
        createComponentEvent(ctx, component);
    }
     
    /**
     * Set the event attribute to the new event value
     * @param ctx
     * @param component
     * @param onEvent
     */
    private void setComponentEvent(FacesContext ctx, UIComponent component, String onEvent) {
        // Each supported component type maps params.event, compared case-insensitively, to the
        // matching setter. An event the type lacks raises IllegalArgumentException, e.g.
        // "onchange" on a command link or "onblur" on a form.
        if (component instanceof HtmlCommandButton) { //process button
            HtmlCommandButton button = (HtmlCommandButton) component;

            if (params.event.equalsIgnoreCase("onblur")) {
                button.setOnblur(onEvent);
            } else if (params.event.equalsIgnoreCase("onchange")) {
                button.setOnchange(onEvent);
            } else if (params.event.equalsIgnoreCase("onclick")) {
                button.setOnclick(onEvent);
            } else if (params.event.equalsIgnoreCase("ondblclick")) {
                button.setOndblclick(onEvent);
            } else if (params.event.equalsIgnoreCase("onfocus")) {
                button.setOnfocus(onEvent);
            } else if (params.event.equalsIgnoreCase("onkeydown")) {
                button.setOnkeydown(onEvent);
            } else if (params.event.equalsIgnoreCase("onkeypress")) {
                button.setOnkeypress(onEvent);
            } else if (params.event.equalsIgnoreCase("onkeyup")) {
                button.setOnkeyup(onEvent);
            } else if (params.event.equalsIgnoreCase("onmousedown")) {
                button.setOnmousedown(onEvent);
            } else if (params.event.equalsIgnoreCase("onmousemove")) {
                button.setOnmousemove(onEvent);
            } else if (params.event.equalsIgnoreCase("onmouseout")) {
                button.setOnmouseout(onEvent);
            } else if (params.event.equalsIgnoreCase("onmouseover")) {
                button.setOnmouseover(onEvent);
            } else if (params.event.equalsIgnoreCase("onmouseup")) {
                button.setOnmouseup(onEvent);
            } else if (params.event.equalsIgnoreCase("onselect")) {
                button.setOnselect(onEvent);
            } else
                throw new IllegalArgumentException("HtmlCommandButton does not contain" +
                        " an event type '" + onEvent + "'");

        } else if (component instanceof HtmlCommandLink) { //process link
            HtmlCommandLink link = (HtmlCommandLink) component;

            if (params.event.equalsIgnoreCase("onblur")) {
                link.setOnblur(onEvent);
            } else if (params.event.equalsIgnoreCase("onclick")) {
                link.setOnclick(onEvent);
            } else if (params.event.equalsIgnoreCase("ondblclick")) {
                link.setOndblclick(onEvent);
            } else if (params.event.equalsIgnoreCase("onfocus")) {
                link.setOnfocus(onEvent);
            } else if (params.event.equalsIgnoreCase("onkeydown")) {
                link.setOnkeydown(onEvent);
            } else if (params.event.equalsIgnoreCase("onkeypress")) {
                link.setOnkeypress(onEvent);
            } else if (params.event.equalsIgnoreCase("onkeyup")) {
                link.setOnkeyup(onEvent);
            } else if (params.event.equalsIgnoreCase("onmousedown")) {
                link.setOnmousedown(onEvent);
            } else if (params.event.equalsIgnoreCase("onmousemove")) {
                link.setOnmousemove(onEvent);
            } else if (params.event.equalsIgnoreCase("onmouseout")) {
                link.setOnmouseout(onEvent);
            } else if (params.event.equalsIgnoreCase("onmouseover")) {
                link.setOnmouseover(onEvent);
            } else if (params.event.equalsIgnoreCase("onmouseup")) {
                link.setOnmouseup(onEvent);
            } else
                throw new IllegalArgumentException("HtmlCommandLink does not contain" +
                        " an event type '" + onEvent + "'");

        } else if (component instanceof HtmlForm) {
            HtmlForm form = (HtmlForm) component;

            if (params.event.equalsIgnoreCase("onclick")) {
                form.setOnclick(onEvent);
            } else if (params.event.equalsIgnoreCase("ondblclick")) {
                form.setOndblclick(onEvent);
            } else if (params.event.equalsIgnoreCase("onkeydown")) {
                form.setOnkeydown(onEvent);
            } else if (params.event.equalsIgnoreCase("onkeypress")) {
                form.setOnkeypress(onEvent);
            } else if (params.event.equalsIgnoreCase("onkeyup")) {
                form.setOnkeyup(onEvent);
            } else if (params.event.equalsIgnoreCase("onmousedown")) {
                form.setOnmousedown(onEvent);
            } else if (params.event.equalsIgnoreCase("onmousemove")) {
                form.setOnmousemove(onEvent);
            } else if (params.event.equalsIgnoreCase("onmouseout")) {
                form.setOnmouseout(onEvent);
            } else if (params.event.equalsIgnoreCase("onmouseover")) {
                form.setOnmouseover(onEvent);
            } else if (params.event.equalsIgnoreCase("onmouseup")) {
                form.setOnmouseup(onEvent);
            } else if (params.event.equalsIgnoreCase("onreset")) {
                form.setOnreset(onEvent);
            } else if (params.event.equalsIgnoreCase("onsubmit")) {
                form.setOnsubmit(onEvent);
            } else
                throw new IllegalArgumentException("HtmlForm does not contain" +
                        " an event type '" + onEvent + "'");

        }else { //process all others
            // For any other component type, the script is stored as a value binding under the
            // event name. getComponentEvent reads that binding back.
            ValueBinding vbEvent = ValueBindingFactory.createValueBinding(ctx, onEvent);
            component.setValueBinding(params.event, vbEvent);
        }
    }

    /**
     * Get the component's event value
     * @param ctx
     * @param component
     * @return
     */
    private String getComponentEvent(FacesContext ctx, UIComponent component) {
        // Mirrors setComponentEvent with the same event names per component type, and throws for
        // the same unsupported ones.
        if (component instanceof HtmlCommandButton) { 
            HtmlCommandButton button = (HtmlCommandButton) component;

            if (params.event.equalsIgnoreCase("onblur")) {
                return button.getOnblur();
            } else if (params.event.equalsIgnoreCase("onchange")) {
                return button.getOnchange();
            } else if (params.event.equalsIgnoreCase("onclick")) {
                return button.getOnclick();
            } else if (params.event.equalsIgnoreCase("ondblclick")) {
                return button.getOndblclick();
            } else if (params.event.equalsIgnoreCase("onfocus")) {
                return button.getOnfocus();
            } else if (params.event.equalsIgnoreCase("onkeydown")) {
                return button.getOnkeydown();
            } else if (params.event.equalsIgnoreCase("onkeypress")) {
                return button.getOnkeypress();
            } else if (params.event.equalsIgnoreCase("onkeyup")) {
                return button.getOnkeyup();
            } else if (params.event.equalsIgnoreCase("onmousedown")) {
                return button.getOnmousedown();
            } else if (params.event.equalsIgnoreCase("onmousemove")) {
                return button.getOnmousemove();
            } else if (params.event.equalsIgnoreCase("onmouseout")) {
                return button.getOnmouseout();
            } else if (params.event.equalsIgnoreCase("onmouseover")) {
                return button.getOnmouseover();
            } else if (params.event.equalsIgnoreCase("onmouseup")) {
                return button.getOnmouseup();
            } else if (params.event.equalsIgnoreCase("onselect")) {
                return button.getOnselect();
            } else
                throw new IllegalArgumentException("HtmlCommandButton does not contain" +
                        " an event type '" + params.event + "'");

        } else if (component instanceof HtmlCommandLink) { //process link
            HtmlCommandLink link = (HtmlCommandLink) component;

            if (params.event.equalsIgnoreCase("onblur")) {
                return link.getOnblur();
            } else if (params.event.equalsIgnoreCase("onclick")) {
                return link.getOnclick();
            } else if (params.event.equalsIgnoreCase("ondblclick")) {
                return link.getOndblclick();
            } else if (params.event.equalsIgnoreCase("onfocus")) {
                return link.getOnfocus();
            } else if (params.event.equalsIgnoreCase("onkeydown")) {
                return link.getOnkeydown();
            } else if (params.event.equalsIgnoreCase("onkeypress")) {
                return link.getOnkeypress();
            } else if (params.event.equalsIgnoreCase("onkeyup")) {
                return link.getOnkeyup();
            } else if (params.event.equalsIgnoreCase("onmousedown")) {
                return link.getOnmousedown();
            } else if (params.event.equalsIgnoreCase("onmousemove")) {
                return link.getOnmousemove();
            } else if (params.event.equalsIgnoreCase("onmouseout")) {
                return link.getOnmouseout();
            } else if (params.event.equalsIgnoreCase("onmouseover")) {
                return link.getOnmouseover();
            } else if (params.event.equalsIgnoreCase("onmouseup")) {
                return link.getOnmouseup();
            } else
                throw new IllegalArgumentException("HtmlCommandLink does not contain" +
                        " an event type '" + params.event + "'");

        } else if (component instanceof HtmlForm) {
            HtmlForm form = (HtmlForm) component;

            if (params.event.equalsIgnoreCase("onclick")) {
                return form.getOnclick();
            } else if (params.event.equalsIgnoreCase("ondblclick")) {
                return form.getOndblclick();
            } else if (params.event.equalsIgnoreCase("onkeydown")) {
                return form.getOnkeydown();
            } else if (params.event.equalsIgnoreCase("onkeypress")) {
                return form.getOnkeypress();
            } else if (params.event.equalsIgnoreCase("onkeyup")) {
                return form.getOnkeyup();
            } else if (params.event.equalsIgnoreCase("onmousedown")) {
                return form.getOnmousedown();
            } else if (params.event.equalsIgnoreCase("onmousemove")) {
                return form.getOnmousemove();
            } else if (params.event.equalsIgnoreCase("onmouseout")) {
                return form.getOnmouseout();
            } else if (params.event.equalsIgnoreCase("onmouseover")) {
                return form.getOnmouseover();
            } else if (params.event.equalsIgnoreCase("onmouseup")) {
                return form.getOnmouseup();
            } else if (params.event.equalsIgnoreCase("onreset")) {
                return form.getOnreset();
            } else if (params.event.equalsIgnoreCase("onsubmit")) {
                return form.getOnsubmit();
            } else
                throw new IllegalArgumentException("HtmlForm does not contain" +
                        " an event type '" + params.event + "'");

        }else {
            // For other component types, the binding's evaluated value is returned when it is
            // non-null, otherwise its expression string. With no binding the method returns null,
            // and renderDialog then falls back to the target's attribute.
            ValueBinding vbEvent = component.getValueBinding(params.event);
            if (vbEvent != null) {
                if (vbEvent.getValue(ctx) != null) {
                    return vbEvent.getValue(ctx).toString();
                }
                return vbEvent.getExpressionString();
            }
        }
        return null;
    }

    /**
     * Subclass hook called from the DialogBase constructor to place an icon in the content panel;
     * it runs before the message text is appended.
     */
    abstract public void createIcon(HtmlPanelGroup content, FacesContext ctx);
    
}
