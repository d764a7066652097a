package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * How a filter value restricts a query: the HQL path filtered by and the comparison used.
 */
@CanInvoke
@CanExtend
public class Condition {

    /**
     * The comparisons a filter can make. Include matches any of the given values.
     */
    @CanInvoke
    public enum Type {
        Include("%s in (:%s)"), Equal("%s = :%s"), Like("lower(%s) like :%s"), GreaterOrEqual("%s >= :%s"),
        LessOrEqual("%s <= :%s");

        private final String template;

        Type(String template) {
            this.template = template;
        }
    }

    private final Type type;

    private final String filterBy;

    public Condition(Type type, String filterBy) {
        this.type = type;
        this.filterBy = filterBy;
    }

    public Type getType() {
        return type;
    }

    public String getFilterBy() {
        return filterBy;
    }

    /**
     * The HQL condition comparing the filtered path with the named parameter.
     */
    public String condition(String valueName) {
        return String.format(type.template, filterBy, valueName);
    }

    @Override
    public String toString() {
        return condition("value");
    }
}
