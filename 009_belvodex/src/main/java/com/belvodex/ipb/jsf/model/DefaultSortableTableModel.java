/*
 * Wraps a list, or the list inside a JSF ListDataModel, so a table can ask for it sorted by one
 * field. loadSortedData sorts that list in place with a property comparator and returns it in a
 * new ListDataModel. The held data can be set through the constructor or setData before sorting.
 */
package com.belvodex.ipb.jsf.model;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.PropertyComparator;

import java.util.Collections;
import java.util.List;

import javax.faces.model.ListDataModel;

@CanInvoke
public class DefaultSortableTableModel implements SortableTableModel {

    /**
     * Expected to be a List or a ListDataModel wrapping a List; any other value, including null,
     * makes loadSortedData return an empty list instead of a model.
     */
    private Object data;

    public DefaultSortableTableModel() {}

    public DefaultSortableTableModel(Object data) {
        this.data = data;
    }

    @Override
    public Object loadSortedData(SortField sortField) {
        // Stays null unless the data is one of the two list forms.
        List sortedList = null;
        if (data instanceof List) {
            sortedList = (List) data;
        } else if (data instanceof ListDataModel) {
            sortedList = (List) ((ListDataModel) data).getWrappedData();
        }

        if (sortedList != null) {
            // Sorts the held list itself, so later getData callers see the new order too; the
            // comparator reads the property named by sortField.
            Collections.sort(sortedList, new PropertyComparator(sortField));
            ListDataModel result = new ListDataModel();
            result.setWrappedData(sortedList);
            return result;
        }

        // The return type differs from the sorted case, so callers cannot assume a ListDataModel
        // comes back.
        return Collections.EMPTY_LIST;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
