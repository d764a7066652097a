/*
 * Handles a list of year-to-date taxable wage entries on a data-gather form. New entries start
 * from an add button, and existing ones are opened through a "Change" link in the list table.
 * Locators match ids by two contains() fragments instead of an exact id.
 */
package com.belvodex.ipb.eisa.controls.claim.groupbenefits;

import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.composite.assets.MultiAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import com.belvodex.istf.webdriver.controls.composite.table.Table;

import org.openqa.selenium.By;

public class YTDTaxableWageAssetList extends MultiAssetList {

    /**
     * Any input whose id contains both fragments matches, so the id may carry extra prefixes or
     * suffixes in between.
     */
    public static Button buttonAdd = new Button(By.xpath("//input[contains(@id, 'policyDataGatherForm:add') and contains(@id, 'PartyYTDTaxableWage')]"));
    public static Button buttonRemove = new Button(By.xpath("//input[contains(@id, 'policyDataGatherForm:eliminate') and contains(@id, 'PartyYTDTaxableWage')]"));
    public static Table tableListOfYTDTaxableWage = new Table(By.xpath("//div[contains(@id, 'policyDataGatherForm:dataGatherView_List') and contains(@id, 'PartyYTDTaxableWage')]//table"));

    public YTDTaxableWageAssetList(BaseElement<?, ?> container, By by, Class<? extends MetaData> metaDataClass) {
        super(container, by, metaDataClass);
    }

    public YTDTaxableWageAssetList(By by, Class<? extends MetaData> metaDataClass) {
        super(by, metaDataClass);
    }

    /**
     * Both arguments are ignored; each call clicks the add button once.
     */
    protected void addSection(int rowIndex, int rowsNumber) {
        buttonAdd.click();
    }

    protected void selectSection(int rowIndex) {
        // Unlike SubGroupAssetList, rowIndex goes to getRow without an offset, and the link is
        // looked up in the fixed fifth cell rather than the last column.
        tableListOfYTDTaxableWage.getRow(rowIndex).getCell(5).controls.links.get("Change").click();
    }
}
