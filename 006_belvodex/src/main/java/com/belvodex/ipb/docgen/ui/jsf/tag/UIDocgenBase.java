/*
 * Builds JSF input components for the fields of a document template and later copies the submitted
 * values back into a shared document context. A concrete component supplies the context
 * (setDocumentContext or initDocumentContext), and may call initLookupAction and initI18n, before
 * any create method runs. Each create method evaluates the field's initial value with the MVEL
 * engine, records it in the context's user-field map and MVEL variables, adds a label and an input
 * whose id is FIELD_PREFIX plus the field name, and attaches both to the parent. On postback,
 * setUserFieldsMap and setUserFieldsMapDelivery find the inputs again by the same ids and store
 * their submitted or model values, while refreshDependentFields re-evaluates the fields that hang
 * off a changed lookup. The context and the resource bundle travel through view state via
 * saveState and restoreState.
 */
package com.belvodex.ipb.docgen.ui.jsf.tag;

import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.ipb.base.IpbUiConfiguration;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.util.CurrencyContext;
import com.belvodex.ipb.base.util.SpringBeanLookupUtil;
import com.belvodex.ipb.docgen.core.MvelEngine;
import com.belvodex.ipb.docgen.core.dto.DeliveryChannel;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata.DataType;
import com.belvodex.ipb.docgen.core.dto.LookUpResults;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;
import com.belvodex.ipb.docgen.ui.jsf.DocgenClientSideValidators;
import com.belvodex.ipb.docgen.ui.jsf.MvelLookupLabelConverter;
import com.belvodex.ipb.jsf.components.Editor;
import com.belvodex.ipb.jsf.components.HtmlInputCalendar;
import com.belvodex.ipb.jsf.components.InputText;
import com.belvodex.ipb.jsf.components.TextArea;
import com.belvodex.ipb.jsf.converters.LookupLabelConverter;
import com.belvodex.ipb.jsf.converters.MoneyConverter;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;
import com.belvodex.ipb.jsf.utils.LookupUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIInput;
import javax.faces.component.UIOutput;
import javax.faces.component.UISelectItems;
import javax.faces.component.UISelectMany;
import javax.faces.component.behavior.AjaxBehavior;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlOutputLabel;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.component.html.HtmlSelectManyCheckbox;
import javax.faces.component.html.HtmlSelectManyListbox;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.DateTimeConverter;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.event.MethodExpressionActionListener;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.event.ValueChangeEvent;
import javax.faces.event.ValueChangeListener;
import javax.faces.model.SelectItem;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;

import org.apache.commons.lang3.StringUtils;
import org.richfaces.component.UICommandButton;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <p>
 * Base component for building JSF components
 * provides method to create JSF components for document fields with basic layout
 */
@CanInvoke
@CanExtend
public abstract class UIDocgenBase extends UIComponentBase implements FaceletComponentHandler {

    private static final Logger             LOG                         = LoggerFactory.getLogger(UIDocgenBase.class);
    /**
     * Dot-separated base name handed to ResourceBundle.getBundle together with the current locale
     * in getI18nResourceBundle.
     */
    private static final String             I18N_FILE                   = "META-INF.bundles.docgen.bundles.manual-docgen-ui";
    protected static final String           VALUE                       = "value";
    public static final String              DISPLAY_NONE_STYLE          = "display:none";
    /**
     * Prefix of every field input id. setUserFieldsMap, refreshDependentFields,
     * createCalendarValidator and saveDeliveryFieldValue rebuild the same id to find the
     * component, so the creating and reading sides must agree on it.
     */
    public static final String              FIELD_PREFIX                = "_field__";
    /**
     * Prefix of the delivery channel radio ids read by getRadioValue; a channel with code EMAIL is
     * looked up as _delivery__EMAIL.
     */
    public static final String              DELIVERY_PREFIX             = "_delivery__";
    /**
     * Prefix of the plain text labels made by createOutputText; suffixed names give ids such as
     * _label__amount_currency or _label__start_dateformat.
     */
    public static final String              LABEL_PREFIX                = "_label__";
    public static final String              CONSTRAINT_PREFIX           = "_constraint__";
    /**
     * Prefix of the validation message label id; the label's for attribute points at the
     * FIELD_PREFIX input of the same field.
     */
    public static final String              MESSAGE_PREFIX              = "_message__";
    /**
     * Prefix of the block panel that wraps the message label; removeOutputDiv looks it up by this
     * id.
     */
    public static final String              DIV_PREFIX                  = "_div__";
    public static final String              CURRENCY_SUFFIX             = "_currency";
    public static final String              DATEFORMAT_SUFFIX           = "_dateformat";
    /**
     * A dependent field whose name starts with this mark drives a delivery radio:
     * refreshDependentFields strips it and prepends DELIVERY_PREFIX, so YN_EMAIL addresses
     * _delivery__EMAIL.
     */
    public static final String              DELIVERY_RADIO_BTN_PREFIX   = "YN_";
    /**
     * Style class set on mandatory inputs; createInputRichText appends it to its own class instead
     * of replacing it.
     */
    public static final String              REQUIRED_STYLE              = "required jqvRequired";
    public static final String              ERROR_STYLE                 = "background-color :#FF2A00";
    public static final String              ERROR_MESSAGE_STYLE         = "error_message";
    public static final String              DYNAMIC_STYLE               = "dynamic";
    public static final String              EMAIL_PANEL_GRID_STYLE      = "width:100%";
    public static final String              EMAIL_PANEL_GRID_COLUMN_CLASSES = "width100proc";
    public static final String              TWOCOL_GRID_COLUMN_CLASSES  = "width30proc, width60proc";
    public static final String              SELECT_ONE_LOOKUP_STYLE     = "width:100%";
    public static final String              SELECT_MANY_LOOKUP_STYLE    = "height:100px; width:100%";
    public static final String              LONG_TEXT_FIELD_STYLE       = "width:99%";
    public static final String              RICH_TEXT_STYLE             = "width500px";
    /**
     * YES and NO serve as display defaults, and their lower-case forms serve as resource keys in
     * createSelectOneRadio.
     */
    public static final String              NO                          = "No";
    public static final String              YES                         = "Yes";
    /**
     * TRUE and FALSE are the item values of the boolean radios; setUserFieldsMap and getRadioValue
     * compare submitted values against these exact strings.
     */
    public static final String              TRUE                        = "true";
    public static final String              FALSE                       = "false";
    /**
     * Radio layout values: lineDirection lays options side by side, pageDirection stacks them.
     */
    public static final String              LINE_DIRECTION              = "lineDirection";
    public static final String              PAGE_DIRECTION              = "pageDirection";

    /**
     * Component family picked by getLookupType and used by createLookup, setLookupValue and
     * setupValidator.
     */
    @CanInvoke
    public enum LookupType {
        SelectOneLookup,
        SelectManyCheckbox,
        SelectManyListbox
    }

    /**
     * Each component instance has its own engine; it evaluates initial values, lookup lists and
     * dependent-field expressions.
     */
    protected final MvelEngine              mvelEngine                  = new MvelEngine();
    /**
     * Read once when the component is constructed; createInputText takes its spell check settings
     * from it.
     */
    protected final IpbUiConfiguration      uiConfig                    = BeanLookupUtil.getIpbUiConfiguration();
    /**
     * use {@link #getDocumentContext()} and {@link #setDocumentContext(BaseDocumentContext)} 
     * instead of accessing this field directly
     **/
    protected BaseDocumentContext           documentContext;

