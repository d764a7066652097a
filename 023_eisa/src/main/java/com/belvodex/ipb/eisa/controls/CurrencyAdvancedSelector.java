/*
 * Fills and reads a growing list of currency rows, each shown as its own nested table with a combo
 * box and a text box. Writing clicks Add once per TestData entry and then fills the nested table
 * just created. Reading walks the nested tables by position until one is missing and turns each
 * into a one-entry TestData. fill acts only when the test data holds a list under this control's
 * name.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.DataProviderFactory;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.NormalizeValueHelpers;
import com.belvodex.istf.webdriver.controls.composite.table.Table;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;

public class CurrencyAdvancedSelector extends BaseElement<List<TestData>, List<TestData>> {

    @ClassConfigurator.Configurable
    private static Button buttonAdd = new Button(By.xpath("//*[@value='Add']"));
    @ClassConfigurator.Configurable
    private static ByT rowTableTemplate = ByT.xpath("(.//table//table)[%d]");

    static {
        ClassConfigurator configurator = new ClassConfigurator(CurrencyAdvancedSelector.class);
        configurator.applyConfiguration();
    }

    public CurrencyAdvancedSelector(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public CurrencyAdvancedSelector(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    public TestData.Type testDataType() {
        return TestData.Type.LIST_TESTDATA;
    }

    @Override
    protected List<TestData> normalize(Object rawValue) {
        return NormalizeValueHelpers.testDataListValue(rawValue);
    }

    @Override
    protected void setRawValue(List<TestData> testData) {
        for (int i = 0; i < testData.size(); i++) {
            buttonAdd.click();
            // XPath positions start at 1, so entry i uses the (i+1)th nested table, and entry 0
            // goes to (.//table//table)[1].
            Table rowTable = new Table(this, rowTableTemplate.format(i + 1));
            TestData rowTd = testData.get(i);
            rowTd.getKeys().forEach(key -> {
                // Each key is chosen in the combo box and its value typed next to it, all in row 1
                // of the same table.
                rowTable.getRow(1).getCell(1).controls.comboBoxes.getFirst().setValue(key);
                rowTable.getRow(1).getCell(2).controls.textBoxes.getFirst().setValue(rowTd.getValue(key));
            });
        }
    }

    @Override
    protected List<TestData> getRawValue() {
        List<TestData> result = new ArrayList<>();
        int index = 1;
        Table rowTable = new Table(this, rowTableTemplate.format(index));
        // With two rows, tables 1 and 2 are read and the loop ends when table 3 is absent; with no
        // rows, an empty list is returned.
        while (rowTable.isPresent()) {
            TestData rowTD = DataProviderFactory.dataOf(rowTable.getRow(1).getCell(1).controls.comboBoxes
                    .getFirst().getValue(), rowTable.getRow(1).getCell(2).controls.textBoxes.getFirst().getValue());
            result.add(rowTD);
            rowTable = new Table(this, rowTableTemplate.format(++index));
        }
        return result;
    }

    @Override
    public void fill(TestData testData) {
        if (testData.containsKey(name)) {
            setRawValue(testData.getTestDataList(name));
        }
    }
}
