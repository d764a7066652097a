/*
 * Builds JSF form controls for a MultiEdit component, one property at a time. A caller first
 * invokes onStart with the faces context, the MultiEdit and the parent that will receive the
 * children, then the property callbacks, then onFinish, which clears that shared state. Most
 * callbacks create an input of a type suited to the property and copy the property's value
 * bindings onto it through assignValueBindings. They may then add a converter, validator or select
 * items before handing the input to createControls, which appends a caption, the input and an
 * error/warning grid to the parent. Address and name-info properties can instead add a
 * MultiEditPropertyAppender directly to the MultiEdit.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.converters.BigDecimalConverter;
import com.belvodex.ipb.jsf.converters.MoneyConverter;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.BooleanValueUtil;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectItem;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlMessage;
import javax.faces.component.html.HtmlOutputLabel;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.DateTimeConverter;
import javax.faces.convert.NumberConverter;
import javax.faces.el.ValueBinding;
import javax.validation.constraints.Digits;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Builder generates form controls based on default component mapping</p>
 * <hr>
 */
@CanInvoke
public class MultiEditDefaultBuilder extends AbstractPropertyGeneratorBuilder {

    /**
     * Converter type passed to the NumberConverter built in onScalableNumberProperty.
     */
    private static final String TYPE_NUMBER = "number";
    /**
     * Style class set on the warning output text that createControls places in each message grid.
     */
    public static final String WARNING_MESSAGE_STYLE = "warning_message";

    /**
     * Label of the empty "no selection" entry in lookups and enums
     */
    protected static final String NO_SELECTION_LABEL = "";

    /***
     * The default logger
     */
    protected Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Receives the caption, input and message grid of every property; set by onStart and reset to
     * null by onFinish, so callbacks only work between those two calls.
     */
    protected UIComponent parent;
    private FacesContext context;
    /**
     * The MultiEdit being built; its id feeds generated ids, and its flags (empty/optional
     * lookups, optional enums, UTC and date-time settings) choose how lookups, enums and dates are
     * generated.
     */
    private MultiEdit multiEdit;
    private static final String LABEL_ATTRIBUTE = "label";

    /**
     * Created once per builder and set on every money or monetary-number input it generates, so
     * all those inputs share these converter instances.
     */
    private final MoneyConverter moneyConverter = new MoneyConverter();
    private final BigDecimalConverter bigDecimalConverter = new BigDecimalConverter();

    @Override
    public void onStart(FacesContext context, UIComponent component, UIComponent parent) {
        // The component must be a MultiEdit; any other type fails the cast below with a
        // ClassCastException.
        this.context = context;
        this.parent = parent;
        this.multiEdit = (MultiEdit) component;
    }

    @Override
    public void onFinish() {
        // After this, any property callback would fail with a NullPointerException on the cleared
        // context, parent or multiEdit.
        this.context = null;
        this.parent = null;
        this.multiEdit = null;
    }

    /**
     * Override this method to change value binding assign policy.
     * (for date control, some attributes should be added)
     */
    protected void assignValueBindings(PropertyGeneratorBuilder.PropertyData prop, UIComponent input) {
        for (Map.Entry<String, ValueBinding> e : prop.getValueBindings().entrySet()) {
            // Each binding is stored under its own key, so a key such as "value" replaces any
            // binding the input already had for that key.
            input.setValueBinding(e.getKey(), e.getValue());
        }
    }

