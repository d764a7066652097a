/*
 * Builds the JSF inputs for the template fields that belong to no delivery channel, and picks the
 * kind of input from each field's data type. onComponentPopulated acts only in the render response
 * phase and only when the context has template fields. Before the popup is created, it clears the
 * parent and runs createComponents; otherwise addErrorMessages restyles the existing inputs and
 * attaches error or info messages. createComponents also applies lookup preselections, which store
 * the chosen value and cascade through resetDependentFields and refreshDependentFields, then
 * evaluates the hidden fields once more. This class reads the popup-created flag but never sets
 * it.
 */
package com.belvodex.ipb.docgen.ui.jsf.tag;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.jsf.components.HtmlInputCalendar;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlSelectManyCheckbox;
import javax.faces.component.html.HtmlSelectManyListbox;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Docgen JSF component for the template fields of a document.
 */
@CanInvoke
public class UIDocgenTemplate extends UIDocgenBase {
	/** Logger. */
	private static final Logger LOG = LoggerFactory.getLogger(UIDocgenTemplate.class);

	@Override
	public String getFamily() {
		return "com.belvodex.ipb.docgen.ui.jsf.tag.UIDocgenTemplate";
	}

	@Override
	public void onComponentCreated(FacesContext context, UIComponent parent) {
		setId("DocgenTemplateComponent");
	}

	@Override
	public void onComponentPopulated(FacesContext context, UIComponent parent) {
		// Other phases return before any initialisation or change to the tree.
		if (!FacesContext.getCurrentInstance().getRenderResponse()) {
			LOG.trace("JSF is not in render response phase: do nothing");
			return;
		}
		initI18n();
		initDocumentContext();
		initLookupAction();

		// Creating fields on the first pass only
		if (getDocumentContext().getTemplateFields() != null && getDocumentContext().getTemplateFields().size() > 0) {
			if (!getDocumentContext().isPopupCreated()) {
				parent.getChildren().clear();
			}

			if (!getDocumentContext().isPopupCreated()) {
				createComponents(context, parent);
			} else {
				addErrorMessages(context, parent);
			}
		}
	}

	/**
	 * Creates all fields and puts them in the parent component.
	 */
	private void createComponents(FacesContext context, UIComponent parent) {
		if (getDocumentContext().getTemplateFields() == null) {
			return;
		}
		for (FieldMetadata field : getDocumentContext().getTemplateFields()) {
			// Channel fields are left out; only fields with no delivery channel are built here.
			if (field.getDeliveryChannelCd() != null) {
				continue;
			}
			if (field.isHiddenInd()) {
				// First evaluation of hidden fields; a null result is not saved, unlike in the
				// delivery component.
				Object value = evaluateFieldValue(field);
				if (value != null) {
					saveUserFieldValue(field.getName(), value);
				}
				continue;
			}
			List<ClientValidatorBase> validators = new ArrayList<ClientValidatorBase>();
			UIComponent component = null;
			if (field.getDataType() == FieldMetadata.DataType.Email) {
				// Only the Email branch adds a separate label here.
				createOutputText(context, parent, field.getName(), getLocalizedLabel(field));
				component = createInputEmail(context, parent, field, validators);
			} else if (field.getDataType() == FieldMetadata.DataType.String) {
				component = createInputText(context, parent, field);
			} else if (field.getDataType() == FieldMetadata.DataType.RichText) {
				component = createInputRichText(context, parent, field);
			} else if (field.getDataType() == FieldMetadata.DataType.Date) {
				component = createInputCalendar(context, parent, field, validators);
			} else if (field.getDataType() == FieldMetadata.DataType.Boolean) {
				component = createSelectOneRadio(context, parent, field);
			} else if (field.getDataType() == FieldMetadata.DataType.Integer) {
				component = createInputInteger(context, parent, field, validators);
			} else if (field.getDataType() == FieldMetadata.DataType.Number) {
				component = createInputNumber(context, parent, field, validators);
			} else if (field.getDataType() == FieldMetadata.DataType.Money) {
				component = createInputMoney(context, parent, field, validators);
			} else if (field.getDataType() == FieldMetadata.DataType.Lookup || 
					   field.getDataType() == FieldMetadata.DataType.DeepLookup ||
					   field.getDataType() == FieldMetadata.DataType.Signature) {
				component = createLookup(context, parent, field);
			} else if (field.getDataType() == FieldMetadata.DataType.Image) {
				// Image fields use a plain text input.
				component = createInputText(context, parent, field);
			} else if (field.getDataType() == FieldMetadata.DataType.Text) {
                component = createLimitTextArea(context, parent, field);
			} else if (field.getDataType() == FieldMetadata.DataType.Button) {
				component = createInputButton(context, parent, field);
			}
			
			// A type with no branch produces no component and gets no validators.
			if (component != null) {
                setupValidator(context, component, field, validators);
            }
		}

		// Preselection runs before the final hidden-field pass, so that pass sees the preselected
		// lookup values.
		preselectLookupValues(parent);
		// evaluate hidden fields at the end (their value may depend on values of fields)
		for (FieldMetadata field : getDocumentContext().getTemplateFields()) {
			if (field.getDeliveryChannelCd() != null || !field.isHiddenInd()) {
				continue;
			}
			Object value = evaluateFieldValue(field);
			if (value != null) {
				saveUserFieldValue(field.getName(), value);
			}
		}
	}

