/*
 * Shared rendering logic for the template and delivery renderers, which turn a component tree into
 * client-side validation script. encodeChildren wraps all children in one div. findAndEncodeFields
 * walks the tree depth-first and writes calls that reset input colours and hide validator
 * messages. findAndEncodeValidators walks it again and, for each validator, writes a call whose
 * result is ANDed into retVal and then into isFormValid. isFormValid must already be declared by
 * the function that subclasses write around these lines.
 */
package com.belvodex.ipb.docgen.ui.jsf.tag;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.components.HtmlInputCalendar;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlSelectManyCheckbox;
import javax.faces.component.html.HtmlSelectManyListbox;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

import net.sf.jsfcomp.clientvalidators.ClientValidatorBase;
import net.sf.jsfcomp.clientvalidators.comparevalidator.CompareValidator;
import net.sf.jsfcomp.clientvalidators.customvalidator.CustomValidator;
import net.sf.jsfcomp.clientvalidators.lengthvalidator.LengthValidator;
import net.sf.jsfcomp.clientvalidators.rangevalidator.RangeValidator;
import net.sf.jsfcomp.clientvalidators.regularexpressionvalidator.RegularExpressionValidator;
import net.sf.jsfcomp.clientvalidators.requiredfieldvalidator.RequiredFieldValidator;
import net.sf.jsfcomp.clientvalidators.utils.ClientValidatorUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends <code>Renderer</code> and implements basic methods.
 *
 */
@CanInvoke
@CanExtend
public abstract class DocgenRendererBase extends Renderer {

    private static final Logger logger = LoggerFactory.getLogger(DocgenRendererBase.class);

    /**
     * Get content of resource.
     *
     * @param resource
     * @return <code>InputStream</code> of resource
     */
    protected final InputStream getContent(String resource) {
        // Uses the runtime class, so a subclass in another package looks up resources in its own
        // package. For example, "x.js" from this package resolves to
        // com/belvodex/ipb/docgen/ui/jsf/tag/x.js. A missing resource gives null.
        String path = getClass().getPackage().getName();
        path = path.replace(".", "/");
        return Thread.currentThread().getContextClassLoader().getResourceAsStream(path + "/" + resource);
    }

    /**
     * {@inheritDoc}
     * @see javax.faces.render.Renderer#encodeChildren(javax.faces.context.FacesContext,
     * javax.faces.component.UIComponent)
     */
    @Override
    public final void encodeChildren(FacesContext context, UIComponent component) throws IOException {
        // Runs instead of the framework's own child rendering because getRendersChildren returns
        // true. Every child, with its whole subtree, goes inside a single div owned by this
        // component.
        assertValidInput(context, component);
        ResponseWriter writer = context.getResponseWriter();
        UIDocgenBase input = (UIDocgenBase)component;

        writer.startElement("div", component);
        List<UIComponent> children = input.getChildren();
        for (UIComponent child : children) {
            FacesUtils.encodeRecursive(context, child);
        }
        writer.endElement("div");
    }

    /** {@inheritDoc} */
    @Override
    public final boolean getRendersChildren() {
        // Tells JSF to call encodeChildren rather than encode the children itself; final so
        // subclasses keep the div wrapper.
        return true;
    }

    /**
     * Validate input data for <code>DocgenTemplateRenderer</code> or <code>DocgenDeliveryRenderer</code>
     * @param context
     * @param component
     */
    protected final void assertValidInput(FacesContext context, UIComponent component) {
        // Called first by decode and encode methods, so a null argument fails with
        // IllegalArgumentException before any cast or write.
        if (context == null) {
            throw new IllegalArgumentException("context should not be null");
        }
        if (component == null) {
            throw new IllegalArgumentException("component should not be null");
        }
    }

