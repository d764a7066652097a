/*
 * Fields shared by table configurations and table definitions: code, label, type, columns, actions
 * and events. Columns have no setter, while actions and events can be replaced as whole lists.
 */
package com.belvodex.ipb.product.designtime.model.packaging;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.Identifiable;

import java.io.Serializable;
import java.util.List;

@CanInvoke
public interface PackageTable extends Identifiable, Serializable {

    String getCode();

    void setCode(String code);

    String getLabel();

    void setLabel(String label);

    PackageTableType getType();

    void setType(PackageTableType type);

    List<PackageTableColumn> getColumns();

    List<String> getActions();

    List<String> getEvents();

    void setActions(List<String> actions);

    void setEvents(List<String> events);
}
