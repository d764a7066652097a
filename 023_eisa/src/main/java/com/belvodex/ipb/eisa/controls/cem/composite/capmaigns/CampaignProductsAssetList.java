/*
 * Fills campaign products as a repeated section in which each entry is committed by clicking the
 * add-product button after its values are set. addSection and selectSection do nothing, so no row
 * is opened before filling.
 */
package com.belvodex.ipb.eisa.controls.cem.composite.capmaigns;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.composite.assets.MultiAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import org.openqa.selenium.By;

public class CampaignProductsAssetList extends MultiAssetList {
    public static Button buttonAddCampaignProducts = new Button(By.id("addProductButton"));

    public CampaignProductsAssetList(By by, Class<? extends MetaData> metaDataClass) {
        super(by, metaDataClass);
    }

    @Override
    protected void setSectionValue(int index, TestData data) {
        // The fields must be filled before the click so that the entered values are the ones that
        // get added.
        super.setSectionValue(index, data);
        buttonAddCampaignProducts.click();
    }

    protected void addSection(int index, int size) {

    }

    protected void selectSection(int index) {

    }
}