    /**
     * bindChangeListener and bindActionListener wrap this text in #{ } to form an EL method
     * expression; while it is empty no listeners are bound.
     */
    private String                          lookupAction;               // name of the method responsible for reacting to changes inside Lookup components  
    /**
     * Null until initI18n runs; getI18nString then returns the supplied defaults.
     */
    protected ResourceBundle                i18nResourceBundle;


    /**
     * @return the document update state DTO object
     */
    public BaseDocumentContext getDocumentContext() {
        return documentContext;
    }

    public void setDocumentContext(BaseDocumentContext documentContext) {
        this.documentContext = documentContext;
    }

    /**
     * Initializes documentContext javaBean
     * @return the document update state DTO object
     */
    public BaseDocumentContext initDocumentContext() {
        // Uses the older ValueBinding API; with no binding named documentContext the field keeps
        // whatever setDocumentContext or restoreState put there.
        ValueBinding vb = getValueBinding("documentContext");
        if (vb != null) {
            documentContext = (BaseDocumentContext) vb.getValue(getFacesContext());
        }
        return documentContext;
    }

    /**
     * Initialize flow responsible for lookup changes
     */
    public void initLookupAction() {
        // A value in the attribute map wins; the value expression is consulted only when that
        // lookup gives null.
        Object attr = getAttributes().get("lookupAction");
        if(attr != null) {
            lookupAction = String.valueOf(attr);
            return;
        }
        ValueExpression ve = getValueExpression("lookupAction");
        if(ve != null) {
            // When the expression evaluates to null, lookupAction keeps its previous value.
            Object val = ve.getValue(this.getFacesContext().getELContext());
            if(val != null) {
                lookupAction = String.valueOf(val);
            }
            return;
        }
    }

    /**
     * @return Messages resource bundle for current locale
     */
    protected static ResourceBundle getI18nResourceBundle() {
        // Loaded anew on every call; ResourceBundle.getBundle throws MissingResourceException when
        // no bundle exists for the base name.
        Locale locale = SpringBeanLookupUtil.getInternationalization().getLocale();
        return ResourceBundle.getBundle(I18N_FILE, locale);
    }

    public void initI18n() {
        // Must run before createSelectOneRadio for the Yes and No labels to be localized.
        i18nResourceBundle = getI18nResourceBundle();
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        // Slot order must match saveState: 0 holds the superclass state, 1 the document context
        // and 2 the resource bundle; a new saved field needs a slot in both methods.
        Object[] result = (Object[]) state;
        super.restoreState(context, result[0]);
        this.documentContext = (BaseDocumentContext) result[1];
        this.i18nResourceBundle = (ResourceBundle) result[2];
    }

    @Override
    public Object saveState(FacesContext context) {
        // Three slots in the order restoreState reads them back.
        Object newState[] = new Object[3];
        newState[0] = super.saveState(context);
        newState[1] = documentContext;
        newState[2] = i18nResourceBundle;
        return newState;
    }

