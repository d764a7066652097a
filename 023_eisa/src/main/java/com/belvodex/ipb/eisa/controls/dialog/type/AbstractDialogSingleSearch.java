/*
 * Fills the criteria form of a search popup from the test data under the control's name, runs the
 * search and selects a result. Reading back returns the criteria form's content, not the result
 * that was chosen.
 */
package com.belvodex.ipb.eisa.controls.dialog.type;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import org.openqa.selenium.By;

/**
 * A search popup that picks one result: the criteria are filled from the test data, then it searches and selects.
 */
public abstract class AbstractDialogSingleSearch extends AbstractDialogSearch<TestData, TestData> {
    public AbstractDialogSingleSearch(By locator) {
        super(locator);
    }

    public AbstractDialogSingleSearch(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public AbstractDialogSingleSearch(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    @Override
    public TestData getValueToFill(TestData td) {
        return td.getTestData(name);
    }

    @Override
    protected void setRawValue(TestData criteria) {
        // The order matters: search uses the criteria just filled, and select works on the results
        // that search brings up.
        fillAssets(getAssetCollection(), criteria);
        search();
        select();
    }

    @Override
    protected TestData getRawValue() {
        return readAssets(getAssetCollection());
    }

    @Override
    public TestData.Type testDataType() {
        return TestData.Type.TESTDATA;
    }

    @Override
    protected TestData normalize(Object rawValue) {
        // A plain cast, so a raw value that is not TestData fails with ClassCastException.
        return (TestData) rawValue;
    }
}
