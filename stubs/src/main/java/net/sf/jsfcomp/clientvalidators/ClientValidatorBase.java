// Replacement for the jsf-comp Client Validators library (net.sf.jsfcomp.clientvalidators), which no
// registry serves: the validator components the docgen tags build, with the members they call.
package net.sf.jsfcomp.clientvalidators;

import java.io.IOException;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * A client-side check of one input (componentToValidate, a component id). It renders its error
 * message hidden, under its own client id; the page's validation script shows it when the check
 * fails, highlighting the input if asked. With display "dynamic" the message takes no room while
 * hidden.
 */
public abstract class ClientValidatorBase extends UIComponentBase {

    public static final String COMPONENT_FAMILY = "net.sf.jsfcomp.clientvalidators";

    private String componentToValidate;

    private String errorMessage;

    private String display = "static";

    private boolean highlight;

    private String style;

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    @Override
    public void encodeBegin(FacesContext context) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("span", this);
        writer.writeAttribute("id", getClientId(context), null);
        String hidden = "dynamic".equals(display) ? "display:none;" : "visibility:hidden;";
        writer.writeAttribute("style", (style == null ? "" : style + ";") + hidden, null);
        if (errorMessage != null) {
            writer.writeText(errorMessage, null);
        }
        writer.endElement("span");
    }

    @Override
    public Object saveState(FacesContext context) {
        return new Object[] { super.saveState(context), componentToValidate, errorMessage, display, highlight, style, saveOwnState() };
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        componentToValidate = (String) values[1];
        errorMessage = (String) values[2];
        display = (String) values[3];
        highlight = (Boolean) values[4];
        style = (String) values[5];
        restoreOwnState((Object[]) values[6]);
    }

    /** The subclass's own properties, in a fixed order. */
    protected abstract Object[] saveOwnState();

    protected abstract void restoreOwnState(Object[] values);

    public String getComponentToValidate() {
        return componentToValidate;
    }

    public void setComponentToValidate(String componentToValidate) {
        this.componentToValidate = componentToValidate;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public boolean getHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public void setStyle(String style) {
        this.style = style;
    }

}
