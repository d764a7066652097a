/*
 * Fills, searches and selects in a search popup once for each set of criteria given under the
 * control's name. Rounds run in list order, each on the results of its own search. Reading back
 * gives the criteria form's current content, not the picked results.
 */
package com.belvodex.ipb.eisa.controls.dialog.type;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.NormalizeValueHelpers;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import org.openqa.selenium.By;

import java.util.Collections;
import java.util.List;

/**
 * A search popup that picks several results: for each set of criteria it fills them, searches and selects.
 */
public abstract class AbstractDialogMultiSearch extends AbstractDialogSearch<List<TestData>, List<TestData>> {
    public AbstractDialogMultiSearch(By locator) {
        super(locator);
    }

    public AbstractDialogMultiSearch(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public AbstractDialogMultiSearch(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    @Override
    public List<TestData> getValueToFill(TestData td) {
        // The value is a list of criteria blocks, not a single block.
        return td.getTestDataList(name);
    }

    @Override
    protected void setRawValue(List<TestData> criteria) {
        // An empty list runs no search and selects nothing. Each round fills the criteria over
        // what the round before it left in the form.
        for (TestData td : criteria) {
            fillAssets(getAssetCollection(), td);
            search();
            select();
        }
    }

    @Override
    protected List<TestData> getRawValue() {
        // Always a list of one: the criteria now in the form. So after filling three sets, reading
        // gives one entry, not three.
        return Collections.singletonList(readAssets(getAssetCollection()));
    }

    @Override
    public TestData.Type testDataType() {
        return TestData.Type.LIST_TESTDATA;
    }

    @Override
    protected List<TestData> normalize(Object rawValue) {
        return NormalizeValueHelpers.testDataListValue(rawValue);
    }
}