    /**
     * <p>Finds and encodes Fields</p>
     * <br/>
     *
     * @param context
     * @param parent for iteration through
     * @param writer <code>ResponseWriter</code> for rendering
     */
    protected void findAndEncodeFields(FacesContext context, UIComponent parent, ResponseWriter writer) throws IOException {
        // Pre-order walk: a matched input or validator is written before its own children are
        // scanned. The recursion check is separate from the if/else, so the subtrees of inputs and
        // validators are also searched. Example: a panel holding text input f:a and validator f:v
        // gives resetFieldColor('f:a'); then hideValidationDiv('f:v', display).
        String compId;
        for (UIComponent childComponent : parent.getChildren()) {

            if ((childComponent instanceof HtmlInputText) || (childComponent instanceof HtmlInputCalendar) || (childComponent instanceof HtmlSelectOneRadio)
                    || (childComponent instanceof HtmlSelectOneMenu) || (childComponent instanceof HtmlSelectManyCheckbox)
                    || (childComponent instanceof HtmlSelectManyListbox)) {
                // Calendars get the suffixed id, so the reset targets the same element that the
                // validator calls use.
                compId = getRichfacesComponentClientId(context, childComponent);
                String js = "resetFieldColor('" + compId + "');";
                writer.write(js + "\n");
                logger.trace("[validation js] {}", js);
            } else if (childComponent instanceof ClientValidatorBase) {
                ClientValidatorBase validator = (ClientValidatorBase)childComponent;
                String js = "hideValidationDiv('" + validator.getClientId(context) + "', '" + validator.getDisplay() + "');";
                writer.write(js + "\n");
                logger.trace("[validation js] {}", js);
            }

            if (childComponent.getChildCount() > 0) {
                findAndEncodeFields(context, childComponent, writer);
            }
        }
    }

    /**
     * Returns the client id, adding "InputDate" for HtmlInputCalendar components. Example:
     * calendar f:start gives f:startInputDate, while a text input f:name stays f:name. Every
     * validator caller uses this to address the field on the client.
     */
    protected String getRichfacesComponentClientId(FacesContext context, UIComponent childComponent) {
        String compId;
        compId = childComponent.getClientId(context);
        if (childComponent instanceof HtmlInputCalendar) {
            // for richfaces components
            compId = compId + "InputDate";
        }
        return compId;
    }

    /**
     * <p>Finds and encodes Validators</p>
     * <br/>
     * 
     * @param context
     * @param parent for iteration through
     * @param writer <code>ResponseWriter</code> for rendering
     */
    protected void findAndEncodeValidators(FacesContext context, UIComponent parent, ResponseWriter writer) throws IOException {

        // field holds the raw client id of the field validated last at this level. It starts empty
        // on each call, so the first validator found inside a nested container always opens a new
        // retVal.
        String field = "";
        UIComponentBase childrenComponent;
        for (Iterator<?> iter = parent.getChildren().iterator(); iter.hasNext(); ) {

            // Every child must be a UIComponentBase, or this cast throws ClassCastException.
            childrenComponent = (UIComponentBase)iter.next();

            if (childrenComponent instanceof ClientValidatorBase) {

                ClientValidatorBase validator = (ClientValidatorBase)childrenComponent;
                UIComponent component_to_validate = ClientValidatorUtils.findComponentInView(validator.getComponentToValidate());
                String component_to_validateClientId = component_to_validate.getClientId(context);

                // Consecutive validators on the same field share one retVal. After one fails, the
                // later "retVal && ..." calls short-circuit, so only the first failure per field
                // is reported. Example: two validators on f:a, then one on f:b, emit the
                // declaration twice.
                if (!field.equals(component_to_validateClientId)) {
                    field = component_to_validateClientId;
                    writer.write("var retVal = true;\n");
                }

                // A text input parent with a non-null title has that title read as a delivery
                // channel code. The validator call and its isFormValid update then run only when
                // docgenDeliveryChannels marks that code true, and are skipped entirely otherwise.
                UIComponent component = childrenComponent.getParent();
                if (component instanceof HtmlInputText) {
                    HtmlInputText inputText = (HtmlInputText)component;
                    String channelCd = inputText.getTitle();

                    if (channelCd == null) {
                        encodeValidator(context, (ClientValidatorBase)childrenComponent, writer);
                    } else {
                        // checks with setted channel_id
                        writer.write("if ( docgenDeliveryChannels[\"" + channelCd + "\"] == true ) { \n");
                        encodeValidator(context, (ClientValidatorBase)childrenComponent, writer);
                        writer.write("} \n");
                    }

                } else {
                    encodeValidator(context, (ClientValidatorBase)childrenComponent, writer);
                }

            } else if (childrenComponent.getChildCount() > 0) {
                findAndEncodeValidators(context, childrenComponent, writer);
            }

        }

    }