    /**
     * Creates HtmlOutputText component with provided label
     * @see HtmlOutputText
     * 
     * @param context
     * @param parent
     * @param name
     * @param value
     * @return
     */
    protected HtmlOutputText createOutputText(FacesContext context, UIComponent parent, String name, String value) {
        // Label id is LABEL_PREFIX plus name; with a null parent the label is returned but
        // attached to nothing.
        String id = LABEL_PREFIX + name;
        HtmlOutputText result = (HtmlOutputText) FacesUtils.createComponent(context, HtmlOutputText.COMPONENT_TYPE);
        result.setValue(value);
        result.setId(id);
        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    /**
     * Creates label component and places where validation messages will be written
     * @see HtmlOutputLabel
     * 
     * @param context
     * @param parent
     * @param field
     * @param value
     * @return
     */
    protected HtmlOutputLabel createOutputLabel(FacesContext context, UIComponent parent, FieldMetadata field, String value) {
        // Ties the message label to the field input through its for attribute, so both must be
        // built from the same field name.
        String id = MESSAGE_PREFIX + field.getName();
        HtmlOutputLabel result = (HtmlOutputLabel) FacesUtils.createComponent(context, HtmlOutputLabel.COMPONENT_TYPE);
        result.setId(id);
        result.setValue(value);
        result.setStyleClass(ERROR_MESSAGE_STYLE);
        result.setFor(FIELD_PREFIX + field.getName());
        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    /**
     * Creates div component and places where validation messages will be written
     * @see HtmlPanelGroup
     * 
     * @param context
     * @param parent
     * @param field
     * @param value
     * @return
     */
    protected HtmlPanelGroup createOutputDiv(FacesContext context, UIComponent parent, FieldMetadata field, String value) {
        // The panel is rendered as a block div holding the message label created below.
        String id = DIV_PREFIX + field.getName();
        HtmlPanelGroup result = (HtmlPanelGroup) FacesUtils.createComponent(context, HtmlPanelGroup.COMPONENT_TYPE);
        result.setId(id);
        // Block layout makes HtmlPanelGroup render a div rather than a span.
        result.setLayout("block");
        /* FIXME remove style from here */
        result.setStyle("color: black; display: block; float: right;");
        result.setStyleClass("defaultValidationMsgClass");
        // Made anew on every render (removeOutputDiv drops the last one), so kept out of the view
        // state: the kept view's listeners would otherwise see this request's additions.
        result.setTransient(true);
        // The message label is created as a child of the div and is also kept out of saved state.
        createOutputLabel(context, result, field, value).setTransient(true);
        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    /**
     * Removes div component and places where validation messages will be written
     * @param context
     * @param parent
     * @param field
     */
    protected void removeOutputDiv(FacesContext context, UIComponent parent, FieldMetadata field) {
        // Both ids are searched relative to parent; nothing happens when parent is null or no div
        // is found.
        String msgId = MESSAGE_PREFIX + field.getName();
        String divId = DIV_PREFIX + field.getName();
        if (parent != null) {
            HtmlPanelGroup div = (HtmlPanelGroup) parent.findComponent(divId);
            if (div != null) {
                HtmlOutputLabel msg = (HtmlOutputLabel) parent.findComponent(msgId);
                if (msg != null) {
                    // Detaches the label from the div first, then detaches the div from the
                    // parent's children.
                    div.getChildren().remove(msg);
                }
                parent.getChildren().remove(div);
            }
        }
    }

    /**
     * Creates simple text field component
     * @see HtmlInputText
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */
    protected HtmlInputText createInputText(FacesContext context, UIComponent parent, FieldMetadata field) {
        // Money fields get their label from createInputMoney, and Email fields and fields bound to
        // a delivery channel get no label here; all other types get one before the input.
        String id = FIELD_PREFIX + field.getName();
        if (field.getDataType() != DataType.Money && field.getDataType() != DataType.Email && field.getDeliveryChannelCd() == null) {
            createOutputText(context, parent, field.getName(), getLocalizedLabel(field));
        }
        // Created from a registered component type, so the cast holds only while that type maps to
        // InputText.
        InputText result = (InputText) FacesUtils.createComponent(context, "com.belvodex.ipb.jsf.components.InputText");
        // Spell checking applies only to String fields that do not suppress it; both flags come
        // from the UI configuration.
        if (field.getDataType() == DataType.String && !field.isSuppressSellcheck()) {
            result.setSpellcheck(uiConfig.getSpellCheckSupport());
            result.setRapidSpellCheck(uiConfig.getRapidSpellCheckSupport());
        }
        // The evaluated value is written to the context even when null, so the user-field map
        // gains an entry for every created field; the component value is set only when non-null.
        Object value = evaluateFieldValue(field);
        saveUserFieldValue(field.getName(), value);
        if (value != null) {
            result.setValue(value);
        }
        result.setId(id);
        result.setReadonly(field.isReadOnlyInd());
        // Read-only inputs also get a keydown handler calling the page script isBackspaceKeyPress.
        if (field.isReadOnlyInd()) {
            result.setOnkeydown("return isBackspaceKeyPress(event);");
        }
        // A positive maxLength becomes the maxlength attribute; above 20 it also overwrites the
        // field's CSS style, so maxLength 50 yields width:99% while maxLength 10 keeps the
        // configured style.
        if (field.getMaxLength() > 0) {
            result.setMaxlength(field.getMaxLength());
            if (field.getMaxLength() > 20) {
                field.setCssStyle(LONG_TEXT_FIELD_STYLE);
            }
        }
        // Applied after the maxLength check so the widened style, when set, takes effect.
        result.setStyle(field.getCssStyle());
        // addConverter itself returns without change when the field names no converter.
        if (field.isUseConverterInd()) {
            addConverter(context, field, result);
        }
        if (field.isMandatoryInd()) {
            result.setStyleClass(REQUIRED_STYLE);
        }
        // A delivery channel field shows its channel code as the input's tooltip title.
        if (field.getDeliveryChannelCd() != null) {
            result.setTitle(field.getDeliveryChannelCd());
        }

        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    /**
     * Returns label of the field to be displayed on UI
     * 
     * @param field
     * @return
     */
    protected String getLocalizedLabel(FieldMetadata field) {
        // The locale is passed in its toString form, for example en_US.
        return field.getLocalizedLabel(String.valueOf(BeanLookupUtil.getInternationalization().getLocale()));
    }

    /**
     * 
     * Creates Rich Text editor.
     * 
     * 
     * @param context
     * @param parent
     * @param field
     * @return Editor component
     * 
     * @see Editor
     * @see FacesContext
     * @see UIComponent
     * @see FieldMetadata
     * 
     */
    protected Editor createInputRichText(FacesContext context, UIComponent parent, FieldMetadata field) {
        // Shares the FIELD_PREFIX id scheme, so setUserFieldsMap finds the editor again for
        // RichText fields.
        String id = FIELD_PREFIX + field.getName();
        createOutputText(context, parent, field.getName(), getLocalizedLabel(field));
        Editor result = (Editor) FacesUtils.createComponent(context, "com.belvodex.ipb.jsf.components.Editor");
        Object value = evaluateFieldValue(field);
        saveUserFieldValue(field.getName(), value);
        if (value != null) {
            result.setValue(value);
        }
        result.setId(id);
        // Read-only rich text is disabled rather than made read-only.
        result.setDisabled(field.isReadOnlyInd());
        result.setStyle(field.getCssStyle());
        result.setStyleClass(RICH_TEXT_STYLE);
        // Editor size is fixed at 150 by 500 regardless of the field's style.
        result.setHeight(150);
        result.setWidth(500);
        result.setControls("removeformat | bold italic underline strikethrough | bullets numbering | undo redo | "
                + "pastetext color highlight | link unlink | style font size");
        // Appends to the class set above, giving width500px required jqvRequired for a mandatory
        // field.
        if (field.isMandatoryInd()) {
            result.setStyleClass(result.getStyleClass() + " " + REQUIRED_STYLE);
        }
        if (parent != null) {
            parent.getChildren().add(result);
        }
        // Any nonzero maxLength is passed to the editor, and it is set after the editor is
        // attached to the parent.
        if (field.getMaxLength() != 0) {
            result.setMaxlength(field.getMaxLength());
        }
        return result;
    }

    /**
     * Creates text componet limited in length
     * @see TextArea
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */
    protected TextArea createLimitTextArea(FacesContext context, UIComponent parent, FieldMetadata field) {
        // Overwrites the field's CSS style on every call, so text areas always use the wide style.
        String id = FIELD_PREFIX + field.getName();
        field.setCssStyle(LONG_TEXT_FIELD_STYLE);
        createOutputText(context, parent, field.getName(), getLocalizedLabel(field));
        TextArea result = (TextArea) FacesUtils.createComponent(context, "com.belvodex.ipb.jsf.components.TextArea");
        Object value = evaluateFieldValue(field);
        saveUserFieldValue(field.getName(), value);
        if (value != null) {
            result.setValue(value);
        }
        result.setId(id);
        result.setReadonly(field.isReadOnlyInd());
        if (field.getMaxLength() > 0) {
            result.setMaxlength(field.getMaxLength());
        }
        // Text areas always show four rows.
        result.setRows(4);
        result.setStyle(field.getCssStyle());
        if (field.isMandatoryInd()) {
            result.setStyleClass(REQUIRED_STYLE);
        }

        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    /**
     * Creates component for email field
     * @see InputText
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */
    protected HtmlInputText createInputEmail(FacesContext context, UIComponent parent, FieldMetadata field,
            List<ClientValidatorBase> validators) {
        // Appends an email format validator to the caller's list; the input itself is an ordinary
        // text input from createInputText.
        DocgenClientSideValidators.createEmailFormatValidator(context, validators, field);
        return createInputText(context, parent, field);
    }

    /**
     * Creates component for field with integer value
     * @see InputText
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */
    protected HtmlInputText createInputInteger(FacesContext context, UIComponent parent, FieldMetadata field,
            List<ClientValidatorBase> validators) {
        // Appends an integer format validator to the caller's list before building the input.
        DocgenClientSideValidators.createIntegerFormatValidator(context, validators, field);
        HtmlInputText result = createInputText(context, parent, field);
        // Key presses are filtered by the page script isIntegerKeyPress.
        result.setOnkeypress("return isIntegerKeyPress(event, this);");
        return result;
    }

    /**
     * Creates component for field with double value
     * @see InputText
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */ 
    protected HtmlInputText createInputNumber(FacesContext context, UIComponent parent, FieldMetadata field,
            List<ClientValidatorBase> validators) {
        // Appends a number format validator, shared with money fields.
        DocgenClientSideValidators.createNumberFormatValidator(context, validators, field);
        HtmlInputText result = createInputText(context, parent, field);
        // Key presses are filtered by the page script isNumberKeyPress.
        result.setOnkeypress("return isNumberKeyPress(event, this);");
        return result;
    }

    /**
     * Creates UI component for field with currency value
     * @see InputText
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */
    protected HtmlInputText createInputMoney(FacesContext context, UIComponent parent, FieldMetadata field, 
            List<ClientValidatorBase> validators) {
        // Money uses two panels: the first holds only the label, the second holds the input and
        // the currency symbol. parent is dereferenced here without a null check, so callers must
        // pass one.
        HtmlPanelGroup panelGroup1 = (HtmlPanelGroup) FacesUtils.createComponent(context, HtmlPanelGroup.COMPONENT_TYPE);
        createOutputText(context, panelGroup1, field.getName(), getLocalizedLabel(field));
        parent.getChildren().add(panelGroup1);

        HtmlPanelGroup panelGroup2 = (HtmlPanelGroup) FacesUtils.createComponent(context, HtmlPanelGroup.COMPONENT_TYPE);
        DocgenClientSideValidators.createNumberFormatValidator(context, validators, field);
        // The input goes into the second panel; createInputText adds no label for Money, so the
        // label above is the only one.
        HtmlInputText result = createInputText(context, panelGroup2, field);
        // On blur the page script formatMoney rewrites the typed value in place.
        result.setOnblur("this.value = formatMoney( this.value );");
        result.setOnkeypress("return isNumberKeyPress(event, this);");
        String currencySymbol = getCurrencySymbol();
        // Currency label id is the field label id with _currency added, for example
        // _label__amount_currency.
        createOutputText(context, panelGroup2, field.getName() + CURRENCY_SUFFIX, currencySymbol);
        parent.getChildren().add(panelGroup2);
        return result;

    }

    /**
     * Retrieves currency symbol for sales transaction
     * 
     * @return
     */
    private String getCurrencySymbol() {
        // Falls back to an empty symbol, logged only at debug level, when no transaction currency
        // is set; otherwise Currency.getSymbol gives the symbol for the default display locale,
        // such as $ for USD in a US locale.
        Currency currency = BeanLookupUtil.getCurrencyContext().getCurrency();
        if (currency == null) {
            LOG.debug("Warning, could not retrieve transaction Currency for this flow, please check if {} bean is propery configured",
                    CurrencyContext.class.getName());
            return "";
        }
        return currency.getSymbol();
    }

    /**
     * Responsible for retrieval of initial field value
     * @param field meta-data about the document field
     * @return initial field value or null if none is available
     */
    protected Object evaluateFieldValue(FieldMetadata field) {
        // Uses the current documentContext, so initial values may refer to values other fields
        // stored earlier through saveUserFieldValue.
        return mvelEngine.evaluateFieldValue(field, this.documentContext);
    }

    /**
     * Updates {@link #documentContext} with user field value
     * @param fieldName name of the field
     * @param fieldValue value for the field
     */
    protected void saveUserFieldValue(String fieldName, Object fieldValue) {
        // documentContext must already be set, since both maps are reached through it.
        LOG.trace("   . documentContext.userFields[{}] = {}", fieldName, fieldValue);
        getDocumentContext().getUserFieldsMap().put(fieldName, fieldValue);
        // Also storing into the MVEL variables lets later field expressions and
        // refreshDependentFields refer to this field by name.
        getDocumentContext().mvelVariables.put(fieldName, fieldValue);
    }

    /**
     * Creates UI component for field with date value
     * @see HtmlInputCalendar
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */
    protected HtmlInputCalendar createInputCalendar(FacesContext context, UIComponent parent, FieldMetadata field,
            List<ClientValidatorBase> validators) {

        // The calendar layout mirrors money: one panel for the label, a second for the calendar
        // and its date pattern hint.
        String id = FIELD_PREFIX + field.getName();
        HtmlPanelGroup panelGroup1 = (HtmlPanelGroup) FacesUtils.createComponent(context, HtmlPanelGroup.COMPONENT_TYPE);
        createOutputText(context, panelGroup1, field.getName(), getLocalizedLabel(field));
        
        // Created with an explicit renderer type, unlike the other inputs.
        HtmlInputCalendar result = (HtmlInputCalendar) context.getApplication().createComponent(context,
                "com.belvodex.ipb.jsf.components.HtmlInputCalendar", "com.belvodex.ipb.jsf.renderer.HtmlInputCalendarRenderer");
        result.setId(id);

        Object value = evaluateFieldValue(field);
        saveUserFieldValue(field.getName(), value);
        // Unlike the text inputs, the value is set even when null.
        result.setValue(value);

        // Read-only calendars are disabled and block manual typing.
        result.setEnableManualInput(!field.isReadOnlyInd());
        result.setDisabled(field.isReadOnlyInd());
        result.setDatePattern(BeanLookupUtil.getInternationalization().getDateFormatPattern());

        // The existing converter is adjusted only when it is a DateTimeConverter; it then uses the
        // same locale, time zone and pattern shown in the hint.
        if (result.getConverter() instanceof DateTimeConverter) {
            DateTimeConverter dateConverter = (DateTimeConverter) result.getConverter();
            dateConverter.setLocale(BeanLookupUtil.getInternationalization().getLocale());
            dateConverter.setTimeZone(BeanLookupUtil.getInternationalization().getTimeZone());
            dateConverter.setPattern(BeanLookupUtil.getInternationalization().getDateFormatPattern());
        }

        if (field.isMandatoryInd()) {
            result.setStyleClass(REQUIRED_STYLE);
        }
        // The date format validator is appended to the caller's list.
        DocgenClientSideValidators.createDateFormatValidator(context, validators, field);
        
        
        HtmlPanelGroup panelGroup2 = (HtmlPanelGroup) FacesUtils.createComponent(context, HtmlPanelGroup.COMPONENT_TYPE);
        panelGroup2.getChildren().add(result);
        // Hint text is the pattern in parentheses with a leading space; for pattern dd.MM.yyyy it
        // reads (dd.MM.yyyy).
        String dateFormat = " (" + BeanLookupUtil.getInternationalization().getDateFormatPattern() + ")";
        createOutputText(context, panelGroup2, field.getName() + DATEFORMAT_SUFFIX, dateFormat);       

        // Both panels are attached only when a parent exists; the calendar is returned either way.
        if (parent != null) {
            parent.getChildren().add(panelGroup1);
            parent.getChildren().add(panelGroup2);
        }

        return result;
    }

    /**
     * Creates boolean field
     * @see HtmlSelectOneRadio
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */
    protected HtmlSelectOneRadio createSelectOneRadio(FacesContext context, UIComponent parent, FieldMetadata field) {
        // Boolean fields are a two-option radio group using the FIELD_PREFIX id.
        String id = FIELD_PREFIX + field.getName();
        createOutputText(context, parent, field.getName(), getLocalizedLabel(field));
        HtmlSelectOneRadio result = (HtmlSelectOneRadio) FacesUtils.createComponent(context, HtmlSelectOneRadio.COMPONENT_TYPE);
        Object value = evaluateFieldValue(field);
        saveUserFieldValue(field.getName(), value);
        if (value != null) {
            // The evaluated value must be a Boolean or null, since it is cast; false maps to the
            // string false and true to the string true.
            result.setValue(!((Boolean) value).booleanValue() ? FALSE : TRUE);
        }
        result.setId(id);
        // Options are laid out side by side.
        result.setLayout(LINE_DIRECTION);
        result.setReadonly(field.isReadOnlyInd());
        UISelectItems selectItems = new UISelectItems();
        List<SelectItem> selectItem = new ArrayList<SelectItem>();
        // Resource keys are yes and no; without a loaded bundle the labels are Yes and No.
        SelectItem itemYes = new SelectItem(TRUE, getI18nString(YES.toLowerCase(), YES));
        SelectItem itemNo = new SelectItem(FALSE, getI18nString(NO.toLowerCase(), NO));
        selectItem.add(itemYes);
        selectItem.add(itemNo);
        selectItems.setValue(selectItem);
        result.getChildren().add(selectItems);
        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    /**
     * Returns the default when no bundle has been loaded or the key is null.
     */
    public String getI18nString(String resId, String defaultValue) {
        if (i18nResourceBundle == null) {
            return defaultValue;
        }
        if (resId == null) {
            return defaultValue;
        }
        // Once a bundle is loaded the default is not used: a key missing from it makes getString
        // throw MissingResourceException.
        return i18nResourceBundle.getString(resId);
    }

    /**
     * Returns the type of the UI to be used for this lookup value type
     * @param field
     * @return
     */
    public LookupType getLookupType(FieldMetadata field) {
        // Can load lookup values as a side effect when none are loaded yet and the field does not
        // depend on another lookup.
        if (field.getLookupInfo() != null) {
            if ((field.getLookupData() == null) && !field.isDependsOnLookup()) {
                mvelEngine.retrieveLookupValues(field, this.documentContext);
            }
            // A multi-select lookup with 10 or fewer keys becomes a checkbox group and one with 11
            // or more a list box; everything else, including a multi-select with no data, becomes
            // a drop-down.
            if (field.getLookupInfo().isUiSelectMany() && field.getLookupData() != null) {
                if (field.getLookupData().keys.size() <= 10) {
                    return LookupType.SelectManyCheckbox;
                } else {
                    return LookupType.SelectManyListbox;
                }
            }
        }
        return LookupType.SelectOneLookup;
    }

    /**
     * Common method for creation for lookup UI components
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */
    protected UIComponent createLookup(FacesContext context, UIComponent parent, FieldMetadata field) {
        UIComponent component = null;
        // Dispatches on getLookupType, which has usually loaded the lookup data already.
        LookupType lookupType = getLookupType(field);
        if (LookupType.SelectManyCheckbox == lookupType) {
            component = createSelectManyCheckbox(context, parent, field);
        } else if (LookupType.SelectManyListbox == lookupType) {
            component = createSelectManyListbox(context, parent, field);
        } else {
            component = createSelectOneLookup(context, parent, field);
        }
        return component;
    }

    /**
     * Creates combo box drop-down UI component for lookup field
     * @see HtmlSelectOneMenu
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */
    protected HtmlSelectOneMenu createSelectOneLookup(FacesContext context, UIComponent parent, FieldMetadata field) {
        // Drop-down for single-choice lookups; its items come from createSelectItems, so it always
        // starts with an empty choice.
        String id = FIELD_PREFIX + field.getName();
        createOutputText(context, parent, field.getName(), getLocalizedLabel(field));
        HtmlSelectOneMenu result = (HtmlSelectOneMenu) FacesUtils.createComponent(context, HtmlSelectOneMenu.COMPONENT_TYPE);
        result.setId(id);
        result.setStyleClass("selectOne");

        // Any change submits and re-renders the whole form through Ajax, which lets the lookup
        // listener refresh dependent fields.
        AjaxBehavior behavior = new AjaxBehavior();
        behavior.setRender(Arrays.asList("@form"));
        behavior.setExecute(Arrays.asList("@form"));
        result.addClientBehavior("change", behavior);
        result.setReadonly(field.isReadOnlyInd());

        // Binds the lookupAction method as a value change listener, if one was set by
        // initLookupAction.
        bindChangeListener(field, context, result);
        if (field.isUseConverterInd()) {
            addConverter(context, field, result);
        }
        // Always overwrites the field's CSS style with full width.
        field.setCssStyle(SELECT_ONE_LOOKUP_STYLE);
        result.setStyle(field.getCssStyle());
        if (field.isMandatoryInd()) {
            result.setStyleClass(REQUIRED_STYLE);
        }
        if (parent != null) {
            parent.getChildren().add(result);
        }
        // Fields that depend on another lookup get no items here; refreshDependentFields fills
        // them once the parent lookup has a value.
        if (field.getLookupInfo() != null) {
            if (field.getLookupData() == null && !field.isDependsOnLookup()) {
                mvelEngine.retrieveLookupValues(field, this.documentContext);
            }
            LookUpResults lookupData = field.getLookupData();
            if (lookupData != null) {
                UISelectItems selectItems = createSelectItems(lookupData.keys);
                result.getChildren().add(selectItems);
            }
        }

        return result;
    }

    /**
     * Creates UI component from keys
     * @see UISelectItems
     * 
     * @param keys
     * @return
     */
    public static UISelectItems createSelectItems(List<String> keys) {
        // The first item has a null value and empty label so no choice can be shown; each key is
        // both value and label. Keys [A, B] give three items: empty, A and B.
        List<SelectItem> items = new ArrayList<SelectItem>();
        items.add(new SelectItem(null, ""));
        for (String key : keys) {
            SelectItem item = new SelectItem(key);
            items.add(item);
        }
        UISelectItems selectItems = new UISelectItems();
        selectItems.setValue(items);
        return selectItems;
    }

    /**
     * 
     * Removes all select items children from the component
     * 
     * @param parent
     * 
     * @see UIComponent
     * 
     */
    public static void clearSelectItems(UIComponent parent) {
        // A null parent is ignored.
        if (parent == null) {
            return;
        }
        // Matches are gathered first and removed afterwards, because removing children while
        // iterating the child list would break the iteration.
        ArrayList<UIComponent> forRemove = new ArrayList<UIComponent>();
        for (UIComponent c : parent.getChildren()) {
            if (c instanceof UISelectItems) {
                forRemove.add(c);
            }
        }
        parent.getChildren().removeAll(forRemove);
    }

    private void bindChangeListener(FieldMetadata field, FacesContext context, HtmlSelectOneMenu result) {
        if(StringUtils.isEmpty(this.lookupAction)) {
            LOG.warn(". [{}] lookup change listener expression is NULL: will not be able to detect when the selection in drop-down changes", field);
            return;
        }
        // lookupAction bean.onChange becomes #{bean.onChange}, invoked with the ValueChangeEvent.
        String listenerExpression = "#{" + lookupAction + "}";
        LOG.info(". [{}] binding value change lister to: {}", field, listenerExpression);
        result.addValueChangeListener(springListener(context, listenerExpression));
    }

    /**
     * Same as bindChangeListener but for buttons: the method receives an ActionEvent.
     */
    private void bindActionListener(FieldMetadata field, FacesContext context, UICommandButton result) {
        if(StringUtils.isEmpty(this.lookupAction)) {
            LOG.warn(". [{}] lookup change listener expression is NULL: will not be able to respond to button click", field);
            return;
        }
        String listenerExpression = "#{" + lookupAction + "}";
        LOG.info(". [{}] binding value change lister to: {}", field, listenerExpression);
        result.addActionListener(springActionListener(context, listenerExpression));
    }

    /**
     * Shared setup for both multi-select kinds: label, id and items. It does not attach the
     * component; callers do that after styling.
     */
    private UISelectMany createSelectMany(FacesContext context, UIComponent parent, UISelectMany result, FieldMetadata field) {
        String id = FIELD_PREFIX + field.getName();
        createOutputText(context, parent, field.getName(), getLocalizedLabel(field));
        result.setId(id);

        if (field.getLookupInfo() != null) {
            // Unlike the drop-down, lookup values load here even for fields that depend on another
            // lookup.
            if (field.getLookupData() == null) {
                mvelEngine.retrieveLookupValues(field, this.documentContext);
            }
            LookUpResults lookupData = field.getLookupData();
            List<SelectItem> items = new ArrayList<SelectItem>();
            // No empty item is added, unlike createSelectItems.
            for (String key : lookupData.keys) {
                SelectItem item = new SelectItem(key);
                items.add(item);
            }
            //set Selected values
            result.setSubmittedValue(lookupData.getPreSelectedItems());
            UISelectItems selectItems = new UISelectItems();
            selectItems.setValue(items);
            result.getChildren().add(selectItems);
        }
        return result;
    }

    /**
     * 
     * Creates a checkbox group UI component for lookup field to allow multiple options to be selected.
     * 
     * 
     * @param context
     * @param parent
     * @param field
     * @return HtmlSelectManyCheckbox
     * 
     * @see HtmlSelectManyCheckbox
     * @see FacesContext
     * @see UIComponent
     * @see FieldMetadata
     * 
     */
    private HtmlSelectManyCheckbox createSelectManyCheckbox(FacesContext context, UIComponent parent, FieldMetadata field) {
        // The label is added to the parent inside createSelectMany, before the checkbox group
        // itself is attached.
        HtmlSelectManyCheckbox result = (HtmlSelectManyCheckbox) FacesUtils.createComponent(context, HtmlSelectManyCheckbox.COMPONENT_TYPE);

        result = (HtmlSelectManyCheckbox) createSelectMany(context, parent, result, field);
        field.setCssStyle(SELECT_ONE_LOOKUP_STYLE);
        result.setStyle(field.getCssStyle());
        // Checkboxes are stacked vertically.
        result.setLayout(PAGE_DIRECTION);

        if (field.isMandatoryInd()) {
            result.setStyleClass(REQUIRED_STYLE);
        }

        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    /**
     * 
     * Creates List box UI component for lookup field to allow multiple options to be selected.
     * 
     * 
     * @param context
     * @param parent
     * @param field
     * @return HtmlSelectManyListbox
     * 
     * @see HtmlSelectManyListbox
     * @see FacesContext
     * @see UIComponent
     * @see FieldMetadata
     * 
     */
    private HtmlSelectManyListbox createSelectManyListbox(FacesContext context, UIComponent parent, FieldMetadata field) {
        // List box variant for longer option lists, attached after its label like the checkbox
        // group.
        HtmlSelectManyListbox result = (HtmlSelectManyListbox) FacesUtils.createComponent(context, HtmlSelectManyListbox.COMPONENT_TYPE);

        result = (HtmlSelectManyListbox) createSelectMany(context, parent, result, field);
        // Fixed 100px height keeps long option lists scrollable.
        field.setCssStyle(SELECT_MANY_LOOKUP_STYLE);
        result.setStyle(field.getCssStyle());
        if (field.isMandatoryInd()) {
            result.setStyleClass(REQUIRED_STYLE);
        }

        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    /**
     * Creates button UI component
     * @see UICommandButton
     * 
     * @param context
     * @param parent
     * @param field
     * @return
     */
    protected UICommandButton createInputButton(FacesContext context, UIComponent parent, FieldMetadata field) {
        // The localized label serves both as the preceding text and as the button caption.
        String id = FIELD_PREFIX + field.getName();
        String label = getLocalizedLabel(field);
        createOutputText(context, parent, field.getName(), label);
        UICommandButton result = (UICommandButton) FacesUtils.createComponent(context, "org.richfaces.CommandButton");
        // Clicks call the lookupAction method, when one is set.
        bindActionListener(field, context, result);
        result.setValue(label);
        result.setId(id);
        result.setDisabled(field.isReadOnlyInd());
        result.setStyle(field.getCssStyle());
        if (field.isMandatoryInd()) {
            result.setStyleClass(REQUIRED_STYLE);
        }
        if (field.getDeliveryChannelCd() != null) {
            result.setTitle(field.getDeliveryChannelCd());
        }
        // Page scripts lock the screen on click and unlock it when the request completes.
        result.setOnclick("EXIGEN_IPB.SubmitController.lockScreen();");
        result.setOncomplete("EXIGEN_IPB.SubmitController.unlockScreen();");
        // parent.getId() is read here before the null check below, so callers must pass a parent;
        // the parent is re-rendered after the click.
        result.setRender(parent.getId());
        if (parent != null) {
            parent.getChildren().add(result);
        }
        return result;
    }

    /**
     * Adds required data type converter to field editor component
     * @see UIOutput
     * 
     * @param context
     * @param field
     * @param component
     */
    protected void addConverter(FacesContext context, FieldMetadata field, final UIOutput component) {
        // Null or empty converter names leave the component unchanged.
        String converterName = field.getConverterName();
        if (StringUtils.isEmpty(converterName)) {
            return;
        }
        // Application.createConverter looks up the converter by id and throws FacesException when
        // none can be created.
        Converter converter = context.getApplication().createConverter(converterName);
        LOG.trace("[{}] using converter: {}", field, converter);
        component.setConverter(converter);
    }

    /**
     * Creates a value change listener bound to the given method expression.
     * 
     * @param context
     *            FacesContext for the current request
     * @param method
     *            method expression referring to a method taking a ValueChangeEvent, for example #{someBean.valueChangeMethod}
     */
    protected ValueChangeListener springListener(final FacesContext context, final String method) {
        // The method is resolved with no expected return type and one ValueChangeEvent parameter;
        // for example #{bean.onChange} calls onChange(ValueChangeEvent).
        final Class<?>[] parms = { ValueChangeEvent.class };
        final ExpressionFactory ef = context.getApplication().getExpressionFactory();
        final MethodExpression mb = ef.createMethodExpression(context.getELContext(), method, null, parms);
        return new MethodExpressionValueChangeListener(mb);
    }

    /**
     * Creates an action listener bound to the given method expression.
     * 
     * @param context
     *            FacesContext for the current request
     * @param method
     *            method expression referring to a method taking an ActionEvent
     */
    protected ActionListener springActionListener(final FacesContext context, final String method) {
        // As springListener, but the method takes one ActionEvent parameter.
        final Class<?>[] parms = { ActionEvent.class };
        final ExpressionFactory ef = context.getApplication().getExpressionFactory();
        final MethodExpression mb = ef.createMethodExpression(context.getELContext(), method, null, parms);
        return new MethodExpressionActionListener(mb);
    }

    private void setLookupValue(UIComponent parent, FieldMetadata fieldMetaData, Map<String, Object> userFields,
            Map<String, RepeatingField> repFields) {
        // Computing the type may load lookup values before MvelLookupLabelConverter reads the
        // component.
        LookupType lookupType = getLookupType(fieldMetaData);
        MvelLookupLabelConverter.setLookupValue(parent, fieldMetaData, userFields, repFields, lookupType);
    }

    /**
     * Updates document context user fields from the values of the field components
     * 
     * @param context
     * @param parent
     */
    protected void setUserFieldsMap(FacesContext context, UIComponent parent) {
        // Nothing is read when the template has no fields.
        if (this.documentContext.getTemplateFields() == null) {
            return;
        }
        Map<String, Object> userFields = this.documentContext.getUserFieldsMap();
        Map<String, RepeatingField> repFields = this.documentContext.getRepFields();
        for (FieldMetadata field : this.documentContext.getTemplateFields()) {
            Object fieldValue = null;

            // Hidden fields have no component; their value is re-evaluated, null is stored as an
            // empty string, and the component lookup is skipped.
            if (field.isHiddenInd()) {
                fieldValue = mvelEngine.evaluateFieldValue(field, this.documentContext);
                userFields.put(field.getName(), fieldValue == null ? "" : fieldValue);
                LOG.trace("Hiddenfield:{}value evaluation result:{}", field.getName(), userFields.get(field.getName()));
                continue;
            }

            // Each field runs in its own try block, so a failure is logged and the loop goes on;
            // the failing field keeps its previous map value.
            try {
                String id = FIELD_PREFIX + field.getName();

                // All text-like types, Image included, are read as HtmlInputText under the
                // FIELD_PREFIX id.
                if ((field.getDataType() == DataType.String || field.getDataType() == DataType.Email
                        || field.getDataType() == DataType.Number || field.getDataType() == DataType.Integer
                        || field.getDataType() == DataType.Money || field.getDataType() == DataType.Image)) {

                    HtmlInputText htmlInputText = (HtmlInputText) parent.findComponent(id);
                    if (htmlInputText != null) {
                        fieldValue = getCompValue(htmlInputText);
                        // Money text is parsed as BigDecimal and reformatted, so 1234.5 is stored
                        // as MoneyConverter's format of 1234.5; an empty value becomes null, and
                        // text BigDecimal cannot parse throws and is handled by the catch below.
                        if (field.getDataType() == DataType.Money) {
                            if (fieldValue == null || "".equals(fieldValue)) {
                                fieldValue = null;
                            } else {
                                BigDecimal money = new BigDecimal(String.valueOf(fieldValue));
                                fieldValue = MoneyConverter.format(money);
                            }
                        }
                        // A missing component leaves the earlier map entry untouched; this holds
                        // for every branch.
                        userFields.put(field.getName(), fieldValue);
                    }
                } else if (field.getDataType() == DataType.Date) {
                    HtmlInputCalendar inputCalendar = (HtmlInputCalendar) parent.findComponent(id);
                    if (inputCalendar != null) {
                        fieldValue = getCompValue(inputCalendar);
                        userFields.put(field.getName(), fieldValue);
                    }
                } else if (field.getDataType() == DataType.Boolean) {
                    HtmlSelectOneRadio htmlSelectOneRadio = (HtmlSelectOneRadio) parent.findComponent(id);
                    if (htmlSelectOneRadio != null) {
                        String selectOneRadio;
                        // The submitted value is preferred over the model value, as in
                        // getCompValue.
                        if (htmlSelectOneRadio.getSubmittedValue() != null) {
                            selectOneRadio = String.valueOf(htmlSelectOneRadio.getSubmittedValue());
                        } else {
                            selectOneRadio = String.valueOf(htmlSelectOneRadio.getValue());
                        }
                        // Anything but true or false is stored as an empty string; with no choice
                        // the value is null, String.valueOf gives null, and the stored value is
                        // empty.
                        if (!TRUE.equals(selectOneRadio) && !FALSE.equals(selectOneRadio)) {
                            selectOneRadio = "";
                        }
                        userFields.put(field.getName(), selectOneRadio);
                    }
                } else if ((field.getDataType() == DataType.Lookup) || (field.getDataType() == DataType.Signature)) {
                    // Lookup and Signature values are read by MvelLookupLabelConverter, which
                    // needs the lookup type to know which component kind to expect.
                    setLookupValue(parent, field, userFields, repFields);
                } else if (field.getDataType() == DataType.RichText) {
                    Editor uiRichText = (Editor) parent.findComponent(id);
                    if (uiRichText != null) {
                        fieldValue = getCompValue(uiRichText);
                        userFields.put(field.getName(), fieldValue);
                    }
                } else if (field.getDataType() == DataType.Text) {
                    TextArea uiTextArea = (TextArea) parent.findComponent(id);
                    if (uiTextArea != null) {
                        fieldValue = getCompValue(uiTextArea);
                        userFields.put(field.getName(), fieldValue);
                    }
                }
            } catch (Exception e) {
                LOG.error("Error processing field[{}] value[{}], exception occurred: {}", new Object[] { field, fieldValue, e, e });
            }
        }
    }

    /**
     * The submitted value is present from decoding until the model update clears it, so during the
     * same request it is the fresher of the two.
     */
    private Object getCompValue(UIInput input) {
        if (input == null) {
            return null;
        }
        if (input.getSubmittedValue() != null) {
            return input.getSubmittedValue();
        } else {
            return input.getValue();
        }
    }

    /**
     * Updates delivery channel selection flags and the delivery field values
     * 
     * @param context
     * @param parent
     */
    protected void setUserFieldsMapDelivery(FacesContext context, UIComponent parent) {
        // Returns early when the template lists no delivery channels.
        if (this.documentContext.getDocumentTemplate().getSupportedDeliveryChannels() == null) {
            return;
        }
        for (DeliveryChannel deliveryChannel : this.documentContext.getDocumentTemplate().getSupportedDeliveryChannels()) {
            String id = DELIVERY_PREFIX + deliveryChannel.getChannelCd();
            // Selection must be set before setDeliveryFields, which decides between saving and
            // removing by isSelected.
            deliveryChannel.setSelected(getRadioValue(parent, id));
            setDeliveryFields(parent, deliveryChannel);
        }
    }

    /**
     * Retrieves boolean value from UI radio button
     * @see HtmlSelectOneRadio
     * 
     * @param parent
     * @param componentId
     * @return
     */
    protected boolean getRadioValue(UIComponent parent, String componentId) {
        // A missing radio counts as not selected.
        HtmlSelectOneRadio selectOneRadio = (HtmlSelectOneRadio) parent.findComponent(componentId);
        if (selectOneRadio == null) {
            return false;
        }
        // Only the exact string true counts as selected, both for the submitted value and for the
        // model value.
        if (selectOneRadio.getSubmittedValue() != null) {
            return (TRUE.equals(selectOneRadio.getSubmittedValue()));
        }
        return (TRUE.equals(selectOneRadio.getValue()));
    }

    /**
     * Stores or removes the delivery channel field values depending on whether the channel is selected
     * @param parent
     * @param deliveryChannel
     */
    private void setDeliveryFields(UIComponent parent, DeliveryChannel deliveryChannel) {
        // A null channel is rejected with IllegalArgumentException.
        if (deliveryChannel == null) {
            throw new IllegalArgumentException("deliveryChannel argument may not be null");
        }
        List<FieldMetadata> documentTemplateFields = this.documentContext.getTemplateFields();
        if (documentTemplateFields == null) {
            return;
        }
        Map<String, Object> userFields = deliveryChannel.getUserFields();
        for (FieldMetadata field : documentTemplateFields) {
            // Only String and Email fields can carry delivery data; other types are skipped.
            if (!(field.getDataType() == DataType.String || field.getDataType() == DataType.Email)) {
                continue;
            }
            // Writes only to the channel's own user-field map: the fields of a selected channel
            // are saved, and those of an unselected one are removed.
            if (deliveryChannel.getChannelCd().equals(field.getDeliveryChannelCd())) {
                if (deliveryChannel.isSelected()) {
                    saveDeliveryFieldValue(field, parent, userFields);
                } else {
                    userFields.remove(field.getName());
                }
            }
        }
    }

    /**
     * Saves delivery field value from UI component into the user fields
     * @see HtmlInputText
     * 
     * @param field
     * @param parent
     * @param userFields
     */
    private void saveDeliveryFieldValue(FieldMetadata field, UIComponent parent, Map<String, Object> userFields) {
        // Hidden delivery fields copy whatever the document's user-field map last held for them,
        // as stored by setUserFieldsMap or a create method.
        if (field.isHiddenInd()) {
            userFields.put(field.getName(), this.documentContext.getUserFieldsMap().get(field.getName()));
            return;
        }
        String idField = FIELD_PREFIX + field.getName();      
        try {
            HtmlInputText inputText = (HtmlInputText) parent.findComponent(idField);
            if (inputText != null) {
                if (inputText.getSubmittedValue() != null) {
                    // A missing model value is stored as an empty string.
                    userFields.put(field.getName(), String.valueOf(inputText.getSubmittedValue()));
                } else {
                    // Without a submitted value the model value is stored as a string, with null
                    // turned into an empty string.
                    userFields.put(field.getName(), inputText.getValue() == null ? "" : String.valueOf(inputText.getValue()));
                }
            }
        } catch (Exception e) {
            // A failure is logged and the channel map entry is left unchanged.
            LOG.error("Error, failed to retrieve field[{}] value, exception occurred.", idField, e);
        }
    }

    /**
     * Attach available validators to the component
     * 
     * @param context
     * @param component
     * @param field
     * @param validators
     */
    protected void setupValidator(FacesContext context, UIComponent component, FieldMetadata field, List<ClientValidatorBase> validators) {
        // The lookup type is computed only for Lookup fields; all other types pass null.
        LookupType lookupType = null;
        if (field.getDataType() == DataType.Lookup) {
            lookupType = getLookupType(field);
        }
        DocgenClientSideValidators.setupValidator(context, component, field, lookupType, validators);
    }

    /**
     * Method to build validators only for Calendar uiComponent
     * 
     * @param context
     * @param parent
     */
    protected void createCalendarValidator(FacesContext context, UIComponent parent) {
        // Runs only when the template has fields.
        if (this.documentContext.getTemplateFields() == null) {
            return;
        }
        for (FieldMetadata field : this.documentContext.getTemplateFields()) {
            // Each Date field gets a fresh list, so validators never carry over from one field to
            // the next.
            List<ClientValidatorBase> validators = new ArrayList<ClientValidatorBase>();
            if (field.getDataType() == DataType.Date) {
                String id = FIELD_PREFIX + field.getName();
                HtmlInputCalendar inputCalendar = (HtmlInputCalendar) parent.findComponent(id);
                DocgenClientSideValidators.createDateFormatValidator(context, validators, field);
                Message message = this.documentContext.getErrorMessages().get(field.getName());
                // The old message div is removed before a new one is added, so the calendar holds
                // at most one; the div is placed under the calendar component itself, and only
                // when the context holds an error message for that field name.
                removeOutputDiv(context, parent.findComponent(id), field);
                if (message != null) {
                    createOutputDiv(context, parent.findComponent(id), field, message.getMessage());
                }
                setupValidator(context, inputCalendar, field, validators);
            }
        }
    }

    /**
     * 
     * Re-evaluates the values of the fields depending on the lookup and updates their components
     * 
     * @param parent
     * @param lookup
     * @param lookupValue
     * 
     * @see UIComponent
     * @see FieldMetadata
     * 
     * 
     */
    protected void refreshDependentFields(UIComponent parent, FieldMetadata lookup, Object lookupValue) {
        // Each dependent field is mapped to its component id; YN_ fields address a delivery radio,
        // all others their FIELD_PREFIX input.
        for (FieldMetadata field : lookup.getDependentFields()) {
            String compFieldName = null;
            boolean isDeliveryChannelRadio = field.getName().startsWith(DELIVERY_RADIO_BTN_PREFIX);
            if (isDeliveryChannelRadio) {
                compFieldName = DELIVERY_PREFIX + field.getName().substring(DELIVERY_RADIO_BTN_PREFIX.length());
            } else {
                compFieldName = FIELD_PREFIX + field.getName();
            }

            Object childValue = null;
            try {
                LOG.debug("[{}] re-render child[{}] with lookup item[{}] property[{}]",
                        new Object[] { lookup.getName(), field.getName(), lookupValue, field.getPathToLookupProperty() });
                // With a null lookup value nothing is evaluated: null is saved and, unless the
                // field is hidden or a deep lookup, its component is cleared.
                if (lookupValue != null) {
                    // A deep lookup always reloads its values and replaces the component's item
                    // list; continue then skips storing any value for it.
                    if (field.getDataType() == DataType.DeepLookup) {
                        if (field.getLookupInfo() != null) {
                            mvelEngine.retrieveLookupValues(field, this.documentContext);
                            LookUpResults lookupData = field.getLookupData();

                            UIInput childLookup = (UIInput) parent.findComponent(compFieldName);
                            if (childLookup == null) {
                                LOG.error("error, failed to get child Lookup component: {}", compFieldName);
                            } else {
                                clearSelectItems(childLookup);
                                UISelectItems selectItems = createSelectItems(lookupData.keys);
                                childLookup.getChildren().add(selectItems);
                            }
                        }
                        continue;
                    }
                    // The property path is evaluated against the selected lookup item, or against
                    // the whole document context for extended expressions, with the other fields'
                    // values available as MVEL variables.
                    String propertyExpression = field.getPathToLookupProperty();
                    Object context = lookupValue;
                    if (field.isExtendedLookupExpression()) {
                        context = this.documentContext;
                    }
                    childValue = mvelEngine.evaluateExpression(field.getName(), propertyExpression, context, this.documentContext.mvelVariables);

                    // Only Boolean.TRUE shows the channel's field panel; any other result hides
                    // it. The field is then un-hidden so its radio value is set below.
                    if (isDeliveryChannelRadio) {
                        if (Boolean.TRUE.equals(childValue)) {
                            setDeliveryRowStyle(parent, field.getDeliveryChannelCd(), "display:inline");
                        } else {
                            setDeliveryRowStyle(parent, field.getDeliveryChannelCd(), DISPLAY_NONE_STYLE);
                        }
                        field.setHiddenInd(false);
                    }
                    // The code is swapped for its display label, using a named code lookup when
                    // one is configured and the MVEL label converter otherwise, so the label is
                    // what gets stored and shown.
                    if (field.isUseConverterInd()) {  // To show label instead of code
                        LOG.trace("  re-render [{}] got code value: {}, look up display value", field.getName(), childValue);
                        if (StringUtils.isNotEmpty(field.getLabelConverterLookupName())) {
                            childValue = LookupLabelConverter.convertToString(LookupUtil.codeValueLookupContext(field.getLabelConverterLookupName()),
                                    childValue);
                        } else {
                            childValue = MvelLookupLabelConverter.getAsString(propertyExpression, lookupValue, childValue);
                        }
                    }
                }
                LOG.trace("  re-render [{}] set value: {}", field.getName(), childValue);
                // Stored in both maps even for hidden fields; only visible fields have their
                // component updated.
                saveUserFieldValue(field.getName(), childValue);
                if (!field.isHiddenInd()) {
                    UIInput childComponent = (UIInput) parent.findComponent(compFieldName);
                    if (childComponent == null) {
                        LOG.error("error, failed to get child component: {}", compFieldName);
                        continue;
                    }
                    if(field.getDataType() != DataType.DeepLookup) {  // deep lookups only get their select items refreshed
                        childComponent.setValue(childValue);
                    }
                }
            } catch (Exception e) {
                // An error on one dependent field is logged and the loop moves on to the next.
                LOG.error("[{}] Error, failed to query the display name[{}] for lookup item[{}], error occurred:", new Object[] { field, field.getPathToLookupProperty(), lookupValue, e });
            }
        }
    }

    protected void setDeliveryRowStyle(UIComponent parent, String deliveryChannel, String style) {
        // Channel EMAIL addresses the panel delivery_EMAIL_fieldsPanel; the style goes through the
        // attribute map and replaces any inline style.
        String compName = "delivery_" + deliveryChannel + "_fieldsPanel";
        UIComponent component = parent.findComponent(compName);
        if (component != null) {
            component.getAttributes().put("style", style);
        } else {
            // A missing panel is only logged, so the channel's fields keep their current
            // visibility.
            LOG.error("Warning, component '{}' style could not be updated to '{}' - component is not found in JSF tree. Please check that delivery channel '{}' is actually enabled on template '{}' configuration.", new Object[] { compName, style, deliveryChannel, this.documentContext.getTemplateId() });
        }
    }
}
