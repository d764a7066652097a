/*
 * Wraps a ProductDescriptorView as one row of product search results and adds a selection flag and
 * an activation flag. Most product getters delegate straight to the wrapped view, so each returns
 * the view's value at the time of the call.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.product.commons.ProductType;
import com.belvodex.ipb.product.designtime.search.ProductDescriptorView;

import java.util.Date;

@CanInvoke
public class ProductSearchItem {

    /**
     * Per-row selection state, false until setSelected is called; it does not come from the view.
     */
    private boolean selected;

    private ProductDescriptorView productDescriptorView;

    private boolean activated;

    public ProductSearchItem() {
    }

    public ProductSearchItem(ProductDescriptorView productDescriptorView) {
        this.productDescriptorView = productDescriptorView;
    }

    /**
     * The one-argument constructor leaves activated false, while this constructor sets it
     * explicitly.
     */
    public ProductSearchItem(ProductDescriptorView productDescriptorView, boolean activated) {
        this.productDescriptorView = productDescriptorView;
        this.activated = activated;
    }

    /**
     * Each delegating getter dereferences productDescriptorView, so after the no-argument
     * constructor these getters throw NullPointerException until setProductDescriptorView supplies
     * a view.
     */
    public String getProductCd() {
        return productDescriptorView.getProductCd();
    }

    public String getProductName() {
        return productDescriptorView.getProductName();
    }

    public int getProductVersion() {
        return productDescriptorView.getProductVersion();
    }

    public ProductType getProductType() {
        return productDescriptorView.getProductType();
    }

    @Lookup("LineOfBusiness")
    public String getLobCd() {
        return productDescriptorView.getLobCd();
    }

    @Lookup("BroadLineBusiness")
    public String getBroadLobCd() {
        return productDescriptorView.getBroadLobCd();
    }

    public Date getEffective() {
        return productDescriptorView.getEffective();
    }

    public Date getExpiration() {
        return productDescriptorView.getExpiration();
    }

    /**
     * Both getAction and getExpire return an empty string and read no state, so every row has a
     * fixed blank value for these two properties.
     */
    public String getAction() {
        return "";
    }

    public String getExpire() {
        return "";
    }

    public ProductDescriptorView getProductDescriptorView() {
        return productDescriptorView;
    }

    public void setProductDescriptorView(ProductDescriptorView productDescriptorView) {
        this.productDescriptorView = productDescriptorView;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

}