    /**
     * @param context
     * @param validator
     * @param writer
     */
    protected void encodeValidator(FacesContext context, ClientValidatorBase validator, ResponseWriter writer) throws IOException {
        // Dispatches to the first matching caller, so for a class that extends another validator
        // type, the earlier branch wins. An unmatched validator type writes no call but still ANDs
        // the current retVal into isFormValid.
        if (validator instanceof RequiredFieldValidator) {
            encodeRequiredFieldValidatorCaller(context, (RequiredFieldValidator)validator, writer);
        } else if (validator instanceof RangeValidator) {
            encodeRangeValidatorCaller(context, (RangeValidator)validator, writer);
        } else if (validator instanceof CompareValidator) {
            encodeCompareValidatorCaller(context, (CompareValidator)validator, writer);
        } else if (validator instanceof RegularExpressionValidator) {
            encodeRegularExpressionValidatorCaller(context, (RegularExpressionValidator)validator, writer);
        } else if (validator instanceof LengthValidator) {
            encodeLengthValidatorCaller(context, (LengthValidator)validator, writer);
        } else if (validator instanceof CustomValidator) {
            encodeCustomValidatorCaller(context, (CustomValidator)validator, writer);
        }

        encodeAfterValidatorMethodCall(context, writer, validator);
    }

    private void encodeAfterValidatorMethodCall(FacesContext context, ResponseWriter writer, ClientValidatorBase validator) throws IOException {
        // Folds each field's running result into the form result, so one failing field makes
        // validate return false.
        writer.write("isFormValid=isFormValid && retVal;\n");
    }

    /**
     * <p> For <code>RequiredFieldValidator</code> </p>
     * @param context
     * @param validator
     * @param writer
     */
    protected void encodeRequiredFieldValidatorCaller(FacesContext context, RequiredFieldValidator validator, ResponseWriter writer) throws IOException {
        UIComponent componentToValidate = ClientValidatorUtils.findComponentInView(validator.getComponentToValidate());
        String componentToValidateClientId = getRichfacesComponentClientId(context, componentToValidate);

        // Highlight is written unquoted, as a script literal, and display is quoted. Example:
        // validateRequiredField('f:a','f:v',true,'dynamic').
        writer.write("retVal = retVal && validateRequiredField('" + componentToValidateClientId + "','" + validator.getClientId(context) + "',"
                + validator.getHighlight() + ",'" + validator.getDisplay() + "');\n");
    }

    /**
     * <p> For <code>RangeValidator</code> </p>
     * @param context
     * @param validator
     * @param writer
     */
    protected void encodeRangeValidatorCaller(FacesContext context, RangeValidator validator, ResponseWriter writer) throws IOException {
        UIComponent componentToValidate = ClientValidatorUtils.findComponentInView(validator.getComponentToValidate());
        String componentToValidateClientId = getRichfacesComponentClientId(context, componentToValidate);

        // Min and max are inserted unquoted, so they reach the script as number literals.
        writer.write("retVal = retVal && validateRangeField('" + componentToValidateClientId + "','" + validator.getClientId(context) + "',"
                + validator.getMinValue() + "," + validator.getMaxValue() + "," + validator.getHighlight() + ",'" + validator.getDisplay() + "');\n");
    }

