/*
 * Multi-section asset list for allocations that overrides both adding and selecting sections with
 * empty bodies, so whenever the base class calls them no click or page action happens and sections
 * are filled as they already stand.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.composite.assets.MultiAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import org.openqa.selenium.By;

public class  AllocationsMultiAssetList extends MultiAssetList {

    public AllocationsMultiAssetList(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public AllocationsMultiAssetList(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    protected void addSection(int index, int size) {
    }

    protected void selectSection(int index) {
    }

}
