/*
 * Value object for one step of a TranslatedPath: a path, a name, a translated text and an optional
 * order number, all set once by a constructor and read only through getters.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Immutable holder for translated path attribute.
 */
@Internal
public class TranslatedPathElement {

    private String path;

    private String name;

    private String translated;

    private Integer orderNr;

    /**
     * Leaves orderNr null for callers that need no ordering.
     */
    public TranslatedPathElement(String path, String name, String translated) {
        this(path, name, translated, null);
    }

    public TranslatedPathElement(String path, String name, String translated, Integer orderNr) {
        this.path = path;
        this.name = name;
        this.translated = translated;
        this.orderNr = orderNr;
    }

    public String getPath() {
        return path;
    }

    public String getTranslated() {
        return translated;
    }

    public Integer getOrderNr() {
        return orderNr;
    }

    public String getName() {
        return name;
    }
}
