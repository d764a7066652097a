package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dao.filtering.Condition.Type;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * A named filter of a query built by QueryBuilder: its condition, the join it needs (joined in
 * order of joinPriority) and the paths the results are sorted by when sorting by this filter.
 */
@CanInvoke
@CanExtend
public class FieldFilter<T> {

    private final String name;

    private final Condition condition;

    private final String join;

    private final int joinPriority;

    private final String[] sortBy;

    public FieldFilter(String name, String filterBy, Type type, String... sortBy) {
        this(name, filterBy, type, null, 0, sortBy);
    }

    public FieldFilter(String name, String filterBy, Type type, String join, int joinPriority, String... sortBy) {
        this.name = name;
        this.condition = new Condition(type, filterBy);
        this.join = join;
        this.joinPriority = joinPriority;
        this.sortBy = sortBy;
    }

    public FieldFilter(String name, Condition condition) {
        this.name = name;
        this.condition = condition;
        this.join = null;
        this.joinPriority = 0;
        this.sortBy = new String[0];
    }

    public String getName() {
        return name;
    }

    public Condition getCondition() {
        return condition;
    }

    public String getJoin() {
        return join;
    }

    public int getJoinPriority() {
        return joinPriority;
    }

    public String[] getSortBy() {
        return sortBy;
    }

    /**
     * True when the value does not restrict: null, a blank string or an empty collection.
     */
    public boolean isEmpty(T value) {
        if (value == null) {
            return true;
        }
        if (value instanceof String) {
            return StringUtils.isBlank((String) value);
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        return false;
    }

    /**
     * The value as passed to the query parameter.
     */
    public Object getConvertedValue(Object value) {
        return value;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append(name).append(condition).toString();
    }
}
