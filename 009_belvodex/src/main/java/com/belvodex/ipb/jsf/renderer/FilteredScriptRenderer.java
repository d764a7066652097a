/*
 * Replaces script resources at render time using mappings loaded once from classpath properties
 * files. Each key is "library/name", or just the name when there is no library, and each value is
 * parsed into a ResourceKey. Override mappings are checked first and alias mappings second. When
 * the development-workspace flag is set, overrides are empty and only aliases apply. A matched
 * script is marked as rendered under its original name, and the replacement is rendered in its
 * place.
 */
package com.belvodex.ipb.jsf.renderer;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.resolution.ResourceLocatorFactory;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.apache.myfaces.renderkit.html.HtmlScriptRenderer;
import org.apache.myfaces.shared.renderkit.html.util.ResourceUtils;
import org.richfaces.component.UIResource;
import org.richfaces.resource.ResourceKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.PropertiesLoaderUtils;

@CanInvoke
public final class FilteredScriptRenderer extends HtmlScriptRenderer {

    private static final Logger LOG = LoggerFactory.getLogger(FilteredScriptRenderer.class);

    /**
     * Loaded in the static initializer, so the properties files are read once when the class
     * loads.
     */
    private static final Map<String, ResourceKey> overrides = loadOverrides("classpath*:META-INF/reslib-config/*-js.properties");
    private static final Map<String, ResourceKey> aliases = loadMapping("classpath*:META-INF/reslib-config/*-js-alias.properties");

    static Map<String, ResourceKey> loadOverrides(String resourceName) {
        if (ResourceLocatorFactory.EIS_DEV_WORKSPACE_IS_SET) {
            return new HashMap<String, ResourceKey>();
        } else {
            return loadMapping(resourceName);
        }
    }

    /**
     * Merges every properties file that matches the pattern into one immutable map.
     */
    static Map<String, ResourceKey> loadMapping(String resourceName) {
        final ImmutableMap.Builder<String, ResourceKey> builder = ImmutableMap.builder();
        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        try {
            for (Resource r : resolver.getResources(resourceName)) {
                for (Map.Entry<Object, Object> e : PropertiesLoaderUtils.loadProperties(r).entrySet()) {
                    // Guava's builder throws at build time if a key repeats, including across
                    // different files.
                    builder.put((String) e.getKey(), ResourceKey.create((String) e.getValue()));
                }
            }
        } catch (IOException e) {
            // On an I/O failure the error is logged and entries read before the failure are still
            // returned.
            LOG.error(MessageFormat.format("Failed to load javascript [{0}] mapping!", resourceName), e);
        }
        return builder.build();
    }

    @Override
    public void encodeEnd(FacesContext facesContext, UIComponent component) throws IOException {
        final Map<String, Object> componentAttributesMap = component.getAttributes();
        final String resourceName = (String) componentAttributesMap.get("name");
        final String libraryName = (String) componentAttributesMap.get("library");

        ResourceKey override = resolveOverride(resourceName, libraryName);
        if (override != null) {
            // Marks the original resource as rendered so a later reference to it is skipped, then
            // renders the replacement under the same parent.
            ResourceUtils.markScriptAsRendered(facesContext, libraryName, resourceName);
            super.encodeEnd(facesContext, new UIResource(component.getParent(), override.getResourceName(), override
                    .getLibraryName()));
        } else {
            super.encodeEnd(facesContext, component);
        }
    }

    private ResourceKey resolveOverride(String resourceName, String libraryName) {
        if (libraryName != null) {
            // For example, library "lib" and name "app.js" are looked up as "lib/app.js".
            resourceName = libraryName + "/" + resourceName;
        }

        ResourceKey override = overrides.get(resourceName);
        // An override entry wins over an alias entry with the same key.
        return override == null ? aliases.get(resourceName) : override;
    }
}
