/*
 * Builds an address entry widget. When the component is created, it lays out an autocomplete
 * address field and toggle buttons in a two-column grid. It also adds a refine area: a popup
 * included from a facelet or, inside a MultiEdit, a property appender added to that MultiEdit. A
 * view-scope flag named after the component id switches between the simple and refined views; the
 * visible toggle buttons click hidden command buttons through JavaScript, and those hidden buttons
 * set the flag. Each hidden button exists in an Ajax and a plain-submit form, and encodeBegin
 * keeps only one form rendered, pointing the Ajax ones at the region to re-render.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;
import com.belvodex.ipb.jsf.utils.FaceletContextUtil;
import com.belvodex.ipb.jsf.utils.ValueExpressionFactory;

import java.io.IOException;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.el.VariableMapper;
import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.FacesContext;
import javax.faces.view.facelets.FaceletContext;

import org.ajax4jsf.component.AjaxOutput;
import org.apache.myfaces.event.SetPropertyActionListener;
import org.apache.myfaces.view.facelets.el.VariableMapperWrapper;
import org.richfaces.component.UICommandButton;
import org.richfaces.component.UIOutputPanel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class AddressInput extends UIOutputPanel implements FaceletComponentHandler {

    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.AddressInput";
    /**
     * Attribute key put on each hidden switch button, holding its SwitchType, so encodeBegin can
     * pick out buttons of one kind among the children.
     */
    public static final String SWITCH_ORIGIN = COMPONENT_TYPE + ".switch";
    /**
     * AJAX marks the RichFaces hidden buttons, SUBMIT the standard JSF ones that post the form.
     */
    private enum SwitchType {
        AJAX, SUBMIT;
    }

    private static final Logger LOG = LoggerFactory.getLogger(AddressInput.class);

    /**
     * Set only by onComponentCreated; encodeBegin rewires or hides the switch buttons only while
     * it is true.
     */
    private boolean newlyCreated;
    /**
     * True once the refine area went to the enclosing MultiEdit as an appender instead of a popup;
     * encodeBegin then looks for an enclosing AjaxOutput to re-render.
     */
    private boolean appenderUsed;
    private MethodExpression suggestionAction, mappingAction;
    /**
     * append starts as true, so inside a MultiEdit the appender is used unless it is switched off.
     */
    private boolean append = true, ajaxSingle;
    private String popupFacelet, bundleName;

    @Override
    public void onComponentCreated(FacesContext ctx, UIComponent parent) {
        newlyCreated = true;
        // The ids of the generated children and the JavaScript class names are all derived from
        // this id, so it has to exist before any of them is built.
        if (getId() == null) {
            setId("ef_" + ctx.getViewRoot().createUniqueId());
        }
        HtmlPanelGrid mainGrid = (HtmlPanelGrid) ctx.getApplication().createComponent("javax.faces.HtmlPanelGrid");
        mainGrid.setColumns(2);
        ValueExpression value = getValueExpression("value");
        // The input is added before the refine content, so it comes ahead of the refine and simple
        // buttons in the grid.
        addAddressInput(ctx, mainGrid, value);
        addRefineContent(ctx, parent, mainGrid, value);
        getChildren().add(mainGrid);
    }

    /**
     * All children are already built in onComponentCreated, so nothing is left to do here.
     */
    @Override
    public void onComponentPopulated(FacesContext ctx, UIComponent parent) {

    }

    @Override
    public void encodeBegin(FacesContext context) throws IOException {
        if (newlyCreated) {
            String ajaxRegionId = getId();
            // The appender lives in the MultiEdit, outside this component, so re-rendering only
            // this component would not show or hide it; the nearest AjaxOutput ancestor becomes
            // the region instead.
            if (appenderUsed) {
                UIComponent ajaxContainer = findParentAjaxPanel(context, this);
                // Without such an ancestor no Ajax region covers the appender, so the Ajax buttons
                // are hidden and the plain submit buttons stay rendered.
                if (ajaxContainer == null) {
                    removeSwitchButtons(SwitchType.AJAX);
                    super.encodeBegin(context);
                    return;
                }
                ajaxRegionId = ajaxContainer.getId();
            }
            // Otherwise the Ajax buttons get the region and the submit buttons are hidden; either
            // way one form of each switch button is rendered, which the scripts clicking item(0)
            // of a style class rely on.
            updateAjaxRegionIn(ajaxRegionId);
            removeSwitchButtons(SwitchType.SUBMIT);
        }
        super.encodeBegin(context);
    }

    /**
     * Walks up the parent chain and returns the nearest AjaxOutput ancestor, or null once the
     * root's null parent is reached.
     */
    private UIComponent findParentAjaxPanel(FacesContext context, UIComponent comp) {
        return comp == null ? null : comp.getParent() instanceof AjaxOutput ? comp.getParent() : findParentAjaxPanel(context, comp.getParent());
    }

    /**
     * Sets each Ajax switch button to re-render regionId after its listener has changed the view
     * flag.
     */
    private void updateAjaxRegionIn(String regionId) {
        for (UIComponent c : getChildren()) {
            if (SwitchType.AJAX.equals(c.getAttributes().get(SWITCH_ORIGIN))) {
                UICommandButton ajax = ((UICommandButton) c);
                ajax.setRender(regionId);
                // With ajaxSingle, only the button itself is executed. Otherwise the same region that is
                // re-rendered is also processed.
                ajax.setExecute(ajaxSingle ? "@this" : regionId);
            }
        }
    }

    /**
     * Hides rather than removes the matching buttons, so the child list itself stays unchanged.
     */
    private void removeSwitchButtons(SwitchType switchType) {
        for (UIComponent c : getChildren()) {
            if (switchType.equals(c.getAttributes().get(SWITCH_ORIGIN))) {
                c.setRendered(false);
            }
        }
    }

    private void addRefineContent(FacesContext ctx, UIComponent parent, HtmlPanelGrid mainGrid, ValueExpression value) {
        // The flag viewScope.<id>_rVar drives both views: simple holds while the flag is null or
        // false, refined only while it is true, so exactly one holds; for id addr the flag is
        // viewScope.addr_rVar.
        ValueExpression simple = ValueExpressionFactory.createValueExpression(ctx, "#{viewScope." + getId() + "_rVar == null or not viewScope." + getId()
                + "_rVar}");
        ValueExpression refined = ValueExpressionFactory.createValueExpression(ctx, "#{viewScope." + getId() + "_rVar != null and viewScope." + getId()
                + "_rVar}");
        // A MultiEdit is found as the direct parent or as the parent of a MultiEditProperty; any
        // other parent gives null, which forces the popup.
        MultiEdit multiEdit = parent instanceof MultiEdit ? (MultiEdit) parent : parent instanceof MultiEditProperty ? (MultiEdit) parent.getParent() : null;
        ValueExpression var = ValueExpressionFactory.createValueExpression(ctx, "#{viewScope." + getId() + "_rVar}");
        // Clicks the first element with the off class, the hidden button that sets the flag to
        // false; returning false stops the visible button from sending its own request.
        String hideJs = "document.getElementsByClassName('ef-addInp-off-" + getId() + "').item(0).click();return false;";
        addCommandLinks(ctx, mainGrid, refined, simple, hideJs, "document.getElementsByClassName('ef-addInp-on-" + getId() + "').item(0).click();return false;");
        // In both branches the refine area is rendered only while the flag is true.
        if (append && multiEdit!=null) {
            addPropertyAppender(parent, value, multiEdit, refined);
        } else {
        	addRefinePopup(ctx, mainGrid, refined, hideJs, value);
        }
        addRefineCommandButtons(ctx, simple, refined, var);
    }

    /**
     * The on buttons show only in the simple view and set the flag to true, the off buttons only
     * in the refined view and set it to false, so the script of whichever toggle is visible finds
     * a rendered target.
     */
    private void addRefineCommandButtons(FacesContext ctx, ValueExpression simple, ValueExpression refined, ValueExpression var) {
        addHiddenButtonAjax(ctx, simple, "ef-addInp-on-" + getId(), var, "true");
        addHiddenButtonAjax(ctx, refined, "ef-addInp-off-" + getId(), var, "false");
        addHiddenButtonSubmit(ctx, simple, "ef-addInp-on-" + getId(), var, "true");
        addHiddenButtonSubmit(ctx, refined, "ef-addInp-off-" + getId(), var, "false");
    }

    /**
     * The refine button shows in the simple view and runs the on script; the simple button shows
     * in the refined view and runs hideJs.
     */
    private void addCommandLinks(FacesContext ctx, HtmlPanelGrid mainGrid, ValueExpression refined, ValueExpression simple, String hideJs, String showJs) {
        addCommandLink(ctx, mainGrid, "refine", simple, showJs); 
        addCommandLink(ctx, mainGrid, "simple", refined, hideJs);
    }

    /**
     * The appender goes into the MultiEdit's children rather than this component's, which is why
     * appenderUsed changes how encodeBegin picks the Ajax region.
     */
    private void addPropertyAppender(UIComponent parent, ValueExpression value, MultiEdit multiEdit, ValueExpression var) {
        appenderUsed = true;
        MultiEditPropertyAppender appender = new MultiEditPropertyAppender();
        appender.setValueExpression("value", value);
        // The property name comes from the enclosing MultiEditProperty when there is one,
        // otherwise from the MultiEdit's current property.
        appender.setPropertyName(parent instanceof MultiEditProperty ? ((MultiEditProperty) parent).getName() : multiEdit.getCurrentPropertyName());
        // A bundleName set on this component wins; otherwise a system property is read, with a
        // built-in path as the last fallback.
        appender.setBundleName(bundleName == null ? System.getProperty("com.belvodex.ipb.jsf.components.AddressInput.bundleName", "META-INF/bundles/templates/addressComp") : bundleName);
        appender.setValueExpression("rendered", var);
        multiEdit.getChildren().add(appender);
    }

    private void addRefinePopup(FacesContext ctx, HtmlPanelGrid mainGrid, ValueExpression var, String hideJs, ValueExpression value) {
        HtmlPanelGroup popupGrid = (HtmlPanelGroup) ctx.getApplication().createComponent("javax.faces.HtmlPanelGroup");
        // Absolute positioning with a high z-index lets the included content float over the page
        // instead of widening the grid.
        popupGrid.setStyle("border:1px solid grey;position:absolute;background:white;z-index:200");
        popupGrid.setValueExpression("rendered", var);
        addPopupIncludeContent(ctx, hideJs, value, popupGrid);
        mainGrid.getChildren().add(popupGrid);
    }

    @SuppressWarnings("deprecation")
    private void addPopupIncludeContent(FacesContext ctx, String hideJs, ValueExpression value, HtmlPanelGroup popupGrid) {
        FaceletContext faceletContext = FaceletContextUtil.getContext(ctx);
        VariableMapper origMapper = faceletContext.getVariableMapper();
        // The included facelet reads id, value and popupCloseJs from this wrapper around the
        // current mapper.
        VariableMapperWrapper includeMapper = new VariableMapperWrapper(origMapper);
        includeMapper.setVariable("id", ValueExpressionFactory.createValueExpression(ctx, getId()));
        includeMapper.setVariable("value", value);
        includeMapper.setVariable("popupCloseJs", ValueExpressionFactory.createValueExpression(ctx, hideJs));
        faceletContext.setVariableMapper(includeMapper);
        try {
            // Same order of choice as the bundle name: component attribute, then system property,
            // then the built-in path.
            faceletContext.includeFacelet(popupGrid,
                    popupFacelet == null ? System.getProperty("com.belvodex.ipb.jsf.components.AddressInput.popupFacelet", "/META-INF/ipb-facelets/addressCompRefine.xhtml") : popupFacelet);
        } catch (Exception e) {
            // A failed include is only logged; building of the component goes on.
            LOG.error("Failed to include address component refine popup content!", e);
        }
        // Putting the original mapper back keeps the three variables out of the rest of the page
        // build.
        faceletContext.setVariableMapper(origMapper);
    }

    private void addAddressInput(FacesContext ctx, HtmlPanelGrid mainGrid, ValueExpression value) {
        // Created with the RichFaces autocomplete renderer type; its id is this id plus _input,
        // for example addr_input.
        SuggestAddress input = (SuggestAddress) ctx.getApplication().createComponent(ctx, "com.belvodex.ipb.jsf.components.SuggestAddress", "org.richfaces.AutocompleteRenderer");
        input.setId(getId() + "_input");
        input.setValueExpression("value", value);
        // countryCd is copied only when set on this component; otherwise the input gets no such
        // attribute.
        Object countryCd = getAttributes().get("countryCd");
        if (countryCd != null) {
            input.getAttributes().put("countryCd", countryCd);
        }
        input.setSuggestionAction(suggestionAction);
        input.setMappingAction(mappingAction);
        // The input builds its own children with the grid as parent before it is added to that
        // grid.
        input.onComponentCreated(ctx, mainGrid);
        mainGrid.getChildren().add(input);
    }

    /**
     * Produces a RichFaces command button whose onclick script ends with return false, so a click
     * runs only the script and sends no request of its own.
     */
    private void addCommandLink(FacesContext ctx, UIComponent parent, String label, ValueExpression rendered, String onClick) {
        UICommandButton link = (UICommandButton) ctx.getApplication().createComponent("org.richfaces.CommandButton");
        link.setValue(label);
        link.setValueExpression("rendered", rendered);
        link.setOnclick(onClick);
        parent.getChildren().add(link);
    }
    
    /**
     * A standard JSF button hidden with CSS; a click on it posts the form.
     */
    private void addHiddenButtonSubmit(FacesContext ctx, ValueExpression rendered, String styleClass, ValueExpression varToSet, String valueToSet) {
        HtmlCommandButton button = (HtmlCommandButton) ctx.getApplication().createComponent("javax.faces.HtmlCommandButton");
        button.setStyleClass(styleClass);
        button.setStyle("display:none");
        addCommandButton(ctx, rendered, styleClass, varToSet, valueToSet, button, SwitchType.SUBMIT);
    }

    /**
     * A RichFaces button hidden with CSS; a click on it sends an Ajax request whose targets
     * updateAjaxRegionIn sets.
     */
    private void addHiddenButtonAjax(FacesContext ctx, ValueExpression rendered, String styleClass, ValueExpression varToSet, String valueToSet) {
        UICommandButton button = (UICommandButton) ctx.getApplication().createComponent("org.richfaces.CommandButton");
        button.setStyleClass(styleClass);
        button.setStyle("display:none");
        addCommandButton(ctx, rendered, styleClass, varToSet, valueToSet, button, SwitchType.AJAX);
    }

    @SuppressWarnings({ "deprecation", "unchecked" })
    private void addCommandButton(FacesContext ctx, ValueExpression rendered, String styleClass, ValueExpression varToSet, String valueToSet, UICommand button, SwitchType switchType) {
        // When the button's action fires, the listener writes valueToSet into the view flag, which
        // flips rendering between the simple and refined parts.
        button.addActionListener(new SetPropertyActionListener(varToSet, ValueExpressionFactory.createValueExpression(ctx, valueToSet)));
        button.getAttributes().put(SWITCH_ORIGIN, switchType);
        // A fixed id, derived from this component's: a generated one differs when the view is built again on a postback.
        button.setId(styleClass + "_" + switchType.name().toLowerCase());
        button.setValueExpression("rendered", rendered);
        getChildren().add(button);
    }

    /**
     * Except for ajaxSingle, these settings are read while the children are built, so they only
     * take effect if set before onComponentCreated.
     */
    public void setSuggestionAction(MethodExpression suggestionAction) {
        this.suggestionAction = suggestionAction;
    }

    public void setMappingAction(MethodExpression mappingAction) {
        this.mappingAction = mappingAction;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    /**
     * Read when encodeBegin wires the Ajax buttons, not while the children are built.
     */
    public void setAjaxSingle(boolean ajaxSingle) {
        this.ajaxSingle = ajaxSingle;
    }

    public String getPopupFacelet() {
        return popupFacelet;
    }

    public void setPopupFacelet(String popupFacelet) {
        this.popupFacelet = popupFacelet;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }
}
