/*
 * Drives a repeating subgroup section: an existing entry is opened for editing by clicking the
 * "Change" link in a row of the table asset, and a new entry is started with a single add button.
 * Fields marked configurable can be overwritten from configuration by the static block when the
 * class loads.
 */
package com.belvodex.ipb.eisa.controls.caseprofile;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.composite.assets.MultiAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import com.belvodex.istf.webdriver.controls.composite.table.Table;

import org.openqa.selenium.By;

public class SubGroupAssetList extends MultiAssetList {
    @ClassConfigurator.Configurable
    public static String DEFAULT_TABLE_CONTROL_NAME = "SubGroups";

    @ClassConfigurator.Configurable
    public static Button buttonAddClassSubGroup = new Button(By.id("caseForm:addClassSubgroupBtn"));

    static {
        ClassConfigurator configurator = new ClassConfigurator(SubGroupAssetList.class);
        configurator.applyConfiguration();
    }

    public SubGroupAssetList(By by, Class<? extends MetaData> metaDataClass) {
        super(by, metaDataClass);
    }

    public SubGroupAssetList(BaseElement<?, ?> container, By by, Class<? extends MetaData> metaDataClass) {
        super(container, by, metaDataClass);
    }

    protected void selectSection(int rowIndex) {
        // The table is looked up by the configurable asset name, so changing that name must match
        // the asset defined in the metadata class.
        Table tableMainChoice = getAsset(DEFAULT_TABLE_CONTROL_NAME, Table.class);
        // The row passed to getRow is rowIndex plus one, so index 0 opens table row 1. The link is
        // taken from the cell numbered by the column count, which is the last column.
        tableMainChoice.getRow(rowIndex + 1).getCell(tableMainChoice.getColumnsCount()).controls.links.get("Change").click();
    }

    /**
     * Both arguments are ignored; each call clicks the add button once.
     */
    protected void addSection(int rowIndex, int rowsNumber) {
        buttonAddClassSubGroup.click();
    }
}
