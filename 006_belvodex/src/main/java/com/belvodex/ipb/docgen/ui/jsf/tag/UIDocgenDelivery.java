/*
 * Builds the delivery part of a document form as JSF components. For each delivery channel the
 * template supports, it adds a Yes/No radio row and a panel holding a two-column grid of that
 * channel's String and Email fields. onComponentPopulated acts only in the render response phase.
 * On the first pass, while the popup is not yet created, it clears the parent and builds
 * everything through createComponents; on later passes addErrorMessages only restyles the existing
 * inputs and attaches messages. The shared document context holds the template, field metadata,
 * error messages and the popup-created flag, which this class sets after either pass.
 */
package com.belvodex.ipb.docgen.ui.jsf.tag;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.docgen.core.dto.DeliveryChannel;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.LookUpInfo;
import com.belvodex.ipb.docgen.ui.jsf.MvelLookupLabelConverter;
import com.belvodex.ipb.services.docgen.util.DeliveryChanelValueProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectItems;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Docgen JSF component for delivery channel selection and the fields of each channel.
 */
@CanInvoke
public class UIDocgenDelivery extends UIDocgenBase {
    /**
     * Logger.
     */
    private static final Logger LOG = LoggerFactory.getLogger(UIDocgenDelivery.class);

    @Override
    public String getFamily() {
        // Fixed family string; JSF pairs it with the renderer type to pick a renderer.
        return "com.belvodex.ipb.docgen.ui.jsf.tag.UIDocgenDelivery";
    }

    @Override
    public void onComponentCreated(FacesContext context, UIComponent parent) {
        setId("DocgenDeliveryComponent");
    }

    @Override
    public void onComponentPopulated(FacesContext context, UIComponent parent) {
        // Only the render response phase builds or updates children; every other phase returns
        // before touching the context or the component tree.
        if (!FacesContext.getCurrentInstance().getRenderResponse() ) {
            LOG.trace("JSF is not in render response phase: do nothing");
            return;
        }
        // Initialisation runs before any use of getDocumentContext below.
        initI18n();
        initDocumentContext();
        initLookupAction();
        
        // On the first pass the parent's existing children are discarded, so the rebuilt tree
        // holds no earlier copies of these components.
        if (!getDocumentContext().isPopupCreated()) {
            parent.getChildren().clear();
        }
        // Creating fields on the first pass only
        if (!getDocumentContext().isPopupCreated()) {
            createComponents(context, parent);
        } else {
            addErrorMessages(context, parent);
        }
        // Set after either branch, so every later render response only updates messages and styles
        // and never rebuilds.
        getDocumentContext().setPopupCreated(true);
    }

