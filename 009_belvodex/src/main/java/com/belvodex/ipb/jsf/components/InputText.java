/*
 * A text input that uses InputTextRenderer and carries two optional flags: spellcheck, written as
 * the HTML attribute, and rapidSpellCheck, which adds a spell-check launcher next to the field.
 * Before the component's own markup, encodeBegin emits the launcher's initialisation script, and
 * later fields in the same request skip it. Both flags can be set locally or through value
 * expressions, and local values are carried across requests by saveState and restoreState.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;

import java.io.IOException;

import javax.el.ValueExpression;
import javax.faces.application.ResourceDependency;
import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlInputText;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.shared.renderkit.html.util.ResourceUtils;

/**
 * <code>javax.faces.component.UIInput</code> subclass that uses
 * <code>InputTextRenderer</code>
 */
@ResourceDependency(name = "js/RapidSpellWebLauncher.js")
@CanInvoke
public class InputText extends HtmlInputText implements FaceletComponentHandler {

    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.InputText";

    private Boolean spellcheck;
    private Boolean rapidSpellCheck;

    public InputText() {
        // Set in the constructor so every instance uses the project renderer unless it is changed
        // later.
        setRendererType(InputTextRenderer.RENDERER_TYPE);
    }

    @Override
    public void onComponentCreated(FacesContext ctx, UIComponent parent) {
    }
    
    @Override
    public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
    }

    @Override
    public void encodeBegin(FacesContext ctx) throws IOException {
        addSpellCheckInitScript(ctx);
        super.encodeBegin(ctx);
    }

    /**
     * The script is written whether or not rapidSpellCheck is on, and it points the launcher at
     * the popup page under the request's context path.
     */
    private void addSpellCheckInitScript(FacesContext facesContext) throws IOException {
        ResponseWriter writer = facesContext.getResponseWriter();
        // Once the first field marks the script as rendered, later fields return here, so a page
        // with many inputs gets one init script.
        if (ResourceUtils.isRenderedScript(facesContext, "rapidspellcheck", "initScript")) {
            return;
        }
        writer.startElement("script", this);
        writer.write("RapidSpellCheckWeb.init('" + facesContext.getExternalContext().getRequestContextPath() + "/SpellCheckPopup.jsp');");
        writer.endElement("script");
        ResourceUtils.markScriptAsRendered(facesContext, "rapidspellcheck", "initScript");
    }

    public Boolean getSpellcheck() {

        // A local value wins. Otherwise the expression is evaluated on each call and is not
        // stored in the field or saved with state.
        if (spellcheck == null) {
            ValueExpression vb = getValueExpression("spellcheck");
            if (vb != null) {
                return (Boolean) vb.getValue(getFacesContext().getELContext());
            }
        }
        return spellcheck;
    }

    public Boolean isSpellcheck() {
        return getSpellcheck();
    }

    public void setSpellcheck(Boolean spellcheck) {
        this.spellcheck = spellcheck;
    }

    @Override
    public Object saveState(FacesContext facesContext) {
        // The slot order must match restoreState: superclass state, then spellcheck, then
        // rapidSpellCheck.
        Object[] values = new Object[3];
        values[0] = super.saveState(facesContext);
        values[1] = spellcheck;
        values[2] = rapidSpellCheck;
        return values;
    }

    @Override
    public void restoreState(FacesContext facesContext, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(facesContext, values[0]);
        spellcheck = (Boolean) values[1];
        rapidSpellCheck = (Boolean) values[2];
    }

    public void setRapidSpellCheck(Boolean rapidSpellCheck) {
        this.rapidSpellCheck = rapidSpellCheck;
    }

    public Boolean getRapidSpellCheck() {
        // Unlike getSpellcheck, the evaluated value is stored in the field. The expression is
        // therefore read once, later calls see the stored value, and saveState carries it into the
        // next request.
        if (rapidSpellCheck == null) {
            ValueExpression vb = getValueExpression("rapidSpellCheck");
            if (vb != null) {
                setRapidSpellCheck((Boolean) vb.getValue(getFacesContext().getELContext()));
            }
        }
        return rapidSpellCheck;
    }

    public Boolean isRapidSpellCheck() {
        return getRapidSpellCheck();
    }
}