	/**
	 * Populates fields with current error messages.
	 * Field components initialized before this call, we should just update style and create labels with messages.
	 */
	protected void addErrorMessages(FacesContext context, UIComponent parent) {
		// The flag is cleared first, so after the loop it is true only if some field had an error
		// in this pass.
		getDocumentContext().setValidationError(false);
		if (getDocumentContext().getTemplateFields() == null) {
			return;
		}
		for (FieldMetadata field : getDocumentContext().getTemplateFields()) {
			// Hidden fields and channel fields are skipped; the delivery component styles the
			// channel fields.
			if (field.isHiddenInd() || field.getDeliveryChannelCd() != null) {
				continue;
			}
			String errorStyle = field.getCssStyle();
			String id = "_field__" + field.getName();
			// Removing the old div first keeps at most one message per field across repeated
			// renders.
			removeOutputDiv(context, parent.findComponent(id), field);
			// First set an error message
			Message message = getDocumentContext().getErrorMessages().get(field.getName());
			// An error takes precedence: the info message is shown only when the field has no
			// error.
			if (message != null) {
				errorStyle = field.getCssStyle("background-color :#FF2A00");
				createOutputDiv(context, parent.findComponent(id), field, message.getMessage());
				getDocumentContext().setValidationError(true);
			} else {
				if (field.isMandatoryInd()) {
					errorStyle = field.getCssStyle();
				}
				// Second set an info message
				message = getDocumentContext().getInfoMessages().get(field.getName());
				if (message != null) {
					createOutputDiv(context, parent.findComponent(id), field, message.getMessage());
				}
			}
                
			// The cast follows the data type; RichText, Image, Text and Button fields get no style
			// change here.
			if (field.getDataType() == FieldMetadata.DataType.Email || 
			    field.getDataType() == FieldMetadata.DataType.String || 
			    field.getDataType() == FieldMetadata.DataType.Number || 
			    field.getDataType() == FieldMetadata.DataType.Integer || 
			    field.getDataType() == FieldMetadata.DataType.Money) {
				((HtmlInputText) parent.findComponent(id)).setStyle(errorStyle);
			} else if (field.getDataType() == FieldMetadata.DataType.Date) {
				((HtmlInputCalendar) parent.findComponent(id)).setInputStyle(errorStyle);
			} else if (field.getDataType() ==  FieldMetadata.DataType.Boolean) {
				((HtmlSelectOneRadio) parent.findComponent(id)).setStyle(errorStyle);
			} else if (field.getDataType() == FieldMetadata.DataType.Lookup || 
					   field.getDataType() == FieldMetadata.DataType.DeepLookup ||
					   field.getDataType() == FieldMetadata.DataType.Signature) { 
				// A lookup is a checkbox group, a listbox or, by default, a single-select menu, so
				// getLookupType decides the cast.
				LookupType lookupType = getLookupType(field);
				if (LookupType.SelectManyCheckbox == lookupType) {
					((HtmlSelectManyCheckbox) parent.findComponent(id)).setStyle(errorStyle);
				} else if (LookupType.SelectManyListbox == lookupType) {
					((HtmlSelectManyListbox) parent.findComponent(id)).setStyle(errorStyle);
				} else {
					((HtmlSelectOneMenu) parent.findComponent(id)).setStyle(errorStyle);
				}
			}
		}
	}
	
