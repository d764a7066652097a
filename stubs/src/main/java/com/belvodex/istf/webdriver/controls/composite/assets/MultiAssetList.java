// Replacement (stand-in) for the outside istf test framework's MultiAssetList: a form with several sections of the
// same controls; the subclass says how a section is added and selected.
package com.belvodex.istf.webdriver.controls.composite.assets;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.NormalizeValueHelpers;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import org.openqa.selenium.By;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiAssetList extends AbstractContainer<List<TestData>, List<TestData>> {
    protected MultiAssetList(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    protected MultiAssetList(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    protected abstract void addSection(int index, int size);

    protected abstract void selectSection(int index);

    /** The first section is always shown; later ones are added. */
    protected boolean sectionExists(int index) {
        return index == 0;
    }

    protected void setSectionValue(int index, TestData value) {
        fillAssets(getAssetCollection(), value);
    }

    protected TestData getSectionValue(int index) {
        return readAssets(getAssetCollection());
    }

    @Override
    protected void setRawValue(List<TestData> value) {
        int size = value.size();
        for (int i = 0; i < size; i++) {
            if (!sectionExists(i)) {
                addSection(i, size);
            }
            selectSection(i);
            setSectionValue(i, value.get(i));
        }
    }

    @Override
    protected List<TestData> getRawValue() {
        List<TestData> sections = new ArrayList<>();
        for (int i = 0; sectionExists(i); i++) {
            selectSection(i);
            sections.add(getSectionValue(i));
        }
        return sections;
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