    /**
     * Creates default panel group component.
     */
    protected HtmlPanelGroup createPanelGroup(FacesContext context, UIComponent parent, String id) {
        HtmlPanelGroup result = (HtmlPanelGroup) FacesUtils.createComponent(context, HtmlPanelGroup.COMPONENT_TYPE);
        result.setId(id);
        // A null parent is allowed: the group is then returned without being attached anywhere.
        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    /**
     * Creates default grid component.
     */
    protected HtmlPanelGrid createGridTwoColumns(FacesContext context, UIComponent parent, String id) {
        HtmlPanelGrid result = (HtmlPanelGrid) FacesUtils.createComponent(context, HtmlPanelGrid.COMPONENT_TYPE);
        result.setId(id);
        // Two columns pair each label with its input; the two classes apply to the columns in
        // order.
        result.setColumns(2);
        result.setStyle("width:100%");
        result.setColumnClasses("width30proc, width60proc");
        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    protected String fieldsPanelId(String channel) {
        // Example: channel EMAIL gives delivery_EMAIL_fieldsPanel, and fieldsGridId gives
        // delivery_EMAIL_fieldsGrid.
        return "delivery_" + channel + "_fieldsPanel";
    }

    protected String fieldsGridId(String channel) {
        return "delivery_" + channel + "_fieldsGrid";
    }

    /**
     * Works in three steps: a radio row and panel for each supported channel, then each channel
     * field placed in its channel's grid, then lookup preselection.
     */
    protected void createComponents(FacesContext context, UIComponent parent) {
        // Maps each grid id to its grid, so the field loop can find a field's grid by recomputing
        // the id from the field's channel code.
        HashMap<String, HtmlPanelGrid> grid = new HashMap<String, HtmlPanelGrid>();
        for (DeliveryChannel deliveryChannel : documentContext.getDocumentTemplate().getSupportedDeliveryChannels()) {
            // The channel's user fields are emptied before the rebuild.
            deliveryChannel.getUserFields().clear();
            // The radio's default answer decides whether the channel's panel starts shown or
            // hidden.
            boolean isVisible = createDeliverySelectOneRadio(context, parent, deliveryChannel);

            String channel = deliveryChannel.getChannelCd();
            HtmlPanelGroup fields = createPanelGroup(context, parent, fieldsPanelId(channel));
            fields.setStyle(isVisible ? "display:inline" : "display:none");
            // Creating the radio also stores the default in the channel's selected flag; this
            // second check hides the panel whenever that flag is false.
            if (!deliveryChannel.isSelected()) {
                fields.setStyle("display:none");
            }
            String id = fieldsGridId(channel);
            grid.put(id, createGridTwoColumns(context, fields, id));
        }

        // With no template fields, only the channel radios and their empty grids exist.
        if (getDocumentContext().getTemplateFields() == null) {
            return;
        }

        for (FieldMetadata field : getDocumentContext().getTemplateFields()) {
            UIComponent component = null;
            List<ClientValidatorBase> validators = new ArrayList<ClientValidatorBase>();

            // Only fields bound to a channel and typed String or Email belong here; all other
            // fields are skipped.
            if (field.getDeliveryChannelCd() == null || (field.getDataType() != FieldMetadata.DataType.String &&
                    field.getDataType() != FieldMetadata.DataType.Email)) {
                continue;
            }
            if (field.isHiddenInd()) {
                // hidden field: no component is created, only its evaluated value is stored
                Object value = evaluateFieldValue(field);
                // The evaluated value is saved even when it is null.
                saveUserFieldValue(field.getName(), value);
                continue;
            }

            String channelCd = field.getDeliveryChannelCd();
            HtmlPanelGrid fieldsGrid = grid.get(fieldsGridId(channelCd));
            // A field whose channel is not among the supported channels has no grid, so it gets no
            // component.
            if (fieldsGrid == null) {
                continue;
            }
            // The label is added first, so it fills the left column and the input fills the right
            // one.
            createOutputText(context, fieldsGrid, field.getName(), getLocalizedLabel(field));
            if (field.getDataType() == FieldMetadata.DataType.Email) {
                component = createInputEmail(context, fieldsGrid, field, validators);
            } else if (field.getDataType() == FieldMetadata.DataType.String) {
                component = createInputText(context, fieldsGrid, field);
            }

            if (component != null) {
                // Validators collected by createInputEmail are attached here; the String branch
                // passes an empty list.
                setupValidator(context, component, field, validators);
            }
        }

        // Runs once every channel grid has been filled.
        preselectLookupValues(parent);
    }

    /**
     * Adds a row with the channel label followed by " ?" and a Yes/No radio, then returns the
     * channel's default answer. Example: channel EMAIL yields grid _delivery__EMAIL_q, label
     * _delivery__EMAIL_label and radio _delivery__EMAIL.
     */
    protected boolean createDeliverySelectOneRadio(FacesContext context, UIComponent parent, DeliveryChannel deliveryChannel) {
        String channelCd = deliveryChannel.getChannelCd();
        String id = "_delivery__" + channelCd;
        // The default is shown in the radio and also stored as the channel's selected flag.
        Boolean defaultValue = DeliveryChanelValueProvider.returnDefaultValue(deliveryChannel, documentContext);
        HtmlPanelGrid gridLine = createGridTwoColumns(context, parent, id + "_q");
        final String labelText = MvelLookupLabelConverter.getAsString("channelCd", deliveryChannel, channelCd);
        HtmlOutputText label = createOutputText(context, gridLine, deliveryChannel.getChannelCd(), labelText + " ?");
        label.setId(id + "_label");

        HtmlSelectOneRadio result = (HtmlSelectOneRadio) FacesUtils.createComponent(context, HtmlSelectOneRadio.COMPONENT_TYPE);
        result.setId(id);
        result.setLayout("lineDirection");
        result.setValue(defaultValue);
        deliveryChannel.setSelected(defaultValue);

        UISelectItems selectItems = new UISelectItems();
        List<SelectItem> selectItem = new ArrayList<SelectItem>();
        // The item values are the strings true and false, one for each Boolean answer.
        SelectItem itemYes = new SelectItem("true", getI18nString("yes", "Yes"));
        SelectItem itemNo = new SelectItem("false", getI18nString("no", "No"));
        selectItem.add(itemYes);
        selectItem.add(itemNo);
        selectItems.setValue(selectItem);
        result.getChildren().add(selectItems);
        // A click passes the radio element and the channel code to the page function
        // setDeliveryFieldsVisibility.
        result.setOnclick("setDeliveryFieldsVisibility( this, \"" + channelCd + "\" )");

        // The radio goes into the row before the row is attached. With a null parent the row stays
        // detached, but the default is still returned.
        gridLine.getChildren().add(result);

        if (parent != null) {
            parent.getChildren().add(gridLine);
        }

        return defaultValue;
    }
    /**
     * Populates fields with current error messages.
     * Field components initialized before this call, so we just update style and create labels with messages.
     */
    protected void addErrorMessages(FacesContext context, UIComponent parent) {
        if (getDocumentContext().getTemplateFields() == null) {
            return;
        }

        for (FieldMetadata field : getDocumentContext().getTemplateFields()) {
            // Uses the same filter as createComponents, and also skips hidden fields because they
            // have no input.
            if (field.isHiddenInd() 
            		|| field.getDeliveryChannelCd() == null 
            		|| (   field.getDataType() != FieldMetadata.DataType.String 
            		    && field.getDataType() != FieldMetadata.DataType.Email)) {
                continue;
            }

            final String channel = field.getDeliveryChannelCd();
            // Fields for channels the template does not support have no input in the tree.
            if (!getDocumentContext().getDocumentTemplate().isDeliveryChannelSupported(channel)) {
            	continue;
            }

            String errorStyle = field.getCssStyle();
            final String id = "_field__" + field.getName();
            final Message message = getDocumentContext().getErrorMessages().get(field.getName());

            // Any earlier message div is removed first, so messages do not pile up across passes.
            removeOutputDiv(context, parent.findComponent(id), field);
            if (message != null) {
                // An error paints the input red, shows the message and sets the context's
                // validation flag; this method never clears that flag.
                errorStyle = field.getCssStyle("background-color :#FF2A00");
                createOutputDiv(context, parent.findComponent(id), field, message.getMessage());
                getDocumentContext().setValidationError(true);
            } else if (field.isMandatoryInd()) {
                errorStyle = field.getCssStyle();
            }
            // If no input has this id, the style is not set and the miss is logged.
            final HtmlInputText comp = (HtmlInputText) parent.findComponent(id);
            if (comp != null) {
                comp.setStyle(errorStyle);
            } else {
                LOG.error("Error, failed to find UI component for field[{}]", id);
            }
        }
    }
    
    protected void preselectLookupValues(UIComponent parent) {
        if (getDocumentContext().getTemplateFields() == null) {
            return;
        }
        LOG.debug(". pre-select default values in lookups");
        for (FieldMetadata field : getDocumentContext().getTemplateFields()) {
            // Only visible Lookup or Signature fields that have no channel and carry lookup data
            // take part, so the String and Email channel fields never match.
            if (!field.isHiddenInd() && field.getDeliveryChannelCd() == null && 
                (field.getDataType() == FieldMetadata.DataType.Lookup || field.getDataType() == FieldMetadata.DataType.Signature) && 
                field.getLookupData() != null) {
                
                List<String> keys = field.getLookupData().keys;
                LookUpInfo lookupInfo = field.getLookupInfo();
                String newValue = "";
                
            	// With no keys, nothing is chosen and no dependents are refreshed.
            	if (!keys.isEmpty()) {
            		if (lookupInfo != null) {
            			final String preselectExpression = lookupInfo.getPreselectExpression();
	                    // Example: with keys [A, B], the expression B picks B directly; the
	                    // expression xBy equals no key, so the substring loop picks B.
	                    if (preselectExpression != null && keys.contains(preselectExpression)) {
	                        newValue = preselectExpression;
	                    } else if (preselectExpression != null) {
	                        for (int i = 0; keys.size() > i; i++) {
	                            // Matching is by substring when no key equals the expression;
	                            // the first key found in the expression is taken.
	                            if (preselectExpression.contains(keys.get(i))) {
	                                newValue = keys.get(i);
	                                break;
	                            }

	                        }
	                    }
          
            		} else {
            			// Without lookup info, the first key is used.
            			newValue = keys.get(0);
            		}
                    // The chosen key's value object drives refreshDependentFields. If the
                    // expression is null or matches no key, newValue keeps its initial value.
                    Object lookupValue = field.getLookupData().values.get(newValue);
                    refreshDependentFields(parent, field, lookupValue);
            	}
            }
        }
    }
}
