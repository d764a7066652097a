package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dao.filtering.Condition.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A filter matching any of a list of values. An array, a collection or a single value are all
 * passed to the query as a list.
 */
@CanInvoke
@CanExtend
public class ListFieldFilter<T> extends FieldFilter<Object> {

    public ListFieldFilter(String name, String filterBy, Type type, String... sortBy) {
        super(name, filterBy, type, sortBy);
    }

    public ListFieldFilter(String name, String filterBy, Type type, String join, int joinPriority, String... sortBy) {
        super(name, filterBy, type, join, joinPriority, sortBy);
    }

    @Override
    public boolean isEmpty(Object value) {
        return super.isEmpty(value) || value.getClass().isArray() && ((Object[]) value).length == 0;
    }

    @Override
    public Object getConvertedValue(Object value) {
        List<Object> values = new ArrayList<Object>();
        if (value instanceof Collection) {
            values.addAll((Collection<?>) value);
        } else if (value != null && value.getClass().isArray()) {
            values.addAll(Arrays.asList((Object[]) value));
        } else if (value != null) {
            values.add(value);
        }
        for (int i = 0; i < values.size(); i++) {
            values.set(i, convertElement(values.get(i)));
        }
        return values;
    }

    /**
     * One value of the list as passed to the query.
     */
    protected Object convertElement(Object element) {
        return element;
    }
}