	/**
     * Pre-selects default values in lookups and refreshes their dependent fields.
     */
    protected void preselectLookupValues(UIComponent parent) {

        if (getDocumentContext().getTemplateFields() == null) {
            return;
        }
        LOG.debug(". pre-select default values in lookups");

        for (FieldMetadata field : getDocumentContext().getTemplateFields()) {
            // Only visible Lookup or Signature fields with no channel and at least one preselected
            // key take part.
            if (!field.isHiddenInd() && 
            	field.getDeliveryChannelCd() == null && 
            	(field.getDataType() == FieldMetadata.DataType.Lookup || field.getDataType() == FieldMetadata.DataType.Signature) && 
                field.getLookupData() != null &&
                field.getLookupData().preselected.size() > 0) {
            	String compFieldName = "_field__" + field.getName();
           		UIInput compField = (UIInput) parent.findComponent(compFieldName);
                if (compField == null) {
                    LOG.error("set lookup default values: error, failed to get child component: {}", compFieldName);
                    continue;
                }
                String newValue = field.getLookupData().preselected.get(0);
                // Only the first preselected key is used, and the list is then cleared so a later
                // call does not apply it again.
                field.getLookupData().preselected.clear();

                if (newValue != null) {
                    // The component value, the saved user value and the dependents all follow the
                    // chosen key; dependents are reset before they are refreshed from the new
                    // value object.
                    compField.setValue(newValue);
                    Object lookupValue = field.getLookupData().values.get(newValue);
                    LOG.debug("  got lookup value object: {}", lookupValue);
                    saveUserFieldValue(field.getName(), lookupValue);

                    // let's refresh all dependent lookups
                    resetDependentFields(parent, field);
                    refreshDependentFields(parent, field, lookupValue);
                }
            }
        }
    }

	/**
	 * Clears every dependent of the given lookup back to its default value, depth first. Example:
	 * lookup A with dependent B, where B has dependent C, resets B and then C before moving to A's
	 * next dependent.
	 */
	protected void resetDependentFields(UIComponent parent, FieldMetadata lookup) {
		for (FieldMetadata field : lookup.getDependentFields()) {
			// Names starting with _delivery__ are channel radios. The rebuilt id equals the name
			// itself, and the channel row is shown when the default is TRUE and hidden otherwise.
			final boolean isDeliveryChannelRadio = field.getName().startsWith("_delivery__");
			final String compFieldName;
			if (isDeliveryChannelRadio) {
				compFieldName = "_delivery__" + field.getName().substring("_delivery__".length());
				if (Boolean.TRUE.equals(field.getDefaultValue())) {
					setDeliveryRowStyle(parent, field.getDeliveryChannelCd(), "display:inline");
				} else {
					setDeliveryRowStyle(parent, field.getDeliveryChannelCd(), "display:none");
				}
			} else {
				compFieldName = "_field__" + field.getName();
			}
			LOG.debug("  . reset field: {}", field);
			// Hidden dependents have no component and are not reset, and their own dependents are
			// not visited.
			if (!field.isHiddenInd()) {
				UIInput childComponent = (UIInput) parent.findComponent(compFieldName);
				if (childComponent == null) {
					LOG.error("error, failed to get child component: {}", compFieldName);
					continue;
				}
				// reset saved value to null
				saveUserFieldValue(field.getName(), null);

				// A DeepLookup also loses its select items.
				if (field.getDataType() == FieldMetadata.DataType.DeepLookup) {
					clearSelectItems(childComponent);
				}
				// reset value to default
				setDefaultValue(field, childComponent);
				// Clearing the submitted and local values makes JSF render the default just set,
				// not the value the user last submitted.
				childComponent.setSubmittedValue(null);
				childComponent.setLocalValueSet(false);

				// recursively reset dependent fields
				if (field.getDependentFields() != null) {
					// Recursion follows only fields that have their own dependent list.
					resetDependentFields(parent, field);
				}
			}
		}
	}
	
	/**
	 * Delivery radios get TRUE only when the default is TRUE, and FALSE otherwise, including for
	 * null; every other field is cleared to null.
	 */
	private void setDefaultValue(FieldMetadata field, UIInput childComponent) {
		childComponent.setValue(field.getName().startsWith("_delivery__") ?
				Boolean.valueOf(Boolean.TRUE.equals(field.getDefaultValue())) : null);
	}
}
