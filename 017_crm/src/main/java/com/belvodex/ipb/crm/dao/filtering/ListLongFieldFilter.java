package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dao.filtering.Condition.Type;

/**
 * A list filter on a numeric path: the values, often given as text, are passed as Long.
 */
@CanInvoke
@CanExtend
public class ListLongFieldFilter<T> extends ListFieldFilter<T> {

    public ListLongFieldFilter(String name, String filterBy, Type type, String... sortBy) {
        super(name, filterBy, type, sortBy);
    }

    @Override
    protected Object convertElement(Object element) {
        return element == null || element instanceof Long ? element : Long.valueOf(element.toString().trim());
    }
}
