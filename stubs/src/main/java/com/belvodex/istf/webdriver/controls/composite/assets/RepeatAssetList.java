// Replacement (stand-in) for the outside istf test framework's RepeatAssetList: repeated sections (e.g. table rows)
// found by a locator template that takes the section's number; each holds the controls of the MetaData class.
package com.belvodex.istf.webdriver.controls.composite.assets;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.NormalizeValueHelpers;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import java.util.ArrayList;
import java.util.List;

public abstract class RepeatAssetList extends AbstractContainer<List<TestData>, List<TestData>> {
    private final ByT sectionTemplate;

    protected RepeatAssetList(ByT locatorTemplate, Class<? extends MetaData> metaDataClass) {
        this(null, locatorTemplate, metaDataClass);
    }

    protected RepeatAssetList(BaseElement<?, ?> parent, ByT locatorTemplate, Class<? extends MetaData> metaDataClass) {
        super(parent, locatorTemplate, metaDataClass);
        this.sectionTemplate = locatorTemplate;
    }

    protected abstract void addSection(int index, int size);

    protected StaticElement getSection(int index) {
        return new StaticElement(parent, sectionTemplate.format(index));
    }

    protected boolean sectionExists(int index) {
        return getSection(index).isPresent();
    }

    protected void setSectionValue(int index, TestData value) {
        fillAssets(createAssets(getSection(index)), value);
    }

    protected TestData getSectionValue(int index) {
        return readAssets(createAssets(getSection(index)));
    }

    @Override
    protected void setRawValue(List<TestData> value) {
        int size = value.size();
        for (int i = 0; i < size; i++) {
            if (!sectionExists(i)) {
                addSection(i, size);
            }
            setSectionValue(i, value.get(i));
        }
    }

    @Override
    protected List<TestData> getRawValue() {
        List<TestData> sections = new ArrayList<>();
        for (int i = 1; sectionExists(i); i++) {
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
