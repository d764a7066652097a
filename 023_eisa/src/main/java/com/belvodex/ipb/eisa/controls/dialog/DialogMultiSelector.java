/*
 * A multi-select search dialog. search clicks the dialog's search control. select ticks the first
 * checkbox in cell 1 of result row 1, then clicks the add or select control. Both controls are
 * looked up inside popupParent through configurable XPath templates, each matching either an input
 * by its value or a submit button by its span text.
 */
package com.belvodex.ipb.eisa.controls.dialog;

import com.belvodex.ipb.eisa.controls.dialog.type.AbstractDialogMultiSearch;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import org.openqa.selenium.By;

public class DialogMultiSelector extends AbstractDialogMultiSearch {
    @ClassConfigurator.Configurable
    private static ByT searchDefaultLocatorTemplate = ByT.xpath(".//input[@value='$<Search>'] | .//button[@type='submit']//span[text()='$<Search>']/parent::*");
    @ClassConfigurator.Configurable
    private static ByT selectDefaultLocatorTemplate = ByT.xpath(".//input[@value = '$<Add>' or @value = '$<Move to Selected>' or @value = '$<Select>'] | .//button[@type='submit']//span[text()='$<Select>']/parent::*");

    static {
        // Applied once at class load, so the templates are final before any dialog searches or
        // selects.
        ClassConfigurator configurator = new ClassConfigurator(DialogMultiSelector.class);
        configurator.applyConfiguration();
    }

    public DialogMultiSelector(By locator) {
        super(locator);
    }

    public DialogMultiSelector(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public DialogMultiSelector(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    @Override
    protected void search() {
        new Button(popupParent, searchDefaultLocatorTemplate.format()).click();
    }

    @Override
    protected void select() {
        // Only result row 1 is ticked, so this selection picks just the first search result. Row
        // and cell indexes here start at 1.
        tableSearchResults.getRow(1).getCell(1).controls.checkBoxes.getFirst().setValue(true);
        // The button is built anew on each call from the formatted template, inside popupParent.
        new Button(popupParent, selectDefaultLocatorTemplate.format()).click();
    }
}
