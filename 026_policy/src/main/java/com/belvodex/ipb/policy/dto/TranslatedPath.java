/*
 * Holds an ordered list of TranslatedPathElement entries describing a path, together with flags
 * about the attribute that path reaches. The list has no setter or add method, so callers fill it
 * through the live list returned by getTranslatedPathElements. getChangePath joins the element
 * names with dots to build the path string.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for translated path.
 */
@Internal
public class TranslatedPath {

    /**
     * Created once and never replaced; the getter hands out this same list, so additions by
     * callers are seen by getChangePath.
     */
    private List<TranslatedPathElement> translatedPathElements = new ArrayList<>();

    private boolean isAttribute = false;

    private boolean isPFComponentAttribute = false;

    /**
     * Left at the primitive default, false, until its setter is called.
     */
    private boolean isAttributeDisplayedInUI;

    /**
     * These boxed flags start as false, but their setters accept null, so the getters can return
     * null.
     */
    private Boolean comparable = false;

    private Boolean readOnly = false;

    private Boolean immutable = false;

    public boolean isAttribute() {
        return isAttribute;
    }

    public void setAttribute(boolean isAttribute) {
        this.isAttribute = isAttribute;
    }

    public boolean isPFComponentAttribute() {
        return isPFComponentAttribute;
    }

    public void setPFComponentAttribute(boolean isPFComponentAttribute) {
        this.isPFComponentAttribute = isPFComponentAttribute;
    }

    public List<TranslatedPathElement> getTranslatedPathElements() {
        return translatedPathElements;
    }

    public boolean isAttributeDisplayedInUI() {
        return isAttributeDisplayedInUI;
    }

    public void setAttributeDisplayedInUI(boolean isAttributeDisplayedInUI) {
        this.isAttributeDisplayedInUI = isAttributeDisplayedInUI;
    }

    /**
     * Uses only each element's name, ignoring path and translation: names policy, vehicle and vin
     * give "policy.vehicle.vin", and an empty list gives "".
     */
    public String getChangePath() {
        StringBuffer sb = new StringBuffer();
        for (TranslatedPathElement translatedPathElement : translatedPathElements) {
            if (sb.length() > 0) {
                sb.append(".");
            }
            sb.append(translatedPathElement.getName());
        }
        return sb.toString();
    }

    public void setComparable(Boolean comparable){
        this.comparable=comparable;
    }

    public Boolean getComparable(){
        return comparable;
    }

    public Boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public Boolean getImmutable() {
        return immutable;
    }

    public void setImmutable(Boolean immutable) {
        this.immutable = immutable;
    }
    
    
}
