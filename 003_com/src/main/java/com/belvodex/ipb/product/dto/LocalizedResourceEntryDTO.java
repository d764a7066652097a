/*
 * Describes one localizable entry by key, type and component reference name, and keeps its text
 * per locale in a map created lazily. The static factory builds a component entry whose key comes
 * from ComponentLocalizationUtils and whose type is a fixed constant, seeded with one value for
 * the default locale.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.util.ComponentLocalizationUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@CanInvoke
public class LocalizedResourceEntryDTO {

    private String key;
    private String type;
    private String componentRefName;
    private Map<Locale, String> localizedValues;

    public LocalizedResourceEntryDTO(String key, String type, String componentRefName) {
        this.key = key;
        this.type = type;
        this.componentRefName = componentRefName;
    }

    /**
     * Seeds the map through getLocalizedValues rather than the field, so the map exists before the
     * put; HashMap accepts a null locale or value here.
     */
    public LocalizedResourceEntryDTO(String key, String type, String componentRefName, String defaultValue, Locale defaultLocale) {
        this.key = key;
        this.type = type;
        this.componentRefName = componentRefName;
        getLocalizedValues().put(defaultLocale, defaultValue);
    }

    /**
     * The key is derived from the component reference name and the label type, and the type is
     * always the literal CustomComponentLocalization.
     */
    public static LocalizedResourceEntryDTO instanceForComponent(String componentRefName, String labelType, String defaultValue, Locale defaultLocale) {
        return new LocalizedResourceEntryDTO(ComponentLocalizationUtils.generateKey(componentRefName, labelType), "CustomComponentLocalization", componentRefName, defaultValue, defaultLocale);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComponentRefName() {
        return componentRefName;
    }

    public void setComponentRefName(String componentRefName) {
        this.componentRefName = componentRefName;
    }

    /**
     * Creates the map on first call, so this getter never returns null; if setLocalizedValues
     * stored null, the next call replaces it with a fresh empty map.
     */
    public Map<Locale, String> getLocalizedValues() {
        if (localizedValues == null) {
            localizedValues = new HashMap<>();
        }
        return localizedValues;
    }

    public void setLocalizedValues(Map<Locale, String> localizedValues) {
        this.localizedValues = localizedValues;
    }
}