    /**
     * Generic generator for all needed control components
     *
     * @param prop  the property to generate controls for
     * @param input the input component of the property
     */
    protected void createControls(PropertyGeneratorBuilder.PropertyData prop, UIComponent input) {
        // The generated id normally becomes the input's id. For a MultiEditProperty wrapper it
        // goes to the user's override input instead, or, if there is none, the wrapper keeps its
        // own id and that id is used for the caption and message.
        String inputId = getInputId(prop);
        UIComponent userInputComponent = null;

        // GENERIC MultiEditProperty support from user FORMs
        if (input instanceof MultiEditProperty) {
            userInputComponent = PropertyGenerator.getUserOverrideInput(input);
            if (userInputComponent == null) {
                inputId = input.getId();
            } else {
                userInputComponent.setId(inputId);
            }
        }
        // END GENERIC
        else {
            input.setId(inputId);
        }

        // field caption
        HtmlOutputLabel caption = onFieldCaption(prop, input, inputId);

        // Created before the grid so they can be wired to the input id further down.
        HtmlOutputText warning = (HtmlOutputText) context.getApplication().createComponent(HtmlOutputText.COMPONENT_TYPE);
        HtmlMessage message = (HtmlMessage) context.getApplication().createComponent(HtmlMessage.COMPONENT_TYPE);

        // Each property adds three consecutive children to the parent, in this order: caption,
        // input, and then the message grid added below.
        parent.getChildren().add(caption);
        parent.getChildren().add(input);

        // field message panel
        HtmlPanelGrid messageGrid = (HtmlPanelGrid) context.getApplication().createComponent(HtmlPanelGrid.COMPONENT_TYPE);
        messageGrid.setStyleClass("error-container");
        messageGrid.setColumns(1);
        // With an input id of "form1_city", the grid gets "form1_city_errorGrid", the warning
        // "form1_city_warning" and the message "form1_city_error".
        messageGrid.setId(inputId + "_errorGrid");
        messageGrid.getChildren().add(message);
        messageGrid.getChildren().add(warning);

        // Runs once the message and warning are already in the grid and before the property
        // attributes are copied, so subclasses can append validator components to the same
        // container.
        addValidators(prop, input, messageGrid);

        // The same property attributes and rendered flag are applied to the grid, warning,
        // message, caption and input, so they show or hide together.
        messageGrid.getAttributes().putAll(prop.getAttributes());
        messageGrid.setRendered(prop.isRendered());
        parent.getChildren().add(messageGrid);

        warning.setRendered(prop.isRendered());
        warning.getAttributes().putAll(prop.getAttributes());
        String warningId = inputId + "_warning";
        warning.setId(warningId);
        warning.setStyleClass(WARNING_MESSAGE_STYLE);
        // Lets the input find its warning output by id.
        input.getAttributes().put("warningId", warningId);

        message.setRendered(prop.isRendered());
        // Ties the error message to the same id the caption points at, which for a user override
        // is the override input's id.
        message.setFor(inputId);
        message.getAttributes().putAll(prop.getAttributes());
        message.setId(inputId + "_error");

        // field
        input.setRendered(prop.isRendered());
        input.getAttributes().putAll(prop.getAttributes());
        // Set after putAll so the property label wins over any "label" entry in the property
        // attributes.
        input.getAttributes().put(LABEL_ATTRIBUTE, prop.getLabel());
    }

    /**
     * Override this method if <b>you want</b> to modify caption definition,
     * for instance, add some child after created caption (external link, another label, etc...)
     * or just change some properties
     *
     * @param prop    the property the caption belongs to
     * @param input   the input component of the property
     * @param inputId the id of the input component
     * @return the created caption
     */
    protected HtmlOutputLabel onFieldCaption(PropertyGeneratorBuilder.PropertyData prop, UIComponent input, String inputId) {

        // Label text comes from the property label, and its "for" target is the input id, e.g. id
        // "form1_city-caption" for input "form1_city".
        HtmlOutputLabel caption = (HtmlOutputLabel) context.getApplication().createComponent(HtmlOutputLabel.COMPONENT_TYPE);
        caption.setRendered(prop.isRendered());
        caption.setValue(prop.getLabel());
        caption.setId(inputId + "-caption");
        caption.setFor(inputId);
        caption.getAttributes().putAll(prop.getAttributes());
        return caption;
    }

    /**
     * Override this method to add any validators. By default, validators are not used at all
     * and all verification is executive on server side
     *
     * @param input
     * @param container an panel grid to contain message component and validators
     */
    protected void addValidators(PropertyGeneratorBuilder.PropertyData prop, UIComponent input, UIComponent container) {
    }

    /**
     * Unique input identification.
     *
     * @param prop the property to identify
     * @return the id of the property input
     */
    protected String getInputId(PropertyGeneratorBuilder.PropertyData prop) {
        // Always passes the current MultiEdit as the generator, so ids are prefixed with its id.
        return generateInputId(prop.getName(), context, multiEdit);
    }

    @Override
    public String generateInputId(String propertyName, FacesContext facesContext, PropertyGenerator propertyGenerator) {
        String parentId = propertyGenerator.getId();
        // An id that is non-null and does not start with "_" is treated as user-assigned:
        // MultiEdit id "form1" and property "address.city" give "form1_address_city". Otherwise
        // the result is "medb_" plus a fresh unique id from the view root, which changes on every
        // call.
        boolean userId = parentId != null && !parentId.startsWith("_");
        return (userId) ? parentId + "_" + propertyName.replace('.', '_') : "medb_"
                + facesContext.getViewRoot().createUniqueId();
    }