    /**
     * <p> For <code>CompareValidator</code> </p>
     * @param context
     * @param validator
     * @param writer
     */
    protected void encodeCompareValidatorCaller(FacesContext context, CompareValidator validator, ResponseWriter writer) throws IOException {

        UIComponent componentToValidate = ClientValidatorUtils.findComponentInView(validator.getComponentToValidate());
        String componentToValidateClientId = getRichfacesComponentClientId(context, componentToValidate);

        // The compared field may be a different component from the validated one; both are
        // resolved through the view.
        UIComponent componentToCompare = ClientValidatorUtils.findComponentInView(validator.getComponentToCompare());
        // The compared component's id gets the same calendar suffix as the validated field.
        String componentToCompareClientId = getRichfacesComponentClientId(context, componentToCompare);

        writer.write("retVal = retVal && validateCompareFields('" + componentToValidateClientId + "','" + componentToCompareClientId + "','"
                + validator.getClientId(context) + "','" + validator.getOperator() + "'," + validator.getHighlight() + ",'" + validator.getDisplay()
                + "');\n");
    }

    /**
     * <p> For <code>RegularExpressionValidator</code> </p>
     * @param context
     * @param validator
     * @param writer
     */
    protected void encodeRegularExpressionValidatorCaller(FacesContext context, RegularExpressionValidator validator, ResponseWriter writer) throws IOException {
        UIComponent componentToValidate = ClientValidatorUtils.findComponentInView(validator.getComponentToValidate());
        String componentToValidateClientId = getRichfacesComponentClientId(context, componentToValidate);
        // The pattern is inserted unquoted, so it must already be valid script source, such as a
        // regular expression literal.
        writer.write("retVal = retVal && validateRegExp('" + componentToValidateClientId + "','" + validator.getClientId(context) + "',"
                + validator.getPattern() + "," + validator.getHighlight() + ",'" + validator.getDisplay() + "');\n");
    }

    /**
     * <p> For <code>LengthValidator</code> </p>
     * @param context
     * @param validator
     * @param writer
     */
    protected void encodeLengthValidatorCaller(FacesContext context, LengthValidator validator, ResponseWriter writer) throws IOException {

        UIComponent componentToValidate = ClientValidatorUtils.findComponentInView(validator.getComponentToValidate());
        String componentToValidateClientId = getRichfacesComponentClientId(context, componentToValidate);
        // A missing bound becomes the text "null" through concatenation, giving a script null
        // argument. Example: min 2 and no max write
        // validateLengthInterval('f:a','f:v',2,null,true,'dynamic').
        String min = validator.getMin() == null ? null : validator.getMin().toString();
        String max = validator.getMax() == null ? null : validator.getMax().toString();

        // A set exactly value takes precedence; min and max are then ignored.
        if (validator.getExactly() == null) {
            writer.write("retVal = retVal && validateLengthInterval('" + componentToValidateClientId + "','" + validator.getClientId(context) + "',"
                    + min + "," + max + "," + validator.getHighlight() + ",'" + validator.getDisplay() + "');\n");
        } else {
            writer.write("retVal = retVal && validateLengthExactly('" + componentToValidateClientId + "','" + validator.getClientId(context) + "',"
                    + validator.getExactly().intValue() + "," + validator.getHighlight() + ",'" + validator.getDisplay() + "');\n");
        }

    }

    /**
     * <p> For <code>CustomValidator</code> </p>
     * @param context
     * @param validator
     * @param writer
     */
    protected void encodeCustomValidatorCaller(FacesContext context, CustomValidator validator, ResponseWriter writer) throws IOException {
        UIComponent componentToValidate = ClientValidatorUtils.findComponentInView(validator.getComponentToValidate());
        String componentToValidateClientId = getRichfacesComponentClientId(context, componentToValidate);
        // If retVal is already false, the && short-circuits, so the custom function is not called.
        // The error is shown only when the custom check fails after earlier checks on the field
        // passed, and the call then sets retVal to false.
        writer.write("retValCustom = false; \n");
        writer.write("retValCustom = retVal && " + validator.getFunction() + "(" + validator.getParams() + ");\n");
        writer.write("if ( retValCustom == false && retVal == true ) { \n" + "  retVal = false; \n" + " showValidationError('"
                + componentToValidateClientId + "','" + validator.getClientId(context) + "'," + validator.getHighlight() + "," + "'"
                + validator.getDisplay() + "'); \n } \n");

    }

}
