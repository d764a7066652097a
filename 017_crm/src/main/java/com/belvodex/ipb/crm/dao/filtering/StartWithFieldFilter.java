/*
 * Builds a parenthesised OR of LIKE tests, one per prefix, against the path held in the filter's
 * Like condition, and adds each prefix with a trailing wildcard to the caller's parameter map.
 */
package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * A filter matching paths that start with any of the given prefixes.
 */
@CanInvoke
@CanExtend
public class StartWithFieldFilter extends FieldFilter<Object> {

    public StartWithFieldFilter(String name, String filterBy) {
        super(name, new Condition(Condition.Type.Like, filterBy));
    }

    @Override
    public boolean isEmpty(Object value) {
        // Empty when the superclass says so or when the value is an array with zero elements.
        return super.isEmpty(value) || value.getClass().isArray() && ((Object[]) value).length == 0;
    }

    /**
     * "(path like :name0 OR path like :name1 ...)", one parameter per prefix.
     */
    public String getCondition(List<String> values, Map<String, Object> parameters) {
        List<String> conditions = new ArrayList<String>();
        for (int i = 0; i < values.size(); i++) {
            // Example: filter name code with prefixes A and B gives parameters code0 = "A%" and
            // code1 = "B%", tested with OR.
            String parameterName = getName() + i;
            parameters.put(parameterName, values.get(i) + "%");
            conditions.add(getCondition().getFilterBy() + " like :" + parameterName);
        }
        // An empty list gives "()".
        return "(" + StringUtils.join(conditions, " OR ") + ")";
    }
}
