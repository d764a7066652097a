/*
 * Replaces stylesheet resources with mapped ones while rendering. It uses the same loading and
 * lookup rules as the script renderer, but reads the css and css-alias properties files. An
 * override entry takes precedence over an alias entry.
 */
package com.belvodex.ipb.jsf.renderer;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.apache.myfaces.renderkit.html.HtmlStylesheetRenderer;
import org.apache.myfaces.shared.renderkit.html.util.ResourceUtils;
import org.richfaces.component.UIResource;
import org.richfaces.resource.ResourceKey;

@CanInvoke
public class FilteredStylesheetRenderer extends HtmlStylesheetRenderer {

    /**
     * Empty when the development-workspace flag is set, leaving only aliases in effect.
     */
    private static Map<String, ResourceKey> overrides = FilteredScriptRenderer.loadOverrides("classpath*:META-INF/reslib-config/*-css.properties");
    private static final Map<String, ResourceKey> aliases = FilteredScriptRenderer.loadMapping("classpath*:META-INF/reslib-config/*-css-alias.properties");

    @Override
    public void encodeEnd(FacesContext facesContext, UIComponent component) throws IOException {
        final Map<String, Object> componentAttributesMap = component.getAttributes();
        final String resourceName = (String) componentAttributesMap.get("name");
        final String libraryName = (String) componentAttributesMap.get("library");

        ResourceKey override = resolveOverride(resourceName, libraryName);
        if (override != null) {
            // The original stylesheet is recorded as rendered, so later requests for it are
            // skipped, before the mapped replacement is encoded.
            ResourceUtils.markStylesheetAsRendered(facesContext, libraryName, resourceName);
            super.encodeEnd(facesContext, new UIResource(component.getParent(), override.getResourceName(), override
                    .getLibraryName()));
        } else {
            super.encodeEnd(facesContext,component);
        }
    }

    private ResourceKey resolveOverride(String resourceName, String libraryName) {
        if (libraryName != null) {
            // The key combines library and name as "library/name"; with no library, the name alone
            // is used.
            resourceName = libraryName + "/" + resourceName;
        }

        ResourceKey override = overrides.get(resourceName);
        return override == null ? aliases.get(resourceName) : override;
    }
}
