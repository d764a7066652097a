/*
 * Holds the settings of one column for MultiColumnInfo as plain fields with no UUID, each returned
 * exactly as last set.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.MultiColumnInfo;
import com.belvodex.ipb.product.designtime.model.SortOrder;

@Internal
public class MockMultiColumnInfo implements MultiColumnInfo {
    private String name;
    private String label;
    private String expression;
    /**
     * Width is a boxed Integer, so it stays null until set, and unboxing it without a check
     * throws.
     */
    private Integer width;
    /**
     * A primitive, so a column is not filterable until setFilterable(true) is called.
     */
    private boolean filterable;
    private String comparatorBeanName;
    /**
     * Null until set, rather than any default order.
     */
    private SortOrder sortOrder;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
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
    public String getExpression() {
        return expression;
    }

    @Override
    public void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public Integer getWidth() {
        return width;
    }

    @Override
    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public boolean isFilterable() {
        return filterable;
    }

    @Override
    public void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }

    @Override
    public String getComparatorBeanName() {
        return comparatorBeanName;
    }

    @Override
    public void setComparatorBeanName(String comparatorBeanName) {
        this.comparatorBeanName = comparatorBeanName;
    }

    @Override
    public SortOrder getSortOrder() {
        return sortOrder;
    }

    @Override
    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }
}
