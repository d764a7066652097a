/*
 * Fills a repeating classification-group section of a policy form from a list of TestData entries,
 * one section per entry, in list order. setRawValue adds a section with the add button when the
 * table has too few rows. It then either removes the group named by "Remove Group" or fills the
 * section through the inherited setSectionValue. Removal clicks the row's Remove link, confirms a
 * visible dialog with Yes, and waits for the page to refresh. The table name, dialog XPath and
 * Yes-button XPath are static defaults that the static block passes to ClassConfigurator when the
 * class loads.
 */
package com.belvodex.ipb.eisa.controls.policy;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.composite.assets.MultiAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import com.belvodex.istf.webdriver.controls.composite.table.Table;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ClassificationGroupMultiAssetList extends MultiAssetList  {

    /**
     * Asset name passed to getAsset; this table's rows stand for the sections, so every section
     * lookup and removal goes through it.
     */
    @ClassConfigurator.Configurable
    private static String DEFAULT_TABLE_CONTROL_NAME = "Classification Group Table";
    @ClassConfigurator.Configurable
    private static String defaultDialogLocator = "//div[(contains(@id, '_container') and (descendant::div[contains(@id, '_header')]) or (contains(@id, 'PopupId') or (@role='dialog')) and (contains(@style, 'visibility: visible'))) and not(@aria-hidden='true') and not(ancestor::div[contains(@style,'hidden')]) and not(ancestor::div[contains(@style,'display: none')])]";
    /**
     * Starts with "//", so appending it to the dialog XPath searches for the button anywhere
     * inside the visible dialog rather than the whole page.
     */
    @ClassConfigurator.Configurable
    private static String buttonYes = "//*[@value='$<Yes>' or @value='$<YES>' or text()='$<Yes>' or text()='$<YES>']";

    /**
     * One click adds one new section row; the locator is fixed and is not a configurable field.
     */
    public static Button buttonAddGroupClassGroup = new Button(By.id("policyDataGatherForm:addGroupClassGroupCoverageRelationship"));

    static {
        ClassConfigurator configurator = new ClassConfigurator(ClassificationGroupMultiAssetList.class);
        configurator.applyConfiguration();
    }

    public ClassificationGroupMultiAssetList(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    /**
     * Section index 0 maps to table row 1, and the Change link is taken from the last column,
     * whatever the column count.
     */
    protected void selectSection(int index) {
        Table tableMainChoice = getAsset(DEFAULT_TABLE_CONTROL_NAME, Table.class);
        tableMainChoice.getRow(index + 1)
                .getCell(tableMainChoice.getColumnsCount()).controls.links.get("Change").click();
    }

    /**
     * Both arguments are ignored; setRawValue calls this once per missing section, so each call
     * must add exactly one row.
     */
    protected void addSection(int index, int size) {
        buttonAddGroupClassGroup.click();
    }

    @Override
    protected boolean sectionExists(int index) {
        Table tableMainChoice = getAsset(DEFAULT_TABLE_CONTROL_NAME, Table.class);
        // Index 2 needs at least 3 rows; when the table is absent, every index counts as missing,
        // so the first entry triggers an add.
        return tableMainChoice.isPresent() && tableMainChoice.getRowsCount() >= index + 1;
    }

    @Override
    protected void setRawValue(List<TestData> testDataList) {
        int size = testDataList.size();
        for (int i = 0; i < size; i++) {
            if (!sectionExists(i)) {
                addSection(i, size);
            }

            // The add step above has already run for this index, so a removal entry can still
            // click the add button when the table is short.
            if (testDataList.get(i).containsKey("Remove Group"))
            {
                deleteClassificationGroup(testDataList.get(i));
            }
            else {
                setSectionValue(i, testDataList.get(i));
            }
        }
    }

    // Delete Classification Group
    private void deleteClassificationGroup(TestData td) {
        Table tableMainChoice = getAsset(DEFAULT_TABLE_CONTROL_NAME, Table.class);
        // The row is found by its first column containing the given value, and Remove is clicked
        // in its last column.
        tableMainChoice.getRowContains(1, td.getValue("Remove Group"))
                .getCell(tableMainChoice.getColumnsCount())
                .controls.links.get("Remove").click();
        // The confirmation may not appear; only the first matched dialog is checked, and the
        // lookup returns an empty list instead of throwing.
        List<WebElement> dialogs = BrowserController.get().driver().findElements(ByT.xpath(defaultDialogLocator).format());
        if (!dialogs.isEmpty() && dialogs.get(0).isDisplayed()) {
            BrowserController.get().driver().findElement(ByT.xpath(defaultDialogLocator+buttonYes).format()).click();
        }
        // The page-load meter is captured before waiting, so the next entry works on the refreshed
        // table.
        WaitMeters.capture("PAGE_LOAD");
        waitForPageUpdate();
    }

}
