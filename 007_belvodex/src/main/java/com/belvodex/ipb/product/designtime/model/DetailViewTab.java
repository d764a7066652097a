/*
 * Describes one identifiable detail view tab: a title, a title template, and the component
 * references it shows, in list order.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface DetailViewTab extends Identifiable {

    String getTitle();

    void setTitle(String value);

    List<? extends DetailViewComponentReference> getTabItems();

    String getTitleTemplate();

    void setTitleTemplate(String value);

}
