package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dao.filtering.Condition.Type;

/**
 * A filter on a text path. With the Like type the value matches anywhere in the text, ignoring
 * case.
 */
@CanInvoke
@CanExtend
public class StringFieldFilter extends FieldFilter<String> {

    public StringFieldFilter(String name, String filterBy, Type type, String... sortBy) {
        super(name, filterBy, type, sortBy);
    }

    public StringFieldFilter(String name, String filterBy, Type type, String join, int joinPriority, String... sortBy) {
        super(name, filterBy, type, join, joinPriority, sortBy);
    }

    @Override
    public Object getConvertedValue(Object value) {
        if (getCondition().getType() == Type.Like && value != null) {
            return "%" + value.toString().trim().toLowerCase() + "%";
        }
        return value;
    }
}
