/*
 * Holds a package table definition with a code, a label, a table type and three lists. Columns
 * start empty and change only through getColumns. Action and event names also start empty, but
 * setters can replace them whole. A UUID is fixed at construction.
 */
package com.belvodex.ipb.product.designtime.model.mock.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableColumn;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableType;

import java.util.ArrayList;
import java.util.List;

@Internal
public class MockPackageTableDefinition implements PackageTableDefinition {
    private static final long serialVersionUID = 1L;

    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String code;
    private String label;
    private PackageTableType type;
    /**
     * With no setter, the list created here stays the one every getColumns call returns.
     */
    private List<PackageTableColumn> columns = new ArrayList<>();
    private List<String> actions = new ArrayList<>();
    private List<String> events = new ArrayList<>();

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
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
    public List<String> getActions() {
        return actions;
    }

    @Override
    public List<String> getEvents() {
        return events;
    }

    /**
     * After setActions the getter returns the very list passed in, or null if null was given;
     * setEvents behaves the same way.
     */
    @Override
    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    @Override
    public void setEvents(List<String> events) {
        this.events = events;
    }
}
