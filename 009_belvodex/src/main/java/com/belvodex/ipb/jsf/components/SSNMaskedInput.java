/*
 * A masked text input whose mask is always 000-00-0000 and whose unmask pattern is fixed, drawn by
 * its own nested renderer. On update, a blank entry clears the model to null. A value still
 * holding '*' leaves the model unchanged, and any other value goes through the parent's
 * format-preserving update. Before each script encode, the renderer makes sure one
 * MaskedInputValidator is attached and adds the client id to the partial render ids. It then
 * writes the "SSNInput" widget and appends the unmask button.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.validator.MaskedInputValidator;

import java.io.IOException;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.context.FacesContext;
import javax.faces.render.FacesRenderer;
import javax.faces.validator.Validator;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.component.inputmask.InputMask;
import org.primefaces.util.WidgetBuilder;

@ResourceDependencies({
@ResourceDependency(library="primefaces", name="components.css"),
@ResourceDependency(library="primefaces", name="jquery/jquery.js"),
@ResourceDependency(library="primefaces", name="jquery/jquery-plugins.js"),
@ResourceDependency(library="primefaces", name="core.js"),
@ResourceDependency(name="js-plain/maskedInput-widget.js")
})
@FacesComponent(SSNMaskedInput.COMPONENT_TYPE)
@CanInvoke
@CanExtend
public class SSNMaskedInput extends MaskedInput {
    /**
     * Standard component type.
     */
    public static final String  COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.SSNMaskedInput";
    /**
     * Default renderer type.
     */
    public static final String  DEFAULT_RENDERER = COMPONENT_TYPE + "." + "SSNMaskedInputRenderer";

    // The group captures the final four characters of the value, so for "123-45-6789" it matches
    // "6789".
    private static final String

        /**
         * Pre-defined mask.
         */
        SSN_MASK = "000-00-0000",

        /**
         * Regex used to cut last 4 characters from the value in order to get back masked value.
         */
        DEFAULT_SSN_UNMASK_REGEXP = "(.{4}$)";

    // Without this the component would not be drawn by the nested SSNMaskedInputRenderer
    // registered under DEFAULT_RENDERER.
    public SSNMaskedInput(){
        this.setRendererType(DEFAULT_RENDERER);
    }

    @Override
    public String getMask() {
        return SSN_MASK;
    }

    @Override
    public String getUnmaskRegExp() {
        return DEFAULT_SSN_UNMASK_REGEXP;
    }

    /**
     * Pushes a blank value as null; a value still containing mask characters is not pushed to the model.
     */
    @Override
    public void updateModel(FacesContext context) {
        // A disabled field never writes to the model, not even a null.
        if (!isDisabled()){
            String localValue = (String)getLocalValue();
            // Blank covers null, empty and whitespace-only text; all of them are stored as null.
            if (StringUtils.isBlank(localValue)){
                super.setValue(null);
                // The local value is flagged as set so the parent update pushes the null into the
                // model.
                super.setLocalValueSet(true);
                super.updateModel(context);
            }else{
                // Text containing '*' is left alone: nothing is pushed and the model keeps its
                // previous value.
                if (!localValue.contains("*")){//value is not the masked display value
                    // call super's update model which will update UIInput' local value
                    // to a value pushed to model.
                    super.updateModelPreserveFormat(context);
                }
            }
        }
    }

    @FacesRenderer(rendererType = DEFAULT_RENDERER, componentFamily = "org.primefaces.component")
    @CanExtend
    @CanInvoke
    public static class SSNMaskedInputRenderer extends MaskedInput.MaskedInputRenderer{
        @Override
        protected void encodeScript(FacesContext context, InputMask inputMask) throws IOException{
            SSNMaskedInput ssnInput = (SSNMaskedInput)inputMask;
            // The flag is OR-ed over every attached validator, so it is true if any one of them is
            // a MaskedInputValidator; encoding again therefore never adds a second one.
            boolean validatorAdded = false;
            for (Validator validator : ssnInput.getValidators()) {
                validatorAdded |= validator instanceof MaskedInputValidator;
            }
            if (!validatorAdded) {
                ssnInput.addValidator(new MaskedInputValidator());
            }
            String clientId = inputMask.getClientId(context);

            // The client id is added to the partial render ids so this field is part of what an
            // ajax response renders.
            FacesContext.getCurrentInstance().getPartialViewContext().getRenderIds().add(clientId);

            WidgetBuilder wb = getWidgetBuilder(context);
            wb.init("SSNInput", inputMask.resolveWidgetVar(), clientId)
                  .attr("mask", inputMask.getMask());

            encodeClientBehaviors(context, inputMask);

            // The widget is finished only after the client behaviors are encoded, so they are
            // written inside its script.
            wb.finish();

            appendUnmaskButton(ssnInput, context);
        }
    }
}
