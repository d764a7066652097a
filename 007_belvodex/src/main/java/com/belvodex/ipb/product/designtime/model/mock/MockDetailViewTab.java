/*
 * Models a detail-view tab as a title plus an ordered list of component references, with a random
 * identifier fixed when the object is built.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.DetailViewComponentReference;
import com.belvodex.ipb.product.designtime.model.DetailViewTab;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Internal
public class MockDetailViewTab implements DetailViewTab {

    /**
     * Generated once per instance, so two tabs with the same title still get different values from
     * getUuid.
     */
    private String uuid = UUID.randomUUID().toString();
    private String title;
    private List<DetailViewComponentReference> tabItems = new ArrayList<>();

    public MockDetailViewTab() {
    }

    public MockDetailViewTab(String title) {
        this.title = title;
    }

    public MockDetailViewTab(String title, DetailViewComponentReference... components) {
        this(title);
        // Components keep the order given; with no varargs the list stays empty.
        tabItems.addAll(Lists.newArrayList(components));
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public List<? extends DetailViewComponentReference> getTabItems() {
        return tabItems;
    }

    @Override
    public String getTitleTemplate() {
        // The title template is not stored: this always returns null and setTitleTemplate discards
        // its argument.
        return null;
    }

    @Override
    public void setTitleTemplate(String titleTemplate) {

    }
}
