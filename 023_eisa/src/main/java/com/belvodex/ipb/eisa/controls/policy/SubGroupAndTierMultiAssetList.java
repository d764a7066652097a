/*
 * Processes repeating sub-group and tier sections of the "Classification Sub Group Table" from a
 * list of TestData entries, in order. When a section is missing, addSection opens row index+1
 * through its Change link instead of pressing an add button. Each entry then removes the sub group
 * named by "Remove Sub Group", clicks the add-sub-group button for "Add Sub Group", or fills the
 * section through the inherited setSectionValue. Removal confirms a visible dialog with Yes and
 * waits for the page to refresh. The static block runs ClassConfigurator on the static names and
 * locators when the class loads.
 */
package com.belvodex.ipb.eisa.controls.policy;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.composite.assets.MultiAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import com.belvodex.istf.webdriver.controls.composite.table.Table;

import java.util.List;

import org.openqa.selenium.By;

public class SubGroupAndTierMultiAssetList extends MultiAssetList {

    @ClassConfigurator.Configurable
    public static String DEFAULT_TABLE_CONTROL_NAME = "Classification Sub Group Table";
    @ClassConfigurator.Configurable
    public static String defaultDialogLocator = "//div[(contains(@id, '_container') and (descendant::div[contains(@id, '_header')]) or (contains(@id, 'PopupId') or (@role='dialog')) and (contains(@style, 'visibility: visible'))) and not(@aria-hidden='true') and not(ancestor::div[contains(@style,'hidden')]) and not(ancestor::div[contains(@style,'display: none')])]";
    @ClassConfigurator.Configurable
    public static String buttonYes = "//*[@value='$<Yes>' or @value='$<YES>' or text()='$<Yes>' or text()='$<YES>']";

    /**
     * Element id, not a locator; it is wrapped with ByT.id each time the add entry is processed.
     */
    @ClassConfigurator.Configurable
    public static String buttonAddSubGroup = "policyDataGatherForm:addGroupClassDefaultCoverRelationTier";

    static {
        ClassConfigurator configurator = new ClassConfigurator(SubGroupAndTierMultiAssetList.class);
        configurator.applyConfiguration();
    }

    public SubGroupAndTierMultiAssetList(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    /**
     * Empty override; any section selection asked of this list has no effect.
     */
    protected void selectSection(int index) {
    }

    /**
     * Size is ignored; section index 0 opens row 1, and the Change link is taken from the last
     * column.
     */
    protected void addSection(int index, int size) {
        Table tableMainChoice = getAsset(DEFAULT_TABLE_CONTROL_NAME, Table.class);
        tableMainChoice.getRow(index + 1)
                .getCell(tableMainChoice.getColumnsCount()).controls.links.get("Change").click();
    }



    @Override
    protected void setRawValue(List<TestData> testDataList) {
        int size = testDataList.size();
        for (int i = 0; i < size; i++) {
            // sectionExists is inherited here, unlike the classification-group list, which checks
            // the table's row count.
            if (!sectionExists(i)) {
                addSection(i, size);
            }

            // Only one of the three actions runs per entry, and removal takes priority when an
            // entry carries both keys.
            if (testDataList.get(i).containsKey("Remove Sub Group"))
            {
                deleteSubGroup(testDataList.get(i));
            }
            else if (testDataList.get(i).containsKey("Add Sub Group"))
            {
                // The entry's value is ignored, and a page-update wait follows this click.
                BrowserController.get().driver().findElement(ByT.id(buttonAddSubGroup).format()).click();
                waitForPageUpdate();
            }
            else {
                setSectionValue(i, testDataList.get(i));
            }
        }
    }

    // Delete Classification Sub Group
    private void deleteSubGroup(TestData td) {
        Table tableMainChoice = getAsset(DEFAULT_TABLE_CONTROL_NAME, Table.class);
        // Rows are matched on column 2, not column 1, containing the given value.
        tableMainChoice.getRowContains(2, td.getValue("Remove Sub Group"))
                .getCell(tableMainChoice.getColumnsCount())
                .controls.links.get("Remove").click();
        // The list query guards the following findElement, which would throw if no dialog were
        // present.
        if (!BrowserController.get().driver().findElements(ByT.xpath(defaultDialogLocator).format()).isEmpty()
                && BrowserController.get().driver().findElement(ByT.xpath(defaultDialogLocator).format()).isDisplayed()) {
            BrowserController.get().driver().findElement(ByT.xpath(defaultDialogLocator+buttonYes).format()).click();
        }
        // Waiting after the meter capture lets the next entry see the table without the removed
        // row.
        WaitMeters.capture("PAGE_LOAD");
        waitForPageUpdate();
    }

}
