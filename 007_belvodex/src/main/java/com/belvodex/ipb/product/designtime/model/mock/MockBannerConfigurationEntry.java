/*
 * Describes a named banner entry with an expression, an order number and a list of child entries
 * of the same interface, so entries can nest into a tree. No uuid is kept and getUuid returns
 * null.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BannerConfigurationEntry;

import java.util.ArrayList;
import java.util.List;

@Internal
public class MockBannerConfigurationEntry implements BannerConfigurationEntry {

    private String name;
    private String expression;
    private int orderNr;
    /**
     * Starts as an empty list so a new entry reports no children rather than null; setEntries
     * replaces the list object and the getter returns that same list.
     */
    private List<? extends BannerConfigurationEntry> entries = new ArrayList<>();

    public MockBannerConfigurationEntry() {
    }

    /**
     * Leaves the order number at 0 and the child list empty.
     */
    public MockBannerConfigurationEntry(String name, String expression) {
        this.name = name;
        this.expression = expression;
    }

    @Override
    public String getUuid() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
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
    public int getOrderNr() {
        return orderNr;
    }

    @Override
    public void setOrderNr(int orderNr) {
        this.orderNr = orderNr;
    }

    @Override
    public List<? extends BannerConfigurationEntry> getBannerConfigurationEntries() {
        return entries;
    }

    public void setEntries(List<? extends BannerConfigurationEntry> entries) {
        this.entries = entries;
    }
}
