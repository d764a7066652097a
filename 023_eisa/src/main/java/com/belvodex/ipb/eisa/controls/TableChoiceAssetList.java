/*
 * Multi-section asset list whose sections are chosen by clicking rows of a table asset. Before a
 * section is read, the row at that index is clicked; before one is set, the test data's
 * TableChoice entry picks a row by column values and clicks a cell, link or button in it. The
 * table is looked up by an asset name that is configurable and applied once at class load.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.composite.assets.MultiAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import com.belvodex.istf.webdriver.controls.composite.table.Cell;
import com.belvodex.istf.webdriver.controls.composite.table.Row;
import com.belvodex.istf.webdriver.controls.composite.table.Table;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.openqa.selenium.By;

public class TableChoiceAssetList extends MultiAssetList {

    @ClassConfigurator.Configurable
    public static String DEFAULT_TABLE_CONTROL_NAME = "Table";

    static {
        ClassConfigurator configurator = new ClassConfigurator(TableChoiceAssetList.class);
        configurator.applyConfiguration();
    }

    public TableChoiceAssetList(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public TableChoiceAssetList(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }
    /**
     * Clicks cell 1 of the row at the given index in the named table asset.
     */
    protected void selectSection(int index) {
        Table tableMainChoice = getAsset(DEFAULT_TABLE_CONTROL_NAME, Table.class);
        tableMainChoice.getRow(index).getCell(1).click();
    }
    @Override
    protected void setSectionValue(int index, TestData value) {
        findTableRowAndClick(value);
        super.setSectionValue(index, value);
    }
    @Override
    protected TestData getSectionValue(int index) {
        selectSection(index);
        return super.getSectionValue(index);
    }

    protected void addSection(int index, int size) {}

    private void findTableRowAndClick(TestData data) {
        // Does nothing unless the data has a TableChoice entry that contains a Query list.
        if (data.containsKey("TableChoice") && data.getTestData("TableChoice").containsKey("Query")) {
            TestData tableData = data.getTestData("TableChoice");
            List<String> query = tableData.getList("Query");
            Map<String, String> queryMap = new HashMap<>();
            // Query is a flat list of alternating column and value, e.g. [Name, Smith, Status,
            // Active] gives {Name=Smith, Status=Active}; a repeated column keeps its last value.
            for (int i = 0; i < query.size(); i += 2) {
                queryMap.put(query.get(i), query.get(i + 1));
            }
            Table tableMainChoice = getAsset(DEFAULT_TABLE_CONTROL_NAME, Table.class);
            Row row = tableMainChoice.getRow(queryMap);
            Cell cell;
            if (tableData.containsKey("CellNumOrName")) {
                String numOrName = tableData.getValue("CellNumOrName");
                // Only a single digit selects by position, so "3" picks cell 3 while "12" is
                // treated as a column name.
                if(numOrName.matches("[0-9]")){
                    cell = row.getCell(Integer.valueOf(numOrName));
                } else {
                    cell = row.getCell(numOrName);
                }
            } else {
                cell = row.getCell(1);
            }
            if (tableData.containsKey("ObjectClass")) {
                // ObjectClass "Link" clicks the cell's first link and any other value its first
                // button; without ObjectClass the cell itself is clicked.
                if (Objects.equals(tableData.getValue("ObjectClass"), "Link")){
                    cell.controls.links.getFirst().click();
                } else {
                    cell.controls.buttons.getFirst().click();
                }
            } else {
                cell.click();
            }
        }
    }
}
