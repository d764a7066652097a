/*
 * Opens the head element and writes its contents in a fixed order. The order is the "first" facet,
 * .ecss styles, .css styles, the current theme stylesheet, the "middle" facet, scripts (.js and
 * .reslib), and then all other head resources. Resources are sorted into these buckets in one
 * pass, keeping their original order inside each bucket. The theme name comes from a Spring bean
 * looked up through the faces context.
 */
package com.belvodex.ipb.jsf.renderer;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.context.StylesheetContextFactory;
import com.belvodex.ipb.jsf.utils.SpringFacesBeanLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.shared.renderkit.html.util.ResourceUtils;
import org.primefaces.renderkit.HeadRenderer;

@Internal
public class PrimeHtmlHeadRenderer extends HeadRenderer {

    @Override
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        writer.startElement("head", component);

        encodeFacet(context, component, "first");

        //what JSF facelets parses under <h:head> should go first, e.g. <f:view contentType="text/html" />

        UIViewRoot viewRoot = context.getViewRoot();
        ListIterator<UIComponent> iter = viewRoot.getComponentResources(context, "head").listIterator();
        List<UIComponent> richStyles = new ArrayList<UIComponent>();
        List<UIComponent> styles = new ArrayList<UIComponent>();
        List<UIComponent> scripts = new ArrayList<UIComponent>();
        List<UIComponent> other = new ArrayList<UIComponent>();

        while (iter.hasNext()) {
            UIComponent resource = iter.next();
            String name = (String) resource.getAttributes().get("name");

            // Resources without a name attribute are placed in the last group.
            if (name != null) {
                if (name.endsWith(".ecss")) {
                    richStyles.add(resource);
                } else if (name.endsWith(".css")) {
                    styles.add(resource);
                } else if (name.endsWith(".js") || name.endsWith(".reslib")) {
                    scripts.add(resource);
                } else {
                    other.add(resource);
                }
            } else {
                other.add(resource);
            }

        }

        for (UIComponent style : richStyles) {
            style.encodeAll(context);
        }

        for (UIComponent style : styles) {
            style.encodeAll(context);
        }

        // render theme
        String themeLibrary = "scss/theme/" + resolveTheme(context);
        // Skips the theme if it was already rendered, then marks it so it is not emitted a second
        // time.
        if (!ResourceUtils.isRenderedStylesheet(context, themeLibrary, "theme.scss")) {
            encodeCSS(context, themeLibrary, "theme.scss");
            ResourceUtils.markStylesheetAsRendered(context, themeLibrary, "theme.scss");
        }

        //what JSF facelets parses under <h:head> prior jsf components should go here, e.g. <meta name="description" content="description">

        encodeFacet(context, component, "middle");

        // Scripts come after every stylesheet and the middle facet.
        for (UIComponent script : scripts) {
            script.encodeAll(context);
        }

        for (UIComponent c : other) {
            c.encodeAll(context);
        }
    }

    /**
     * Resolves the current theme.
     */
    protected String resolveTheme(FacesContext context) {
        // Looks up the bean named "stylesheetContextFactory"; the theme it reports decides which
        // stylesheet library is rendered.
        StylesheetContextFactory stylesheetContextFactory = SpringFacesBeanLookup.within(context)
                .byName("stylesheetContextFactory", StylesheetContextFactory.class);
        return stylesheetContextFactory.getCurrentTheme();
    }

    private void encodeFacet(FacesContext context, UIComponent component, String facetName) throws IOException {
        UIComponent facet = component.getFacet(facetName);

        // A missing facet is skipped without writing anything.
        if (facet != null) {
            facet.encodeAll(context);
        }
    }
}
