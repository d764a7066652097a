/*
 * Describes one column of a multi-column view: its name, label, value expression, optional width,
 * filter flag, comparator bean name and sort order.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface MultiColumnInfo {

    String getName();

    void setName(String name);

    String getLabel();

    void setLabel(String label);

    String getExpression();

    void setExpression(String expression);

    /**
     * The width is a boxed Integer, so it may be null.
     */
    Integer getWidth();

    void setWidth(Integer width);

    boolean isFilterable();

    void setFilterable(boolean value);

    String getComparatorBeanName();

    void setComparatorBeanName(String value);

    SortOrder getSortOrder();

    void setSortOrder(SortOrder value);

}
