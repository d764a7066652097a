/*
 * A mutable in-memory PackageTableConfiguration whose fields are set one at a time through
 * setters. Code, label and type start as null until set. Columns, data, actions and events start
 * as empty mutable lists, and each getter returns the list itself rather than a copy. The
 * identifier is drawn once, at construction.
 */
package com.belvodex.ipb.product.designtime.model.mock.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableColumn;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableType;

import java.util.ArrayList;
import java.util.List;

@Internal
public class MockPackageTableConfiguration implements PackageTableConfiguration {
    private String code;
    private PackageTableType type;
    private String label;
    private List<PackageTableColumn> columns = new ArrayList<>();
    /**
     * A nested list of strings; getData exposes this same object, so callers fill it in place.
     */
    private List<List<String>> data = new ArrayList<>();
    /**
     * Fixed for the life of the object; no setter replaces it.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private List<String> actions = new ArrayList<>();
    private List<String> events = new ArrayList<>();

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public PackageTableType getType() {
        return type;
    }

    @Override
    public void setType(PackageTableType type) {
        this.type = type;
    }

    @Override
    public List<PackageTableColumn> getColumns() {
        return columns;
    }

    @Override
    public List<List<String>> getData() {
        return data;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public List<String> getActions() {
        return actions;
    }

    @Override
    public List<String> getEvents() {
        return events;
    }

    @Override
    public void setActions(List<String> actions) {
        // Replaces the list reference, so a list obtained earlier from getActions no longer
        // belongs to this object.
        this.actions = actions;
    }

    @Override
    public void setEvents(List<String> events) {
        // Like setActions, it swaps the whole list rather than copying into the existing one.
        this.events = events;
    }
}
