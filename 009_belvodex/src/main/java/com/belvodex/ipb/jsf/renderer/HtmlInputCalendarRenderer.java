/*
 * Extends the RichFaces calendar renderer for HtmlInputCalendar components. Before encoding
 * begins, it adds a date-validation class to the input and adds or removes a disabled class on the
 * component. When input handlers are rendered, it first prepends a date-completion script to
 * oninputchange. After the standard handlers, it writes a time-zone icon and a span carrying the
 * date patterns.
 */
package com.belvodex.ipb.jsf.renderer;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.components.HtmlInputCalendar;
import com.belvodex.ipb.jsf.converters.CustomDateTimeConverter;

import java.io.IOException;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.richfaces.component.UICalendar;
import org.richfaces.renderkit.html.CalendarRenderer;
import org.springframework.util.Assert;

@FacesRenderer(componentFamily = "org.richfaces.Calendar", rendererType = HtmlInputCalendarRenderer.RENDERER_TYPE)
@CanInvoke
@CanExtend
public class HtmlInputCalendarRenderer extends CalendarRenderer {

    public static final String RENDERER_TYPE = "com.belvodex.ipb.jsf.renderer.HtmlInputCalendarRenderer";

    public static final String DATE_VALIDATION_CLASS = "empty-or-date";
    public static final String DISABLED_CLASS = "disabled";

    private static final String DATE_PATTERN = "datePattern";
    private static final String SECONDARY_DATE_PATTERN = "secondaryDatePattern";

    /**
     * Must run before the superclass encodes, since the classes it stores are read during that
     * encoding.
     */
    protected void prepareStyleClasses(FacesContext ctx, HtmlInputCalendar calendar) {
        addDynamicStyleClass(ctx, calendar, "inputClass", DATE_VALIDATION_CLASS);
        if (calendar.isDisabled()) {
            addDynamicStyleClass(ctx, calendar, "styleClass", DISABLED_CLASS);
        } else {
            removeDynamicStyleClass(ctx, calendar, "styleClass", DISABLED_CLASS);
        }
    }

    protected void prepareInputHandlers(UICalendar calendar) {
        // Built from the current date pattern, so a changed pattern produces a different string
        // that replaces the old one.
        final String blurJs = "this.value=EXIGEN_IPB.Calendar.completeSimpleDate"
                + "(this,'" + calendar.getDatePattern() + "');";

        String currentInputOnChange = calendar.getOninputchange();

        // With no existing handler, the completion script becomes the whole handler.
        if (null == currentInputOnChange) {
            currentInputOnChange = blurJs;
        } else if (!currentInputOnChange.contains(blurJs)) {
            // Strips any completion call built from an older pattern and keeps the rest. For
            // example, "old(MM/dd/yyyy);foo()" becomes the new call followed by "foo()".
            currentInputOnChange = blurJs + currentInputOnChange.replaceAll(
                    "this\\.value=EXIGEN_IPB\\.Calendar\\.completeSimpleDate\\(this,'[^']*'\\);", "");
        }

        calendar.setOninputchange(currentInputOnChange);
    }

    protected void encodeTimeZoneLabel(FacesContext ctx, HtmlInputCalendar calendar) throws IOException {
        String timeZoneLabel = calendar.getTimeZoneLabel();
        // The label text only decides whether the icon appears. The tooltip shows the user's
        // time-zone display name, not the label.
        if (StringUtils.isNotBlank(timeZoneLabel)) {
            ResponseWriter writer = ctx.getResponseWriter();
            writer.startElement("span", calendar);
            writer.writeAttribute("class", "rf-cal-pre icon timezone", null);
            writer.writeAttribute("title", CustomDateTimeConverter.getUserTimeZone().getDisplayName(), null);
            writer.endElement("span");
        }
    }

    protected void encodeDatePatternValue(FacesContext ctx, UICalendar calendar) throws IOException {
        ResponseWriter writer = ctx.getResponseWriter();
        writer.startElement("span", calendar);
        writer.writeAttribute(DATE_PATTERN, calendar.getDatePattern(), null);
        // The cast requires an HtmlInputCalendar; the secondary pattern is written only when it is
        // not null.
        String secondaryDatePattern = ((HtmlInputCalendar) calendar).getSecondaryDatePattern();
        if (secondaryDatePattern != null) {
            writer.writeAttribute(SECONDARY_DATE_PATTERN, secondaryDatePattern, null);
        }
        writer.endElement("span");
    }

    protected void addDynamicStyleClass(FacesContext ctx, UIComponent comp, String classAttr, String classToAdd) {
        String styleClasses = (String) comp.getAttributes().get(classAttr);
        if (styleClasses == null) {
            // A missing attribute becomes just the new class.
            styleClasses = classToAdd;
        } else if (!ArrayUtils.contains(StringUtils.split(styleClasses), classToAdd)) {
            // Prepends with a space, e.g. "disabled wide". The check compares whole class names.
            styleClasses = classToAdd + " " + styleClasses;
        }
        comp.getAttributes().put(classAttr, styleClasses);
    }

    /**
     * Removes the class only as a whole word, so "nondisabled" is untouched. "wide disabled"
     * becomes "wide", and "disabled wide" becomes " wide", keeping the separating space.
     */
    protected void removeDynamicStyleClass(FacesContext ctx, UIComponent comp, String classAttr, String classToRemove) {
        String styleClasses = (String) comp.getAttributes().get(classAttr);
        if (styleClasses != null && styleClasses.contains(classToRemove)) {
            styleClasses = styleClasses.replaceAll("(^|\\s)" + Pattern.quote(classToRemove) + "(?=\\s|$)", "");
        }
        // Writes the value back even when nothing changed, including null.
        comp.getAttributes().put(classAttr, styleClasses);
    }

    @Override
    protected void doEncodeBegin(ResponseWriter writer, FacesContext ctx, UIComponent comp) throws IOException {
        // Runs first so the superclass renders the updated class attributes.
        prepareStyleClasses(ctx, (HtmlInputCalendar) comp);
        super.doEncodeBegin(writer, ctx, comp);
    }

    @Override
    public void renderInputHandlers(FacesContext ctx, UIComponent comp) throws IOException {
        Assert.isInstanceOf(HtmlInputCalendar.class, comp, "UI component must be instance of HtmlInputCalendar.");
        HtmlInputCalendar calendar = (HtmlInputCalendar) comp;
        // Must precede the superclass call, which emits the oninputchange handler this step
        // rewrites.
        prepareInputHandlers(calendar);

        super.renderInputHandlers(ctx, comp);

        encodeTimeZoneLabel(ctx, calendar);
        // Both extra elements follow the standard input handlers in the output.
        encodeDatePatternValue(ctx, calendar);
    }

}
