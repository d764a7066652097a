/*
 * Collects a filter's requested changes to a data object manager: DTO maps for adding to the
 * selection (mandatory and optional), removing from it, and adding to or removing from the
 * available list, plus related-object text. Several responses merge into one through add. Every
 * map getter creates an empty HashMap on first use, so callers can put entries without null
 * checks.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.dto.DataObjectDto;

import java.util.HashMap;
import java.util.Map;

@CanInvoke
public class DataObjectManagerFilterResponse {
    /**
     * Maps stay null until a getter or setter touches them; add reads a source's DTO fields
     * directly, so an untouched source map is skipped rather than created.
     */
    private Map<String, DataObjectDto> addToSelectedMandatory;
    private Map<String, DataObjectDto> addToSelectedOptional;
    private Map<String, DataObjectDto> removeFromSelected;

    private Map<String, DataObjectDto> addToAvailable;
    private Map<String, DataObjectDto> removeFromAvailable;

    private Map<String, String> relatedObjects;
    private String relatedObjectsMessageHeader;
    private String relatedObjectsMessageFooter;

    /**
     * Merges another response into this one, which must not be null. Maps are combined with
     * putAll, so on a duplicate key the incoming value replaces the existing one. Header and
     * footer are copied only when the incoming value is non-null, so across several merges the
     * last non-null value wins.
     */
    public void add(DataObjectManagerFilterResponse response) {
        if (response.addToSelectedMandatory != null) {
            getAddToSelectedMandatory().putAll(response.addToSelectedMandatory);
        }

        if (response.addToSelectedOptional != null) {
            getAddToSelectedOptional().putAll(response.addToSelectedOptional);
        }

        if (response.removeFromSelected != null) {
            getRemoveFromSelected().putAll(response.removeFromSelected);
        }

        if (response.addToAvailable != null) {
            getAddToAvailable().putAll(response.addToAvailable);
        }

        if (response.removeFromAvailable != null) {
            getRemoveFromAvailable().putAll(response.removeFromAvailable);
        }

        // Unlike the checks above, this one goes through the getter, which creates an empty map on
        // the source when none exists, so the condition always holds.
        if (response.getRelatedObjects() != null) {
            getRelatedObjects().putAll(response.getRelatedObjects());
        }

        if (response.getRelatedObjectsMessageHeader() != null) {
            setRelatedObjectsMessageHeader(response.getRelatedObjectsMessageHeader());
        }

        if (response.getRelatedObjectsMessageFooter() != null) {
            setRelatedObjectsMessageFooter(response.getRelatedObjectsMessageFooter());
        }
    }


    /**
     * Creates the map once and keeps it, so repeated calls return the same instance, which callers
     * fill directly.
     */
    public Map<String, DataObjectDto> getAddToSelectedMandatory() {
        if (addToSelectedMandatory == null) {
            addToSelectedMandatory = new HashMap<String, DataObjectDto>();
        }
        return addToSelectedMandatory;
    }

    /**
     * Null is accepted; the next getter call replaces it with a fresh empty map.
     */
    public void setAddToSelectedMandatory(Map<String, DataObjectDto> addToSelectedMandatory) {
        this.addToSelectedMandatory = addToSelectedMandatory;
    }

    public Map<String, DataObjectDto> getAddToSelectedOptional() {
        if (addToSelectedOptional == null) {
            addToSelectedOptional = new HashMap<String, DataObjectDto>();
        }
        return addToSelectedOptional;
    }

    public void setAddToSelectedOptional(Map<String, DataObjectDto> addToSelectedOptional) {
        this.addToSelectedOptional = addToSelectedOptional;
    }

    public Map<String, DataObjectDto> getRemoveFromSelected() {
        if (removeFromSelected == null) {
            removeFromSelected = new HashMap<String, DataObjectDto>();
        }
        return removeFromSelected;
    }

    public void setRemoveFromSelected(Map<String, DataObjectDto> removeFromSelected) {
        this.removeFromSelected = removeFromSelected;
    }

    public Map<String, DataObjectDto> getAddToAvailable() {
        if (addToAvailable == null) {
            addToAvailable = new HashMap<String, DataObjectDto>();
        }
        return addToAvailable;
    }

    public void setAddToAvailable(Map<String, DataObjectDto> addToAvailable) {
        this.addToAvailable = addToAvailable;
    }

    public Map<String, DataObjectDto> getRemoveFromAvailable() {
        if (removeFromAvailable == null) {
            removeFromAvailable = new HashMap<String, DataObjectDto>();
        }
        return removeFromAvailable;
    }

    public void setRemoveFromAvailable(Map<String, DataObjectDto> removeFromAvailable) {
        this.removeFromAvailable = removeFromAvailable;
    }

    public Map<String, String> getRelatedObjects() {
        if (relatedObjects == null) {
            relatedObjects = new HashMap<String, String>();
        }
        return relatedObjects;
    }

    public void setRelatedObjects(Map<String, String> relatedObjects) {
        this.relatedObjects = relatedObjects;
    }

    /**
     * Header and footer have no lazy default and can return null.
     */
    public String getRelatedObjectsMessageHeader() {
        return relatedObjectsMessageHeader;
    }

    public void setRelatedObjectsMessageHeader(String relatedObjectsMessageHeader) {
        this.relatedObjectsMessageHeader = relatedObjectsMessageHeader;
    }

    public String getRelatedObjectsMessageFooter() {
        return relatedObjectsMessageFooter;
    }

    public void setRelatedObjectsMessageFooter(String relatedObjectsMessageFooter) {
        this.relatedObjectsMessageFooter = relatedObjectsMessageFooter;
    }
}
