/*
 * An autocomplete field bound to an Address. When the component is created, it sets up the
 * suggestion row variable and one label column. It also sets up an ajax "selectitem" behavior and
 * reads options and both method expressions from system properties unless they are already set.
 * Typed text is passed to the suggestion action to fill the list. When a suggestion is picked, the
 * mapping action is called with that GeoResultDto and the bound Address. The field displays the
 * Address's display value, and the typed text itself never reaches the model.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.geo.dto.GeoResultDto;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;
import com.belvodex.ipb.jsf.utils.ValueExpressionFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.component.behavior.AjaxBehavior;
import javax.faces.component.html.HtmlColumn;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;

import org.richfaces.component.UIAttachQueue;
import org.richfaces.component.UIAutocomplete;
import org.springframework.util.StringUtils;

@CanInvoke
public class SuggestAddress extends UIAutocomplete implements FaceletComponentHandler {

    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.SuggestAddress";

    private String countryCd;

    private MethodExpression suggestionAction;

    private MethodExpression mappingAction;

    @Override
    public void onComponentCreated(FacesContext ctx, UIComponent parent) {
        configureSuggestionBox(ctx);
    }

    @Override
    public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
    }

    private void configureSuggestionBox(FacesContext ctx) {
        // The bound value must already be an Address when the component is created, otherwise an
        // IllegalArgumentException is thrown.
        if (!(getValue() instanceof Address)) {
            throw new IllegalArgumentException();
        }
        // The evaluated Address is stored as the local value, which getLocalValue casts back to
        // Address.
        setValue(getValue());
        // For an id of "addr" the row variable is "addr_var", and the column reads
        // "#{addr_var.label}".
        configureSuggestionBox(ctx, getId() + "_var");
        // The country code is passed to the suggestion action only if countryCd is set by creation
        // time.
        configureExternalProperties(ctx, countryCd != null);
    }

    @Override
    public Object getLocalValue() {
        // The field shows the Address's display value rather than the Address object.
        return ((Address) super.getLocalValue()).getAddressDisplayValue();
    }

    @Override
    public void setValue(Object value) {
        // Anything that is not an Address, including null, is ignored, so the local value stays an
        // Address.
        if (value instanceof Address) {
            super.setValue(value);
        }
    }

    /**
     * The text typed is not written back to the model. On the request of the selectitem event the
     * text is the label of the suggestion picked: the mapping action takes that suggestion into
     * the address.
     */
    @Override
    public void updateModel(FacesContext context) {
        Map<String, String> params = context.getExternalContext().getRequestParameterMap();
        // The picked suggestion's label arrives under the client id followed by "Input".
        String label = params.get(getClientId(context) + "Input");
        if ("selectitem".equals(params.get("javax.faces.behavior.event")) && StringUtils.hasLength(label)) {
            // Suggestions are fetched again for the label, and every one whose label matches
            // exactly triggers the mapping action once.
            for (Object suggestion : (Collection<?>) suggestionsFor(label)) {
                if (label.equals(((GeoResultDto) suggestion).getLabel())) {
                    getMappingAction().invoke(context.getELContext(),
                            new Object[] {suggestion, getValueExpression("value").getValue(context.getELContext())});
                }
            }
        }
    }

    @Override
    public Object saveState(FacesContext facesContext) {
        // mappingAction goes in slot 0 and the parent state in slot 1; restoreState reads them in
        // that order.
        return new Object[] {mappingAction, super.saveState(facesContext)};
    }

    @Override
    public void restoreState(FacesContext facesContext, Object state) {
        Object[] stateArray = (Object[]) state;
        mappingAction = (MethodExpression) stateArray[0];
        super.restoreState(facesContext, stateArray[1]);
    }

    private void configureExternalProperties(FacesContext ctx, boolean attachCountry) {
        String requestDelay = System.getProperty("com.belvodex.ipb.jsf.components.SuggestAddress.requestDelay");
        // If the property is set, an attach queue delays requests by that many milliseconds; a
        // non-numeric value makes Integer.valueOf throw.
        if (requestDelay != null) {
            UIAttachQueue queue = (UIAttachQueue) ctx.getApplication().createComponent("org.richfaces.AttachQueue");
            queue.setRequestDelay(Integer.valueOf(requestDelay));
            getChildren().add(queue);
        }
        String minChars = System.getProperty("com.belvodex.ipb.jsf.components.SuggestAddress.minChars");
        if (minChars != null) {
            setMinChars(Integer.valueOf(minChars));
        }
        // An action already set, for example from a tag attribute, is kept; otherwise the
        // expression text is read from a system property. The mapping action expects
        // (GeoResultDto, Address).
        if (mappingAction == null) {
            mappingAction = ValueExpressionFactory.createMethodBinding(ctx,
                    System.getProperty("com.belvodex.ipb.jsf.components.SuggestAddress.mappingAction"), new Class[] {
                            GeoResultDto.class, Address.class});
        }
        if (suggestionAction == null) {
            // The suggestion action expects (String, String) when a country code is present,
            // otherwise (String).
            suggestionAction = ValueExpressionFactory.createMethodBinding(ctx,
                    System.getProperty("com.belvodex.ipb.jsf.components.SuggestAddress.suggestionAction"),
                    attachCountry ? new Class[] {String.class, String.class} : new Class[] {String.class});
        }

    }

    private void configureSuggestionBox(FacesContext ctx, String var) {
        setVar(var);
        addSelectionAjax(ctx);
        addSuggestionColumn(ctx, var);
    }

    private void addSelectionAjax(FacesContext ctx) {
        AjaxBehavior ajax = (AjaxBehavior) ctx.getApplication().createBehavior(AjaxBehavior.BEHAVIOR_ID);
        // Sent when a suggestion is picked (the event's source is the text input, so this component
        // is named); the form shows the address it is mapped into.
        ajax.setExecute(Collections.singletonList(getId()));
        ajax.setRender(Collections.singletonList("@form"));
        addClientBehavior("selectitem", ajax);
    }

    private void addSuggestionColumn(FacesContext ctx, String var) {
        // Each suggestion row shows only its label.
        HtmlColumn suggestColumn = (HtmlColumn) ctx.getApplication().createComponent("javax.faces.HtmlColumn");
        HtmlOutputText addressLabel = (HtmlOutputText) ctx.getApplication().createComponent(
                HtmlOutputText.COMPONENT_TYPE);
        addressLabel.setValueExpression("value", ValueExpressionFactory.createValueExpression(ctx, "#{" + var
                + ".label}"));
        suggestColumn.getChildren().add(addressLabel);
        getChildren().add(suggestColumn);
    }

    @Override
    public Object getAutocompleteList() {
        // The submitted value is cast to String, so it must be text or null.
        Object submitedValue = getSubmittedValue();
        // Suggestions are fetched only for non-empty submitted text.
        if (StringUtils.hasLength((String) submitedValue)) {
            // With empty text the list is not refreshed, and the last list set is returned.
            setAutocompleteList(suggestionsFor(submitedValue));
        }
        return super.getAutocompleteList();
    }

    /**
     * The suggestions of the action for the text. The action gets just the text when it declares
     * one parameter, otherwise the text and the country code.
     */
    private Object suggestionsFor(Object text) {
        // The number of arguments is decided at every call from the action's declared parameter
        // count.
        return getSuggestionAction().invoke(
                FacesContext.getCurrentInstance().getELContext(),
                getSuggestionAction().getMethodInfo(FacesContext.getCurrentInstance().getELContext())
                        .getParamTypes().length == 1 ? new Object[] {text} : new Object[] {text,
                        getCountryCd()});
    }

    public MethodExpression getMappingAction() {
        return mappingAction;
    }

    public void setMappingAction(MethodExpression mappingAction) {
        this.mappingAction = mappingAction;
    }

    public MethodExpression getSuggestionAction() {
        return suggestionAction;
    }

    public void setSuggestionAction(MethodExpression suggestionAction) {
        this.suggestionAction = suggestionAction;
    }

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }
}