    @Override
    public void onUserComponent(PropertyGeneratorBuilder.PropertyData prop, UIComponent component) {
        // The supplied component gets no bindings from this builder; it is only wired into caption
        // and message controls.
        logEntry(prop, "onUserComponent");
        createControls(prop, component);
        logExit("onUserComponent");
    }

    @Override
    public void onStringProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onStringProperty");
        HtmlInputText input = (HtmlInputText) context.getApplication().createComponent(HtmlInputText.COMPONENT_TYPE);
        assignValueBindings(prop, input);
        createControls(prop, input);
        logExit("onStringProperty");
    }

    @Override
    public void onNumericProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onNumericProperty");
        HtmlInputText input = (HtmlInputText) context.getApplication().createComponent(HtmlInputText.COMPONENT_TYPE);
        assignValueBindings(prop, input);

        // TODO investigate: for consistency, move this logic to simpleGeneratorBuilder and use it from all implementors?
        ValueBinding vb = input.getValueBinding("value");
        if (vb != null) {
            input.setConverter(context.getApplication().createConverter(vb.getType(context)));
        }

        createControls(prop, input);
        logExit("onNumericProperty");
    }

    @Override
    public void onDateProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onDateProperty");
        // Created by its registered component type, so the concrete class comes from faces
        // configuration.
        HtmlInputCalendar input = (HtmlInputCalendar) context.getApplication().createComponent("com.belvodex.ipb.jsf.components.HtmlInputCalendar");
        assignValueBindings(prop, input);

        createControls(prop, input);
        // Called after createControls, so the calendar already has its id, attributes and place
        // among the parent's children when it initialises.
        input.onComponentCreated(context, parent);

        // Locale, time zone, pattern and the three MultiEdit flags are applied only when the
        // calendar's converter is a DateTimeConverter; any other converter is left unchanged and
        // the flags are not copied.
        if (input.getConverter() instanceof DateTimeConverter) {
            DateTimeConverter dateConverter = (DateTimeConverter) input.getConverter();
            dateConverter.setLocale(BeanLookupUtil.getInternationalization().getLocale());
            dateConverter.setTimeZone(BeanLookupUtil.getInternationalization().getTimeZone());
            dateConverter.setPattern(BeanLookupUtil.getInternationalization().getDateFormatPattern());

            // copy values from multiEdit to operation dates
            input.getAttributes().put("useUTC", multiEdit.isUseUTC());
            input.getAttributes().put("useDateTime", multiEdit.isUseDateTime());
            input.getAttributes().put("useDefaultTime", multiEdit.isUseDefaultTime());
        }

        logExit("onDateProperty");
    }

    @Override
    public void onLookupProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onLookupProperty");
        HtmlSelectOneMenu selectOne = (HtmlSelectOneMenu) context.getApplication().createComponent(HtmlSelectOneMenu.COMPONENT_TYPE);
        assignValueBindings(prop, selectOne);

        ValueBinding vb = selectOne.getValueBinding("value");
        if (vb != null) {
            // String-typed bindings get no converter, because submitted select values are already
            // strings.
            Class clazz = vb.getType(context);
            // do not set converter for String data type
            if (!String.class.isAssignableFrom(clazz)) {
                selectOne.setConverter(context.getApplication().createConverter(clazz));
            }
        }

        // Three cases: empty and optional lookups give a single blank entry; empty but not
        // optional lookups give no items at all; otherwise LookupItems are generated, with a blank
        // entry only when lookups are optional.
        if (multiEdit.isEmptyLookups()) {
            if (multiEdit.isOptionalLookups()) {
                // lookup items are not generated, so add only the empty "no selection" entry
                UISelectItems noSelection = (UISelectItems) context.getApplication().createComponent("com.belvodex.ipb.jsf.components.UISelectItems");
                noSelection.setNoSelectionLabel(NO_SELECTION_LABEL);
                noSelection.setHideNoSelectionLabel(false);
                selectOne.getChildren().add(noSelection);
            }
        } else {
            LookupItems items = (LookupItems) context.getApplication().createComponent("com.belvodex.ipb.jsf.components.LookupItems");
            // No separator is placed after the MultiEdit id: "form1" with property "customer.type"
            // gives "form1customer_type_items".
            items.setId(multiEdit.getId() + prop.getName().replace(".", "_") + "_items");
            if (multiEdit.isOptionalLookups()) {
                items.setNoSelectionLabel(NO_SELECTION_LABEL);
            }
            // The items are created and populated against the select before being added to it,
            // unlike enums, which are added first.
            items.onComponentCreated(context, selectOne);
            items.onComponentPopulated(context, selectOne);
            selectOne.getChildren().add(items);
        }
        createControls(prop, selectOne);
        logExit("onLookupProperty");
    }

    @Override
    public void onBooleanProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onBooleanProperty");
        // An IOException from building the yes/no labels is rethrown as an unchecked
        // IllegalStateException.
        try {
            HtmlSelectOneRadio input = (HtmlSelectOneRadio) context.getApplication().createComponent(HtmlSelectOneRadio.COMPONENT_TYPE);
            assignValueBindings(prop, input);
            String inputId = getInputId(prop);
            // The true item is added before the false one, so the radio choices appear in that
            // order, with ids ending in "_true" and "_false".
            UISelectItem yesItem = createBooleanItem(BooleanValueUtil.getLabel(true), true, input);
            yesItem.setId(inputId + "_true");
            UISelectItem noItem = createBooleanItem(BooleanValueUtil.getLabel(false), false, input);
            noItem.setId(inputId + "_false");
            createControls(prop, input);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        logExit("onBooleanProperty");
    }

    /**
     * Adds the item to the given parent as a side effect and returns it so the caller can set its
     * id.
     */
    protected UISelectItem createBooleanItem(String label, boolean value, UIComponent parent) {
        UISelectItem item = (UISelectItem) context.getApplication().createComponent(UISelectItem.COMPONENT_TYPE);
        item.setItemLabel(label);
        item.setItemValue(value);
        parent.getChildren().add(item);
        return item;
    }

    @Override
    public void onEnumProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onEnumProperty");
        HtmlSelectOneMenu selectOne = (HtmlSelectOneMenu)
                context.getApplication().createComponent(HtmlSelectOneMenu.COMPONENT_TYPE);
        assignValueBindings(prop, selectOne);

        EnumItems items = (EnumItems)
                context.getApplication().createComponent("com.belvodex.ipb.jsf.components.EnumItems");
        if (multiEdit.isOptionalEnums()) {
            items.setNoSelectionLabel(NO_SELECTION_LABEL);
        }
        // Items are attached and the controls created before the items receive their created and
        // populated callbacks.
        selectOne.getChildren().add(items);
        createControls(prop, selectOne);
        items.onComponentCreated(context, selectOne);
        items.onComponentPopulated(context, selectOne);
        logExit("onEnumProperty");
    }

    /**
     * onMoneyProperty method handles monetary properties using the money converter.
     */
    @Override
    public void onMoneyProperty(PropertyGeneratorBuilder.PropertyData prop) {
        // Same path as plain monetary numbers, differing only in the converter instance.
        onSimpleProperty(prop, "onMoneyProperty", moneyConverter);
    }

    @Override
    public void onMonetaryNumberProperty(PropertyGeneratorBuilder.PropertyData prop) {
        onSimpleProperty(prop, "onMonetaryNumberProperty", bigDecimalConverter);
    }

    @Override
    public void onScalableNumberProperty(PropertyGeneratorBuilder.PropertyData propertyData, Digits digitsAnnotation) {
        logEntry(propertyData, "onScalableNumberProperty");
        // A new converter is built for each property because digits come from the property's
        // Digits annotation. With integer=10 and fraction=2, input allows at most 10 integer
        // digits and exactly 2 fraction digits, in the user's locale and without grouping
        // separators; negative annotation values are clamped to 0.
        NumberConverter numberConverter = new NumberConverter();
        numberConverter.setLocale(userLocale());
        numberConverter.setType(TYPE_NUMBER);
        numberConverter.setGroupingUsed(false);
        int integerDigits = (digitsAnnotation.integer() < 0) ? 0 : digitsAnnotation.integer();
        numberConverter.setMaxIntegerDigits(integerDigits);
        int fractionDigits = (digitsAnnotation.fraction() < 0) ? 0 : digitsAnnotation.fraction();
        // Minimum and maximum fraction digits are equal, so formatted values always show that
        // exact number of decimals.
        numberConverter.setMinFractionDigits(fractionDigits);
        numberConverter.setMaxFractionDigits(fractionDigits);

        HtmlInputText input = (HtmlInputText) context.getApplication().createComponent(HtmlInputText.COMPONENT_TYPE);
        assignValueBindings(propertyData, input);
        input.setConverter(numberConverter);
        createControls(propertyData, input);
        logExit("onScalableNumberProperty");
    }

    /**
     * Shared by money and monetary-number properties: a text input with the given converter plus
     * the application validator registered as "bigDecimalValidator".
     */
    private void onSimpleProperty(PropertyGeneratorBuilder.PropertyData prop, String logString, Converter converter) {
        logEntry(prop, logString);

        HtmlInputText input = (HtmlInputText) context.getApplication().createComponent(HtmlInputText.COMPONENT_TYPE);
        assignValueBindings(prop, input);

        input.setConverter(converter);
        input.addValidator(context.getApplication().createValidator("bigDecimalValidator"));

        createControls(prop, input);

        logExit(logString);
    }

    @Override
    public void onMapProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onMapProperty");
        // by default, create input text
        HtmlInputText input = (HtmlInputText) context.getApplication().createComponent(HtmlInputText.COMPONENT_TYPE);
        assignValueBindings(prop, input);
        createControls(prop, input);
        logExit("onMapProperty");
    }

    @Override
    public void onPhoneProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onPhoneProperty");

        // Phone inputs rely on their own component type, created from the registered "InputPhone"
        // type; only bindings and standard controls are added here.
        UIInputPhone input = (UIInputPhone) context.getApplication().createComponent("com.belvodex.ipb.jsf.components.InputPhone");
        assignValueBindings(prop, input);
        createControls(prop, input);

        logExit("onPhoneProperty");
    }

    @Override
    public void onAddressProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onAddressProperty");

        // look for alternative bundle name for expanded layout
        String bundleName = System.getProperty("com.belvodex.ipb.jsf.components.MultiEdit.addressPropertyBundle");
        if (bundleName == null) {
            AddressInput input = (AddressInput) context.getApplication().createComponent("com.belvodex.ipb.jsf.components.AddressInput");
            assignValueBindings(prop, input);
            input.onComponentCreated(context, multiEdit);
            createControls(prop, input);
        } else {
            // create appender for address including fields
            MultiEditPropertyAppender addressAppender =
                    (MultiEditPropertyAppender) context.getApplication().createComponent(MultiEditPropertyAppender.COMPONENT_TYPE);
            addressAppender.setPropertyName(prop.getName());
            addressAppender.setBundleName(bundleName);
            assignValueBindings(prop, addressAppender);
            addressAppender.onComponentCreated(context, multiEdit);
            multiEdit.getChildren().add(addressAppender);
        }

        logExit("onAddressProperty");
    }

    @Override
    public void onNameInfoProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onNameInfoProperty");

        // Name info always uses an appender; the system property only overrides the default bundle
        // path.
        String bundleName = System.getProperty("com.belvodex.ipb.jsf.components.MultiEdit.nameInfoPropertyBundle",
                "META-INF/bundles/appender/nameInfo");

        MultiEditPropertyAppender nameInfoAppender =
                (MultiEditPropertyAppender) context.getApplication().createComponent(MultiEditPropertyAppender.COMPONENT_TYPE);
        nameInfoAppender.setPropertyName(prop.getName());
        nameInfoAppender.setBundleName(bundleName);
        assignValueBindings(prop, nameInfoAppender);
        nameInfoAppender.onComponentCreated(context, multiEdit);
        multiEdit.getChildren().add(nameInfoAppender);

        logExit("onNameInfoProperty");
    }


    @Override
    public void onMaskedNumberProperty(PropertyGeneratorBuilder.PropertyData prop) {
        logEntry(prop, "onMaskedNumberProperty");

        MaskedInput input = (MaskedInput) context.getApplication().createComponent("com.belvodex.ipb.jsf.components.MaskedInput");
        // The property attributes are applied here before the bindings, and createControls applies
        // them again later.
        input.getAttributes().putAll(prop.getAttributes());
        assignValueBindings(prop, input);
        createControls(prop, input);

        logExit("onMaskedNumberProperty");
    }

    // helper methods

    private String getDebugExpression(PropertyGeneratorBuilder.PropertyData prop) {
        // For logging only: the "value" binding's expression if present, otherwise the property
        // name in angle brackets.
        ValueBinding vb = prop.getValueBindings().get("value");
        return (vb != null) ? vb.getExpressionString() : "<" + prop.getName() + ">";
    }

    private void logEntry(PropertyGeneratorBuilder.PropertyData prop, String method) {
        // Logged at debug level with a leading "+"; logExit logs the matching method name with
        // "-".
        log.debug("+{} {}, rendered: {}", new Object[]{method, getDebugExpression(prop), prop.isRendered()});
    }

    private void logExit(String method) {
        log.debug("-{}", method);
    }

    public FacesContext getContext() {
        // Null outside an onStart/onFinish pair.
        return context;
    }

    private static Locale userLocale() {
        // Used only for the scalable-number converter; date inputs take their locale from the
        // internationalization bean instead.
        return BeanLookupUtil.getLocaleContext().getLocale();
    }

}
